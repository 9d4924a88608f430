package cz.syvarex.space.hustle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;

/** Launching the app: loading, then the title menu. */
public class StartTest extends GameHost {
    @Test
    public void startsToTheTitleMenu() {
        startToTitle();
        assertEquals(GameState.Title, game.gameState);
        assertEquals(View.VISIBLE, SpaceHustleActivity.adView.getVisibility());
        assertTrue(activity.endlessSpaceMusic.isPlaying());
        assertEquals(View.GONE, activity.findViewById(R.id.pager).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.trollBoxContainer).getVisibility());
    }
}
