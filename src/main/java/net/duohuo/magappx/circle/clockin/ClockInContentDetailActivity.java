/*
 * Shows one clock-in post with its comments. A cached contentView request fills the head view and
 * prepares the Share and Collect data for the more menu, while a DataPageAdapter pages comments
 * from showComment into the list. A shared CommentInfo links the bottom comment bar, the adapter
 * and the head data, and comment or applaud actions reload the list or the head. When comment_id
 * is set, the first page asks for that single comment; after that the filter is dropped, so later
 * loads return all comments.
 */
package net.duohuo.magappx.circle.clockin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.circle.model.CircleItem;
import net.duohuo.magappx.circle.clockin.dataview.ClockInContentHeadDetailDataview;
import net.duohuo.magappx.circle.show.dataview.LookAllCommentDataView;
import net.duohuo.magappx.circle.show.dataview.ShowDetailSecondEmptyDataView;
import net.duohuo.magappx.circle.show.model.ShowDetail;
import net.duohuo.magappx.common.activity.CommentActivity;
import net.duohuo.magappx.common.activity.CommonCommentActivity;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.comment.CommentApplaudView;
import net.duohuo.magappx.common.comp.comment.CommentInfo;
import net.duohuo.magappx.common.comp.share.Collect;
import net.duohuo.magappx.common.comp.share.ManageComp;
import net.duohuo.magappx.common.comp.share.ReportComp;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

public class ClockInContentDetailActivity extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack {
    /**
     * Post id, set by the proxy to "" rather than null when absent; it is sent as content_id on
     * the post, comment and applaud requests.
     */
    @Extra
    String id;
    ShowDetailSecondEmptyDataView showDetailSecondEmptyDataView;

    UserPreference preference;

