package cz.syvarex.space.hustle;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.g0;
import androidx.fragment.app.h_2;
import androidx.fragment.app.n;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages and their titles come from parallel lists filled by addFragment.
 */
class ScorePagerAdapter extends g0 {
    private final List fragments = new ArrayList();
    private final List titles = new ArrayList();

    /**
     * The scoreboard argument is not kept.
     */
    public ScorePagerAdapter(ScoreboardController scoreboard, n fm) {
        super(fm);
    }

    @Override
    public int c() {
        // The page count follows fragments only.
        return fragments.size();
    }

    @Override
    public int d(Object aObject) {
        // POSITION_NONE: pages are always recreated
        return -2;
    }

    @Override
    public CharSequence e(int position) {
        // Indexes titles by page position, relying on addFragment adding to both lists together.
        return (CharSequence) titles.get(position);
    }

    @Override
    public Object f(ViewGroup viewGroup, int position) {
        h_2 retFragment = (h_2) super.f(viewGroup, position);
        return retFragment;
    }

    /**
     * Left empty, so any passed state is ignored.
     */
    public void i(Parcelable parcelable, ClassLoader loader) { }

    @Override
    public h_2 n(int i) {
        // An index outside fragments throws IndexOutOfBoundsException.
        return (h_2) fragments.get(i);
    }

    void addFragment(h_2 fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    void clearFragments() {
        fragments.clear();
        titles.clear();
    }
}
