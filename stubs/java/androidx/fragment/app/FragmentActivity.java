// Stand-in for androidx.fragment.app.FragmentActivity (an Activity that hosts fragments).
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    private final n fragmentManager = new n();

    /** getSupportFragmentManager: one per activity. */
    public n l() {
        return fragmentManager;
    }
}
