/*
 * Shows one tab of forum threads as a paged list, with header views stacked on top according to
 * the config JSON passed in the "result" argument. onCreateView reads the arguments, adds spacer,
 * info, active-user, component, top-thread and sort-tab headers, then sets up a DataPageAdapter
 * whose DataBuilder gives each item a _type, or pairs items two per row in flow mode. After each
 * page load, onLoadSuccess shows a failure message or fills the top-thread header and the
 * empty-state item. Filter results returned through onActivityResult are merged in filterParams
 * and written onto the adapter as request parameters before a refresh.
 */
package net.duohuo.magappx.circle.forum;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.circle.circle.dataview.ActiveUserDataView;
import net.duohuo.magappx.circle.circle.dataview.CircleBasicInfomationDataView;
import net.duohuo.magappx.circle.forum.dataview.ForumMultipleTabDataView;
import net.duohuo.magappx.circle.forum.dataview.FroumDataView;
import net.duohuo.magappx.circle.forum.dataview.ThreadListTopHeadDataView;
import net.duohuo.magappx.circle.forum.dataview.ThreadSecondEmptyDataView;
import net.duohuo.magappx.circle.forum.model.ForumDataItem;
import net.duohuo.magappx.circle.forum.model.SecondEmptyItem;
import net.duohuo.magappx.circle.forum.model.ThreadCircle;
import net.duohuo.magappx.circle.forum.model.ThreadContent;
import net.duohuo.magappx.common.dataview.DataViewUtil;
import net.duohuo.magappx.common.util.ReadRecordUtil;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

import org.json.JSONException;

/**
 * Implements OnLoadSuccessCallBack so the adapter, once registered in onCreateView, reports each
 * finished page to onLoadSuccess.
 */
@FragmentSchemeName("forumMultiplelist")
public class ForumMultipleFragment extends TabFragment implements DataPage.OnLoadSuccessCallBack {

    /**
     * Created in onCreateView; on page 1 its hasList flag records whether the thread list came
     * back non-empty.
     */
    private SecondEmptyItem secondEmptyItem;

    @BindView(R.id.listview)
    MagListView listview;

