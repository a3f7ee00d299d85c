/*
 * Fragment pager adapter backed by two public parallel lists, one of fragments and one of tab
 * titles. Position n pairs fragments.get(n) with titles.get(n).
 */
package app.news.list;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public TabPagerAdapter(FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
    }

    @Override
    public int getCount() {
        // The tab count follows titles, so fragments and titles must be added in pairs and in the
        // same order.
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    // the fragment for a tab, from the list MainActivity fills
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

}
