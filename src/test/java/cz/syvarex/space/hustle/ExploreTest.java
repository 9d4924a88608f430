package cz.syvarex.space.hustle;

import org.junit.Test;

public class ExploreTest extends GameHost {
    @Test
    public void explore() {
        startToTitle();
        toLevel(Integer.parseInt(System.getProperty("level", "1")));
        calibrateFlat();
        Sprite ship = SpaceRenderer.bombSprite.get(0);
        long t0 = System.currentTimeMillis();
        int deaths = 0; SpriteId last = ship.type;
        for (int i = 0; i < 40000; i++) {
            Sprite target = null;
            for (int j = 0; j < SpaceRenderer.bonusGroup.size(); j++) {
                Sprite b = SpaceRenderer.bonusGroup.get(j);
                if (b.enabled && !b.hidden && b.x > -2f) target = b;
            }
            if (target != null) dodge(target.x, target.y); else {
                Sprite2 aim = null;
                for (Sprite2 e : enemies()) if (e.x + e.offsetX > ship.x + 0.5f && (aim == null || e.x + e.offsetX < aim.x + aim.offsetX)) aim = e;
                dodge(-2.0f, aim == null ? 0f : aim.y + aim.offsetY);
            }
            frame();
            if (ship.type != last) { if (ship.type == SpriteId.Player1Dead) { deaths++;
                StringBuilder sb = new StringBuilder();
                for (Sprite2 e : enemies()) if (Math.hypot(e.x - ship.x, e.y - ship.y) < 1.5) sb.append(String.format("E(%.2f,%.2f o%.2f,%.2f %s)", e.x, e.y, e.offsetX, e.offsetY, e.pattern));
                for (int j = 0; j < SpaceRenderer.bulletList.size(); j++) { Sprite b = SpaceRenderer.bulletList.get(j); if (b.enabled) sb.append(String.format("B[%.2f,%.2f]", b.x, b.y)); }
                System.err.println("EXPLORE death " + i + String.format(" ship %.2f,%.2f ", ship.x, ship.y) + sb); } last = ship.type; }
            if (i % 1000 == 0 || game.gameState != GameState.Game) System.err.println("EXPLORE " + i + " " + game.gameState + " step=" + game.frameCounter + " enemies=" + SpaceRenderer.enemyCount + " deaths=" + deaths + " lives=" + SpaceRenderer.bonusCount + " ms=" + (System.currentTimeMillis() - t0));
            if (game.gameState != GameState.Game) break;
        }
    }
}
