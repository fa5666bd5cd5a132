/*
 * Supplies the pages of the query order tab pager, in the same layout as PageAdapter. getItem maps
 * positions 0, 1 and 2 to new AllQueryOrderFragment, InQueryOrderFragment and
 * EndQueryOrderFragment instances, and it returns null for any other position. getCount returns
 * the tab count fixed at construction.
 */
package com.sollerel.ehuigou.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.sollerel.ehuigou.BaseFragment;
import com.sollerel.ehuigou.fragment.AllQueryOrderFragment;
import com.sollerel.ehuigou.fragment.EndQueryOrderFragment;
import com.sollerel.ehuigou.fragment.InQueryOrderFragment;

public class QueryPageAdapter extends FragmentStatePagerAdapter {
	int nNumOfTabs;

	public QueryPageAdapter(FragmentManager fm, int nNumOfTabs) {
		super(fm);
		this.nNumOfTabs = nNumOfTabs;
	}

	@Override
	public Fragment getItem(int position) {
		BaseFragment baseFragment = null;
		// No fragment is cached; the pager calls this again whenever it needs to rebuild a page it
		// discarded.
		switch (position) {
			case 0:
				AllQueryOrderFragment allOrderFragment = new AllQueryOrderFragment();
				baseFragment = allOrderFragment;
				break;
			case 1:
				InQueryOrderFragment indent = new InQueryOrderFragment();
				baseFragment = indent;
				break;
			case 2:
				EndQueryOrderFragment failIndent = new EndQueryOrderFragment();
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
