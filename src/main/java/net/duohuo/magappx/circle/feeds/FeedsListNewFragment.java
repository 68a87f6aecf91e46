/*
 * Shows a paged feed list in a tab, requesting it with parameter type "5" and drawing each row
 * with FeedsDataView. onCreateView builds the view and adapter once, and refresh later reloads
 * through that same adapter.
 */
package net.duohuo.magappx.circle.feeds;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.net.Result;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.feeds.bean.FeedsItem;
import net.duohuo.magappx.circle.feeds.dataview.FeedsDataView;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

@FragmentSchemeName("newFeedsList")
public class FeedsListNewFragment extends TabFragment {

    @BindView(R.id.listview)
    MagListView listView;

    View view;

    private IncludeEmptyAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept in a field, so a recreated fragment view gets the same root back
        // and init runs only once per fragment instance.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_freeds, null);
            view = wrapRootView(inflater, view);
            ButterKnife.bind(this, view);
            init();
        }
        return view;
    }

    private void init() {
        adapter = new IncludeEmptyAdapter(getActivity(), "https://app.magfeeds.example/mag/circle/v1/showContentFeeds/page",
                FeedsItem.class, FeedsDataView.class);
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            // Renames every entry whose _type is "info" to "info_show_item" in place, then
            // serializes the array and parses it into FeedsItem objects. For example,
            // [{"_type":"info"},{"_type":"video"}] comes out with the types info_show_item and
            // video.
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
        adapter.setEmptyResId(R.drawable.exception_no_content, "还没有动态内容哦～");
        adapter.setEmptyBackgroundResource(R.color.white);
        // The parameter and empty state are set before next(), so they are in place for the first
        // request it makes.
        adapter.param("type", "5");
        this.listView.setAdapter(adapter);
        adapter.cache();
        adapter.next();
    }

    @Override
    public void refresh() {
        super.refresh();
        // adapter is created only in init, so a refresh before onCreateView does nothing beyond
        // the superclass call.
        if (this.adapter != null) {
            this.adapter.refresh();
        }
    }
}
