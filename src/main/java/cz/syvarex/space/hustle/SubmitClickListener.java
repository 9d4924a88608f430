/*
 * Chat submit handler that ignores blank input, takes the saved nick or Guest, clears the field,
 * shows the loader and hands sending to SubmitScoreTask on a background thread, then hides the
 * soft keyboard.
 */
package cz.syvarex.space.hustle;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SubmitClickListener implements View.OnClickListener {
    final TrollBox panel;

    SubmitClickListener(TrollBox panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        String text = panel.messageInput.getText().toString();
        if (text.trim().isEmpty()) {
            return;
        }

        String name = GameUtils.loadLastNick(panel.context);
        // loadLastNick's result is trimmed directly, so it must not return null.
        if (name.trim().isEmpty()) {
            name = "Guest";
        }


        // The field is cleared before the send finishes, so the text now lives only in the task.
        panel.messageInput.setText("");
        panel.loader.setVisibility(View.VISIBLE);

        AsyncTask.execute(new SubmitScoreTask(this, name, text));

        // panel.context must be the SpaceHustleActivity, or this cast throws ClassCastException.
        View view = ((SpaceHustleActivity) panel.context).getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) panel.context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

}
