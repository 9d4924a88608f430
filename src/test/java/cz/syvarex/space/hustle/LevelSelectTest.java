/*
 * Enters level select from the title with the unlocked-levels setting seeded, then checks which
 * level sprites are padlocked and what tapping each one does. The second test leaves level select
 * with back. It checks that the title's level button is restored at full alpha and slides back to
 * y -1.3.
 */
package cz.syvarex.space.hustle;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The level-select screen: open levels start, locked ones do not, Back returns to the title. */
public class LevelSelectTest extends GameHost {
    @Test
    public void startsAnUnlockedLevelOnly() {
        // Levels 1 and 3 are unlocked. A level's sprite is at index level plus one, so sprites 2
        // and 4 show no lock and sprite 3, for level 2, shows a padlock.
        putSetting("LevelsUnlocked", ",1,3,", "string");
        startToTitle();
        tap(SpaceRenderer.introGroup.get(4));
        framesUntil(() -> game.gameState == GameState.Levels, 200);
        assertEquals(SpriteId.None, SpaceRenderer.levelSelectGroup.get(2).type);
        assertEquals(SpriteId.PadLock, SpaceRenderer.levelSelectGroup.get(3).type);
        assertEquals(SpriteId.None, SpaceRenderer.levelSelectGroup.get(4).type);

        tap(SpaceRenderer.levelSelectGroup.get(3));
        frames(5);
        assertEquals(GameState.Levels, game.gameState);

        tap(SpaceRenderer.levelSelectGroup.get(4));
        // The state is checked with no frame after the tap. The tap itself starts calibration of
        // level 3 at script step 0 with the ship enabled.
        assertEquals(GameState.GameCalibrate, game.gameState);
        assertEquals(3, game.currentLevel);
        assertEquals(0, game.scriptStep);
        assertEquals(true, SpaceRenderer.shipGroup.get(0).enabled);
    }

    @Test
    public void backReturnsToTheTitleMenu() {
        startToTitle();
        tap(SpaceRenderer.introGroup.get(4));
        framesUntil(() -> game.gameState == GameState.Levels, 200);
        back();
        assertEquals(GameState.Title, game.gameState);
        assertEquals(1f, SpaceRenderer.introGroup.get(4).alpha, 0f);
        frames(60);
        assertEquals(-1.3f, SpaceRenderer.introGroup.get(4).y, 0.01f);
    }
}
