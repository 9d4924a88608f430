/*
 * View click handler that opens the nick dialog for the panel it was built with.
 */
package cz.syvarex.space.hustle;

import android.view.View;

class ScorePanelClickListener implements View.OnClickListener {

    final TrollBox panel;

    ScorePanelClickListener(TrollBox panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        TrollBox.showNickDialog(panel);
    }

}
