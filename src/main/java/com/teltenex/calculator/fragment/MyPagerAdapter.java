/*
 * Feeds a caller-supplied fragment list to a FragmentPagerAdapter, returning the fragment at each
 * position; a null list yields zero pages.
 */
package com.teltenex.calculator.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.teltenex.ia.R;

import java.util.List;

public class MyPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private Context context;

    public MyPagerAdapter(FragmentManager fm, Context context,List<Fragment> fragments) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments==null?0:fragments.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // Position 0 is titled with house_result_tax and every other position with
        // house_result_principal.
        return position==0? context.getString(R.string.house_result_tax): context.getString(R.string.house_result_principal);
    }
}
