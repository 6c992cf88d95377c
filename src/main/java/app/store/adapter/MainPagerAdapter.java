/*
 * Supplies the two pages of the main pager: position 0 gives the home fragment and position 1 the
 * personal fragment. Each fragment is created on first request and then reused from its field.
 */
package app.store.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.milavia.store.ui.fragment.HomeFragment;
import com.milavia.store.ui.fragment.PersonalFragment;

import ui.listener.ParamFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {
    public HomeFragment homeFragment;
    public ParamFragment orderFragment;
    public PersonalFragment personalFragment;

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            if (homeFragment == null) {
                homeFragment = new HomeFragment();
            }
            return homeFragment;
        }

        if (position == 1) {
            if (personalFragment == null) {
                personalFragment = new PersonalFragment();
            }

            return personalFragment;
        }
        // getCount reports 2, so the pager requests only positions 0 and 1; any other position
        // returns null.
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
