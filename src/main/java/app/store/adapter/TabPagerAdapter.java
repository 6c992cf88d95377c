/*
 * Feeds a ViewPager from two parallel collections: page i shows fragments.get(i) under the title
 * titles[i]. The page count comes from the fragment list alone.
 */
package app.store.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a tab screen: fragment i under titles[i].
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    public final List<? extends Fragment> fragments;
    public final String[] titles;

    /**
     * titles needs at least fragments.size() entries, or getPageTitle throws
     * ArrayIndexOutOfBoundsException for the last pages; extra titles are never read.
     */
    public TabPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Only the fragment list sets the page count, so adding a fragment without a title still
        // adds a page.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
