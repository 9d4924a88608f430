/*
 * Unlocks level 15 and plays it through, then waits until results sprite 24 is fully shown. It
 * checks the added life, that sprite 25 stays hidden and which achievement flags were saved. It
 * then checks that continuing marks level 15 done.
 */
package cz.syvarex.space.hustle;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The results rules on a level with no enemies and no dollars: 0 of 0 killed earns the extra life. */
public class ResultsTest extends GameHost {
    @Test
    public void killingEveryEnemyAddsALifeAndEarnsTheAchievements() {
        putSetting("LevelsUnlocked", ",1,15,", "string");
        startToTitle();
        toLevel(15);
        calibrateFlat();
        int lives = SpaceRenderer.spareLives;
        framesUntil(() -> game.gameState == GameState.GameLevelFinished, 3000);
        framesUntil(() -> SpaceRenderer.resultsGroup.get(24).alpha >= 1f, 3000);
        assertEquals(lives + 1, SpaceRenderer.spareLives);
        assertEquals(0f, SpaceRenderer.resultsGroup.get(25).alpha, 0f);
        assertEquals(false, setting("a1", false));
        assertEquals(true, setting("a2", false));
        assertEquals(true, setting("a3", false));
        assertEquals(true, setting("a4", false));
        assertEquals(false, setting("a5", false));

        tap(SpaceRenderer.resultsGroup.get(24));
        assertEquals(GameState.Levels, game.gameState);
        assertEquals(SpriteId.Done, SpaceRenderer.levelSelectGroup.get(16).type);
        // Level 15 unlocks nothing more, so the saved list is unchanged.
        assertEquals(",1,15,", setting("LevelsUnlocked", ""));
    }
}
