// Stand-in for androidx.fragment.app.Fragment (minified h_2): a piece of screen with its own view, driven by
// the pager adapter stand-in g0.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class h_2 {
    private Bundle arguments;
    Context context;
    View view;

    public h_2() {
    }

    /** onCreate */
    public void C(Bundle savedInstanceState) {
    }

    /** onCreateView */
    public View D(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onDestroy */
    public void E() {
    }

    /** getArguments */
    public final Bundle i() {
        return arguments;
    }

    /** getContext: the context of the container showing the fragment, null before that. */
    public Context k() {
        return context;
    }

    /** setArguments */
    public void b0(Bundle args) {
        arguments = args;
    }
}
