// Stand-in for androidx.fragment.app.FragmentActivity (an Activity that hosts fragments).
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    private final FragmentManager fragmentManager = new FragmentManager();

    /** One per activity. */
    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }
}
