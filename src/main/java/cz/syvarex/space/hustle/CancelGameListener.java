/*
 * Handles the No button of the rewarded-ad offer by closing the dialog and setting the shared game
 * to GameOver.
 */
package cz.syvarex.space.hustle;

import android.content.DialogInterface;

class CancelGameListener implements DialogInterface.OnClickListener
{
    final SpaceHustleActivity activity;

    CancelGameListener(SpaceHustleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // Cancelling releases dialogPending and ends the game.
        dialog.cancel();

        // Both branches of GameHandler check this flag first, so leaving it set would make every
        // later message be ignored.
        activity.dialogPending = false;
        SpaceHustleActivity.game.gameState = GameState.GameOver;
    }
}
