/*
 * Shows the circle tab: a recommend request fills header views and a category list, and the paged
 * adapter loads info items for the chosen category. onActivityCreated builds the headers, sends
 * that request and wires the adapter callbacks. Choosing a tab stores catId and posts a Handler
 * message, which refreshes the adapter; the overridden refresh also calls refreshNetData, which
 * re-fetches the categories. The siez, refreshSize and isSize fields carry category counts between
 * the first load and refreshes started by a tab change. When the list scrolls past its headers,
 * the tab strip moves into the pinned tabsLayout container.
 */
package net.duohuo.magappx.circle.circle;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.circle.circle.model.CircleListItem;
import net.duohuo.magappx.common.dataview.DataViewUtil;
import net.duohuo.magappx.common.util.FilterUtil;
import net.duohuo.magappx.common.view.CircleTabHeadView;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

public class CircleListFragment extends TabFragment implements CircleTabHeadView.OnStringTabChangeListener{


    @BindView(R.id.navi_tabs)
    LinearLayout naviTabs;
    @BindView(R.id.navi_title)
    TextView naviTitle;
    @BindView(R.id.navi_action)
    View naviActionV;
    @BindView(R.id.listview)
    MagListView listView;

 /**
  * Created in onActivityCreated; its refresh override ties list refreshes to a category re-fetch.
  */
 DataPageAdapter adapter;


    /**
     * Holds the views built from the "tops" array and is the first header added to the list.
     */
    LinearLayout topLayout;
    private CircleTabHeadView tabs;

