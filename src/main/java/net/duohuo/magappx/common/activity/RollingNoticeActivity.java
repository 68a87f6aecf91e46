/*
 * Shows a category's content list in a paged list view, with a headline header view above the
 * items. init configures the adapter with the category id and a per-page hook, then starts the
 * first request, and each successful page comes back through onLoadSuccess. Page 1 stores the
 * response's totalList, fills the header from toppics and sets the title. Later page requests send
 * a content_id computed from that stored list, so nothing is filtered before page 1 has succeeded.
 */
package net.duohuo.magappx.common.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.FilterUtil;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.info.dataview.InfoHeadDataView;
import net.duohuo.magappx.info.model.InfoHeadItem;
import net.duohuo.magappx.info.model.InfoItem;

/**
 * 热点
 */
public class RollingNoticeActivity extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack {

    @BindView(R.id.listview)
    MagListView listview;
    @Extra(def = "cat_id")
    String catId;

    /**
     * Added above the list items in onCreate, and onDestroy calls its removeAllMsg.
     */
    InfoHeadDataView infoHeadDataView;

    DataPageAdapter adapter;

    /**
     * Taken from page 1's totalList and read when content_id is built for later pages; it is null
     * until page 1 succeeds.
     */
    private JSONArray totalArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rolling_notice_activity);
        ButterKnife.bind(this);

        infoHeadDataView = new InfoHeadDataView(getActivity());
        listview.addHeaderView(infoHeadDataView.getRootView());

        init();
    }

    private void init() {
        adapter = new DataPageAdapter(this, "https://api.example/mag/info/v3/info/infoListByCatId", "info_item");
        adapter.setOnLoadPageListener(new DataPage.OnLoadPageListener() {
            @Override
            public void onLoadPageListener(int page) {
                // 加载更多时传入需过滤的内容 id
                if (page != 1) {
                    // For page 2 and beyond, the filter comes from the page number and the stored
                    // page-1 list.
                    String ids = FilterUtil.filterVideoIds(page, totalArray);
                    adapter.param("content_id", ids);
                } else {
                    // Page 1 resets content_id to empty, so reloading from the start does not
                    // reuse a filter built for a later page.
                    adapter.param("content_id", "");
                }
            }
        });
        // Parameters and callbacks are all set before next() sends the first request, so that
        // request already carries them.
        adapter.param("cat_id", catId);
        adapter.addOnLoadSuccessCallBack(this);
        adapter.cache();
        adapter.next(); // 执行请求
        listview.setAdapter(adapter);
    }

    @Override
    public void onLoadSuccess(Task task, int page) {
        if(task.getResult().success()){
            if (page == 1) {
                // Only page 1 replaces the stored list, so every later page filters against the
                // same set.
                totalArray = (JSONArray) task.getResult().get("totalList");
            }

            // The whole response body is parsed as an InfoItem only to read the category name, and
            // this runs on every successful page.
            InfoItem infoItem = JSON.parseObject(task.getResult().plain(), InfoItem.class);
            String catName = infoItem.getCatName();
            getNavigator().setTitle(catName + "");

            if (page == 1) {
                JSONObject json = task.getResult().json();
                // Without a JSON body, the header keeps whatever it showed before.
                if (json == null) {
                    return;
                }

                //头条
                if (json.containsKey("toppics")) {
                    List<InfoHeadItem> headItems = JSON.parseArray(json.getString("toppics"), InfoHeadItem.class);
                    // Only the first toppics entry is shown. A null or empty list clears the
                    // header, while a response without the key leaves it untouched.
                    if (headItems != null && headItems.size() > 0) {
                        infoHeadDataView.setData(headItems.get(0));
                    } else {
                        infoHeadDataView.setData(null);
                    }
                }
          }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (infoHeadDataView != null) {
            infoHeadDataView.removeAllMsg();
        }
    }
}
