/*
 * Plays level 1 through to its finish with the GameHost player, then checks the results screen
 * against the counters the renderer kept, the rewards it adds, and the unlocked level on level
 * select. The score and spare lives are taken at GameLevelFinish, before the results add anything,
 * so the later checks can work out the expected totals from them.
 */
package cz.syvarex.space.hustle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Completing a level: the fly-off, the results screen, and continue unlocking the next levels. */
public class CompleteLevelTest extends GameHost {
    @Test
    public void theResultsCountUpAndContinueUnlocksTheNextLevel() {
        putSetting("a1", true, "boolean");
        startToTitle();
        toLevel(1);
        calibrateFlat();
        playUntil(() -> game.gameState == GameState.GameLevelFinish, 30000);
        int score = SpaceRenderer.score, lives = SpaceRenderer.spareLives;
        framesUntil(() -> game.gameState == GameState.GameLevelFinished, 300);
        // By GameLevelFinished the ship has flown off to the right, to x of at least 3.
        assertTrue(SpaceRenderer.shipGroup.get(0).x >= 3f);

        // Results sprite 24 is the one tapped later to continue, and waiting until it is fully
        // shown lets the count-up finish first.
        framesUntil(() -> SpaceRenderer.resultsGroup.get(24).alpha >= 1f, 5000);
        int dollars = SpaceRenderer.dollarsCollected, dropped = SpaceRenderer.dollarsDropped;
        int kills = SpaceRenderer.enemiesKilled, sent = SpaceRenderer.enemiesSpawned;
        boolean allDollars = dropped > 0 && dollars == dropped;
        // Each dollar collected and each kill add 10, and collecting every dropped dollar adds 10
        // per dropped dollar again; for example, 5 of 5 dollars and 3 kills add 80 + 50 = 130. The
        // dropped > 0 check means a level that drops no dollars gets no bonus.
        assertEquals(score + 10 * (dollars + kills) + (allDollars ? 10 * dropped : 0), SpaceRenderer.score);
        // Sprites 11, 15, 19 and 23 show the last digit of each counter, hence the modulo 10.
        assertEquals(dollars % 10, SpaceRenderer.resultsGroup.get(11).frame);
        assertEquals(dropped % 10, SpaceRenderer.resultsGroup.get(15).frame);
        assertEquals(kills % 10, SpaceRenderer.resultsGroup.get(19).frame);
        assertEquals(sent % 10, SpaceRenderer.resultsGroup.get(23).frame);
        // Killing every spawned enemy gives one extra spare life.
        assertEquals(lives + (kills == sent ? 1 : 0), SpaceRenderer.spareLives);
        assertEquals(game.deathCount == 0, setting("a2", false));
        assertEquals(kills == sent, setting("a3", false));

        tap(SpaceRenderer.resultsGroup.get(24));
        assertEquals(GameState.Levels, game.gameState);
        assertEquals(SpriteId.Done, SpaceRenderer.levelSelectGroup.get(2).type);
        assertEquals(SpriteId.None, SpaceRenderer.levelSelectGroup.get(3).type);
        // Level N's slot is at index N + 1, so slot 2 is the finished level 1 and slot 3 is level
        // 2, and the unlocked list keeps its commas at both ends.
        assertEquals(",1,2,", setting("LevelsUnlocked", ""));

        // The next level starts afresh: the ship back in place at full size, the counters at 0.
        tap(SpaceRenderer.levelSelectGroup.get(3));
        assertEquals(2, game.currentLevel);
        Sprite ship = SpaceRenderer.shipGroup.get(0);
        // The ship is back at x -1 with a scaleX of 0.25.
        assertEquals(-1f, ship.x, 0f);
        assertEquals(0.25f, ship.scaleX, 0f);
        assertEquals(0, SpaceRenderer.enemiesKilled + SpaceRenderer.enemiesSpawned + SpaceRenderer.dollarsCollected + SpaceRenderer.dollarsDropped);
        assertEquals(false, game.finishSent);
    }
}
