package cz.syvarex.space.hustle;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Tilting moves the ship; calibration makes the held angle the still one; the edges hold it. */
public class TiltTest extends GameHost {
    @Test
    public void calibratedTiltKeepsTheShipStillAndEdgesHoldIt() {
        startToTitle();
        toLevel(1);
        for (int i = 0; i < 10; i++) {
            tilt(3f, 1.5f, 9f);
        }
        tap(0, 0);
        assertEquals(GameState.Game, game.gameState);
        // The test device is landscape (rotation 90°), so its y axis moves the ship along x.
        assertEquals(0.5f, SpaceHustleActivity.neutralTiltX, 0.01f);
        assertEquals(1f, SpaceHustleActivity.neutralTiltY, 0.01f);

        Sprite ship = SpaceRenderer.shipGroup.get(0);
        float x = ship.x, y = ship.y;
        tilt(3f, 1.5f, 9f);
        frames(30);
        assertEquals(x, ship.x, 0.001f);
        assertEquals(y, ship.y, 0.001f);

        // Away from the edges, one frame moves the ship by its speed times the frame time.
        tilt(6f, 4.5f, 9f);
        float speedX = SpaceHustleActivity.tiltSpeedX, speedY = SpaceHustleActivity.tiltSpeedY;
        float seconds = game.frameSeconds;
        frame();
        assertEquals(x + speedX * seconds, ship.x, 0.0001f);
        assertEquals(y + speedY * seconds, ship.y, 0.0001f);

        for (int i = 0; i < 120; i++) {
            tilt(-9f, 9f, 3f);
            frame();
        }
        assertEquals(SpaceRenderer.rightBound, ship.x, 0.001f);
        assertEquals(1.2f, ship.y, 0.001f);

        for (int i = 0; i < 120; i++) {
            tilt(9f, -9f, 3f);
            frame();
        }
        assertEquals(SpaceRenderer.leftBound, ship.x, 0.001f);
        assertEquals(-1.2f, ship.y, 0.001f);
    }
}
