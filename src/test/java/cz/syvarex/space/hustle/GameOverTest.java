/*
 * Loses every life on level 1 twice, with a nick already stored. The first loss brings the ad
 * offer, and accepting it resumes play with 2 spare lives. The second loss goes to game over, and
 * the offer is still the latest dialog. The test then checks the nick dialog, the row saved in the
 * scores database, the title's ad and music, and that the score shows on the score board.
 */
package cz.syvarex.space.hustle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Losing the last life: the one offer of 2 more lives for an ad, then game over, the nick, the
 * score saved and posted, and back to the title.
 */
public class GameOverTest extends GameHost {
    @Test
    public void theAdOfferOnceThenTheScoreIsSavedAndPosted() {
        // The nick dialog is expected to be prefilled from this lastNick setting.
        putSetting("lastNick", "Ace", "String");
        startToTitle();
        toLevel(1);
        calibrateFlat();
        loseAllLives();
        assertEquals(GameState.WaitForAdResult, game.gameState);
        AlertDialog offer = dialog();
        assertTrue(offer.isShowing());

        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals(GameState.Game, game.gameState);
        assertEquals(2, SpaceRenderer.spareLives);
        Sprite ship = SpaceRenderer.shipGroup.get(0);
        framesUntil(() -> ship.type == SpriteId.Player1Invisible, 100);

        loseAllLives();
        framesUntil(() -> game.gameState == GameState.GameOver, 10);
        // No second offer is made: the latest dialog is still the first one.
        assertSame(offer, dialog());

        // The nick dialog appears only after some frames, by which time the game has been counted.
        framesUntil(() -> dialog() != offer, 300);
        assertEquals(1, setting("gamesPlayed", 0));
        int score = SpaceRenderer.score;
        EditText nick = dialogInput();
        assertEquals("Ace", nick.getText().toString());
        nick.setText("Zed");
        click(DialogInterface.BUTTON_POSITIVE);
        assertFalse(activity.dialogPending);
        assertEquals("Zed", setting("lastNick", ""));
        // The database file is read directly, not through ScoreStore, to check the saved nick,
        // score and version.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("gameDataC.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor row = db.rawQuery("SELECT nick, score, version FROM scores", null)) {
            assertTrue(row.moveToFirst());
            assertEquals("Zed", row.getString(0));
            assertEquals(score, row.getInt(1));
            assertEquals("1.0", row.getString(2));
        } finally {
            db.close();
        }

        tap(0, 0);
        assertEquals(GameState.Title, game.gameState);
        // Back on the title the ad view shows again, the title track plays instead of the game
        // track, and the score is reset.
        assertEquals(View.VISIBLE, SpaceHustleActivity.adView.getVisibility());
        assertTrue(activity.endlessSpaceMusic.isPlaying());
        assertFalse(activity.wayToPlutoMusic.isPlaying());
        assertEquals(0, SpaceRenderer.score);

        frames(60);
        // Title sprite 7 opens the score board, whose content comes from the network, so waitFor
        // keeps drawing frames until the pager shows.
        tap(SpaceRenderer.introGroup.get(7));
        waitFor(() -> activity.scoreBoard.isPagerVisible());
        assertTrue(shownTexts(activity.scoreBoard.pager).contains("Zed"));
    }
}
