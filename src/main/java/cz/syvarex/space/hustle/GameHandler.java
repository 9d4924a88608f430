package cz.syvarex.space.hustle;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

/**
 * Handles game events on the activity's thread. levelSelectPending lets only one dialog or state
 * change run per event until a listener clears it.
 */
class GameHandler extends Handler
{
    final SpaceHustleActivity activity;

    @Override
    public void handleMessage(Message msg) {
        // Nick prompt, skipped while the activity is finishing so no dialog is shown on a closing
        // window.
        if (msg.what == 1) {
            if (!activity.isFinishing() && !activity.levelSelectPending) {
                activity.levelSelectPending = true;

                activity.showNickDialog();
            }
        }
        else if (msg.what == 2) {
            if (!activity.levelSelectPending) {
                activity.levelSelectPending = true;

                // The ad offer appears only while firstFrame is set, and clearing it makes the
                // offer appear at most once.
                if (activity.firstFrame && activity.rewardedAd.isLoaded()) {
                    activity.firstFrame = false;

                    AlertDialog.Builder builder;
                    builder = new AlertDialog.Builder(activity, R.style.AlertDialogCustom);

                    DialogInterface.OnClickListener dialogClickListener = new AdYesListener(activity);

                    DialogInterface.OnClickListener cancelListener2 = new CancelGameListener(activity);

                    builder.setMessage("Do you want to see an ad?\nYou get 2 more life! :-)")
                            .setCancelable(false)
                            .setPositiveButton("Yes", dialogClickListener)
                            .setNegativeButton("No", cancelListener2)
                            .create();

                    AlertDialog alert = builder.create();
                    alert.show();

                    alert.getWindow().getAttributes();

                    // Looked up after show(), when the dialog's views exist.
                    TextView message = alert.findViewById(android.R.id.message);

                    message.setTextSize(14.0f);
                }
                else {
                    // No offer, so the flag is released and the game ends right away.
                    activity.levelSelectPending = false;
                    SpaceHustleActivity.game.gameState = GameState.GameOver;
                }
            }
        }
    }

    GameHandler(SpaceHustleActivity activity) {
        this.activity = activity;
    }
}
