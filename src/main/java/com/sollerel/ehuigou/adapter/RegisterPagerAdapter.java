package com.sollerel.ehuigou.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.sollerel.ehuigou.BaseFragment;

import java.util.ArrayList;

/**
 * Pager for the two application forms: page 0 the business form, page 1 the shop form. The tab
 * layout takes its labels from getPageTitle.
 */
public class RegisterPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<BaseFragment> fragments;
    private String[] titles = new String[]{"商家申请", "商铺申请"};

    public RegisterPagerAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
