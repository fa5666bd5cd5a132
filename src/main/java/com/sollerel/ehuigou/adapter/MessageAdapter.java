/*
 * Supplies the message tab fragments to a ViewPager: position 0 gives MessageUnReadFragment and
 * position 1 MessageReadFragment. FragmentStatePagerAdapter calls getItem when a page is needed,
 * and each call builds a new fragment instance.
 */
package com.sollerel.ehuigou.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.sollerel.ehuigou.BaseFragment;
import com.sollerel.ehuigou.fragment.MessageReadFragment;
import com.sollerel.ehuigou.fragment.MessageUnReadFragment;

public class MessageAdapter extends FragmentStatePagerAdapter {
    // Count number of tabs
    int nNumOfTabs;

    public MessageAdapter(FragmentManager fm, int nNumOfTabs)
    {
        super(fm);
        this.nNumOfTabs = nNumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                MessageUnReadFragment tab1 = new MessageUnReadFragment();
                return tab1;
            case 1:
                MessageReadFragment tab2 = new MessageReadFragment();
                return tab2;
            default:
                return null;
        }    }

    @Override
    public int getCount() {
        // The count comes from the constructor; any position past 1 gets null from getItem.
        return nNumOfTabs;
    }
}
