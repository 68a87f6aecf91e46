/*
 * Shows a circle feed: a header row of recommended "tops" views, category tabs, and a paged info
 * list whose rows are reshaped according to the server's "style" field. The "circleRecommend"
 * request fills the header, builds the tab list from "cats_config" and selects the first category
 * through updateCatId, which sets "cat_id" on the adapter and refreshes it. Each page response
 * passes through the DataBuilder, which adds "_type" markers or pairs items into two-item
 * waterfall rows before TypeBean parses them. Picking a tab stores catId and posts to the handler,
 * which reloads with that id and scrolls back to the tabs.
 */
package net.duohuo.magappx.circle.circle;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.net.cache.CachePolicy;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.circle.model.CircleListItem;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.dataview.DataViewUtil;
import net.duohuo.magappx.common.util.FilterUtil;
import net.duohuo.magappx.common.util.ReadRecordUtil;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.NavibarView;
import net.duohuo.magappx.common.view.NetTabHeadView;
import net.duohuo.magappx.info.model.InfoItem;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.UserApi;

public class CircleFragmentList extends TabFragment  implements NetTabHeadView.OnStringTabChangeListener {

    @BindView(R.id.listview)
    MagListView listView;
    DataPageAdapter adapter;

    /**
     * Last tab value passed to onTabStringChange; the handler reads it when it runs, not when the
     * message was posted.
     */
    String catId;

    /**
     * Categories parsed from "cats_config"; stays null until the recommend request returns one. A
     * size above 1 is what adds the tab header and the sticky-tab scroll listener.
     */
    List<CircleListItem> listItem;

    @BindColor(R.color.grey_bg)
    int grey_bg;

    @BindView(R.id.navi_tabs)
    LinearLayout naviTabs;

    @BindView(R.id.navi_title)
    TextView naviTitle;

    @BindView(R.id.navi_action)
    ImageView naviActionV;