    /**
     * Opens the comment editor only after login. The result comes back through the static
     * CommonCommentActivity.commentCallBack, which is assigned before the activity starts. A
     * successful post here sends content, content_id and, when present, the @-users, then clears
     * the cached draft and reloads the comments.
     */
    @OnClick(R.id.comment)
    public void commentClick() {
        UserApi.afterLogin(this, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                Intent intent = new Intent(getActivity(), CommonCommentActivity.class);
                intent.putExtra("uploadType", "1");
                CommonCommentActivity.commentCallBack = new CommonCommentActivity.CommentCallBack() {

                    @Override
                    public void onCommentSuccess( String content,String extra,String at,int stars, RichContent.Pic pic) {

                        UserPreference preference = Ioc.get(UserPreference.class);
                        Net task = Net.url("https://app.punchcard.example/mag/circle/v1/PunchCard/contentAddComment");
                        task.param("content", content);
                        task.param("content_id", id);
                        if(!TextUtils.isEmpty(at))
                        {

                            task.param("users", at);
                        }
                        task.post(new Task<Result>() {
                            @Override
                            public void onResult(Result result) {
                                // Only on success are the cached comment text and @-user list
                                // reset, the latter to an empty JSON array ("[]"); a failed post
                                // leaves them.
                                if (result.success()) {
                                    CacheUtils.putString(getActivity(), CacheUtils.commentKey, "");
                                    CacheUtils.putString(getActivity(), CacheUtils.commentAtUsers, new JSONArray().toJSONString());

                                    adapter.refresh();
                                }
                            }
                        });
                    }
                };

                getActivity().startActivity(intent);
                overridePendingTransition(R.anim.alpha_in,
                        R.anim.alpha_out);
            }
        });
    }
    DataPageAdapter adapter;
    boolean isFans;
    /**
     * Shared by reference: the adapter receives it as commenttag, the comment bar reads it, and
     * initHead rewrites isApplaud and commentText and then calls notifyChange.
     */
    CommentInfo commentInfo = new CommentInfo();
    /**
     * Non-empty means the screen was opened for a single comment; onLoadSuccess sets it to null
     * once that comment's page has loaded.
     */
    @Extra
    String comment_id;
    /**
     * Limits the scroll in onLoadSuccess to the first single-comment load.
     */
    boolean isFirst = true;
    @BindView(R.id.listview)
    MagListView listview;
    /**
     * Set from the last contentView response; the report action reads the post author's id from
     * it.
     */
    JSONObject showJson;
    ClockInContentHeadDetailDataview headDataView;
    LookAllCommentDataView lookAllCommentDataView;
    EventBus bus;
    Share share;
    Collect collect;
    @BindView(R.id.manage)
    View manageV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_detail_activity);
        setTitle(getResources().getString(R.string.title_default));
        // Any clickAll event reloads the comments. The listener is keyed by the simple class name,
        // the same key onDestroy unregisters.
        bus.registerListener("clickAll", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event e) {
                adapter.refresh();
                return super.doInUI(e);
            }
        });

        getNavigator().setAction(R.drawable.navi_icon_more, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // share is assigned only inside initHead's success path, so the menu is refused
                // until the head has loaded once.
                if (share == null) {
                    showToast("数据加载中，请稍后再试...");
                    return;
                }
                final SharePopWindow sharePopWindow = new SharePopWindow(getActivity());
                sharePopWindow.setClockinStyle();
                sharePopWindow.setCallBack(new SharePopWindow.CallBack() {

                    @Override
                    public void onRefresh() {
                        // Refresh reloads the head data and triggers the list's own refresh.
                        initHead();
                        listview.autoRefresh();
                    }

                    @Override
                    public void onReport() {
                        ReportComp reportComp = new ReportComp(getActivity(),showJson.getJSONObject("user").getString("id"));
                        reportComp.Clokin(id);
                    }

                    @Override
                    public void onCard() {

                    }

                    @Override
                    public void onShareSuccess(String type) {

                    }
                });

                sharePopWindow.hideCopyLink();
                sharePopWindow.showTitle();
                sharePopWindow.showWordOfCommand();
                sharePopWindow.setTitle("更多操作");
                // The manage entry is added only when preference.isManage is true.
                if(preference.isManage){
                    sharePopWindow.setManageCallBack(new SharePopWindow.ManageCallBack(){

                        @Override
                        public void onManage() {
                            ManageComp.managePunchCard(getActivity(), id);
                        }
                    });
                }
                sharePopWindow.show(getActivity());
            }
        });

        listview.setBackgroundResource(R.color.grey_bg);
        headDataView = new ClockInContentHeadDetailDataview(getActivity());
        showDetailSecondEmptyDataView = new ShowDetailSecondEmptyDataView(this);
        lookAllCommentDataView = new LookAllCommentDataView(this);
        // The head, then the empty-comments placeholder, sit above the comments, with the look-all
        // footer below; all are added before initAdapter attaches the adapter.
        listview.addHeaderView(headDataView.getRootView());
        listview.addHeaderView(showDetailSecondEmptyDataView.getRootView());
        listview.addFooterView(lookAllCommentDataView.getRootView());
        initHead();
        // An empty comment_id loads all comments from the start.
        initAdapter(!TextUtils.isEmpty(comment_id));
        setDataComment();
    }

    /**
     * Builds the comment adapter, calls next() for the first page and then attaches it to the
     * list; page results reach onLoadSuccess through the registered callback.
     */
    private void initAdapter(boolean isCheckOneComment) {
        adapter = new DataPageAdapter(getActivity(), "https://app.punchcard.example/mag/circle/v1/PunchCard/showComment", "comment");
        adapter.set("commenttag", commentInfo);
        adapter.param("content_id", id);
        // 判断是否是查看单条评论
        if (isCheckOneComment) {
            adapter.param("comment_id", comment_id);
        }
        adapter.addOnLoadSuccessCallBack(this);
        adapter.next();
        listview.setAdapter(adapter);
    }

    /**
     * Loads the post with caching enabled. On success it fills the head view, updates the shared
     * CommentInfo, stores the author id under ISHOUSE, and rebuilds share and collect. It is also
     * called after applauding and from the menu refresh, so counts stay current.
     */
    private void initHead() {
        Net task = Net.url("https://app.punchcard.example/mag/circle/v1/PunchCard/contentView");
        task.cache();
        task.param("content_id", id);
        task.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    showJson = result.json().getJSONObject("show");
                    // A response without a show object stops here, leaving head, share and collect
                    // from any earlier load in place.
                    if (showJson == null) return;
                    ShowDetail show = JSON.parseObject(showJson.toJSONString(), ShowDetail.class);
                    isFans = show.isFans();
                    // The response must also carry a circle object, which is attached to the
                    // parsed ShowDetail.
                    show.setCircle(JSON.parseObject(result.json().getJSONObject("circle").toJSONString(), CircleItem.class));
                    commentInfo.isApplaud = show.isApplaud();
                    // For example, a comment count of 5 gives "已有5条评论,参与互动".
                    commentInfo.commentText = "已有" + show.getCommentCount() + "条评论,参与互动";
                    commentInfo.notifyChange();
                    headDataView.setData(show);
                    if(show.getUser()!=null){
                        CacheUtils.putInt(ClockInContentDetailActivity.this,"ISHOUSE",show.getUser().getId());
                    }
                    share = JSON.parseObject(showJson.getJSONObject("sharedata").toJSONString(), Share.class);
                    // Server share data is overridden here: all platforms, shareChat as the share
                    // type and an empty type text.
                    share.platforms = "ALL";
                    share.shareType = share.shareChat;
                    share.typeText = "";
                    collect = new Collect();
                    collect.setPic(share.pic);
                    collect.setUserId(showJson.getJSONObject("user").getString("id"));
                    collect.setTitle(share.title);
                    collect.setPic(share.pic);
                    // For id "42" the collect key is "checkin_42", and the link is the app scheme
                    // followed by ://punchCardContentView?id=42.
                    collect.setKey("checkin_" + id);
                    collect.setCatName(result.json().getJSONObject("circle").getString("name"));
                    collect.setLink(UrlScheme.appcode+"://punchCardContentView?id=" + id);

                }
            }
        });
    }

    /**
     * Configures the bottom comment bar with the clock-in comment, applaud and comment-applaud
     * endpoints, keyed by content_id. A successful comment there reloads the list, and an applaud
     * callback with true reloads the head. The comment_view and share_icon views are hidden.
     */
    private void setDataComment() {
        CommentApplaudView commentApplaudView = new CommentApplaudView(this, findViewById(R.id.comment_bar));
        commentInfo.setCommentUrl("https://app.punchcard.example/mag/circle/v1/PunchCard/contentAddComment");
        commentInfo.addCommentExtra("content_id", id);
        commentInfo.setApplaudAddUrl("https://app.punchcard.example/mag/circle/v1/PunchCard/contentAddApplaud");
        commentInfo.setApplaudCancelUrl("https://app.punchcard.example/mag/circle/v1/PunchCard/contentCancelApplaud");
        commentInfo.setApplaudKey("content_id");
        commentInfo.setApplaudValue(id);
        commentInfo.setShareUrl("http://baidu.com");

        commentInfo.setCommentApplaudAddUrl("https://app.punchcard.example/mag/circle/v1/PunchCard/applaudComment");
        commentInfo.setCommentApplaudCancelUrl("https://app.punchcard.example/mag/circle/v1/PunchCard/cancelApplaudComment");

        commentApplaudView.setData(commentInfo);

        commentApplaudView.setApplaudCallback(new CommentApplaudView.ApplaudCallBck()
        {

            @Override
            public void onApplaudCallBck(Boolean isApplaudCallback) {
                if(isApplaudCallback){
                    initHead();  // 显示点赞数
                }
            }
        });
        commentApplaudView.setCommentCallBack(new CommentActivity.CommentCallBack() {

            @Override
            public void onCommentSuccess(String comment,String type) {
                adapter.refresh();
            }
        });

        findViewById(R.id.comment_view).setVisibility(View.GONE);
        findViewById(R.id.share_icon).setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Removes the clickAll listener registered in onCreate, using the same class-name key.
        super.onDestroy();
        if (bus != null) {
            bus.unregisterListener("clickAll", getClass().getSimpleName());
        }
    }

    @Override
    public void onLoadSuccess(Task task, int pageNo) {
        if (task != null && task.getResult() != null && pageNo == 1 && task.getResult().success()) {
            JSONArray array = task.getResult().getList();
            adapter.param("comment_id", null);
            if (array != null && array.size() > 0) {

                listview.removeHeaderView(showDetailSecondEmptyDataView.getRootView());
                if(!TextUtils.isEmpty(comment_id)){
                    comment_id = null;
                    lookAllCommentDataView.setData(true);
                    if (isFirst){
                        listview.setSelection(listview.getBottom());
                        isFirst =false;
                    }
                }else{
                    lookAllCommentDataView.setData(false);
                }
            } else {
                showDetailSecondEmptyDataView.setData("yes");
                lookAllCommentDataView.setData(false);
            }

        }
    }
}
