/*
 * Opens the info and achievements screens from the title. Each must return to the title with its
 * menu sprite at full alpha. Only the achievements stored as earned are lit.
 */
package cz.syvarex.space.hustle;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The info and achievements screens, and back to the title. */
public class InfoAchievementsTest extends GameHost {
    @Test
    public void infoAndTheEarnedAchievementsShowAndReturn() {
        putSetting("a2", true, "boolean");
        putSetting("a4", true, "boolean");
        startToTitle();
        tap(SpaceRenderer.introGroup.get(6));
        framesUntil(() -> game.gameState == GameState.Info, 200);
        tap(0, 0);
        assertEquals(GameState.Title, game.gameState);
        assertEquals(1f, SpaceRenderer.introGroup.get(6).alpha, 0f);
        // Frames let the title menu settle before the next tap.
        frames(120);

        tap(SpaceRenderer.introGroup.get(8));
        framesUntil(() -> game.gameState == GameState.Achievements, 200);
        // Only a2 and a4 were stored as earned, so entries 1 and 3 are fully lit and the rest are
        // dimmed to 0.3.
        float[] lit = {0.3f, 1f, 0.3f, 1f, 0.3f};
        for (int i = 0; i < 5; i++) {
            assertEquals("achievement " + (i + 1), lit[i], SpaceRenderer.achievementGroup.get(i).alpha, 0f);
        }
        back();
        assertEquals(GameState.Title, game.gameState);
        assertEquals(1f, SpaceRenderer.introGroup.get(8).alpha, 0f);
    }
}
