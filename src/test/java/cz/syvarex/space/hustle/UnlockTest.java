/*
 * Completes levels 1 to 15 in order on the GL thread. After each one it checks the saved unlock
 * list, grown by what that level opens, and the completed levels. Level select then shows all 15
 * done and the next one locked.
 */
package cz.syvarex.space.hustle;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The unlock graph that continue on the results screen follows. */
public class UnlockTest extends GameHost {
    @Test
    public void eachLevelUnlocksTheLevelsThatFollowIt() {
        putSetting("a1", true, "boolean");
        startToTitle();
        String unlocked = ",1,";
        // follows[level] is what that level adds to the list. Level 7 adds 8, 9 and 11, while
        // levels 6, 8, 10, 12, 14 and 15 add nothing.
        String[] follows = {"", "2,", "3,4,", "5,", "6,", "7,", "", "8,9,11,", "", "10,", "", "12,13,", "", "14,", "", ""};
        for (int level = 1; level <= 15; level++) {
            int from = level;
            gl(() -> {
                game.currentLevel = (byte) from;
                game.unlockStage();
            });
            unlocked += follows[level];
            assertEquals("after level " + level, unlocked, setting("LevelsUnlocked", ""));
            assertEquals(level, game.completedLevels.get(level - 1));
        }
        gl(game::initLevelSelect);
        for (int level = 1; level <= 15; level++) {
            assertEquals(SpriteId.Done, SpaceRenderer.levelSelectGroup.get(level + 1).type);
        }
        assertEquals(SpriteId.PadLock, SpaceRenderer.levelSelectGroup.get(17).type);
    }
}
