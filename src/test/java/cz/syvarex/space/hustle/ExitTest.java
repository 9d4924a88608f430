/*
 * Presses Back on the title, and the latest dialog must be showing; then each of its two buttons
 * is checked.
 */
package cz.syvarex.space.hustle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import org.junit.Test;

/** Back on the title asks whether to leave: Cancel stays, OK finishes the app. */
public class ExitTest extends GameHost {
    @Test
    public void backOnTheTitleAsksBeforeLeaving() {
        startToTitle();
        back();
        assertTrue(dialog().isShowing());
        click(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog().isShowing());
        // The negative button neither finishes the activity nor leaves the title.
        assertFalse(activity.isFinishing());
        assertEquals(GameState.Title, game.gameState);

        back();
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }
}
