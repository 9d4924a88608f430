/*
 * Fills in the scoreboard's tab row once its pages are ready. It attaches the pager adapter, gives
 * each tab the score_tab_item layout with an icon, replaces the loading view with the pager and
 * makes the tab views swallow touches. It reads and changes views held by the shared
 * ScoreboardController. Its alpha values match those TabSelectionListener uses for selected (255)
 * and unselected (80) tabs.
 */
package cz.syvarex.space.hustle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

class ShowPagerTask implements Runnable {
    final ScoreboardController scoreboard;

    ShowPagerTask(ScoreboardController scoreboard) {
        this.scoreboard = scoreboard;
    }

    public void run() {
        scoreboard.pager.setAdapter(scoreboard.pagerAdapter);
        // Each getTabAt(i) result and its findViewById(R.id.image) is used without a null check,
        // so score_tab_item must contain an ImageView with id image.
        for (int i = 0; i < scoreboard.tabLayout.getTabCount(); i++) {
            scoreboard.tabLayout.getTabAt(i).setCustomView(R.layout.score_tab_item);
            // Tab 0 keeps its icon at full opacity, the selected look. Tabs 1 to 3 get their icon
            // and are then dimmed to alpha 80, the unselected look.
            if (i == 0) {
                ((ImageView) scoreboard.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.image)).setImageResource(R.drawable.scores_daily);
            } else {
                switch (i) {
                    case 1: {
                        ((ImageView) scoreboard.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.image)).setImageResource(R.drawable.scores_monthly);
                    }
                    break;
                    case 2: {
                        ((ImageView) scoreboard.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.image)).setImageResource(R.drawable.scores_lifetime);
                    }
                    break;
                    case 3: {
                        ((ImageView) scoreboard.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.image)).setImageResource(R.drawable.scores_yours);
                    }
                    break;
                    // Tabs past index 3 skip both the icon and the dimming, so this code leaves
                    // them showing the layout with no icon.
                    default:
                        continue;
                }
                ((ImageView) scoreboard.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.image)).setImageAlpha(80);
            }
        }
        scoreboard.loader.setVisibility(View.GONE);
        scoreboard.pager.setVisibility(View.VISIBLE);
        // This cast requires the TabLayout's first child to be a LinearLayout holding one view per
        // tab; otherwise it throws ClassCastException. A ConsumeTouchListener on each of those
        // views consumes taps before the tab view handles them.
        LinearLayout tabStrip = (LinearLayout) scoreboard.tabLayout.getChildAt(0);
        int tabsCount = tabStrip.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            tabStrip.getChildAt(j).setOnTouchListener(new ConsumeTouchListener(this));
        }
    }
}
