/*
 * Pager adapter whose pages are fragments that addFragment adds along with their titles and
 * clearFragments removes all at once. The two lists stay index-aligned, so position i gives both a
 * page and its title. POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged.
 * restoreState does nothing, so saved pager state is never brought back.
 */
package cz.syvarex.space.hustle;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

class ScorePagerAdapter extends FragmentStatePagerAdapter {
    private final List fragments = new ArrayList();
    private final List titles = new ArrayList();

    public ScorePagerAdapter(ScoreboardController scoreboard, FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object aObject) {
        // pages are always recreated
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position past the last added title throws IndexOutOfBoundsException.
        return (CharSequence) titles.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        return super.instantiateItem(viewGroup, position);
    }

    public void restoreState(Parcelable parcelable, ClassLoader loader) { }

    @Override
    public Fragment getItem(int i) {
        return (Fragment) fragments.get(i);
    }

    void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    void clearFragments() {
        fragments.clear();
        titles.clear();
    }
}
