/*
 * Pager adapter that serves a fixed list of fragments by position. The state adapter base saves
 * and restores the fragments' state as pages leave and return.
 */
package com.calverex.view.root;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    public final List<Fragment> fragments; // 底部菜单栏的Fragment

    public ViewPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragmentList) {
        super(fragmentManager);
        // The list is kept by reference, so getCount and getItem follow any later change made to
        // it by its owner.
        this.fragments = fragmentList;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The position must lie in 0 to size minus 1. Otherwise List.get throws
        // IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {    // 让page不可复用
        // POSITION_NONE makes every page count as removed whenever notifyDataSetChanged is called,
        // so the pager rebuilds its pages through getItem.
        return POSITION_NONE;
    }

}
