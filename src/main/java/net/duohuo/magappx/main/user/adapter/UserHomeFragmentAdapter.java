/*
 * Pages exactly like UserFragmentAdapter and adds no behaviour of its own; it only passes the
 * manager and list through.
 */
package net.duohuo.magappx.main.user.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class UserHomeFragmentAdapter extends UserFragmentAdapter {

    public UserHomeFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
