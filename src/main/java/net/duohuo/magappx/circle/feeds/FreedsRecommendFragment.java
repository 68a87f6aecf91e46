/*
 * Shows a feed list requested with type "2" under a vertical header that holds views built from
 * the "operate_config" array of the first page's response. The header is filled from the
 * load-success callback, so it changes only when page one loads successfully. refresh reloads
 * through the same adapter, which rebuilds the header once page one arrives again.
 */
package net.duohuo.magappx.circle.feeds;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.feeds.bean.FeedsItem;
import net.duohuo.magappx.circle.feeds.dataview.FeedsDataView;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.dataview.DataViewUtil;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

@FragmentSchemeName("recommendFeedsList")
public class FreedsRecommendFragment extends TabFragment {

    @BindView(R.id.listview)
    MagListView listView;
    /**
     * Created in init rather than bound from the layout, and holds the views built from
     * operate_config.
     */
    LinearLayout topLayout;

    View view;

    private IncludeEmptyAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_freeds, null);
            view = wrapRootView(inflater, view);
            ButterKnife.bind(this, view);
            init();
        }
        return view;
    }

    private void init() {
        topLayout = new LinearLayout(getActivity());
        topLayout.setOrientation(LinearLayout.VERTICAL);
        // Added as a list header before the adapter is set.
        listView.addHeaderView(topLayout);
        adapter = new IncludeEmptyAdapter(getActivity(), "https://app.magfeeds.example/mag/circle/v1/showContentFeeds/page",
                FeedsItem.class, FeedsDataView.class);
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int page) {
                JSONArray jsonArray = result.getList();
                for(int i = 0; i < jsonArray.size(); i++){
                    JSONObject object = SafeJsonUtil.getJSONObjectFromArray(jsonArray, i);
                    String type = SafeJsonUtil.getString(object, "_type");
                    if("info".equals(type)){
                        object.put("_type", "info_show_item");
                    }
                }
                return  TypeBean.parseList(jsonArray.toJSONString(), FeedsItem.class);
            }
        });
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                // Only a successful page 1 rebuilds the header. Old views are removed first, so a
                // refresh replaces them instead of appending. Page 2 and later leave the header as
                // it is, and a failed page 1 keeps the previous header.
                if (task.getResult().success() && page == 1) {
                    topLayout.removeAllViews();
                    DataViewUtil.addView(topLayout,task.getResult().json().getJSONArray("operate_config"));
                }
            }
        });
        adapter.setEmptyResId(R.drawable.exception_no_content, "还没有动态内容哦～");
        adapter.setEmptyBackgroundResource(R.color.white);
        // Type "2" is the only request parameter this tab sets, and it is in place before next()
        // makes its first request.
        adapter.param("type", "2");
        this.listView.setAdapter(adapter);
        adapter.cache();
        adapter.next();
    }

    @Override
    public void refresh() {
        super.refresh();
        // adapter is null until onCreateView has run init.
        if (this.adapter != null) {
            this.adapter.refresh();
        }
    }
}
