/*
 * Serves fragments by position from a list that it holds by reference and never changes; getCount
 * is read from the list's size each time it is asked, and the Context is not stored.
 */
package com.lanlatix.app.base;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over a fixed list of fragments.
 */
public class BasePageAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public BasePageAdapter(FragmentManager fm, List<Fragment> fragments, Context context) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Position must lie within the list, or List.get throws.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
