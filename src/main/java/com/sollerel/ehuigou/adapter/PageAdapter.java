/*
 * Supplies the pages of an order tab pager. getItem creates a new AllOrderFragment,
 * InOrderFragment or EndOrderFragment for positions 0, 1 and 2, and any other position yields
 * null. getCount reports the tab count given to the constructor, which is set apart from the three
 * mapped positions.
 */
package com.sollerel.ehuigou.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.sollerel.ehuigou.BaseFragment;
import com.sollerel.ehuigou.fragment.AllOrderFragment;
import com.sollerel.ehuigou.fragment.EndOrderFragment;
import com.sollerel.ehuigou.fragment.InOrderFragment;

public class PageAdapter extends FragmentStatePagerAdapter {
	int nNumOfTabs;

	public PageAdapter(FragmentManager fm, int nNumOfTabs) {
		super(fm);
		this.nNumOfTabs = nNumOfTabs;
	}

	@Override
	public Fragment getItem(int position) {
		BaseFragment baseFragment = null;
		// A new instance is built on each call because FragmentStatePagerAdapter may drop a page's
		// fragment and ask for it again.
		switch (position) {
			case 0:
				AllOrderFragment allOrderFragment = new AllOrderFragment();
				baseFragment = allOrderFragment;
				break;
			case 1:
				InOrderFragment indent = new InOrderFragment();
				baseFragment = indent;
				break;
			case 2:
				EndOrderFragment failIndent = new EndOrderFragment();
				baseFragment = failIndent;
				break;
		}
		return baseFragment;
	}

	@Override
	public int getCount() {
		return nNumOfTabs;
	}
}
