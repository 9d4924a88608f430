// Stand-in for androidx.fragment.app.FragmentStatePagerAdapter (minified g0): a pager adapter whose pages are
// fragments, created and shown when the pager asks for a page and destroyed when it drops it.
package androidx.fragment.app;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewpager.widget.a;

public abstract class g0 extends a {
    public g0(n fragmentManager) {
    }

    /** getItem: the fragment of a page. */
    public abstract h_2 n(int position);

    /** instantiateItem: creates the page's fragment view, adds it to the container, returns the fragment. */
    @Override
    public Object f(ViewGroup container, int position) {
        h_2 fragment = n(position);
        fragment.context = container.getContext();
        fragment.C(null);
        fragment.view = fragment.D(LayoutInflater.from(fragment.context), container, null);
        if (fragment.view != null) {
            container.addView(fragment.view);
        }
        return fragment;
    }

    /** destroyItem: removes the fragment's view and destroys it. */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        h_2 fragment = (h_2) object;
        container.removeView(fragment.view);
        fragment.view = null;
        fragment.E();
    }

    /** restoreState: no saved state is kept. */
    @Override
    public void i(Parcelable state, ClassLoader loader) {
    }
}
