/*
 * Plays level 1 until an enemy dies, with the ad hidden, then presses back twice. Cancelling the
 * dialog lets the level script keep advancing. Confirming returns to the title with the ad and
 * title music back, the score and enemies cleared, and the level button usable once it has slid
 * in.
 */
package cz.syvarex.space.hustle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import org.junit.Test;

/** Back in a game asks whether to quit: Cancel plays on, Yes returns to the title. */
public class QuitTest extends GameHost {
    @Test
    public void backAsksAndYesQuitsToTheTitle() {
        startToTitle();
        toLevel(1);
        calibrateFlat();
        framesUntil(() -> SpaceRenderer.enemiesKilled > 0, 600);
        assertEquals(View.GONE, SpaceHustleActivity.adView.getVisibility());

        back();
        assertTrue(dialog().isShowing());
        click(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog().isShowing());
        int step = game.scriptStep;
        frames(400);
        assertEquals(GameState.Game, game.gameState);
        // Only a higher script step proves that play went on after the dialog closed.
        assertTrue(game.scriptStep > step);

        back();
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals(GameState.Title, game.gameState);
        assertEquals(View.VISIBLE, SpaceHustleActivity.adView.getVisibility());
        assertTrue(activity.endlessSpaceMusic.isPlaying());
        assertFalse(activity.wayToPlutoMusic.isPlaying());
        assertEquals(0, SpaceRenderer.score);
        assertEquals(0, SpaceRenderer.enemyCount);
        frames(120);
        assertEquals(-1.3f, SpaceRenderer.introGroup.get(4).y, 0.01f);
        tap(SpaceRenderer.introGroup.get(4));
        framesUntil(() -> game.gameState == GameState.Levels, 200);
    }
}
