// Stand-in for androidx.fragment.app.Fragment: a piece of screen with its own view, driven by the pager
// adapter stand-in FragmentStatePagerAdapter.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    private Bundle arguments;
    Context context;
    View view;

    public Fragment() {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onDestroy() {
    }

    public final Bundle getArguments() {
        return arguments;
    }

    /** The context of the container showing the fragment, null before that. */
    public Context getContext() {
        return context;
    }

    public void setArguments(Bundle args) {
        arguments = args;
    }
}
