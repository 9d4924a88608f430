/*
 * Dialog click handler that cancels the dialog it was clicked in, whichever button was pressed.
 */
package cz.syvarex.space.hustle;

import android.content.DialogInterface;

class CancelDialogListener2 implements DialogInterface.OnClickListener {
    CancelDialogListener2(SpaceHustleActivity spaceHustleActivity) {
    }
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