    EventBus bus;
    DataPageAdapter adapter;
    ThreadSecondEmptyDataView secondEmptyDataView;
    String fid;
    String circleId;
    ThreadListTopHeadDataView topsV;
    /**
     * Both filter strings hold JSON object text taken from the result of request 4105;
     * filterParams merges them into adapter parameters.
     */
    private String firstJsonStr = "";
    private String secondJsonStr = "";
    /**
     * Success flag of the most recent page result, set in onLoadSuccess.
     */
    private boolean isLoadSuccess = false;
    private int topCount;
    private int topthread_style;

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup group, Bundle bundle) {
        View view = inflater.inflate(R.layout.view_forum_multiple_fragment, null);
        ButterKnife.bind(this,view);
        ProxyTool.inject(this);
        // Arguments must be present; "result" and "multiple_params" arrive as JSON text and are
        // parsed here.
        Bundle data = getArguments();
        fid = data.getString("fid");
        circleId = data.getString("circle_id");
        JSONObject result = SafeJsonUtil.parseJSONObject(data.getString("result"));
        int position = data.getInt("position");
        JSONObject multiple_params = SafeJsonUtil.parseJSONObject(data.getString("multiple_params"));
        topthread_style = data.getInt("topthread_style");

        JSONObject circleIndexConfig = SafeJsonUtil.getJSONObject(result, "circle_index_config");
        topCount = SafeJsonUtil.getInteger(result, "circle_top_count");
        // Sort options are read as raw JSON text through a dotted path into the result and parsed
        // later only if the tab bar is enabled.
        String orders = SafeJsonUtil.getString(result,"circle_basic_information.orders");
        boolean base_information = "1".equals(SafeJsonUtil.getString(circleIndexConfig, "basic_information"));
        boolean active_list = "1".equals(SafeJsonUtil.getString(circleIndexConfig, "active_list"));
        // A single spacer header goes in when either the basic-info or the active-member section
        // is switched on, even on tabs that do not show them.
        if(base_information || active_list){//基本信息和活跃会员
            listview.addHeaderView(View.inflate(getActivity(), R.layout.data_view_blank,null));
        }
        // Pull-to-refresh is on unless the caller passes refreshable=false.
        listview.isRefreshAble(getArguments().getBoolean("refreshable", true));
        // Basic info, active members and assembly components appear only on the first tab
        // (position 0).
        if(position == 0){
            JSONObject circleIndexInformation = SafeJsonUtil.getJSONObject(result, "circle_basic_information");
            JSONObject circleActiveList = SafeJsonUtil.getJSONObject(result, "circle_active_list");
            JSONArray assemblyList = SafeJsonUtil.getJSONArray(result, "circle_index_assembly");

            if(circleIndexInformation!=null&&circleIndexInformation.size()>0 && base_information){
                CircleBasicInfomationDataView basicInfomationDataView = new CircleBasicInfomationDataView(getActivity());
                basicInfomationDataView.setData(circleIndexInformation);
                listview.addHeaderView(basicInfomationDataView.getRootView());
            }
            if(circleActiveList!=null&&circleActiveList.size()>0 && active_list){
                ActiveUserDataView activeUserDataView = new ActiveUserDataView(getActivity());
                // circle_id, fid and type "forum" are written into the parsed active-list object
                // itself before it is bound.
                circleActiveList.put("circle_id",circleId);
                circleActiveList.put("fid",fid);
                circleActiveList.put("type","forum");
                activeUserDataView.setData(circleActiveList);
                listview.addHeaderView(activeUserDataView.getRootView());
            }
            // Components get a spacer, then a vertical LinearLayout header that DataViewUtil fills
            // from the assembly array.
            if(assemblyList!=null && assemblyList.size()>0){
                listview.addHeaderView(View.inflate(getActivity(), R.layout.data_view_blank,null));
                LinearLayout layout = new LinearLayout(getContext());
                layout.setOrientation(LinearLayout.VERTICAL);
                listview.addHeaderView(layout);
                layout.removeAllViews();
                DataViewUtil.addView(layout,assemblyList);
            }
        }


        String top = SafeJsonUtil.getString(circleIndexConfig, "top_forum");
        // With top_forum "1" the top-thread header is created; otherwise only a spacer is added
        // and topsV stays null, so onLoadSuccess skips the top list.
        if("1".equals(top)){//话题置顶
            listview.addHeaderView(View.inflate(getActivity(), R.layout.data_view_blank,null));
            topsV = new ThreadListTopHeadDataView(getActivity());
            listview.addHeaderView(topsV.getRootView());
        }else{
            listview.addHeaderView(View.inflate(getActivity(), R.layout.data_view_blank,null));
        }

        // Sort tabs need both a non-empty orders string and open_tab true; a missing open_tab
        // counts as false.
        if(!TextUtils.isEmpty(orders) && getArguments().getBoolean("open_tab")){
            List<ThreadCircle.OrdersBean> ordersBeans = SafeJsonUtil.parseList(orders,ThreadCircle.OrdersBean.class);
            if(ordersBeans!=null && ordersBeans.size() >0){
                ForumMultipleTabDataView forumMultipleTabDataView = new ForumMultipleTabDataView(getActivity());
                forumMultipleTabDataView.setData(ordersBeans);
                listview.addHeaderView(forumMultipleTabDataView.getRootView());
                forumMultipleTabDataView.setOnAction(new ForumMultipleTabDataView.OnAction() {
                    public int sortId;

                    @Override
                    public void onOrderChange(ThreadCircle.OrdersBean bean) {
                        if(adapter!=null){
                            adapter.param("digest", null);
                            adapter.param("order", bean.getValue());
                            adapter.refreshWithLoading();
                        }
                    }
                });
            }
        }


        // circle_id is sent only when non-empty and every multiple_params entry is copied in; fid
        // is set afterwards, so it overrides any fid inside multiple_params.
        adapter = new DataPageAdapter(getActivity(), API.Forum.threadMultiple,ForumDataItem.class, FroumDataView.class);
        if (!TextUtils.isEmpty(circleId)) {
            adapter.param("circle_id", circleId);
        }
        if(multiple_params!=null && multiple_params.size() > 0){
            Iterator<Map.Entry<String, Object>> it = multiple_params.entrySet().iterator();
            while(it.hasNext()){
                Map.Entry<String, Object> entry = it.next();
                adapter.param(entry.getKey(),entry.getValue());
            }
        }
        adapter.cache();
        adapter.setKeyName("tid");
        adapter.param("fid", fid);

        adapter.hideProgress();
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result r, int pageIndex) {
                if (r.success()) {
                    JSONArray array = r.json().getJSONArray("list");
                    if (array.size() > 0) {
                    	// On page 1 the first item alone picks the wrap layout for the list: weibo
                    	// or weibo_des uses dataview_wrap_layout_q, any other style clears it with
                    	// (0, 0). An item that already has _type leaves the layout unchanged.
                    	if (pageIndex == 1) {
							JSONObject item = array.getJSONObject(0);
							String type = item.getString("_type");
							if (type == null) {
								if (item.getString("style_type") != null && (item.getString("style_type").equals("weibo") || item.getString("style_type").equals("weibo_des"))) {
									item.put("_type", "weibo");
									adapter.setWrapLayout(R.layout.dataview_wrap_layout_q,R.id.container);
								} else {
									adapter.setWrapLayout(0, 0);
								}
							}
						}

                        // style_type on the response (not on each item) picks list versus flow
                        // mode. A response without it is treated as list mode.
                        if (!"flow".equals(r.json().getString("style_type"))) {//列表
                            // List mode: each item without _type gets one from style_type. normal
                            // and title_des map to normal, weibo and weibo_des to weibo, friends
                            // and friends_comment keep their own name, and anything else becomes
                            // normal.
                            for (int i = 0; i < array.size(); i++) {
                                JSONObject item = array.getJSONObject(i);
                                String type = item.getString("_type");
                                if (type == null) {
                                    String styleType = SafeJsonUtil.getString(item, "style_type");
                                    switch (styleType) {
                                        case "normal"://图文 视频
                                        case "title_des"://以前的标题
                                            item.put("_type", "normal");
                                            break;
                                        case "weibo"://微动态
                                        case "weibo_des"://有描述的微动态
                                            item.put("_type", "weibo");
                                            break;
                                        case "friends":
                                            item.put("_type", "friends");
                                            break;
                                        case "friends_comment":
                                            item.put("_type", "friends_comment");
                                            break;
                                        default:
                                            item.put("_type", "normal");
                                    }
                                    // The read marker is only computed for fresh network results,
                                    // so items served from cache keep whatever isReadContent they
                                    // were stored with.
                                    if(!r.isCache()){
                                        item.put("isReadContent",ReadRecordUtil.isReadRecord(item.getString("tid"),"forum_item"));
                                    }
                                }
                            }
                        } else {//平铺
							// Flow mode regroups the items into rows, each a JSON object whose
							// flow_item array holds one or two threads.
							JSONArray flowSourceItemArray = new JSONArray();
							// For later pages, a trailing one-item row from the previous page is
							// completed with this page's first item, which is then dropped.
							// Example: earlier rows [1,2],[3,4],[5] and new items 6..9 give [5,6],
							// then [7,8],[9]. Any exception leaves the page to be built unpaired.
							if (pageIndex > 1) {
								// 上一页最后一条只有一条数据时，用本页第一条补齐
								try {
									ForumDataItem lastItem = null;
									if (adapter.getValues().size() > 0
											&& ((TypeBean) adapter.getTItem(adapter.getCount() - 1)).getData() instanceof ForumDataItem
											&& (lastItem = (ForumDataItem) ((TypeBean) adapter.getTItem(adapter.getCount() - 1)).getData()).getFlowItem().size() == 1) {
										lastItem.getFlowItem().add(
												JSON.parseObject(array.getJSONObject(0).toJSONString(),
														ForumDataItem.FlowItemBean.class));
										array.remove(0);
									}
								} catch (Exception e) {
								}
							}

							// startIndex is 0 when there are items and equals the size when empty,
							// so the pairing loop does not run.
							int startIndex = array.size();
							if (array.size() > 0) {
								array.getJSONObject(0);
								startIndex = 0;
							}

							// The bound adds one when the item count is odd so the last item still
							// gets a row. With 3 items the bound is 4, so i runs 0 and 2, giving
							// [0,1],[2]; the i + 1 check keeps the single item from reading past
							// the end.
							for (int i = startIndex; i < array.size() + (array.size() - startIndex) % 2; i = i + 2) {
								JSONObject flowItem = new JSONObject();
								JSONArray flowItems = new JSONArray();
								flowSourceItemArray.add(flowItem);
								// 瀑布流每个item最多2条数据
								flowItem.put("flow_item", flowItems);
								flowItems.add(array.getJSONObject(i));
								// 处理第二条
								if (i + 1 < array.size()) {
									flowItems.add(array.getJSONObject(i + 1));
								}
							}
							// The rows replace the raw items so TypeBean parsing below sees flow
							// rows, not individual threads.
							array = flowSourceItemArray;
						}
						List typeBeanList = TypeBean.parseList(array.toJSONString(), ForumDataItem.class);
						return typeBeanList;
                    }
                }
                return null;
            }
        });
        // Registered before the first next() so the first page also reaches onLoadSuccess.
        adapter.addOnLoadSuccessCallBack(this);
        secondEmptyItem = new SecondEmptyItem();
        secondEmptyDataView = new ThreadSecondEmptyDataView(getActivity());
        listview.setBackgroundResource(R.color.white);

        // Starts loading page 1 before the adapter is attached to the list.
        adapter.next();
        listview.setAutoLoad();
        listview.setAdapter(adapter);
        // Tapping the list's head view opens search scoped to this fid, but only when the site
        // config has a seekUrl.
        listview.getHeadView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SiteConfig siteConfig = Ioc.get(SiteConfig.class);
                if( !TextUtils.isEmpty(siteConfig.seekUrl)){
                    UrlSchemeProxy.search(getActivity()).url(siteConfig.seekUrl).fid(fid).go();
                }
            }
        });
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. 4105 carries filter JSON in its extras, and 4104
        // only needs a reload.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 4105) {
            // 筛选
            firstJsonStr = data.getStringExtra("firstJson");
            secondJsonStr = data.getStringExtra("secondJson");
            filterParams(false);
            adapter.refresh();
        } else if (requestCode == 4104) {
            adapter.refresh();
        }

    }


    @Override
    public void onLoadSuccess(Task task, int page) {
        // A task without a result is ignored entirely.
        if (task.getResult() == null) {
            return;
        }

        isLoadSuccess = task.getResult().success();
        if (!isLoadSuccess) {
            // The empty box ViewStub inflates only once: after inflation it is no longer found by
            // id, so later failures keep the first message. The server message is rendered as
            // HTML.
            ViewStub viewStub = (ViewStub) getView().findViewById(R.id.empty_box);
            if (viewStub != null) {
                viewStub.inflate();
                View empty = getView().findViewById(R.id.listview_empty);
                String msg = TextUtils.isEmpty(task.getResult().msg()) ? "" : task.getResult().msg();
                ((TextView) empty.findViewById(R.id.list_empty_text)).setText(Html.fromHtml(msg));
                empty.setVisibility(View.VISIBLE);
            }
        }
        if (!isLoadSuccess) {
            return;
        }
        // When the response has top threads but an empty list, the adapter is marked as having
        // more and asked for the next page.
        if (SafeJsonUtil.getJSONArray(task.getResult().json(), "toplist").size() > 0
                && task.getResult().getList().isEmpty()) { // 是否有置顶内容
            adapter.setMore();
            adapter.next();
        }

        // Top threads and the empty-state item are updated only from page 1.
        if (page == 1) {
            JSONObject data = task.getResult().json();
            if (data == null) {
                return;
            }

            if (topsV != null) {// 置顶
                JSONArray jsonArray = data.getJSONArray("toplist");
                if (jsonArray != null && jsonArray.size() > 0) {
                    List<ThreadContent> threadContentList = JSON.parseArray(jsonArray.toJSONString(),
                            ThreadContent.class);
                    if (threadContentList != null && threadContentList.size() >= 0) {
                        // has_more_top controls the header's more link; topcount is reset to 0 and
                        // the style tag marks this as the forumMultiple variant for this circle
                        // and fid.
                        topsV.setMore(SafeJsonUtil.getBoolean(data, "has_more_top"));
                        topsV.set("topcount", 0);
                        topsV.setStyle("forumMultiple", circleId, fid);//帖子置顶类型标识
                        topsV.setData(threadContentList);
                    }
                } else {
                    // A first page without top threads clears the header's earlier data.
                    topsV.setData(null);
                }
            }

            // Without a circle object the empty-state update is skipped. Otherwise the response's
            // member object is copied into circle.
            if (data.getJSONObject("circle") == null)
                return;
            data.getJSONObject("circle").put("member", data.getJSONObject("member"));
            JSONArray array = task.getResult().getList();
            boolean listHasItem = false;
            if (array != null && array.size() > 0) {
                listHasItem = true;
            }
            secondEmptyItem.setHasList(listHasItem);
            secondEmptyDataView.setData(secondEmptyItem);
        }

    }

    /**
     * Merges the keys of the first filter JSON, then the second (so the second wins on
     * duplicates), into string values. Each key is then set on the adapter, or set to null when
     * clearFilter is true. A parse failure is thrown before the apply loop, so no parameters
     * change in that case.
     */
    public void filterParams(boolean clearFilter) {
        org.json.JSONObject filterjson = new org.json.JSONObject();
        try {
            org.json.JSONObject first = new org.json.JSONObject(firstJsonStr);
            for (Iterator iterator = first.keys(); iterator.hasNext();) {
                String key = (String) iterator.next();
                filterjson.put(key, first.optString(key));
            }
            org.json.JSONObject Second = new org.json.JSONObject(secondJsonStr);
            for (Iterator iterator = Second.keys(); iterator.hasNext();) {
                String key = (String) iterator.next();
                filterjson.put(key, Second.optString(key));
            }
            for (Iterator iterator = filterjson.keys(); iterator.hasNext();) {
                String key = (String) iterator.next();
                String value = filterjson.optString(key);
                adapter.param(key, clearFilter ? null : value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the adapter built in onCreateView; it is null before the view has been created.
     */
    @Override
    public DataPageAdapter getAdapter() {
        return adapter;
    }

}