    private NetTabHeadView tabs;
    /**
     * Container added as the list's first header; the recommend response replaces its children
     * with the "tops" views.
     */
    LinearLayout topLayout;
    SiteConfig config;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.circle_index_style_three, null);
        ButterKnife.bind(this, v);
        return v;
    }

    @BindView(R.id.tabs_box)
    ViewGroup tabsLayout;

    @BindView(R.id.navibar)
    NavibarView navibarView;
    @BindView(R.id.navigator_bar)
    View normalNaviV;

    /**
     * Ignores the message content: it reloads the list with the stored catId and selects the last
     * header row, so the list jumps back to the tab bar.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            updateCatId(catId);
            listView.setSelection(listView.getHeaderViewsCount() - 1);
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A non-negative "homePosition" swaps the plain navigator bar for the NavibarView set to
        // that position.
        int homePosition = getArguments().getInt("homePosition", -1);
        if(homePosition >= 0){
            navibarView.setData(homePosition);
            navibarView.setVisibility(View.VISIBLE);
            normalNaviV.setVisibility(View.GONE);

        }else{
            navibarView.setVisibility(View.GONE);
            normalNaviV.setVisibility(View.VISIBLE);
        }
        naviTitle.setText(getResources().getString(R.string.tab_circle));
        config = Ioc.get(SiteConfig.class);
        // Uses the fb_f icon only when the navigator background string equals "FFFFFF"; any other
        // value gets fb_n.
        naviActionV.setImageResource("FFFFFF".equals(getResources().getString(R.string.navigator_bg))?R.drawable.fb_f:R.drawable.fb_n);


        topLayout = new LinearLayout(getActivity());
        topLayout.setOrientation(LinearLayout.VERTICAL);

        tabs = new NetTabHeadView(getActivity());
        tabs.setOnStringTabChangeListener(this);
        tabs.setTopLineBackgroundResource(R.color.white);

        // Added before setAdapter, so the header sits above the wrap view and tabs that the
        // recommend response adds later.
        listView.addHeaderView(topLayout);


        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dataview_wrap_layout_q, null);

        listView.setBackgroundResource(R.color.white);
        adapter = new DataPageAdapter(getActivity(), "https://app.site.example/mag/info/v3/info/infoListByCatId", "info_item", this);

        // "is_app_first" is 1 until the first non-cached successful load, which sets it to -1 for
        // later requests.
        adapter.param("is_app_first", 1);
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result rt, int tag) {
                // "tag" is the page number; 1 means the first page. A failed result returns null.
                if (rt.success()) {
                    JSONArray array = rt.json().getJSONArray("list");
                    String str_listStyle = rt.json().getString("style");

                     if(array==null){
                        array = new JSONArray();
                    }
                    JSONArray wraplist = array;
                    // "kapian" output is built into a new array of row objects instead of reusing
                    // the item list.
                    if ("kapian".equals(str_listStyle)) {
                        wraplist = new JSONArray();
                        // fill the last single-item row of the previous page with the first new item
                        if (tag > 1) {
                            try {
                                if (adapter.getValues().size()>0 && ((TypeBean) adapter.getTItem(adapter.getCount() - 1)).getData() instanceof ShowItem  && ((ShowItem) ((TypeBean) adapter.getTItem(adapter.getCount() - 1)).getData()).getWetherFallyItems().size() == 1) {
                                    ((ShowItem) ((TypeBean) adapter.getTItem(adapter.getCount() - 1)).getData()).getWetherFallyItems().add(JSON.parseObject(array.getJSONObject(0).toJSONString(),ShowItem.WetherFallyItem.class));
                                    array.remove(0);
                                }
                            } catch (Exception e) {

                            }
                        }


                        // Taken after the possible removal above, so the extra term in the loop
                        // bound equals zero.
                        int int_pageCount = array.size();
                        // group items two per row for the waterfall layout
                        for (int i = 0; i < array.size() + (array.size() - int_pageCount) % 2; i += 2) {
                            JSONObject item = new JSONObject();
                            JSONArray showItemArray = new JSONArray();
                            wraplist.add(item);
                            item.put("show_item", showItemArray);
                            item.put("_type", "show_waterfally");
                            showItemArray.add(array.getJSONObject(i));
                            if ((i + 1) < array.size()) {
                                showItemArray.add(array.getJSONObject((i + 1)));
                            }

                        }
                    } else {
                        // The wrap layout is chosen only on the first page; later pages keep
                        // whatever the first page's style set.
                        if (tag == 1) {
                            if ("weibo".equals(str_listStyle) || "pintu".equals(str_listStyle) || "weibo_des".equals(str_listStyle)) {
                                adapter.setWrapLayout(R.layout.dataview_wrap_layout_q, R.id.container);
                            } else {
                                adapter.setWrapLayout(0, 0);
                            }

                        }
                        // Each item's "_type" comes from "style_type" first, then from "style" for
                        // the weibo variants. Only items matching none of these get an
                        // "isReadContent" flag, and only when the result is not from cache.
                        for (int i = 0; i < array.size(); i++) {
                            JSONObject item = array.getJSONObject(i);
                            if ("pintu".equals(item.getString("style_type"))) {
                                item.put("_type", "pintu");
                            } else if ("normal".equals(item.getString("style_type"))) {
                                item.put("_type", "show_item");
                            } else if (("weibo".equals(item.getString("style_type")) || "weibo_des".equals(item.getString("style_type")) || ("weibo".equals(item.getString("style")) || "weibo_des".equals(item.getString("style")))) ) {
                                item.put("_type", "weibo_from_circle_forum");//微博
                            } else if (!rt.isCache()) {
                                item.put("isReadContent", ReadRecordUtil.isReadRecord(item.getString("id"), "info_item"));
                            }
                        }
                    }
                    // Both branches end here: wraplist is the rows for "kapian" and the tagged
                    // original array otherwise.
                    return TypeBean.parseList(wraplist.toJSONString(), InfoItem.class);

                }
                return null;
            }
        });
        adapter.cache();
        listView.setAdapter(adapter);

        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int tag) {
                if (task.getResult().success()) {
                    if(tag==1){
                        // "totalList" from the first page is kept so later pages can send content
                        // ids through FilterUtil.
                        totalArray = (JSONArray)task.getResult().get("totalList");
                    }

                    if (!task.getResult().isCache()) {
                        adapter.param("is_app_first", -1);
                    }
                    // Reads listItem, so it depends on the recommend response having set it. The
                    // listener swaps the tab bar between its list header slot and tabsLayout as
                    // the header scrolls out of view.
                    if (listItem.size() > 1) {
                        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(AbsListView view, int scrollState) {

                            }

                            @Override
                            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                                if (!tabs.isOutParent(0) && (firstVisibleItem + 1 <= listView.getHeaderViewsCount() - 1)) {
                                    tabs.resetTabs();
                                } else {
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
            public void onLoadPageListener(int tag) {
                // The first page sends an empty "content_id"; later pages send ids that FilterUtil
                // derives from the page number and totalArray.
                if(tag==1){
                    adapter.param("content_id", "");
                    return;
                }
                String ids = FilterUtil.filterVideoIds(tag,totalArray);
                adapter.param("content_id", ids);
            }
        });

        Net net = Net.url("https://app.site.example/mag/circle/v1/circle/circleRecommend");
        net.showProgress(false);
        // With a before-and-after-network policy onResult may run twice, first on cached data;
        // clearing topLayout and removing headers before adding them keeps a second run from
        // duplicating views.
        net.cache(CachePolicy.POLICY_BEFORE_AND_AFTER_NET);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result rt) {
                JSONArray tops = rt.json().getJSONArray("tops");
                topLayout.removeAllViews();
                if (tops != null && tops.size() > 0) {
                    DataViewUtil.addView(topLayout, tops);
                }

                JSONArray cats = rt.json().getJSONArray("cats_config");
                if (cats == null) {
                    return;
                }
                listItem = JSON.parseArray(cats.toJSONString(), CircleListItem.class);
                // Removing and then re-adding keeps the wrap view and the tabs in the same order
                // below topLayout on every run.
                listView.removeHeaderView(view);
                listView.addHeaderView(view);
                listView.removeHeaderView(tabs.getRootView());

                if (listItem.size() > 1) {
                    listView.addHeaderView(tabs.getRootView());
                }
                // Selects the first category, which sets "cat_id" and triggers the first page
                // load.
                updateCatId(listItem.get(0).getCatId());

                tabs.setTabs(listItem);

            }
        });
        listView.setAutoLoad();

    }

    private JSONArray totalArray;
    /**
     * Every tab change goes through here: setting "cat_id" then refresh reloads from the first
     * page.
     */
    public void updateCatId(String catId) {
        adapter.param("cat_id", catId);
        adapter.refresh();
    }


    @OnClick(R.id.navi_action)
    public void onNavActionClick(View view){
        UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // A non-empty "jump_to_forum" config opens a post screen for that circle and
                // forum; otherwise the group tree screen opens. Both run only after login
                // succeeds.
                JSONObject forum = SafeJsonUtil.parseJSONObject(config.jump_to_forum);
                if(forum!=null && !forum.isEmpty()){

                    try {
                        UrlSchemeProxy.threadPost(getContext()).circleId(forum.getString("id")).fid(forum.getString("fid")).name(forum.getString("name")).go();

                    }catch (Exception e){
                        // Errors from building or opening the post screen are dropped, and the
                        // method still returns without the group-tree fallback.
                        e.getMessage();
                    }
                    return;
                }
                UrlScheme.toUrl(getActivity(),UrlScheme.appcode+"://groupTree?type=1");
            }
        });

    }


    @Override
    public void onTabStringChange(int position, String tab) {
        catId = tab;
        // Only with more than one category is a message posted; the message "what" is the tab
        // position.
        if (listItem.size() > 1) {
            handler.sendEmptyMessageAtTime(position, 100);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending tab messages so the handler cannot touch the list after the fragment is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
