/*
 * Dialog click handler that cancels the clicked dialog; the activity passed to the constructor is
 * ignored.
 */
package cz.syvarex.space.hustle;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

    CancelDialogListener(SpaceHustleActivity activity) {
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        arg0.cancel();
    }

}
