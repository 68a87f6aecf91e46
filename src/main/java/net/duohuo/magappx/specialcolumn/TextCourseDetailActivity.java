/*
 * Shows a column's text course. onCreate stacks header views (column info, content list, comment
 * sort choice) and a look-all-comments footer onto the list. It builds a comment adapter for
 * contentId and calls initView to fetch the course. Each successful initView fills commentInfo,
 * which the bottom comment bar and the adapter share, and adds the course head view as one more
 * header. Comments are posted through a static callback set on CommonCommentActivity before that
 * screen starts. onLoadSuccess keeps the comment count and the look-all footer in step with each
 * first-page load.
 */
package net.duohuo.magappx.specialcolumn;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.ITongdunOperation;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.dataview.LookAllCommentDataView;
import net.duohuo.magappx.circle.show.dataview.ShowCommentChoiceDataView;
import net.duohuo.magappx.common.activity.CommentActivity;
import net.duohuo.magappx.common.activity.CommonCommentActivity;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.comment.CommentApplaudView;
import net.duohuo.magappx.common.comp.comment.CommentInfo;
import net.duohuo.magappx.common.dataview.model.Comment;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.specialcolumn.bean.ColumnInfoItem;
import net.duohuo.magappx.specialcolumn.bean.ColumnInforBean;
import net.duohuo.magappx.specialcolumn.dataview.ColumnCommentDataView;
import net.duohuo.magappx.specialcolumn.dataview.ColumnContentListDataView;
import net.duohuo.magappx.specialcolumn.dataview.SpecialColumnInforDataView;
import net.duohuo.magappx.specialcolumn.dataview.SpecialColumnTextHeadDataView;

/**
 * 专栏图文课程详情页
 */
public class TextCourseDetailActivity extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack{
    SpecialColumnInforDataView specialColumnInforDataView;
    SpecialColumnTextHeadDataView specialColumnTextHeadDataView;
    IncludeEmptyAdapter adapter;
    @Extra
    String contentId;
    @Extra
    String comment_id;
    ColumnContentListDataView contentListDataView;
    ShowCommentChoiceDataView commentChoiceDataView;
    LookAllCommentDataView lookAllCommentDataView;
    EventBus bus;
    @BindView(R.id.listview)
    MagListView listV;
    @BindView(R.id.listview_empty)
    View emptyLayout;
    @BindView(R.id.list_empty_image)
    ImageView emptyImageV;
    @BindView(R.id.list_empty_text)
    TextView emptyTextV;
    /**
     * Shared, mutable state. The adapter holds it under "commenttag" and the comment bar displays
     * it. The counts are changed in place by the comment callbacks and by onLoadSuccess, and
     * commentApplaudView.notifyChange then redraws the bar.
     */
    CommentInfo commentInfo = new CommentInfo();
    CommentApplaudView commentApplaudView;
    /**
     * Stays null until the first successful initView, so the share action and the comment hint
     * check it before reading.
     */
    JSONObject jsonObject;
    private boolean isTipPay; //从支付页面跳过来后，提示用户支付结果
    /**
     * Limits the automatic scroll to the comment area to the first load that carried a comment_id.
     * It is cleared inside the posted runnable.
     */
    boolean isFirst = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before any bound view is touched below.
        setContentView(R.layout.specialclumn_viocecouser_detail_layout);
        emptyImageV.setImageResource(R.drawable.exception_no_content);
        emptyTextV.setText("内容找不到了，请查看其它精彩内容");
        specialColumnTextHeadDataView = new SpecialColumnTextHeadDataView(getActivity());
        specialColumnInforDataView = new SpecialColumnInforDataView(getActivity());
        // Headers show in the order they are added: column info, content list, then the comment
        // sort choice. The course head view is inserted later by initView through
        // addHeaderFromBottom.
        listV.addHeaderView(specialColumnInforDataView.getRootView());
        contentListDataView = new ColumnContentListDataView(getActivity());
        listV.addHeaderView(contentListDataView.getRootView());
        commentChoiceDataView = new ShowCommentChoiceDataView(this);
        listV.addHeaderView(commentChoiceDataView.getRootView());
        commentChoiceDataView.setData("video");
        commentApplaudView = new CommentApplaudView(this, findViewById(R.id.comment_bar));
        initcommentApplaudView();
        lookAllCommentDataView = new LookAllCommentDataView(this);
        listV.addFooterView(lookAllCommentDataView.getRootView());
        listV.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
        initView();
        (adapter = new IncludeEmptyAdapter(getActivity(), API.SpecialColumn.commentList + "?type=1", Comment.class, ColumnCommentDataView.class)).param("type_id", contentId);
        if (!TextUtils.isEmpty(comment_id)) {
            adapter.param("comment_id", comment_id);
        }

