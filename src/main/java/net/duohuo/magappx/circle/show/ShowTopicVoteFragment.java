/*
 * Lists a topic's posts two per row. The position argument picks the newest or hot endpoint, and
 * topic_id is sent, with sort_type added for newest. Each page's "list" is regrouped into row
 * objects whose "show_item" array holds up to two entries, then parsed as ShowItem beans. On later
 * pages, a last row left with a single entry is first filled with this page's first item.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.net.Result;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.dataview.ShowTopicVoteDataView;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

public class ShowTopicVoteFragment extends TabFragment {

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
        listView.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        listView.isRefreshAble(getArguments().getBoolean("refreshable", true));

        // 这里判断是 最新 还是 最热
        String url = "";
        // Positions "0" and "1" use the newest endpoint and "2" the hot one; any other value
        // leaves url empty.
        if ("0".equals(getArguments().getString("position")) || "1".equals(getArguments().getString("position"))) {
            url = "https://app.portal.example/mag/circle/v1/show/contentTopicNewv2";
        } else if ("2".equals(getArguments().getString("position"))) {
            url = API.Show.contentTopicAssistanceHot;
        }

        adapter = new IncludeEmptyAdapter(getActivity(),
                url, ShowItem.class, ShowTopicVoteDataView.class);

        adapter.setEmptyResId(R.drawable.exception_no_content, "还没有内容哦~");
        adapter.param("topic_id", getArguments().getString("topic_id"));
// 这里判断是 最新 还是 最热
        if ("0".equals(getArguments().getString("position"))||"1".equals(getArguments().getString("position")) ){
            adapter.param("sort_type", getArguments().getString("sort_type"));
        }
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int page) {
                if (result.success()) {
                    JSONArray array = result.json().getJSONArray("list");
                    if (array == null) {
                        array = new JSONArray();
                    }
                    JSONArray buildArray = new JSONArray();

                    // 上一页最后一行只有一个时，用本页第一个补齐
                    if (page > 1) {
                        // Any exception in the fill step, such as getJSONObject(0) on an empty
                        // page, is caught; the last row stays as it was and the page is grouped
                        // unchanged.
                        try {
                            // Fills only when something is loaded, the last row holds a ShowItem
                            // and that row has exactly one entry; e.g. page 1 with 5 items ends in
                            // row [e], then page 2 [f,g,h] gives [e,f] and a new row [g,h].
                            if (adapter.getValues().size() > 0
                                    && ((TypeBean) adapter.getTItem(adapter.getCount() - 1)).getData() instanceof ShowItem
                                    && ((ShowItem) ((TypeBean) adapter.getTItem(adapter.getCount() - 1)).getData()).getWetherFallyItems().size() == 1) {
                                ((ShowItem) ((TypeBean) adapter.getTItem(adapter.getCount() - 1)).getData()).getWetherFallyItems().add(JSON.parseObject(array.getJSONObject(0).toJSONString(), ShowItem.WetherFallyItem.class));
                                // Removing the moved item keeps it from also starting a new row.
                                array.remove(0);
                            }
                        } catch (Exception e) {

                        }
                    }

                    // line is taken after the fill, so the (array.size() - line) % 2 term below is
                    // 0 and the loop visits i = 0, 2, 4 … below array.size(); 5 items give 3 rows,
                    // the last with one entry.
                    int line = array.size();

                    for (int i = 0; i < array.size() + (array.size() - line) % 2; i = i + 2) {

                        JSONObject firstJSONObject = new JSONObject();
                        JSONArray childBulidArray = new JSONArray();
                        buildArray.add(firstJSONObject);
                        /*
                         * 隔栏实体与子items以key-value方式存在
                         */
                        firstJSONObject.put("show_item", childBulidArray);
                        childBulidArray.add(array.getJSONObject(i));
                        if (i + 1 < array.size()) {
                            /*
                             * 每行两个实体，key形式为[0] [2] [4] ...
                             */
                            childBulidArray.add(array.getJSONObject(i + 1));
                        }
                    }

                    // The rows, not the raw items, are parsed, so each adapter entry is one row of
                    // up to two items.
                    return TypeBean.parseList(buildArray.toJSONString(), ShowItem.class);
                }
                return null;
            }
        });

        adapter.cache();
        adapter.next();
        listView.setAdapter(adapter);

    }

    @Override
    public DataPageAdapter getAdapter() {
        return adapter;
    }
}
