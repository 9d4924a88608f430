package cz.syvarex.space.hustle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;

/** Declining the ad for 2 more lives ends the game; the next game gets its own offer. */
public class AdDeclinedTest extends GameHost {
    @Test
    public void noEndsTheGameAndTheNextGameIsOfferedAgain() {
        startToTitle();
        toLevel(1);
        calibrateFlat();
        loseAllLives();
        click(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(GameState.GameOver, game.gameState);
        assertFalse(activity.dialogPending);
        // The game-over screen stays until it has counted the game and asked for the nick.
        tap(0, 0);
        assertEquals(GameState.GameOver, game.gameState);
        AlertDialog offer = dialog();
        framesUntil(() -> dialog() != offer, 300);
        assertEquals(1, setting("gamesPlayed", 0));
        click(DialogInterface.BUTTON_NEGATIVE);
        tap(0, 0);
        assertEquals(GameState.Title, game.gameState);

        frames(60);
        toLevel(1);
        calibrateFlat();
        loseAllLives();
        assertTrue(dialog() != offer && dialog().isShowing());
    }
}
