/*
 * Dialog click handler that finishes the activity it was built with, whatever button was pressed.
 */
package cz.syvarex.space.hustle;

import android.content.DialogInterface;

class FinishActivityListener implements DialogInterface.OnClickListener {
    final SpaceHustleActivity activity;

    FinishActivityListener(SpaceHustleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        this.activity.finish();
    }

}
