/*
 * Dialog click handler that ends the current game and returns to the title screen with the ad
 * banner shown again. When sounds are on and the ringer is in normal mode, it pauses the in-game
 * tracks and resumes the title music.
 */
package cz.syvarex.space.hustle;

import android.content.DialogInterface;
import android.media.AudioManager;
import android.view.View;

class QuitToTitleListener implements DialogInterface.OnClickListener {

    final SpaceRenderer game;
    final SpaceHustleActivity activity;

    QuitToTitleListener(SpaceHustleActivity activity, SpaceRenderer game) {
        this.activity = activity;
        this.game = game;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        // The static SpaceHustleActivity.game is stopped and reset, while gameState below is
        // written on the game passed to the constructor.
        SpaceHustleActivity.game.stopGame();
        SpaceHustleActivity.game.resetGame();

        game.gameState = GameState.Title;
        SpaceHustleActivity.adView.setVisibility(View.VISIBLE);

        // In silent or vibrate ringer mode the music is left untouched, so any track already
        // playing keeps playing.
        if (SpaceHustleActivity.soundsOn && activity.audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            if (activity.wayToPlutoMusic != null && activity.wayToPlutoMusic.isPlaying()) {
                activity.wayToPlutoMusic.pause();
            }
            activity.resumeEndlessSpaceMusic(true);
            if (activity.powerSourceMusic != null && activity.powerSourceMusic.isPlaying()) {
                activity.powerSourceMusic.pause();
            }
        }
    }

}
