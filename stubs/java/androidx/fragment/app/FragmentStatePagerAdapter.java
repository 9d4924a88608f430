// Stand-in for androidx.fragment.app.FragmentStatePagerAdapter: a pager adapter whose pages are fragments,
// created and shown when the pager asks for a page and destroyed when it drops it.
package androidx.fragment.app;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class FragmentStatePagerAdapter extends PagerAdapter {
    public FragmentStatePagerAdapter(FragmentManager fragmentManager) {
    }

    /** The fragment of a page. */
    public abstract Fragment getItem(int position);

    /** Creates the page's fragment view, adds it to the container, returns the fragment. */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        fragment.context = container.getContext();
        fragment.onCreate(null);
        fragment.view = fragment.onCreateView(LayoutInflater.from(fragment.context), container, null);
        if (fragment.view != null) {
            container.addView(fragment.view);
        }
        return fragment;
    }

    /** Removes the fragment's view and destroys it. */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        container.removeView(fragment.view);
        fragment.view = null;
        fragment.onDestroy();
    }

    /** No saved state is kept. */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }
}
