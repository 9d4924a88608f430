/*
 * Opens options from the title and toggles music twice, then sounds and vibrations. Each time it
 * checks the static flag, the music player and the saved setting. It then crashes in level 1 to
 * see that no death sound plays and nothing vibrates. Finally it destroys the activity, forces the
 * static sound and vibration flags back on and starts again, so the off values can only come from
 * the saved settings.
 */
package cz.syvarex.space.hustle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import org.junit.Test;
import org.robolectric.shadows.ShadowSoundPool;

/** Options: music, sounds and vibrations turned off and on, saved and read back at the next start. */
public class OptionsTest extends GameHost {
    @Test
    public void togglesApplyAtOnceAndAreReadBackAtTheNextStart() {
        startToTitle();
        tap(SpaceRenderer.introGroup.get(5));
        framesUntil(() -> game.gameState == GameState.Options, 200);
        frames(30);

        tap(SpaceRenderer.buttonLayer.get(1));
        assertFalse(SpaceHustleActivity.musicOn);
        assertFalse(activity.endlessSpaceMusic.isPlaying());
        // The default given to setting is the opposite of the expected value, so the check passes
        // only if the key was written.
        assertEquals(false, setting("optionMusicOn", true));
        frame();
        // From the next frame the music button is drawn at alpha 0.3, marking it off.
        assertEquals(0.3f, SpaceRenderer.buttonLayer.get(1).alpha, 0f);

        tap(SpaceRenderer.buttonLayer.get(1));
        assertTrue(SpaceHustleActivity.musicOn);
        assertTrue(activity.endlessSpaceMusic.isPlaying());
        assertEquals(true, setting("optionMusicOn", false));

        tap(SpaceRenderer.buttonLayer.get(2));
        tap(SpaceRenderer.buttonLayer.get(3));
        assertEquals(false, setting("optionSoundsOn", true));
        assertEquals(false, setting("optionVibrationsOn", true));
        back();
        assertEquals(GameState.Title, game.gameState);

        toLevel(1);
        calibrateFlat();
        crash();
        ShadowSoundPool sounds = shadowOf(activity.soundPool);
        assertFalse(sounds.wasResourcePlayed(R.raw.player_dead));
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertFalse(shadowOf(vibrator).isVibrating());

        controller.pause().stop().destroy();
        SpaceHustleActivity.soundsOn = SpaceHustleActivity.vibrationsOn = true;
        startToTitle();
        assertTrue(SpaceHustleActivity.musicOn);
        assertFalse(SpaceHustleActivity.soundsOn);
        assertFalse(SpaceHustleActivity.vibrationsOn);
    }
}
