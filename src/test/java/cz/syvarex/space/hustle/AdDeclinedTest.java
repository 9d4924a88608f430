package cz.syvarex.space.hustle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;

import org.junit.Test;

/** Declining the ad for 2 more lives ends the game. */
public class AdDeclinedTest extends GameHost {
    @Test
    public void noEndsTheGame() {
        startToTitle();
        toLevel(1);
        calibrateFlat();
        Sprite ship = SpaceRenderer.bombSprite.get(0);
        while (SpaceRenderer.bonusCount > 0 || ship.type != SpriteId.Player1Dead) {
            framesUntil(() -> ship.type == SpriteId.Player1, 400);
            crash();
        }
        framesUntil(() -> game.gameState == GameState.WaitForAdResult, 100);
        click(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(GameState.GameOver, game.gameState);
        assertFalse(activity.levelSelectPending);
        framesUntil(() -> dialog().isShowing(), 300);
        assertEquals(1, setting("gamesPlayed", 0));
    }
}
