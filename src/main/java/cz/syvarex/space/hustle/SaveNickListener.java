/*
 * Dialog button handler that closes the dialog and saves the nick field's text as the lastNick
 * setting with type String.
 */
package cz.syvarex.space.hustle;

import android.content.DialogInterface;
import android.widget.EditText;

class SaveNickListener implements DialogInterface.OnClickListener {
    final TrollBox panel;
    final EditText nickField;

    SaveNickListener(TrollBox panel, EditText nickField) {
        this.panel = panel;
        this.nickField = nickField;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        arg0.dismiss();
        ScoreStore store = new ScoreStore(this.panel.context);
        // The finally block closes the store even when putSetting throws, so the database handle
        // is released either way.
        try {
            store.putSetting("lastNick", this.nickField.getText().toString(), "String");
        } finally {
            store.close();
        }
    }

}
