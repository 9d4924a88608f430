// Stand-in for androidx.viewpager.widget.PagerAdapter (minified a): supplies the pages of a ViewPager.
package androidx.viewpager.widget;

import android.os.Parcelable;
import android.view.ViewGroup;

public abstract class a {
    /** getCount */
    public abstract int c();

    /** getItemPosition: -1 = POSITION_UNCHANGED, -2 = POSITION_NONE. */
    public int d(Object object) {
        return -1;
    }

    /** getPageTitle */
    public CharSequence e(int position) {
        return null;
    }

    /** instantiateItem: adds the page's view to the container and returns the object standing for the page. */
    public abstract Object f(ViewGroup container, int position);

    /** destroyItem: removes the page made by f. */
    public abstract void destroyItem(ViewGroup container, int position, Object object);

    /** restoreState */
    public void i(Parcelable state, ClassLoader loader) {
    }
}
