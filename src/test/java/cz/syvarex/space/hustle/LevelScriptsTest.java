package cz.syvarex.space.hustle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;

/**
 * Every level's script, run from its first step to its last through the per-frame update. The
 * ship is given spare lives as it goes, so that each script can run to its end.
 */
public class LevelScriptsTest extends GameHost {
    /** The last step of each level's script, by level. */
    private static final int[] LAST_STEP = {0, 35, 24, 33, 31, 37, 34, 19, 26, 58, 108, 86, 63, 29, 71, 100};

    @Test
    public void everyScriptRunsToItsEnd() {
        putSetting("LevelsUnlocked", ",1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,", "string");
        startToTitle();
        for (int level : new int[]{1, 2, 3, 4, 5, 6, 8, 9, 10, 11, 12, 13, 14, 15, 7}) {
            toLevel(level);
            calibrateFlat();
            int spawned = 0, step = -1, still = 0;
            while (game.scriptStep <= LAST_STEP[level] && game.gameState == GameState.Game) {
                SpaceRenderer.spareLives = 3;
                frame();
                spawned = Math.max(spawned, livePoolEntries());
                still = game.scriptStep == step ? still + 1 : 0;
                step = game.scriptStep;
                if (still > 2000) {
                    // Waiting for a boss the ship cannot kill: time runs on to the step's timeout.
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(game.stepDelay));
                    still = 0;
                }
            }
            assertEquals("level " + level, LAST_STEP[level] + 1, game.scriptStep);
            // Level 15's script waits, and spawns nothing.
            assertTrue("level " + level + " spawned nothing", spawned > 0 || level == 15);
            if (level == 7) {
                // Level 7 ends in the signature check, which this build never passes.
                assertTrue(activity.isFinishing());
            } else if (level != 14) {
                assertEquals("level " + level, GameState.GameLevelFinish, game.gameState);
            }
            if (level == 14) {
                // Level 14 ends by taking the ship's spare lives and the ship: the game is lost.
                assertEquals(GameState.WaitForAdResult, game.gameState);
                click(DialogInterface.BUTTON_NEGATIVE);
                android.app.AlertDialog offer = dialog();
                framesUntil(() -> dialog() != offer, 300);
                click(DialogInterface.BUTTON_NEGATIVE);
                back();
            } else {
                back();
                click(DialogInterface.BUTTON_POSITIVE);
            }
            assertEquals("level " + level, GameState.Title, game.gameState);
            frames(120);
        }
    }

    private int livePoolEntries() {
        EnemyGroup[] pools = {SpaceRenderer.enemyPool1, SpaceRenderer.enemyPool2, SpaceRenderer.enemyPool3,
                SpaceRenderer.enemyPool4, SpaceRenderer.enemyPool5, SpaceRenderer.enemyPool6, SpaceRenderer.enemyPool7,
                SpaceRenderer.enemyPool8, SpaceRenderer.enemyPool9, SpaceRenderer.enemyPool10, SpaceRenderer.enemyPool11,
                SpaceRenderer.meteorPool};
        int live = 0;
        for (EnemyGroup pool : pools) {
            live += pool.enemyCount;
        }
        return live;
    }
}
