/*
 * Profile tab that lists works. It builds an IncludeEmptyAdapter on the "link" argument, with
 * UserHomeItem as the model and UserHomeItemDataView for each row. The "userid" argument goes out
 * as the "user_id" parameter, and a fixed hint shows when the result is empty. An arguments bundle
 * is required; without one, getArguments() returns null and onViewCreated fails.
 */
package net.duohuo.magappx.main.user.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.base.BaseFragment;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.dataview.UserHomeItemDataView;
import net.duohuo.magappx.main.user.model.UserHomeItem;

/**
 * Profile tab listing the user's works from the tab's "link", for the "userid" argument.
 */
public class UserVideoFragment extends BaseFragment {
    @BindView(R.id.listview)
    MagListView listView;
    IncludeEmptyAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_listview, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new IncludeEmptyAdapter(getActivity(), getArguments().getString("link"), UserHomeItem.class, UserHomeItemDataView.class, this);
        adapter.param("user_id", getArguments().getString("userid"));
        adapter.set(adapter.EMPTY_KEY_HINT, "该用户还没有作品");
        listView.setAdapter(adapter);
        // Starts the first page request after the adapter is set on the list.
        adapter.next();
    }
}
