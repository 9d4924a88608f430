package cz.syvarex.space.hustle;

import org.junit.Test;

public class ExploreTest extends GameHost {
    @Test
    public void explore() {
        startToTitle();
        toLevel(1);
        calibrateFlat();
        Sprite ship = SpaceRenderer.bombSprite.get(0);
        SpriteId last = ship.type;
        for (int i = 0; i < 3000; i++) {
            Sprite target = null;
            for (int j = 0; j < SpaceRenderer.bonusGroup.size(); j++) {
                Sprite b = SpaceRenderer.bonusGroup.get(j);
                if (b.enabled && !b.hidden) target = b;
            }
            if (target != null) steerClear(target.x, target.y); else steerClear(-1.5f, 0f);
            frame();
            if (ship.type != last) {
                StringBuilder sb = new StringBuilder();
                for (Sprite2 e : enemies()) sb.append(String.format("(%.2f,%.2f s%.2f)", e.x, e.y, e.scaleX));
                for (int j = 0; j < SpaceRenderer.bulletList.size(); j++) { Sprite b = SpaceRenderer.bulletList.get(j); if (b.enabled) sb.append(String.format("[%.2f,%.2f]", b.x, b.y)); }
                System.err.println("EXPLORE " + i + " " + last + "->" + ship.type + String.format(" ship %.2f,%.2f ", ship.x, ship.y) + (target != null ? target.type + String.format("@%.2f,%.2f", target.x, target.y) : "") + " threats " + sb);
                last = ship.type;
            }
            if (game.gameState != GameState.Game) break;
        }
    }
}
