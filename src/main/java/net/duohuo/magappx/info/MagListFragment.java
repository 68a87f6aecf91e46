/*
 * Shows a paged info list for a category and channel through an IncludeEmptyAdapter. A custom
 * DataBuilder reshapes each successful response before it is parsed into TypeBean items. For the
 * "kapian" style, items are paired two per "show_waterfally" row, and a single-item last row from
 * the previous page is topped up first. For other styles, each item gets a view type from its
 * style fields. The load-success callback keeps the page-1 "totalList", and the page listener uses
 * it to send content_id on later pages.
 */
package net.duohuo.magappx.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.util.FilterUtil;
import net.duohuo.magappx.common.util.ReadRecordUtil;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.info.model.InfoItem;
import net.duohuo.magappx.main.indextab.TabFragment;

public class MagListFragment extends TabFragment {
    @BindView(R.id.listview)
    MagListView listView;
    /**
     * Created in onViewCreated, so getAdapter and refresh see null before the view exists.
     */
    private IncludeEmptyAdapter adapter;
    private JSONArray totalArray;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.include_listview, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        listView.isRefreshAble(getArguments().getBoolean("refreshable", true));
        adapter = new IncludeEmptyAdapter(getActivity(),
                "https://app.news-portal.example/mag/info/v2/channel/infoListByCatId",
                "info_item", this);

        String uniqid = getArguments().getString("uniqid");
        if (!TextUtils.isEmpty(uniqid)) {
            adapter.param("uniqid", uniqid);
            adapter.param("tab", getArguments().getString("position"));
        }
        adapter.param("cat_id", getArguments().getString("cat_id"));
        adapter.param("channel_id", getArguments().getString("channel_id"));
        adapter.param("is_app_first", 1);
        // Caching is enabled and the progress indicator hidden before the first request.
        adapter.cache();
        adapter.hideProgress();

        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                // Failed results change neither totalArray nor is_app_first.
                if (!task.getResult().success()) {
                    return;
                }
                if (page == 1) {
                    totalArray = (JSONArray) task.getResult().get("totalList");
                }
                if (!task.getResult().isCache()) {
                    // After the first non-cached result, later requests send -1 instead of 1.
                    adapter.param("is_app_first", -1);
                }
            }

        });

        adapter.setOnLoadPageListener(new DataPage.OnLoadPageListener() {
            @Override
            public void onLoadPageListener(int page) {

                // From page 2 on, content_id carries ids that FilterUtil derives from the page
                // number and the page-1 totalArray.
                if (page != 1) {
                    String filterVideoIds = FilterUtil.filterVideoIds(page, totalArray);
                    adapter.param("content_id", filterVideoIds);
                }
            }
        });

        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int page) {
                {
                    // A failed result yields null instead of a list.
                    if (result.success()) {
                        JSONArray array = result.json().getJSONArray("list");
                        String style = result.json().getString("style");
                        // A missing "list" is handled as an empty page.
                        if (array == null) {
                            array = new JSONArray();
                        }
                        if ("kapian".equals(style)) {
                            JSONArray array1 = new JSONArray();
                            if (page > 1) {
                                try {
                                    // a trailing half-filled waterfall row takes the first new item
                                    if (adapter.getValues().size() > 0
                                            && ((TypeBean) adapter.getTItem(adapter.getCount() - 1)).getData() instanceof ShowItem &&
                                            ((ShowItem) ((TypeBean) adapter.getTItem(adapter.getCount() - 1)).getData()).getWetherFallyItems().size() == 1) {
                                        ((ShowItem) ((TypeBean) adapter.getTItem(adapter.getCount() - 1)).getData())
                                                .getWetherFallyItems().add(JSON.parseObject(array.getJSONObject(0).toJSONString(), ShowItem.WetherFallyItem.class));
                                        // The moved item is dropped so it is not also placed in a
                                        // new row; if anything throws, the page is used unchanged.
                                        array.remove(0);
                                    }
                                } catch (Exception e) {
                                }

                            }

                            // Because waterCount equals array.size(), the extra term in the loop
                            // bound is 0. For example, 5 items give rows [0,1], [2,3] and [4].
                            int waterCount = array.size();
                            for (int i = 0; i < array.size() + ((array.size() - waterCount) % 2); i = i + 2) {
                                JSONObject jsonObject = new JSONObject();
                                JSONArray showArray = new JSONArray();
                                array1.add(jsonObject);
                                jsonObject.put("show_item", showArray);
                                jsonObject.put("_type", "show_waterfally");
                                showArray.add(array.getJSONObject(i));
                                // With an odd count, the last row holds one item, which the next
                                // page may fill.
                                if (i + 1 < array.size()) {
                                    showArray.add(array.getJSONObject(i + 1));
                                }
                            }
                            array = array1;
                        } else {
                            if (page == 1) {
                                // The wrap layout is set once, on page 1, for the non-waterfall
                                // styles only.
                                adapter.setWrapLayout(R.layout.dataview_wrap_layout_q, com.haodanku.sdk.R.id.container);
                            }
                            for (int i = 0; i < array.size(); i++) {
                                JSONObject jsonObject = array.getJSONObject(i);
                                // "pintu" and "normal" style_type map to their own types, and
                                // "weibo" or "weibo_des" in either style_type or style map to
                                // weibo_from_circle_forum. Other items are left untyped and, for
                                // live results only, get an isReadContent flag from the read
                                // record kept under "info_item".
                                if ("pintu".equals(jsonObject.getString("style_type"))) {
                                    jsonObject.put("_type", "pintu");
                                } else if ("normal".equals(jsonObject.getString("style_type"))) {
                                    jsonObject.put("_type", "show_item");
                                } else if ("weibo".equals(jsonObject.getString("style_type")) || "weibo_des".equals(jsonObject.getString("style_type")) || "weibo".equals(jsonObject.getString("style")) || "weibo_des".equals(jsonObject.getString("style"))) {
                                    jsonObject.put("_type", "weibo_from_circle_forum");
                                } else {
                                    if (!result.isCache()) {
                                        jsonObject.put("isReadContent", ReadRecordUtil.isReadRecord(jsonObject.getString("id"), "info_item"));
                                    }
                                }
                            }
                        }
                        // The reshaped array is serialised and parsed again so TypeBean can pick
                        // each item's view by its "_type".
                        return TypeBean.parseList(array.toJSONString(), InfoItem.class);
                    }
                    return null;
                }

            }
        });

        listView.setAdapter(adapter);
        // Loads the first page; setAutoLoad then lets scrolling request the following pages.
        adapter.next();
        listView.setAutoLoad();
    }

    /**
     * Reloads from page 1 once the adapter exists; before onViewCreated only the base refresh
     * runs.
     */
    @Override
    public void refresh() {
        super.refresh();
        if (adapter != null) {
            adapter.refresh();
        }
    }

    @Override
    public IncludeEmptyAdapter getAdapter() {
        return adapter;
    }
}
