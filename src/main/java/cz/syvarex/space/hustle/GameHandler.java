/*
 * Turns two message codes into UI work on the activity's thread: code 1 opens the nick dialog, and
 * code 2 ends a run, either by offering a rewarded ad or by setting GameOver at once. The
 * activity's dialogPending flag is set before either action. The game-over branch clears it
 * immediately, and the ad dialog's Yes and No listeners clear it when pressed. Messages with any
 * other code are ignored.
 */
package cz.syvarex.space.hustle;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

/**
 * Handles game events on the activity's thread. dialogPending lets only one dialog or state
 * change run per event until a listener clears it.
 */
class GameHandler extends Handler
{
    final SpaceHustleActivity activity;

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            // isFinishing keeps a dialog from being shown on an activity that is closing; the code
            // 2 branch does not check it.
            if (!activity.isFinishing() && !activity.dialogPending) {
                activity.dialogPending = true;

                activity.showNickDialog();
            }
        }
        else if (msg.what == 2) {
            if (!activity.dialogPending) {
                activity.dialogPending = true;

                // The ad offer appears only while adOfferAvailable is set, and clearing it makes the
                // offer appear at most once.
                if (activity.adOfferAvailable && activity.rewardedAd.isLoaded()) {
                    // Cleared before the dialog is built, so the next code 2 message skips the
                    // offer and goes straight to game over.
                    activity.adOfferAvailable = false;

                    AlertDialog.Builder builder;
                    builder = new AlertDialog.Builder(activity, R.style.AlertDialogCustom);

                    DialogInterface.OnClickListener yesListener = new AdYesListener(activity);

                    DialogInterface.OnClickListener noListener = new CancelGameListener(activity);

                    builder.setMessage("Do you want to see an ad?\nYou get 2 more life! :-)")
                            .setCancelable(false)
                            .setPositiveButton("Yes", yesListener)
                            .setNegativeButton("No", noListener)
                            .create();

                    // This dialog is the one that is shown and then styled below.
                    AlertDialog alert = builder.create();
                    alert.show();

                    alert.getWindow().getAttributes();

                    // The message view exists only after show(), so the text size is set after
                    // that call.
                    TextView message = alert.findViewById(android.R.id.message);

                    message.setTextSize(14.0f);
                }
                else {
                    // With no offer left or no loaded ad, the flag is released at once and the run
                    // ends.
                    activity.dialogPending = false;
                    SpaceHustleActivity.game.gameState = GameState.GameOver;
                }
            }
        }
    }

    GameHandler(SpaceHustleActivity activity) {
        this.activity = activity;
    }
}
