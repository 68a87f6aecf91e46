/*
 * Shows a paged list of threads for one forum, with a pinned-threads header and an order-tab
 * header above it. onActivityCreated reads the ids from the arguments and sets up an
 * IncludeEmptyAdapter. The adapter's data builder either gives each item a view type or, in flow
 * style, packs items into rows of two. It then starts the first page load and fetches the forum
 * config as a separate request. The config supplies the forum name and sort orders, and each
 * loaded page passes through onLoadSuccess, which rebuilds the pinned header on page 1. The
 * floating button opens the post editor after login, reusing circleId, fid and the stored name.
 */
package net.duohuo.magappx.circle.forum;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.forum.dataview.ForumMultipleTabDataView;
import net.duohuo.magappx.circle.forum.dataview.FroumDataView;
import net.duohuo.magappx.circle.forum.dataview.ThreadListTopHeadDataView;
import net.duohuo.magappx.circle.forum.model.ForumDataItem;
import net.duohuo.magappx.circle.forum.model.ThreadCircle;
import net.duohuo.magappx.circle.forum.model.ThreadContent;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.util.ReadRecordUtil;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.UserApi;

@FragmentSchemeName("forumList")
public class ForumListFragment extends TabFragment implements DataPage.OnLoadSuccessCallBack {
    @BindView(R.id.listview)
    MagListView listview;
    @BindView(R.id.floatButton)
    ImageView floatAdV;
    /**
     * Pinned-thread header, created in onActivityCreated and filled by onLoadSuccess when page 1
     * arrives.
     */
    ThreadListTopHeadDataView topsV;
    private String fid;
    private String sortId;
    private String circleId;
    private IncludeEmptyAdapter adapter;
    private String classId;
    /**
     * Forum name from the config response, set in initData; it stays null until that request
     * succeeds, and it is passed to the post editor.
     */
    String name;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_forum_multiple_fragment, null);
        // Binding has to happen before onActivityCreated touches listview or floatAdV.
        ButterKnife.bind(this, view);
        ProxyTool.inject(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Stops setup when the fragment has no activity, since the adapter, headers and title all
        // need one.
        if (getActivity() == null) {
            return;
        }

        floatAdV.setVisibility(View.VISIBLE);
        // The fragment must be created with an arguments bundle, or these reads throw.
        this.circleId = getArguments().getString("circleId");
        this.fid = getArguments().getString("fid");
        this.classId = getArguments().getString("classId");
        this.sortId = getArguments().getString("sortId");
        final String cateId = getArguments().getString("cateId");
        String naviTitle = getArguments().getString("naviTitle");
        getActivity().setTitle(naviTitle);
        adapter = new IncludeEmptyAdapter(getActivity(), API.Forum.threadMultiple, ForumDataItem.class, FroumDataView.class);

        // circle_id is sent only when present, while the parameters below are set even when their
        // values are null.
        if (!TextUtils.isEmpty(circleId)) {
            adapter.param("circle_id", circleId);
        }

        adapter.set("EMPTY_KEY_PIC", R.drawable.exception_no_content);
        // Cached responses report isCache, which the builder uses to skip read-state marking.
        adapter.cache();
        adapter.setKeyName("tid");
        adapter.param("fid", fid);
        adapter.param("class_id", classId);
        adapter.param("sortid", sortId);
        adapter.param("cat_type_id", cateId);
        adapter.hideProgress();
        // Turns each page response into row beans; a failed response or an empty list returns
        // null, which adds no rows.
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int page) {
                if (result.success()) {

                    JSONArray jSONArray = result.json().getJSONArray("list");

                    if (jSONArray.size() > 0) {
                        // Only the first item of page 1 chooses the wrap layout: a weibo-style
                        // item gets the wrapped container layout, and anything else clears it with
                        // 0, 0. If that item already has a _type, the layout is left unchanged.
                        if (page == 1) {
                            JSONObject firstObject = jSONArray.getJSONObject(0);

                            if (firstObject.getString("_type") == null) {
                                if (firstObject.getString("style_type") != null && (firstObject.getString("style_type").equals("weibo") || firstObject.getString("style_type").equals("weibo_des"))) {
                                    firstObject.put("_type", "weibo");

                                    adapter.setWrapLayout(R.layout.dataview_wrap_layout_q, R.id.container);
                                } else {
                                    adapter.setWrapLayout(0, 0);
                                }
                            }
                        }

                        // The list-level style_type picks between one item per row and the
                        // two-column flow layout.
                        if (!result.json().getString("style_type").equals("flow")) {
                            for (int i = 0; i < jSONArray.size(); i++) {
                                JSONObject obj = jSONArray.getJSONObject(i);

                                if (obj.getString("_type") == null) {
                                    // Maps the item's style_type to a view type; title_des, normal
                                    // and any unknown value all fall back to normal, and weibo_des
                                    // shares the weibo view.
                                    switch (SafeJsonUtil.getString(obj, "style_type")) {
                                        case "title_des":
                                        case "normal":
                                            obj.put("_type", "normal");
                                            break;
                                        case "friends":
                                            obj.put("_type", "friends");
                                            break;
                                        case "friends_comment":
                                            obj.put("_type", "friends_comment");
                                            break;
                                        case "weibo":
                                        case "weibo_des":
                                            obj.put("_type", "weibo");
                                            break;
                                        default:
                                            obj.put("_type", "normal");
                                    }

                                    if (!result.isCache()) {//缓存的数据不做是否已读处理
                                        // The read flag is looked up by the item's tid under the
                                        // forum_item category and stored as isReadContent for the
                                        // data view.
                                        boolean isReadContent = ReadRecordUtil.isReadRecord(obj.getString("tid"),
                                                "forum_item");
                                        obj.put("isReadContent", isReadContent);
                                    }
                                }
                            }
                        } else {
                            //双列解析
                            JSONArray flowArray = new JSONArray();


                            // On later pages the last row already shown may hold only one item.
                            // The first new item completes that row and is removed from this page
                            // so it is not shown twice. Any exception in this check leaves the
                            // page untouched.
                            if (page > 1) {
                                //判断上拉加载第一条数据是否是双列

                                try {
                                    if (adapter.getValues().size() > 0
                                            && ((TypeBean) adapter.getTItem(adapter.getCount() - 1)).getData() instanceof ForumDataItem &&
                                            ((ForumDataItem) ((TypeBean) adapter.getTItem(adapter.getCount() - 1)).getData()).getFlowItem().size() == 1) {
                                        //上一行只有一张，用本页第一条补满
                                        ((ForumDataItem) ((TypeBean) adapter.getTItem(adapter.getCount() - 1)).getData()).getFlowItem().add(JSON.parseObject(jSONArray.getJSONObject(0).toJSONString(), ForumDataItem.FlowItemBean.class));
                                        jSONArray.remove(0);
                                    }
                                } catch (Exception e) {
                                }

                            }

                            // start is 0 when items remain and equals the size otherwise, so a
                            // page emptied by the step above produces no rows.
                            int start = jSONArray.size();
                            if (jSONArray.size() > 0) {
                                JSONObject firstC = jSONArray.getJSONObject(0);
                                start = 0;
                            }

                            // fix raises the loop bound by one when the count is odd, so the last
                            // item gets a row of its own. For 5 items fix is 1 and i takes 0, 2
                            // and 4, giving rows [0,1], [2,3] and [4].
                            int fix = (jSONArray.size() - start) % 2;

                            for (int i = start; i < jSONArray.size() + fix; i = i + 2) {
                                JSONObject fObj = new JSONObject();
                                JSONArray flowItemArray = new JSONArray();
                                flowArray.add(fObj);

                                fObj.put("flow_item", flowItemArray);
                                JSONObject item = jSONArray.getJSONObject(i);
                                flowItemArray.add(item);
                                // Skips the second item on the odd last row, where i + 1 is past
                                // the end.
                                if (i + 1 < jSONArray.size()) {
                                    JSONObject item2 = jSONArray.getJSONObject(i + 1);
                                    flowItemArray.add(item2);

                                }
                            }
                            // The rows replace the items, each row holding one or two items under
                            // flow_item, and are parsed like normal items below.
                            jSONArray = flowArray;

                        }
                        return TypeBean.parseList(jSONArray.toJSONString(), ForumDataItem.class);
                    }
                }
                return null;
            }
        });
        listview.setAdapter(adapter);
        listview.setAutoLoad();
        // Requests page 1, whose response goes through the data builder above and then to
        // onLoadSuccess.
        adapter.next();
        adapter.addOnLoadSuccessCallBack(this);

        // The pinned header is added first, so it sits above the order tabs.
        topsV = new ThreadListTopHeadDataView(getActivity());
        listview.addHeaderView(topsV.getRootView());

        final ForumMultipleTabDataView forumTabHeadView = new ForumMultipleTabDataView(getActivity());
        // The tab header starts empty until the config response supplies orders.
        forumTabHeadView.setData(null);
        listview.addHeaderView(forumTabHeadView.getRootView());

        // Fetches the forum config independently of the list; if it fails, the tab header stays
        // empty and name stays null.
        Net.url(API.Forum.forumConfig).param("circle_id", circleId).param("fid", fid)
                .cache()
                .showProgress(false)
                .get(new Task<Result>() {

                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            initData(result, forumTabHeadView);
                        }
                    }
                });
    }

    /**
     * Stores the forum name, then shows order tabs only when the fragment was opened with a
     * classId or sortId. Picking a tab clears the digest filter, sets order to the tab's value and
     * reloads the list with a loading indicator. A missing or empty orders list leaves the tabs
     * empty.
     */
    private void initData(Result result, final ForumMultipleTabDataView forumTabHeadView) {
        name = SafeJsonUtil.getString(result.json(), "circle_basic_information.name");
        if (TextUtils.isEmpty(classId) && TextUtils.isEmpty(sortId)) {
            return;
        }
        JSONObject circleBasicInformation = result.json().getJSONObject("circle_basic_information");
        String orders = circleBasicInformation.getString("orders");
        List<ThreadCircle.OrdersBean> orderList = SafeJsonUtil.parseList(orders, ThreadCircle.OrdersBean.class);
        if (orderList != null && (orderList.size() > 0)) {
            forumTabHeadView.setData(orderList);

            forumTabHeadView.setOnAction(new ForumMultipleTabDataView.OnAction() {
                public int sortId;

                @Override
                public void onOrderChange(ThreadCircle.OrdersBean bean) {
                    if (adapter != null) {
                        adapter.param("digest", null);
                        adapter.param("order", bean.getValue());
                        adapter.refreshWithLoading();
                    }
                }
            });
        } else {
            forumTabHeadView.setData(null);
        }

    }

    @Override
    public void onLoadSuccess(Task task, int page) {
        if (!task.getResult().success()) {
            return;
        }
        if (SafeJsonUtil.getJSONArray(task.getResult().json(), "toplist").size() > 0 && task.getResult().getList().isEmpty()) {
            if (adapter != null) {
                adapter.setMore();
                adapter.next();
            }
        }

        if (page == 1) {
            JSONObject bannerJson = task.getResult().json();
            if (bannerJson == null) {
                return;
            }
            if (topsV != null) {
                JSONArray topArray = bannerJson.getJSONArray("toplist");
                if (topArray == null || !(topArray.size() > 0)) {
                    topsV.setData(null);
                } else {
                    List<ThreadContent> topLists = JSON.parseArray(topArray.toJSONString(), ThreadContent.class);
                    if (topLists != null && topLists.size() >= 0) {
                        boolean hasMoreTop = SafeJsonUtil.getBoolean(bannerJson, "has_more_top");
                        topsV.setMore(hasMoreTop);
                        topsV.set("topcount", 0);
                        topsV.setStyle("forumMultiple", circleId, fid);
                        topsV.setData(topLists);
                    }
                }
            }
        }
    }

    @OnClick(R.id.floatButton)
    public void floatButtonClick() {
        UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                UrlSchemeProxy.threadPost(getActivity())
                        .circleId(circleId).fid(fid)
                        .name(name)
                        .goForResult(4104);
            }
        });

    }
}
