/*
 * Shows a topic's hot list. The fragment inflates a plain list view and pages results from the
 * hot-assistance endpoint, filtered by the topic_id argument. Each page's "list" array becomes
 * ShowItem beans, and items whose style_type is "pintu" are tagged before parsing while the rest
 * are parsed unchanged.
 */
package net.duohuo.magappx.circle.show;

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
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

public class ShowTopicHottestFragmeng extends TabFragment {

    /**
     * Created in onViewCreated and returned by getAdapter, so getAdapter yields null until the
     * view exists.
     */
    IncludeEmptyAdapter adapter;

    @BindView(R.id.listview)
    MagListView listView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_listview, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing refreshable argument counts as true.
        listView.isRefreshAble(getArguments().getBoolean("refreshable", true));
        adapter = new IncludeEmptyAdapter(getActivity(),
                API.Show.contentTopicAssistanceHot, "show_item", this) {
            @Override
            public void refresh() {
                super.refresh();
            }
        };
        // 上送参数
        adapter.param("topic_id", getArguments().getString("topic_id"));
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int page) {
                // A failed request, or a page whose list is empty, yields null rather than an
                // empty list.
                if (result.success()) {
                    JSONArray array = result.json().getJSONArray("list");
                    if (array.size() > 0) {

                        for (int i = 0; i < array.size(); i++) {
                            JSONObject jsonObject = array.getJSONObject(i);

                            if (jsonObject.getString("style_type") != null && jsonObject.getString("style_type").equals("pintu")) {
                                // The tag is written into the same JSONObject the array holds, so
                                // it is part of the string re-serialized and parsed below; e.g.
                                // {style_type:"pintu"} becomes {style_type:"pintu",
                                // _type:"pintu"}.
                                jsonObject.put("_type", "pintu");

                            }
                        }


                        return TypeBean.parseList(array.toJSONString(), ShowItem.class);
                    }
                }
                return null;
            }
        });
        adapter.setEmptyResId(R.drawable.exception_no_content, "还没有内容哦~");
        listView.setAdapter(adapter);
        adapter.set("isShowLine", "true");
        // Parameters, builder and empty state are all set before this first refresh, so the first
        // request carries topic_id and the first page goes through the builder.
        adapter.refresh();
        listView.setAutoLoad();
    }

    @Override
    public DataPageAdapter getAdapter() {
        return adapter;
    }

}
