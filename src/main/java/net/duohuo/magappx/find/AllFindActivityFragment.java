/*
 * Shows the same all-activities list as AllFindActivity, but as a tab fragment opened through the
 * "activitylist" scheme name, the name that FindFragment's "全部" link points to. The layout's
 * navigation bar is hidden because the hosting screen supplies its own. When a "uniqid" argument
 * is present, it and the "position" argument are sent with each page request as "uniqid" and
 * "tab".
 */
package net.duohuo.magappx.find;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

@FragmentSchemeName("activitylist")
public class AllFindActivityFragment extends TabFragment {

    @BindView(R.id.listview)
    MagListView listView;

    DataPageAdapter adapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.list_activity, null);
        ButterKnife.bind(this, view);
        // ProxyTool.inject runs after ButterKnife, so the bound views are already set when it is
        // called.
        ProxyTool.inject(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The bar is looked up before it is hidden, because the layout may not contain it.
        if (getView().findViewById(R.id.navigator_bar) != null) {
            getView().findViewById(R.id.navigator_bar).setVisibility(View.GONE);
        }
        adapter = new DataPageAdapter(getActivity(), "https://app.forum.example/mag/activity/v1/activity/activityListAll", "find_item");
        // An empty or missing uniqid sends neither parameter, and "tab" is never sent without
        // "uniqid".
        if (!TextUtils.isEmpty(getArguments().getString("uniqid"))) {
            adapter.param("uniqid", getArguments().getString("uniqid"));
            adapter.param("tab", getArguments().getString("position"));
        }
        adapter.cache();
        adapter.next();
        listView.setBackgroundResource(R.color.white);
        listView.setAutoLoad();
        listView.setAdapter(adapter);
    }
}
