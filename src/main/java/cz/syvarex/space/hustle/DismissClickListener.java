/*
 * Dismisses the dialog on any button press; the TrollBox passed to the constructor is not kept.
 */
package cz.syvarex.space.hustle;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
   DismissClickListener(TrollBox trollBox) {
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
