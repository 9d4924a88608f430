/*
 * Pauses the activity in level 1 once enemies exist and checks the pause overlay. Over 60 frames
 * neither the nearest enemy nor the script step may move, and after resuming a tap lets them move
 * again. A second pause uses overlay button 1 to recalibrate, and a tap there returns to unpaused
 * play.
 */
package cz.syvarex.space.hustle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Leaving the app pauses play; a touch resumes it; the overlay's recalibrate calibrates again. */
public class PauseTest extends GameHost {
    @Test
    public void leavingTheAppPausesPlayUntilATouch() {
        startToTitle();
        toLevel(1);
        calibrateFlat();
        framesUntil(() -> SpaceRenderer.enemyCount > 0, 400);
        controller.pause();
        frames(2);
        assertTrue(SpaceRenderer.gamePaused && SpaceRenderer.pauseGroup.get(0).enabled);
        int step = game.scriptStep;
        float x = nearestEnemy().x;
        frames(60);
        assertEquals(x, nearestEnemy().x, 0f);
        assertEquals(step, game.scriptStep);

        controller.resume();
        tap(-2f, -1f);
        frames(10);
        assertTrue(nearestEnemy().x != x);

        controller.pause();
        tap(SpaceRenderer.pauseGroup.get(1));
        assertEquals(GameState.GameCalibrate, game.gameState);
        controller.resume();
        tap(0, 0);
        assertEquals(GameState.Game, game.gameState);
        assertEquals(false, SpaceRenderer.gamePaused);
    }
}
