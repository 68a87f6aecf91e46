/*
 * Shows a paged list of forum threads inside a tab and reshapes each JSON page before the adapter
 * turns it into rows. The data builder marks pinned items as "thread_top" and picks each row's
 * view type from its "style_type". For a "flow" page it first splits off the leading pinned items
 * and then groups the rest into two-item rows. onLoadSuccess fills the pinned-thread header and
 * the circle header from the first page, or shows an empty box when a load fails. A scroll
 * listener moves the header tabs into containV and slides containV in or out, and Up and Down
 * share three flags so only one slide runs at a time. onCreateView must bind the views before
 * onActivityCreated uses them.
 */
package net.duohuo.magappx.circle.forum;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.util.List;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.circle.forum.dataview.ForumFragmentHeadDataView;
import net.duohuo.magappx.circle.forum.dataview.FroumDataView;
import net.duohuo.magappx.circle.forum.dataview.ThreadListTopHeadDataView;
import net.duohuo.magappx.circle.forum.model.ForumDataItem;
import net.duohuo.magappx.circle.forum.model.ForumFragmentHeadBean;
import net.duohuo.magappx.circle.forum.model.ThreadCircle;
import net.duohuo.magappx.circle.forum.model.ThreadContent;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

@FragmentSchemeName("forumThreadList")
public class ForumStyleListFragment extends TabFragment implements DataPage.OnLoadSuccessCallBack{
    /**
     * Placeholder values only: onActivityCreated replaces both with the "fid" and "circleId"
     * arguments, and each becomes null when its argument is absent.
     */
    String fid = "37";
    String circleId = "112";
    String name;
    int direction = -1;
    public boolean hasdown = false;
    /**
     * First visible position from the previous onScroll call; comparing against it gives the
     * scroll direction.
     */
    int oldVisibleItem = 0;
    /**
     * isUpping is true while Down's slide-in runs and isDowning while Up's slide-out runs;
     * isContainShow records whether containV is currently shifted down.
     */
    boolean isUpping = false;
    boolean isDowning = false;
    boolean isContainShow = false;
    float mFirstY;
    ForumFragmentHeadDataView headDataView;
    ThreadListTopHeadDataView topsV;
    ThreadCircle circle = null;
    @BindView(R.id.listview)
    MagListView listview;
    @BindView(R.id.contain)
    LinearLayout containV;
    DataPageAdapter adapter;
    private boolean isLoadSuccess = false;

