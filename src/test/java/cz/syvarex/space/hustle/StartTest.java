/*
 * Starts the app and checks the title: the logo texture, all three sound flags on, buttons 4 to 7
 * at y -1.3 and scale 0.8, sprite 0 rotating, the ad and music on, and the pager and troll box
 * hidden. The second test draws button 4 and projects the origin by the resulting MVP matrix.
 */
package cz.syvarex.space.hustle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.opengl.Matrix;
import android.view.View;

import org.junit.Test;

/** Launching the app: loading, then the title menu. */
public class StartTest extends GameHost {
    @Test
    public void startsToTheTitleMenu() {
        startToTitle();
        assertEquals(GameState.Title, game.gameState);
        assertTrue(game.textures.getTexture("titlebgslogo") != null);
        assertTrue(SpaceHustleActivity.musicOn && SpaceHustleActivity.soundsOn && SpaceHustleActivity.vibrationsOn);
        for (int i = 4; i < 8; i++) {
            assertEquals(-1.3f, SpaceRenderer.introGroup.get(i).y, 0f);
            assertEquals(0.8f, SpaceRenderer.introGroup.get(i).scaleX, 0f);
        }
        float turn = SpaceRenderer.introGroup.get(0).rotation;
        frame();
        assertTrue(SpaceRenderer.introGroup.get(0).rotation != turn);
        assertEquals(View.VISIBLE, SpaceHustleActivity.adView.getVisibility());
        assertTrue(activity.endlessSpaceMusic.isPlaying());
        assertEquals(View.GONE, activity.findViewById(R.id.pager).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.trollBoxContainer).getVisibility());
    }

    @Test
    public void titleSpritesLandInTheVisibleClipSpace() {
        startToTitle();
        Sprite button = SpaceRenderer.introGroup.get(4);
        gl(() -> button.draw(game));
        float[] centre = new float[4];
        Matrix.multiplyMV(centre, 0, game.mvpMatrix, 0, new float[] {0, 0, 0, 1}, 0);
        assertTrue(centre[3] > 0);
        // Dividing by w gives normalized device coordinates, and a point is visible only where
        // both lie within -1 to 1.
        assertTrue(Math.abs(centre[0] / centre[3]) <= 1 && Math.abs(centre[1] / centre[3]) <= 1);
    }
}
