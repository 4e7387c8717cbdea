/*
 * Serves a fixed list of fragments to a ViewPager as pages, in list order, with the page count
 * equal to the list size.
 */
package com.calverex.view.local;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class LocalViewPagerAdapter extends FragmentStatePagerAdapter {

    public final List<Fragment> fragments;

    public LocalViewPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    // Makes every page be recreated when the data set changes.
    @Override
    public int getItemPosition(@NonNull Object object) {
        return FragmentStatePagerAdapter.POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the list's own instance rather than building a new one, so position must be
        // below the list size.
        return fragments.get(position);
    }

}
