/*
 * View click handler that shows the panel's loader, then runs HideProgressTask on AsyncTask's
 * shared serial background executor to fetch messages.
 */
package cz.syvarex.space.hustle;

import android.os.AsyncTask;
import android.view.View;

class ShowProgressClickListener implements View.OnClickListener {
    final TrollBox panel;

    ShowProgressClickListener(TrollBox panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        this.panel.loader.setVisibility(View.VISIBLE);
        AsyncTask.execute(new HideProgressTask(this));
    }

}
