// Stand-in for androidx.fragment.app.FragmentManager. The pager adapter stand-in shows the fragment views
// itself, so the manager holds nothing.
package androidx.fragment.app;

public class FragmentManager {
}
