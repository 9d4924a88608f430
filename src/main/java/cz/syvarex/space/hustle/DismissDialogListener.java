/*
 * Dialog click handler that dismisses the clicked dialog, which unlike cancel does not fire its
 * cancel listener.
 */
package cz.syvarex.space.hustle;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    DismissDialogListener(SpaceHustleActivity activity) {
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        arg0.dismiss();
    }

}