    /**
     * Binding has to happen here so that listview and containV are set before onActivityCreated
     * builds the adapter and headers on them.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.view_forum_style_list_fragment, null);
        ButterKnife.bind(this, v);
        ProxyTool.inject(this);
        return v;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The header views are built here rather than as field initialisers because they need a
        // Context.
        headDataView = new ForumFragmentHeadDataView(getContext());
        topsV = new ThreadListTopHeadDataView(getContext());
        fid = getArguments().getString("fid");
        circleId = getArguments().getString("circleId");
        adapter = new DataPageAdapter(getActivity(), "https://app.forum-site.example/mag/circle/v2/forum/forumView", ForumDataItem.class, FroumDataView.class);
        // circle_id is sent only when non-empty, while fid is always sent, even if its argument
        // was missing.
        if(!TextUtils.isEmpty(circleId)){
            adapter.param("circle_id",circleId);
        }
        // uniqid and tab are sent only together, and only when a uniqid argument is given; tab
        // takes the "position" argument.
        if(!TextUtils.isEmpty(getArguments().getString("uniqid"))){
            adapter.param("uniqid",getArguments().getString("uniqid"));
            adapter.param("tab",getArguments().getString("position"));
        }
        adapter.setKeyName("tid");
        adapter.param("fid", fid);
        // Returns null both for a failed result and for an empty "list", so neither case adds
        // rows.
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int page) {
                if (result.success()) {
                    JSONArray list = result.json().getJSONArray("list");
                    if (list.size() > 0) {
                        // The first item of page 1 decides the row wrapper for the whole list: a
                        // "weibo" style wraps each row in dataview_wrap_layout_q, and any other
                        // style clears the wrapper. If that item already carries a _type, the
                        // wrapper is left as it was.
                        if (page == 1) {
                            JSONObject jsonObject = list.getJSONObject(0);
                            if (jsonObject.getString("_type") == null) {
                                if (jsonObject.getString("style_type") != null && jsonObject.getString("style_type").equals("weibo")) {
                                    jsonObject.put("_type", "weibo");
                                    adapter.setWrapLayout(R.layout.dataview_wrap_layout_q,R.id.container);
                                }else{
                                    adapter.setWrapLayout(0,0);
                                }
                            }
                        }

                        // The page-level "style_type" switches between two-column flow rows and
                        // one row per item.
                        if (result.json().getString("style_type").equals("flow")) {
                            JSONArray objs = new JSONArray();
                            // A later page may finish a half-filled flow row. If the last adapter
                            // item holds only one flow entry, the page's first item is added to it
                            // and removed from the page. Any exception is swallowed and leaves the
                            // page unchanged.
                            if (page > 1) {//如果下拉更多的瀑布流类型，第一个可能是单条数据，因此需要额外处理
                                //判断是否有item 而且是 flowitem ，如果是 flowitem 只有一条数据，那么把下拉列表有首条数据加入到这个item中
                                try {
                                    if (adapter.getValues().size() > 0
                                            && adapter.<TypeBean>getTItem(adapter.getCount() - 1).getData() instanceof ForumDataItem
                                            && ((ForumDataItem) adapter.<TypeBean>getTItem(adapter.getCount() - 1).getData()).getFlowItem().size() == 1) {
                                        ((ForumDataItem) adapter.<TypeBean>getTItem(adapter.getCount() - 1).getData()).getFlowItem().add(JSON.parseObject(list.getJSONObject(0).toJSONString(), ForumDataItem.FlowItemBean.class));
                                        list.remove(0);
                                    }
                                } catch (Exception e) {
                                }

                            }
                            // Pinned items are split off only while they lead the page. After the
                            // first unpinned item, any later pinned items are paired like the
                            // others.
                            if (list.size() > 0) {
                                // Starts at the list size so that an all-pinned page skips the
                                // pairing loop. For example, 5 items with the first 2 pinned leave
                                // i = 2.
                                int i = list.size();
                                for (int j = 0; j < list.size(); j++) {
                                    JSONObject jsonObject = list.getJSONObject(j);
                                    int isTop = jsonObject.getIntValue("is_top");
                                    if (isTop > 0) {
                                        jsonObject.put("_type", "thread_top");
                                        objs.add(jsonObject);
                                    } else {
                                        i = j;
                                        break;
                                    }
                                }
                                // The bound adds 1 when an odd number of items remain, so the last
                                // item gets a row of its own. For example, with size 5 and i = 2
                                // the bound is 6, j takes 2 and 4, and the rows are [2,3] and [4].
                                // When i equals the size, the loop does not run.
                                for (int j = i; j < list.size() + ((list.size() - i) % 2); j += 2) {
                                    JSONObject tt = new JSONObject();
                                    JSONArray flowItem = new JSONArray();
                                    objs.add(tt);
                                    tt.put("flow_item", flowItem);
                                    flowItem.add(list.getJSONObject(j));

                                    if ((j + 1) < list.size())
                                        flowItem.add(list.getJSONObject(j + 1));
                                }
                                // The page becomes the pinned items followed by the "flow_item"
                                // rows.
                                list = objs;
                            }
                        } else {
                            // In the non-flow case, pinned items always become "thread_top".
                            // Others without a _type map "weibo", "friends" and "friends_comment"
                            // to the same name, and "normal" or "title_des" to "normal". Any other
                            // style leaves _type unset.
                            for (int i = 0; i < list.size(); i++) {
                                JSONObject jsonObject = list.getJSONObject(i);
                                int isTop = jsonObject.getIntValue("is_top");
                                if (isTop > 0) {
                                    jsonObject.put("_type", "thread_top");
                                } else {
                                    if (jsonObject.getString("_type") == null) {
                                        if (jsonObject.getString("style_type") != null && jsonObject.getString("style_type").equals("weibo")) {
                                            jsonObject.put("_type", "weibo");
                                        }
                                        if (jsonObject.getString("style_type") != null && jsonObject.getString("style_type").equals("friends")) {
                                            jsonObject.put("_type", "friends");
                                        }
                                        if (jsonObject.getString("style_type") != null && (jsonObject.getString("style_type").equals("normal") || jsonObject.getString("style_type").equals("title_des"))) {
                                            jsonObject.put("_type", "normal");
                                        }
                                        if (jsonObject.getString("style_type") != null && jsonObject.getString("style_type").equals("friends_comment")) {
                                            jsonObject.put("_type", "friends_comment");
                                        }
                                    }
                                }
                            }
                        }


                        return TypeBean.parseList(list.toJSONString(), ForumDataItem.class);
                    }

                }
                return null;
            }
        });
        adapter.cache();
        // Registers this fragment's onLoadSuccess, which fills the headers after each load.
        adapter.addOnLoadSuccessCallBack(this);
        listview.setBackgroundResource(R.color.white);
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The tabs move into containV once the first visible position passes the headers.
                // With the two headers added below, position 2 gives 3 > 2, so the tabs move; at
                // positions 0 and 1 they are reset.
                if (firstVisibleItem + 1 > listview.getHeaderViewsCount()) {
                    headDataView.tabsAddTo(containV);
                } else {
                    headDataView.resetTabs();
                }
                // A larger first position means the list moved toward later items, which hides
                // containV; a smaller one shows it again.
                if (firstVisibleItem > oldVisibleItem) {//上拉
                    Up();
                }
                if (firstVisibleItem < oldVisibleItem) {//下拉
                    Down();
                }
                oldVisibleItem = firstVisibleItem;
            }
        });

        listview.setAdapter(adapter);

        listview.addHeaderView(headDataView.getRootView());
        listview.addHeaderView(topsV.getRootView());
        // Tapping the list's head view opens search scoped to this fid, and only when the site
        // config has a non-empty seekUrl.
        listview.getHeadView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SiteConfig config = Ioc.get(SiteConfig.class);
                if(!TextUtils.isEmpty(config.seekUrl)){
                    UrlSchemeProxy.search(getActivity()).url(config.seekUrl).fid(fid).go();
                }
            }
        });

        adapter.next();
        listview.setAutoLoad();

    }

    /**
     * Slides containV down by its own height over 300 ms. It runs only when containV is hidden and
     * neither slide is active. The flags are set before starting so that further onScroll calls
     * cannot start a second animation.
     */
    public void Down() {
        if (!isContainShow) {
            if (!isDowning && !isUpping) {
                isUpping = true;
                isContainShow = true;
                ValueAnimator animator = ValueAnimator.ofFloat(0f, containV.getHeight());
                animator.setTarget(containV);
                animator.setDuration(300).start();
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Clearing the flag at the end lets a later Up run.
                        isUpping = false;
                    }
                });
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float value = (Float) (animation.getAnimatedValue());
                        ViewHelper.setTranslationY(containV, value);
                    }
                });
            }
        }
    }

    /**
     * Mirror of Down: slides containV from its height back to 0, and is allowed only while it is
     * shown and no slide is running.
     */
    public void Up() {
        if (isContainShow) {
            if (!isDowning && !isUpping) {
                isContainShow = false;
                isDowning = true;
                ValueAnimator animator = ValueAnimator.ofFloat(containV.getHeight(), 0f);
                animator.setTarget(containV);
                animator.setDuration(300).start();
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        isDowning = false;
                    }
                });
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float value = (Float) (animation.getAnimatedValue());
                        ViewHelper.setTranslationY(containV, value);
                    }
                });
            }
        }
    }

    /**
     * A null result ends the callback quietly. On a failure the empty box is shown. On success,
     * page 1 fills the pinned header and the circle header.
     */
    @Override
    public void onLoadSuccess(Task task, int page) {
        if (task.getResult() == null){
            return;
        }
        isLoadSuccess = task.getResult().success();
        if(!isLoadSuccess){
            // The ViewStub is found only until its first inflate, so the empty box is built on the
            // first failure only. Its message is rendered as HTML and is empty when the result has
            // no message.
            ViewStub viewStub = (ViewStub) getView().findViewById(R.id.empty_box);
            if (viewStub != null) {
                viewStub.inflate();
                View emptyView =getView().findViewById(R.id.listview_empty);
                String msg = "";
                if(!TextUtils.isEmpty(task.getResult().msg())){
                    msg = task.getResult().msg();
                }

                TextView emptyTextV = (TextView) emptyView.findViewById(R.id.list_empty_text);
                emptyTextV.setText(Html.fromHtml(msg));
                emptyView.setVisibility(View.VISIBLE);
            }
        }
        if(!isLoadSuccess){
            return;
        }
        if (page == 1) {
            JSONObject jsonObject = task.getResult().json();
            if(jsonObject == null){
                return;
            }
            int topCount = SafeJsonUtil.getInteger(task.getResult().json(),"topcount");
            // The pinned header gets data only when "topcount" is positive and "toplist" is
            // non-empty; otherwise it is cleared with null.
            if (topCount > 0) {
                JSONArray topListV = jsonObject.getJSONArray("toplist");
                if(topListV != null&& topListV.size()>0){
                    List<ThreadContent> list = JSON.parseArray(topListV.toJSONString(), ThreadContent.class);
                    if (list != null && list.size() >= 0) {
                        topsV.set("topcount",topCount);
                        topsV.setData(list);
                    }
                }else{
                    topsV.setData(null);
                }

            }else {
                topsV.setData(null);
            }
            // Without a "circle" object the circle header keeps its previous data.
            if(jsonObject.getJSONObject("circle")==null){
                return;
            }
            ForumFragmentHeadBean fragmentHeadBean =
                    JSON.parseObject(jsonObject.getJSONObject("circle").toJSONString(), ForumFragmentHeadBean.class);
            headDataView.setData(fragmentHeadBean);
            // Tapping the head area reopens the thread list with this fragment's circleId and fid.
            headDataView.getRootView().findViewById(R.id.head).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlSchemeProxy.forumThreadList(getActivity()).circleId(circleId).fid(fid).go();
                }
            });

        }
    }
}
