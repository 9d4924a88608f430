/*
 * Seeds two local scores and submits two more, opens the scoreboard and reads the texts of each
 * pager page. The first page ranks best first, gives each place and highlights the player's row.
 * The third page ends with the total games played, and the fourth shows the local scores and
 * games. Other tests check that pages open against an unreachable server and that the score socket
 * factory rejects a host its certificate doesn't name.
 */
package cz.syvarex.space.hustle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import javax.net.ssl.SSLException;

import org.apache.http.conn.ssl.SSLSocketFactory;

import org.junit.Test;

/** The online scoreboard: four pages from the score server and the local scores. */
public class ScoresTest extends GameHost {
    @Test
    public void thePagesShowTheScoresBestFirstWithThePlayersPlace() {
        // lastNick makes Mia the player, so her row is the one highlighted.
        putSetting("lastNick", "Mia", "String");
        putSetting("gamesPlayed", 7, "int");
        ScoreStore store = store();
        store.insertScore("Mia", 300, "2026-12-01 10:00:00", "1.0");
        store.insertScore("Kim", 700, "2026-12-02 10:00:00", "1.0");
        store.close();
        startToTitle();
        SpaceHustleActivity.submitScore(activity, "Mia", 500);
        SpaceHustleActivity.submitScore(activity, "Bob", 900000);

        tap(SpaceRenderer.introGroup.get(7));
        assertEquals(GameState.Scores, game.gameState);
        assertEquals(View.VISIBLE, activity.scoreBoard.loader.getVisibility());
        assertEquals(View.GONE, SpaceHustleActivity.adView.getVisibility());
        waitFor(() -> activity.scoreBoard.isPagerVisible());
        assertEquals(View.GONE, activity.scoreBoard.loader.getVisibility());

        ViewPager pager = activity.scoreBoard.pager;
        List<String> today = shownTexts(pager);
        assertEquals(4, activity.scoreBoard.tabLayout.getTabCount());
        int bob = today.indexOf("Bob"), mia = today.indexOf("Mia");
        assertTrue(bob > 0 && mia > bob);
        assertEquals(today.get(bob - 1), "1.");
        // The text before a name is its place, such as "3.". Its dot is cut to match the "Your
        // best position" text, which would show "3".
        String place = today.get(mia - 1);
        assertTrue(today.contains("Your best position:\n\n" + place.substring(0, place.length() - 1)));
        // The player's row gets translucent red 0x33FF0000, while other rows get colour 0.
        assertEquals(0x33FF0000, ((ColorDrawable) rowOf(pager, "Mia").getBackground()).getColor());
        assertEquals(0, ((ColorDrawable) rowOf(pager, "Bob").getBackground()).getColor());

        swipe(pager);
        swipe(pager);
        List<String> allTime = shownTexts(pager);
        assertTrue(allTime.get(allTime.size() - 1).startsWith("played games\n\n"));
        // The count follows the 14-character "played games" prefix and two newlines, and thousands
        // commas are removed before parsing. At least the two submitted games must count.
        assertTrue(Integer.parseInt(allTime.get(allTime.size() - 1).substring(14).replace(",", "")) >= 2);

        swipe(pager);
        List<String> yours = shownTexts(pager);
        assertTrue(yours.indexOf("Kim") < yours.indexOf("Mia"));
        // The fourth page reports the seeded 7 games rather than a server total.
        assertEquals("played games\n\n7", yours.get(yours.size() - 1));

        back();
        assertEquals(GameState.Title, game.gameState);
        assertEquals(View.GONE, pager.getVisibility());
    }

    @Test
    public void withoutTheServerThePagesStillOpenWithTheLocalScores() {
        ScoreStore store = store();
        store.insertScore("Kim", 700, "2026-12-02 10:00:00", "1.0");
        store.close();
        startToTitle();
        activity.scoreBoard.setUrl("https://127.0.0.1:1/spacehustle/getscores.php");
        // load runs on its own thread, and waitFor polls until the pager shows.
        new Thread(activity.scoreBoard::load).start();
        waitFor(() -> activity.scoreBoard.isPagerVisible());
        ViewPager pager = activity.scoreBoard.pager;
        assertTrue(shownTexts(pager).contains("you are not\nin this score board\nyet :-)"));
        swipe(pager);
        swipe(pager);
        swipe(pager);
        assertTrue(shownTexts(pager).contains("Kim"));
    }

    @Test
    public void theScoreServerMustBeTheHostItsCertificateNames() throws Exception {
        SSLSocketFactory factory = new TrustingSocketFactory2(defaultTls());
        layerOver(factory, "www.space-scores.example");
        assertThrows(SSLException.class, () -> layerOver(factory, "localhost"));
    }

    /** A right-to-left swipe across the pager, to the next page. */
    private void swipe(View pager) {
        // The pointer goes down at 80% of the width and up at 20%, 100 ms later, at half height.
        long now = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, pager.getWidth() * 0.8f, y, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, pager.getWidth() * 0.2f, y, 0));
    }

    /** The highlight of the score row showing that name. */
    private View rowOf(ViewGroup group, String name) {
        // Searches depth first. On the TextView with the name, the highlight is looked up from the
        // parent of that TextView's group, so the name and the highlight must share one row
        // layout. Gives null when no text matches.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && ((TextView) child).getText().toString().equals(name)) {
                return ((View) group.getParent()).findViewById(R.id.highlight);
            }
            if (child instanceof ViewGroup) {
                View row = rowOf((ViewGroup) child, name);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }
}
