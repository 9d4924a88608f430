// Stand-in for com.google.android.material.tabs.TabLayout.Tab (minified i_2): one tab; its view in the tab
// strip shows the title until a custom view is set.
package com.google.android.material.tabs;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class i_2 {
    final FrameLayout view;
    private final int position;
    private View customView;

    i_2(Context context, int position, CharSequence title) {
        this.position = position;
        view = new FrameLayout(context);
        TextView text = new TextView(context);
        text.setText(title);
        text.setGravity(Gravity.CENTER);
        view.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** getCustomView */
    public View c() {
        return customView;
    }

    /** getPosition */
    public int e() {
        return position;
    }

    /** setCustomView(int): inflates the layout into the tab's view, in place of the title. */
    public i_2 j(int layoutRes) {
        customView = LayoutInflater.from(view.getContext()).inflate(layoutRes, view, false);
        view.removeAllViews();
        view.addView(customView);
        return this;
    }
}
