/*
 * A plain helper class, not a Fragment, that builds the full circle content list. The constructor
 * inflates a list layout, binds and injects it, and starts loading, so a host only needs to
 * construct it and embed getView(). Items become FriendDynamicBean objects shown by
 * FriendDynamicDataView, and the passed fragment goes to the adapter along with them.
 */
package net.duohuo.magappx.circle.circle;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.dataview.FriendDynamicDataView;
import net.duohuo.magappx.main.user.model.FriendDynamicBean;

/**
 * 圈子广场：全部动态列表
 */
public class CircleSquareFragment {


    Activity activity;
    View view;
    Fragment fragment;
    @BindView(R.id.listview)
    MagListView listview;
    /**
     * Needs both an activity, for inflation and the adapter, and a fragment, which the adapter
     * receives.
     */
    public CircleSquareFragment(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        this.view = LayoutInflater.from(activity).inflate(R.layout.include_listview, null);
        ButterKnife.bind(this, view);
        ProxyTool.inject(this);
        init();
    }

    public View getView() {
        return view;
    }


    public void init() {
        DataPageAdapter adapter = new DataPageAdapter(activity, "https://app.site.example/mag/circle/v1/circle/pageAllContent", FriendDynamicBean.class, FriendDynamicDataView.class, fragment);
        // Caching is enabled before the first next() call, which requests the first page.
        adapter.cache();
        listview.setAdapter(adapter);
        adapter.next();
    }

}
