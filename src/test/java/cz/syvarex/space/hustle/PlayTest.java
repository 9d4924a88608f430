/*
 * Plays level 1 until an enemy dies, then checks the score and its HUD digits. It collects a
 * pickup and checks its effect by type, then crashes the ship and checks that one spare life is
 * lost while the game goes on.
 */
package cz.syvarex.space.hustle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Playing a level: waves, shots, kills and score, pickups, losing a life and respawning. */
public class PlayTest extends GameHost {
    @Test
    public void shotsKillEnemiesForScoreAndTheShipCollectsAndLosesLives() {
        startToTitle();
        toLevel(1);
        calibrateFlat();
        framesUntil(() -> SpaceRenderer.enemyCount > 0, 400);
        framesUntil(() -> SpaceRenderer.enemiesKilled > 0, 600);
        assertTrue(SpaceRenderer.score > 0);
        // The HUD shows the score from the next frame on.
        framesUntil(() -> SpaceRenderer.scoreDigitsP1.get(4).frame == SpaceRenderer.score / 10 % 10
                && SpaceRenderer.scoreDigitsP1.get(3).frame == SpaceRenderer.score / 100 % 10, 5);

        int lives = SpaceRenderer.spareLives, dollars = SpaceRenderer.dollarsCollected;
        // Slot 0 is unused so that weapons 1 to 5 index directly. A weapon's stock lives in
        // hudPanel sprite 2*weapon-1 and its icon in 2*weapon-2, so weapon 3 uses sprites 5 and 4.
        int[] stock = new int[6];
        for (int weapon = 1; weapon <= 5; weapon++) {
            stock[weapon] = ((MovingSprite) SpaceRenderer.hudPanel.get(2 * weapon - 1)).weaponLevel;
        }
        Sprite bonus = collect(null);
        switch (bonus.type) {
            case bonusPoints:
                assertEquals(dollars + 1, SpaceRenderer.dollarsCollected);
                break;
            case bonusLive:
                // lives is raised here so that the crash check after the switch expects one less
                // than the new count.
                assertEquals(++lives, SpaceRenderer.spareLives);
                break;
            default:
                // The weapon number is the pickup's distance from bonusWeapon1 in SpriteId order,
                // plus one.
                int weapon = bonus.type.ordinal() - SpriteId.bonusWeapon1.ordinal() + 1;
                assertEquals(stock[weapon] + 1, ((MovingSprite) SpaceRenderer.hudPanel.get(2 * weapon - 1)).weaponLevel);
                assertTrue(SpaceRenderer.hudPanel.get(2 * weapon - 2).enabled);
        }

        crash();
        Sprite ship = SpaceRenderer.shipGroup.get(0);
        framesUntil(() -> ship.type == SpriteId.Player1Invisible, 100);
        assertEquals(lives - 1, SpaceRenderer.spareLives);
        assertEquals(GameState.Game, game.gameState);
    }
}
