// Stand-in for com.google.android.material.tabs.TabLayout (a row of tabs following a ViewPager): like the real
// one a HorizontalScrollView whose child 0 is a LinearLayout strip with one view per tab. The tabs are built
// from the pager's adapter each time the pager gets one, and the selected tab follows the pager's page.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.a;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends HorizontalScrollView {
    private final LinearLayout strip;
    private final List<i_2> tabs = new ArrayList<>();
    private final List<d_2> listeners = new ArrayList<>();
    private i_2 selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** setupWithViewPager */
    public void q(ViewPager pager) {
        pager.addOnAdapterChangeListener((p, oldAdapter, newAdapter) -> populate(newAdapter));
        pager.addOnPageChangeListener(this::selectTab);
    }

    /** addOnTabSelectedListener */
    public void b(d_2 listener) {
        listeners.add(listener);
    }

    /** getTabAt */
    public i_2 h(int index) {
        return tabs.get(index);
    }

    /** getTabCount */
    public int i() {
        return tabs.size();
    }

    private void populate(a adapter) {
        strip.removeAllViews();
        tabs.clear();
        selected = null;
        if (adapter == null) {
            return;
        }
        for (int position = 0; position < adapter.c(); position++) {
            i_2 tab = new i_2(getContext(), position, adapter.e(position));
            tabs.add(tab);
            strip.addView(tab.view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        if (!tabs.isEmpty()) {
            selectTab(0);
        }
    }

    private void selectTab(int position) {
        i_2 old = selected;
        selected = tabs.get(position);
        if (old != null) {
            old.view.setSelected(false);
            for (d_2 listener : listeners) {
                listener.b(old);
            }
        }
        selected.view.setSelected(true);
        for (d_2 listener : listeners) {
            listener.c(selected);
        }
    }
}
