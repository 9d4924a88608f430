package cz.syvarex.space.hustle;

import android.content.DialogInterface;

class AdYesListener implements DialogInterface.OnClickListener
{
    final SpaceHustleActivity activity;

    AdYesListener(SpaceHustleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // Dialog "Yes" handler. It calls rewardedAd.show() and releases dialogPending without
        // changing the game state.
        activity.rewardedAd.show();

        dialog.cancel();

        activity.dialogPending = false;
    }
}
