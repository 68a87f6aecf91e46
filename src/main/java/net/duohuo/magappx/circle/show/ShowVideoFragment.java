/*
 * Lists a circle's videos two per row. Pages from the contentVideo endpoint, filtered by
 * circle_id, are regrouped into row objects whose "flow_item" array holds up to two videos, then
 * parsed as ShowCircleVideoItem beans. On later pages a last row with a single video is first
 * completed with this page's first video.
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
import net.duohuo.magappx.circle.show.dataview.ShowCircleVideoDataView;
import net.duohuo.magappx.circle.show.model.ShowCircleVideoItem;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

public class ShowVideoFragment extends TabFragment {

    IncludeEmptyAdapter adapter;

    @BindView(R.id.listview)
    MagListView listView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.include_listview, null);
        // The white background is set on the inflated root, not on the list view as the vote tab
        // does.
        view.setBackgroundResource(R.color.white);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        listView.isRefreshAble(getArguments().getBoolean("refreshable", true));


        adapter = new IncludeEmptyAdapter(getActivity(),
                "https://app.portal.example/mag/circle/v2/show/contentVideo", ShowCircleVideoItem.class, ShowCircleVideoDataView.class);

        adapter.param("circle_id", getArguments().getString("circle_id"));

        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int page) {
                if (result.success()) {
                    // Like the vote tab, a missing "list" is defaulted to an empty array.
                    JSONArray array = result.json().getJSONArray("list");
                    if (array == null) {
                        array = new JSONArray();
                    }

                    JSONArray buildArray = new JSONArray();

                    // 上一页最后一行只有一个时，用本页第一个补齐
                    if (page > 1) {
                        // An empty page makes getJSONObject(0) throw; the catch leaves the last
                        // row unchanged.
                        try {
                            // Unlike the vote tab there is no instanceof check; if the last entry
                            // is not a ShowCircleVideoItem the cast throws, is caught below, and
                            // no fill happens.
                            if (adapter.getValues().size() > 0
                                    && ((ShowCircleVideoItem) ((TypeBean) adapter.getTItem(adapter.getCount() - 1)).getData()).getFlowItem().size() == 1) {
                                ((ShowCircleVideoItem) ((TypeBean) adapter.getTItem(adapter.getCount() - 1)).getData()).getFlowItem().add(JSON.parseObject(array.getJSONObject(0).toJSONString(), ShowCircleVideoItem.ShowCircleVideoBean.class));
                                // The first video is parsed as ShowCircleVideoBean, appended to
                                // the last row, then removed so it is not placed in a new row.
                                array.remove(0);
                            }
                        } catch (Exception e) {

                        }
                    }

                    // The bound rounds an odd count up to even, so the last i is size - 1 and the
                    // i + 1 check covers the missing partner; e.g. 5 videos give bound 6, i = 0,
                    // 2, 4, rows [a,b], [c,d], [e].
                    for (int i = 0; i < array.size() + array.size() % 2; i = i + 2) {

                        JSONObject firstJSONObject = new JSONObject();
                        JSONArray childBulidArray = new JSONArray();
                        buildArray.add(firstJSONObject);
                        /*
                         * 隔栏实体与子items以key-value方式存在
                         */
                        firstJSONObject.put("flow_item", childBulidArray);
                        childBulidArray.add(array.getJSONObject(i));
                        if (i + 1 < array.size()) {
                            /*
                             * 每行两个视频实体，key形式为[0] [2] [4] ...
                             */
                            childBulidArray.add(array.getJSONObject(i + 1));
                        }
                    }


                    // A successful response always yields a list here, possibly empty; only a
                    // failed one returns null.
                    return TypeBean.parseList(buildArray.toJSONString(), ShowCircleVideoItem.class);
                }
                return null;
            }
        });
        // Builder and cache are set up before the adapter is attached and the first refresh is
        // issued.
        adapter.cache();

        adapter.setEmptyResId(R.drawable.exception_no_content, "还没有视频内容哦~");
        listView.setAdapter(adapter);

        adapter.refresh();
    }

    @Override
    public DataPageAdapter getAdapter() {
        return adapter;
    }

}
