package cz.syvarex.space.hustle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Weapons: a collected weapon's icon chooses it; when its stock runs out another is chosen. */
public class WeaponTest extends GameHost {
    @Test
    public void theIconChoosesAWeaponAndAnEmptyOneIsReplaced() {
        startToTitle();
        toLevel(1);
        calibrateFlat();
        int weapon = 1;
        while (weapon == 1) {
            Sprite bonus = collect(null);
            if (bonus.type.ordinal() > SpriteId.bonusWeapon1.ordinal() && bonus.type.ordinal() <= SpriteId.bonusWeapon5.ordinal()) {
                weapon = bonus.type.ordinal() - SpriteId.bonusWeapon1.ordinal() + 1;
            }
        }
        Sprite icon = SpaceRenderer.hudPanel.get(2 * weapon - 2);
        assertTrue(icon.enabled);
        tap(icon);
        assertEquals(weapon, game.currentWeapon);

        crash();
        // One pickup gives one shot of stock, which the death takes: the icon goes and the best
        // weapon left is chosen.
        assertEquals(-1, ((MovingSprite) SpaceRenderer.hudPanel.get(2 * weapon - 1)).weaponLevel);
        assertEquals(false, icon.enabled);
        assertTrue(game.currentWeapon != weapon);
        assertTrue(((MovingSprite) SpaceRenderer.hudPanel.get(2 * game.currentWeapon - 1)).weaponLevel >= 0);
    }
}