    @BindColor(R.color.grey_bg)
    int grey_bg;
    /**
     * totalList from the first successful page load, used later to build content_id for the pages
     * after it.
     */
    private JSONArray totalArray;
    @BindView(R.id.tabs_box)
    ViewGroup tabsLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root layout params are not applied against
        // the container.
        View view = inflater.inflate(R.layout.circle_frament_list, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        naviTitle.setText(getResources().getString(R.string.tab_circle));
        // topLayout and the divider line are added as headers before the adapter is set; the tab
        // strip header is added only after the response shows more than one category.
        topLayout = new LinearLayout(getActivity());
        topLayout.setOrientation(LinearLayout.VERTICAL);
        View view = View.inflate(getActivity(),R.layout.listv_item_line,null);
        tabs = new CircleTabHeadView(getActivity());
        tabs.setOnStringTabChangeListener(this);
        listView.addHeaderView(topLayout);
        listView.addHeaderView(view);
        listView.setBackgroundResource(R.color.white);
        Net net= Net.url("https://app.site.example/mag/circle/v1/circle/circleRecommend");
        net.showProgress(false);
        net.get(new Task<Result>() {
            @Override
            public void onResult(@NonNull Result result) {
                // If there are no tops, no top views are added, but the categories are still
                // parsed and the first page is still requested.
                JSONArray tops = result.json().getJSONArray("tops");
                if (tops != null && tops.size() > 0) {
                    DataViewUtil.addView(topLayout, tops);
                }
                JSONArray cats = result.json().getJSONArray("cats_config");
                if (cats == null) {
                    return;
                }
                // The first category's id becomes cat_id and next() loads the first page, so the
                // list waits for this response before showing any items.
                listItem = JSON.parseArray(cats.toJSONString(),CircleListItem.class);
                // The category count from the first load, compared against counts from later
                // refreshes in refreshNetData.
                siez = listItem.size();
                updateCatId(listItem.get(0).getCatId(), false);
                if (listItem.size() >1) {
                    listView.addHeaderView(tabs.getRootView());
                    tabs.setTabs(listItem);
                } else {
                    tabs.setTabs(null);
                }
            }
        });


        // Overriding refresh means every adapter refresh, including one from updateCatId(catId,
        // true), also re-fetches the categories.
        adapter =  new DataPageAdapter(getActivity(), "https://app.site.example/mag/info/v3/info/infoListByCatId","info_item"){
            @Override
            public void refresh() {
                super.refresh();
                refreshNetData();
            }
        };

        listView.setAdapter(adapter);
        // Starts at 1 and becomes -1 after the first page that is not served from cache.
        adapter.param("is_app_first", 1);
        adapter.addOnLoadSuccessCallBack(new  DataPage.OnLoadSuccessCallBack<Result>() {
            @Override
            public void onLoadSuccess(Task<Result> task, int onLoadTime) {
                if (task.getResult().success()) {
                    if (onLoadTime == 1) {
                        // Stored only on the first load; onLoadPageListener uses it for every
                        // later page.
                        totalArray = (JSONArray) task.getResult().get("totalList");
                    }
                    if (!  task.getResult().isCache() ) {
                        adapter.param("is_app_first", -1);
                    }
                    if (listItem != null && listItem.size() > 1) {
                        // Installed on every successful load when there are two or more
                        // categories; each new listener replaces the previous one.
                        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(AbsListView view, int scrollState) {
                            }
                            @Override
                            public void onScroll(AbsListView view,  int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                                   // With three headers, the condition holds while
                                   // firstVisibleItem is 0 or 1, so the strip goes back into the
                                   // list; once the tab header scrolls to the top it moves to
                                   // tabsLayout.
                                   if (!tabs.isOutParent(0) && (firstVisibleItem + 1) <= (listView.getHeaderViewsCount() -1)) {
                                    tabs.resetTabs();
                                } else {//表示滑动超过HeaderView，那么就把tab添加到悬浮的布局上
                                       tabs.tabsAddTo(tabsLayout);
                                    }

                            }

                        });
                    }

                }
            }
        });

        adapter.setOnLoadPageListener(new DataPage.OnLoadPageListener() {
            @Override
            public void onLoadPageListener(int nextPage) {
                // Page 1 sends an empty content_id; later pages send ids that
                // FilterUtil.filterVideoIds builds from the page number and totalArray.
                if (nextPage != 1) {
                    String ids = FilterUtil.filterVideoIds(nextPage,totalArray);
                    adapter.param("content_id",ids);
                } else {
                    adapter.param("content_id","");
                }
            }
        });
    }




    /**
     * Called from the adapter's refresh override. It rebuilds the category tabs from a new
     * recommend response.
     */
    public void refreshNetData() {
        Net net= Net.url("https://app.site.example/mag/circle/v1/circle/circleRecommend");
        net.showProgress(false);
        net.get(new Task<Result>() {
            @Override
            public void onResult(@NonNull Result result) {
                    JSONArray cats = result.json().getJSONArray("cats_config");
                    if (cats == null) {
                        return;
                    }
                    listItem = JSON.parseArray(cats.toJSONString(),CircleListItem.class);
                    refreshSize = listItem.size();
                    // Removing the tab header first means a refresh re-adds it at most once.
                    listView.removeHeaderView(tabs.getRootView());
                    if (listItem.size() >1) {
                        listView.addHeaderView(tabs.getRootView());
                        tabs.setTabs(listItem);
                    } else {
                        tabs.setTabs(null);
                    }

                // isSize is true only after a tab-triggered refresh. If the new category count is
                // smaller than siez, the tabs get the old count and siez and isSize are updated;
                // otherwise the selected category loads again through next().
                if (isSize) {
                    if (refreshSize < siez) {
                        tabs.TabSize(siez);
                        siez = refreshSize;
                        isSize = false;
                    } else {
                        updateCatId(catId, false);
                    }
                }
            }
        });
    }

    /**
     * Last category chosen on the tab strip; read by the Handler and by refreshNetData.
     */
    String catId;
    /**
     * Sets cat_id; with isrefresh true, refresh() restarts the list and also re-fetches
     * categories, otherwise next() loads the following page.
     */
    public void updateCatId(String catId,boolean isrefresh) {
        adapter.param("cat_id", catId);
        if (isrefresh) {
            adapter.refresh();
        } else {
            adapter.next();
        }
    }

    @OnClick(R.id.navi_action)
    public void onNavActionClick(View v) {
        SiteConfig siteConfig = Ioc.get(SiteConfig.class);
        // Nothing happens when the site config has no search URL.
        if (!TextUtils.isEmpty(siteConfig.seekUrl)) {
            UrlSchemeProxy.search(getActivity()).url(siteConfig.seekUrl).go();
        }
    }

    List<CircleListItem> listItem;
    /**
     * siez is the category count from the first load, refreshSize the count from the latest
     * refresh.
     */
    int siez = 0;
    int refreshSize = 0;
    /**
     * Set by the Handler when a tab change refreshes the list, and cleared in refreshNetData once
     * a smaller category count has been handled.
     */
    boolean isSize = false;
    @Override
    public void onTabStringChange(int position, String catId) {
        this.catId = catId;
        // With one category or fewer, a tab change only records catId and does not reload.
        if (listItem.size() >1) {

            // position移动的位置和刷新后的位置不相等所以需要重新设置tab的样式
              handler.sendEmptyMessageAtTime(position,100);
        }
    }


    /**
     * Ignores msg.what and reloads with the stored catId field. It then scrolls so the last
     * header, the tab strip, is at the top.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            updateCatId(catId, true);
            // Set after the refresh call so refreshNetData's response handler sees a tab-triggered
            // refresh.
            isSize = true;
            listView.setSelection(listView.getHeaderViewsCount()-1);
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued messages so no refresh runs on the list after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
