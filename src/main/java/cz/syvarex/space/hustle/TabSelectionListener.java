/*
 * Keeps the scoreboard tab icons' opacity in step with selection. The newly selected tab's image
 * goes to alpha 255 and the tab just left is dimmed to 80, the same values ShowPagerTask sets at
 * the start. Reselecting a tab changes nothing.
 */
package cz.syvarex.space.hustle;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.tabs.TabLayout;

class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    final ScoreboardController scoreboard;

    TabSelectionListener(ScoreboardController scoreboard) {
        this.scoreboard = scoreboard;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        View v = scoreboard.tabLayout.getTabAt(position).getCustomView();
        // Tabs without a custom view are skipped. A custom view with no R.id.image child would
        // throw NullPointerException.
        if (v != null)
            ((ImageView) v.findViewById(R.id.image)).setImageAlpha(80);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        View v = scoreboard.tabLayout.getTabAt(position).getCustomView();
        if (v != null)
            ((ImageView) v.findViewById(R.id.image)).setImageAlpha(255);
    }
}
