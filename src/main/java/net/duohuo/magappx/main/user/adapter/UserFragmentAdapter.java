/*
 * Feeds a view pager from a fragment list that it holds by reference. Page i is element i of that
 * list, and the page count is the list size.
 */
package net.duohuo.magappx.main.user.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class UserFragmentAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;

    public UserFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside the list throws from List.get.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