        // The empty hint and picture are used when the adapter gets no comments back.
        adapter.set(adapter.EMPTY_KEY_HINT, "暂无回复");
        adapter.set(adapter.EMPTY_KEY_PIC, R.drawable.exception_no_comment);
        adapter.set("commenttag", commentInfo);
        // The callback is registered before the first refresh, so that load also reaches
        // onLoadSuccess.
        adapter.addOnLoadSuccessCallBack(this);
        adapter.refresh();
        listV.setAdapter(adapter);
        // Each choice changes a request parameter and reloads. isHot and order both write the sort
        // key, so the latest choice wins. order maps true to asc and false to desc.
        commentChoiceDataView.setCommentChoiceCallback(new ShowCommentChoiceDataView.CommentChoiceCallback() {
            @Override
            public void isPoster(boolean check) {
                adapter.param("poster", check);
                adapter.refresh();
            }

            @Override
            public void isHot(boolean check) {
                adapter.param("sort", "hot");
                adapter.refresh();
            }

            @Override
            public void order(boolean check) {
                adapter.param("sort", check ? "asc" : "desc");
                adapter.refresh();
            }
        });
        //监听查看所有评论的事件
        bus.registerListener("clickAll", this.getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                adapter.refresh();
                return super.doInUI(event);
            }
        });
        //监听评论删除的事件
        bus.registerListener("comment_delete", this.getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                adapter.refresh();
                return super.doInUI(event);
            }
        });
    }


    /**
     * 点击评论的楼层
     */
    @OnClick(R.id.comment_view)
    public void commentLocation() {
        // With a count of 0 there is nothing to scroll to, so the tap opens the comment editor
        // instead.
        if (commentInfo.getCommentCount() == 0) {
            commentClick();
            return;
        }
        // When the list holds only headers and footers, meaning no comment rows, it jumps toward
        // the end. Otherwise it jumps to a fixed position.
        if (listV.getHeaderViewsCount() + listV.getFooterViewsCount() == listV.getCount()) {
            listV.setSelection(listV.getBottom());
        } else {
            listV.setSelection(9);
        }
    }

    /**
     * 初始化评论点赞接口
     */
    private void initcommentApplaudView() {
        // Share in the comment bar clicks the navigator's action button. initView installs the
        // listener on that button, which opens ColumnShareActivity.
        commentApplaudView.setShareListen(new CommentApplaudView.shareListenClick() {
            @Override
            public void shareClick() {
                getActivity().findViewById(R.id.navi_action).performClick();
            }
        });
        // After a comment is made from the bar, the list reloads. The local count also rises by
        // one, so the bar updates without fetching the course again.
        commentApplaudView.setCommentCallBack(new CommentActivity.CommentCallBack() {
            @Override
            public void onCommentSuccess(String content, String images) {
                adapter.refresh();
                commentInfo.setCommentCount(commentInfo.getCommentCount() + 1);
                commentApplaudView.notifyChange();
            }
        });
        commentApplaudView.setApplaudCallback(new CommentApplaudView.ApplaudCallBck() {
            @Override
            public void onApplaudCallBck(Boolean isApplaud) {
                isApplaud.booleanValue();
            }
        });

    }

    /**
     * 设置数据
     */
    private void setDataComment() {
        // Relies on jsonObject having been set by initView. It reads is_applaud, applaud_count and
        // comment_count from the data object. Applauds on the course use type=1; applauds on
        // single comments use type=2. It runs again on every successful initView, so the bar
        // always shows the latest counts.
        commentInfo.setCommentUrl(API.SpecialColumn.commentReply + "?type=1");
        commentInfo.addCommentExtra("content_id", contentId);
        commentInfo.setApplaudAddUrl(API.SpecialColumn.applaud + "?type=1");
        commentInfo.setApplaudCancelUrl(API.SpecialColumn.cancelApplaud + "?type=1");
        commentInfo.setApplaudKey("type_id");
        commentInfo.setApplaudValue(contentId);
        commentInfo.setApplaud(SafeJsonUtil.getBoolean(SafeJsonUtil.getJSONObject(jsonObject, "data"), "is_applaud"));
        commentInfo.setShareUrl("http://baidu.com");
        commentInfo.setApplaudCount(SafeJsonUtil.getInteger(jsonObject,"data.applaud_count"));
        commentInfo.setCommentCount(SafeJsonUtil.getInteger(jsonObject,"data.comment_count"));
        commentInfo.setCommentApplaudAddUrl(API.SpecialColumn.applaud + "?type=2");
        commentInfo.setCommentApplaudCancelUrl(API.SpecialColumn.cancelApplaud + "?type=2");
        commentApplaudView.setData(commentInfo);
    }

    /**
     * 点击评论
     */
    @OnClick(R.id.comment)
    public void commentClick() {
        // The editor opens only after the user is logged in.
        UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                Intent push_intent = new Intent(getActivity(), CommonCommentActivity.class);
                push_intent.putExtra("uploadType", "1");
                push_intent.putExtra("picupload", "open");
                if (null != jsonObject) {
                    // The reply hint names the course's user from data.user.name. It is skipped
                    // while the course has not loaded.
                    push_intent.putExtra("hint", "回复" + SafeJsonUtil.getString(jsonObject,"data.user.name") + ":");
                }
                // The result callback is a static field on CommonCommentActivity, so it must be
                // assigned before the editor starts. Any later assignment replaces it.
                CommonCommentActivity.commentCallBack = new CommonCommentActivity.CommentCallBack() {
                    @Override
                    public void onCommentSuccess(String content, String ids, String friends, int commentUploadType, RichContent.Pic pic) {
                        UserPreference userPreference = Ioc.get(UserPreference.class);
                        Net commentNet = Net.url(API.SpecialColumn.commentReply + "?type=1");
                        commentNet.param("type_id", contentId);
                        commentNet.param("content", content);
                        // Upload type 1 sends picture ids. Type 2 with a non-null pic sends the
                        // video and uses its thumbnail as pics. Any other type sends only text and
                        // users.
                        if (commentUploadType == 1) {
                            commentNet.param("pics",ids);
                        }
                        if (commentUploadType == 2 && null != pic) {
                            commentNet.param("video",pic.videoAid);
                            commentNet.param("pics",pic.thumbAid);
                        }
                        // The auth value is added only when the partner key string resource is
                        // non-empty.
                        if (!TextUtils.isEmpty(Ioc.getApplicationContext().getString(R.string.android_partner_key))) {
                            commentNet.param("auth", Ioc.get(ITongdunOperation.class).onEvent(Ioc.getApplicationContext()));
                        }
                        if(!TextUtils.isEmpty(friends)){
                            commentNet.param("users", friends);
                        }
                        commentNet.post(new Task<Result>() {
                            @Override
                            public void onResult(Result result) {
                                // On success, the cached draft text and the cached @-user list are
                                // reset to empty. The returned "comment" object is then appended
                                // to the adapter.
                                if (result.success()) {
                                    Comment comment = SafeJsonUtil.parseBean(result.json().getString("comment"), Comment.class);
                                    CacheUtils.putString(getActivity(), CacheUtils.commentKey, "");
                                    CacheUtils.putString(getActivity(), CacheUtils.commentAtUsers, new JSONArray().toJSONString());
                                    // The new comment is added locally and not reloaded; the count
                                    // is not raised here.
                                    adapter.add(comment);
                                    commentApplaudView.notifyChange();
                                }
                            }
                        });
                    }
                };
                getActivity().startActivity(push_intent);
                // Uses a fade between the two screens instead of the default transition.
                TextCourseDetailActivity.this.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
            }
        });
    }

    public void initView() {
        // Fetches the course by id with error toasts turned off. On failure it hides the action
        // button, shows the navigator line, sets a generic title and shows the empty layout.
        Net netRequest = Net.url(API.SpecialColumn.contentView);
        netRequest.param("id", contentId);
        netRequest.showToast(false);
        netRequest.get(new Task<Result>() {
            @Override
            public void onResult(Result data) {
                if (data.success()) {
                    // Stored before setDataComment runs, because that method reads it.
                    jsonObject = data.json();
                    setDataComment();
                    specialColumnTextHeadDataView.setData(SafeJsonUtil.getJSONObject(data.json(), "data"));
                    // Runs again on every successful initView (retry, refresh callback, confirmed
                    // payment); the header is added only the first time.
                    if (specialColumnTextHeadDataView.getRootView().getParent() == null) {
                        listV.addHeaderFromBottom(specialColumnTextHeadDataView.getRootView());
                    }
                    // "column" and "contentList" are read from the top level of the response, not
                    // from inside "data".
                    ColumnInforBean bean = JSON.parseObject(SafeJsonUtil.getJSONObject(data.json(), "column").toJSONString(), ColumnInforBean.class);
                    specialColumnTextHeadDataView.set("column_link", bean.getLink());
                    // The callback is replaced on each success. onRefresh fetches the course
                    // again. onBuyUrl sets isTipPay before opening the link, so onResume asks
                    // about payment when the user comes back.
                    specialColumnTextHeadDataView.setBuyRefreshCallback(new SpecialColumnTextHeadDataView.BuyRefreshCallback() {
                        @Override
                        public void onRefresh() {
                            initView();
                        }

                        @Override
                        public void onBuyUrl(String link) {
                            if (!TextUtils.isEmpty(link)) {
                                isTipPay = true;
                                UrlScheme.toUrl(getActivity(), link);
                            }
                        }
                    });

                    specialColumnInforDataView.setData(bean);
                    List<ColumnInfoItem> listBeen = JSON.parseArray(SafeJsonUtil.getJSONArray(data.json(), "contentList").toJSONString(), ColumnInfoItem.class);

                    contentListDataView.set("column_link", bean.getLink());
                    contentListDataView.setData(listBeen);
                    // The share action is installed only after a successful load. It passes
                    // data.sharedata as a JSON string.
                    getNavigator().setAction(R.drawable.navi_icon_more, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (null != jsonObject) {
                                JSONObject shareJson = SafeJsonUtil.getJSONObject((SafeJsonUtil.getJSONObject(jsonObject,"data")),"sharedata");

                                Intent intent = new Intent(getActivity(),ColumnShareActivity.class);
                                intent.putExtra("sharedata",shareJson.toJSONString());
                                startActivity(intent);
                            }
                        }
                    });

                } else {
                    getActivity().findViewById(R.id.navi_action).setVisibility(View.GONE);
                    getActivity().findViewById(R.id.navi_line).setVisibility(View.VISIBLE);
                    setTitle("详情");
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onLoadSuccess(Task task, int page) {
        if (null != task) {
            if (null != task.getResult()) {

                // A non-null isDelete flag in the adapter means a comment was removed. The count
                // drops by one with a floor of 0 (5 becomes 4, 0 stays 0). The flag is then
                // cleared, so each delete is counted once.
                if (null != (String) adapter.get("isDelete")) {
                    commentInfo.setCommentCount(commentInfo.getCommentCount() < 1 ? 0 : commentInfo.getCommentCount() - 1);
                    commentApplaudView.notifyChange();
                    adapter.set("isDelete",null);
                }
                // Only a successful first page resets state. Removing the comment_id parameter
                // makes later refreshes list all comments.
                if (page == 1) {
                    if (task.getResult().success()) {
                        adapter.set("is_open_comment_lzl", "1");
                        adapter.param("comment_id", null);
                        JSONArray array = task.getResult().getList();
                        if (null != array && array.size() > 0) {
                            // A non-empty comment_id means the page opened on one comment. It is
                            // nulled so this branch runs once, and the footer is set to offer all
                            // comments. On the first load, the scroll is posted so that it runs
                            // after the list has laid out the new rows.
                            if (!TextUtils.isEmpty(comment_id)) {
                                comment_id = null;
                                lookAllCommentDataView.setData(true);
                                //首次加载时滚动到评论区
                                if (isFirst) {
                                    listV.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            listV.smoothScrollToPosition(listV.getBottom());
                                            isFirst = false;
                                        }
                                    });
                                }
                            } else {
                                // Without a target comment, or when the page is empty, the footer
                                // is set to false.
                                lookAllCommentDataView.setData(false);
                            }
                        } else {
                            lookAllCommentDataView.setData(false);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared first, so the dialog shows only once per return from the payment
        // link. Only the positive button ("支付成功") fetches the course again.
        if (isTipPay) {
            isTipPay = false;
            Ioc.get(IDialog.class).showDialog(getActivity(), "是否支付成功","请确认订单是否支付成功？","支付失败", "支付成功", new DialogCallBack() {
                @Override
                public void onClick(int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        initView();
                    }
                }
            }).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes both listeners under the same event names and key that onCreate registered.
        if (null != bus) {
            bus.unregisterListener("clickAll", this.getClass().getSimpleName());
            bus.unregisterListener("comment_delete", this.getClass().getSimpleName());
        }
    }
}
