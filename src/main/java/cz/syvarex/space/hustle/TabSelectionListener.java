package cz.syvarex.space.hustle;

import android.view.View;
import android.widget.ImageView;

/**
 * Dims and restores tab images to match the alpha 80 that ShowPagerTask gives the unselected tabs.
 */
class TabSelectionListener implements com.google.android.material.tabs.d_2 {
    final ScoreboardController scoreboard;

    TabSelectionListener(ScoreboardController scoreboard) {
        this.scoreboard = scoreboard;
    }

    @Override
    public void a(com.google.android.material.tabs.i_2 aTabLayout) {
    }

    @Override
    public void b(com.google.android.material.tabs.i_2 tab) {
        int selected = tab.e();
        // Tabs without a custom view are skipped.
        View v = scoreboard.tabLayout.h(selected).c();
        if (v != null)
            ((ImageView) v.findViewById(R.id.image)).setImageAlpha(80);
    }

    @Override
    public void c(com.google.android.material.tabs.i_2 tab) {
        int selected = tab.e();
        // 255 is full opacity, undoing the dim of 80.
        View v = scoreboard.tabLayout.h(selected).c();
        if (v != null)
            ((ImageView) v.findViewById(R.id.image)).setImageAlpha(255);
    }
}
