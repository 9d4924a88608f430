/*
 * Dialog click handler whose constructor ignores the activity and whose onClick does nothing.
 */
package cz.syvarex.space.hustle;

import android.content.DialogInterface;

class BlankDialogListener implements DialogInterface.OnClickListener {

    BlankDialogListener(SpaceHustleActivity activity) {
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
    }

}
