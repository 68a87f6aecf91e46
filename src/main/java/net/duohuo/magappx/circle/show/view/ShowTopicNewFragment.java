/*
 * A tab page that lists show items for one topic in a MagListView, fetched page by page with the
 * topic_id and sort_type arguments. Its views are bound by ButterKnife in onCreateView.
 * onViewCreated builds the adapter, attaches it, makes the first request and turns on automatic
 * loading. The adapter's DataBuilder tags items whose style_type is "pintu" before it parses each
 * page into ShowItem objects.
 */
package net.duohuo.magappx.circle.show.view;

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
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.net.Result;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

public class ShowTopicNewFragment extends TabFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_listview, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @BindView(R.id.listview)
    MagListView listView;
    IncludeEmptyAdapter adapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pull-to-refresh is on unless the arguments set "refreshable" to false.
        listView.isRefreshAble(getArguments().getBoolean("refreshable", true));
        adapter = new IncludeEmptyAdapter(getActivity(), "https://app.magapp.example/mag/circle/v1/show/contentTopicNewv2", "show_item", this) {
            @Override
            public void refresh() {
                super.refresh();
            }
        };
        adapter.param("topic_id", getArguments().getString("topic_id"));
        adapter.param("sort_type", getArguments().getString("sort_type"));
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List<ShowItem> buildList(Result result, int position) {
                if (result.success()) {
                    JSONArray array = result.json().getJSONArray("list");
                    if (array.size() > 0) {
                        for (int i = 0; i < array.size(); i++) {
                            JSONObject temp = array.getJSONObject(i);
                            // Items are changed in place, so the toJSONString() below carries the
                            // added field; in [{"style_type":"pintu"},{"style_type":"video"}] only
                            // the first item gets "_type":"pintu".
                            if (temp.getString("style_type") != null && "pintu".equals(temp.getString("style_type"))) {
                                temp.put("_type", "pintu");
                            }
                        }
                        return (List<ShowItem>) TypeBean.parseList(array.toJSONString(), ShowItem.class);
                    }
                }
                // Returns null both on a failed result and on an empty list.
                return null;
            }
        });
        adapter.setEmptyResId(R.drawable.exception_no_content, "还没有内容哦~");
        listView.setAdapter(adapter);
        // "isShowLine" is set before the first request, so it is already in place when the first
        // page is bound.
        adapter.set("isShowLine", "true");
        adapter.refresh();
        listView.setAutoLoad();
    }

    @Override
    public DataPageAdapter getAdapter() {
        return adapter;
    }
}
