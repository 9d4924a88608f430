// Stand-in for com.google.android.material.tabs.TabLayout.OnTabSelectedListener (minified d_2).
package com.google.android.material.tabs;

public interface d_2 {
    /** onTabReselected */
    void a(i_2 tab);

    /** onTabUnselected */
    void b(i_2 tab);

    /** onTabSelected */
    void c(i_2 tab);
}
