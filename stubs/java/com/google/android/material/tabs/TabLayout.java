// Stand-in for com.google.android.material.tabs.TabLayout (a row of tabs following a ViewPager): like the real
// one a HorizontalScrollView whose child 0 is a LinearLayout strip with one view per tab. The tabs are built
// from the pager's adapter each time the pager gets one, and the selected tab follows the pager's page.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends HorizontalScrollView {
    /** One tab; its view in the tab strip shows the title until a custom view is set. */
    public static class Tab {
        final FrameLayout view;
        private final int position;
        private View customView;

        Tab(Context context, int position, CharSequence title) {
            this.position = position;
            view = new FrameLayout(context);
            TextView text = new TextView(context);
            text.setText(title);
            text.setGravity(Gravity.CENTER);
            view.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        public View getCustomView() {
            return customView;
        }

        public int getPosition() {
            return position;
        }

        /** Inflates the layout into the tab's view, in place of the title. */
        public Tab setCustomView(int layoutRes) {
            customView = LayoutInflater.from(view.getContext()).inflate(layoutRes, view, false);
            view.removeAllViews();
            view.addView(customView);
            return this;
        }
    }

    public interface OnTabSelectedListener {
        void onTabReselected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabSelected(Tab tab);
    }

    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private Tab selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setupWithViewPager(ViewPager pager) {
        pager.addOnAdapterChangeListener((p, oldAdapter, newAdapter) -> populate(newAdapter));
        pager.addOnPageChangeListener(this::selectTab);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public Tab getTabAt(int index) {
        return tabs.get(index);
    }

    public int getTabCount() {
        return tabs.size();
    }

    private void populate(PagerAdapter adapter) {
        strip.removeAllViews();
        tabs.clear();
        selected = null;
        if (adapter == null) {
            return;
        }
        for (int position = 0; position < adapter.getCount(); position++) {
            Tab tab = new Tab(getContext(), position, adapter.getPageTitle(position));
            tabs.add(tab);
            strip.addView(tab.view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        if (!tabs.isEmpty()) {
            selectTab(0);
        }
    }

    private void selectTab(int position) {
        Tab old = selected;
        selected = tabs.get(position);
        if (old != null) {
            old.view.setSelected(false);
            for (OnTabSelectedListener listener : listeners) {
                listener.onTabUnselected(old);
            }
        }
        selected.view.setSelected(true);
        for (OnTabSelectedListener listener : listeners) {
            listener.onTabSelected(selected);
        }
    }
}
