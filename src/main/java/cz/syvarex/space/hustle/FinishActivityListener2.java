/*
 * Dialog click handler that finishes the activity it was built with, whichever button fires it. It
 * does not cancel the dialog first.
 */
package cz.syvarex.space.hustle;

import android.content.DialogInterface;

class FinishActivityListener2 implements DialogInterface.OnClickListener {
    private final SpaceHustleActivity activity;

    FinishActivityListener2(SpaceHustleActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
