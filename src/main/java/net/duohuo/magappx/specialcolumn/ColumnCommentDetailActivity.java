/*
 * Shows one column comment with its replies and lets a logged-in user reply to it. onCreate parses
 * the headComment extra into commentDetail. It then places a header view, a divider and a sort
 * chooser above a paged list, fed by IncludeEmptyAdapter from the reply-list endpoint and filtered
 * by the comment id. A page-1 result refreshes the header from the server's "comment" object, and
 * changing the sort reloads the list. commentClick opens CommonCommentActivity after login. A
 * static callback then posts the reply to commentInfo's URL, clears the cached draft and refreshes
 * the list.
 */
package net.duohuo.magappx.specialcolumn;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;

import net.duohuo.core.ITongdunOperation;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.dataview.CommentDetailDataView;
import net.duohuo.magappx.circle.show.dataview.ShowCommentDetailChoiceDataView;
import net.duohuo.magappx.circle.show.model.CommentDetail;
import net.duohuo.magappx.common.activity.CommonCommentActivity;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.comment.CommentInfo;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.specialcolumn.dataview.ColumnCommentDetailDataView;

/**
 * 回复详情
 */
public class ColumnCommentDetailActivity extends MagBaseActivity {
    String detailType;
    CommentDetail commentDetail;

    /**
     * JSON of the comment being shown, passed in with the intent. If it doesn't parse,
     * commentDetail is null, and neither the comment_id filter nor the reply label is set.
     */
    @Extra
    String headComment;

    @BindView(R.id.listview)
    MagListView listview;

    IncludeEmptyAdapter adapter;
    /**
     * Holds the endpoint URLs, handed to list rows through the adapter's "commenttag" key and read
     * back in commentClick when posting.
     */
    CommentInfo commentInfo = new CommentInfo();

    @BindView(R.id.head)
    FrescoImageView headV;

    @BindView(R.id.comment)
    TextView commentV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.show_comment_detail_activity);
        commentDetail = SafeJsonUtil.parseBean(headComment, CommentDetail.class);
        setTitle("评论详情");
        listview.setBackgroundResource(R.color.white);
        ColumnCommentDetailDataView headCommentDataView = new ColumnCommentDetailDataView(getActivity());
        headCommentDataView.setData(commentDetail);
        // HEADVIEW_KEY set to "1" marks this instance as the header rather than a list row.
        headCommentDataView.set(CommentDetailDataView.HEADVIEW_KEY, "1");//设置头部
        ShowCommentDetailChoiceDataView  sortChoiceDataView  = new ShowCommentDetailChoiceDataView(this);
        sortChoiceDataView.setData(2);
        String url = API.SpecialColumn.replyList;

        adapter = new IncludeEmptyAdapter(getActivity(),
                url, CommentDetail.class, ColumnCommentDetailDataView.class);
        headCommentDataView.setAdapter(adapter);
        if (commentDetail != null) {
            adapter.param("comment_id", commentDetail.getId());
            if(commentDetail.getUser() != null){
                commentV.setText("回复" + commentDetail.getUser().getName() + ":");
            }
        }

        // This must come after the adapter is created, because it stores commentInfo into the
        // adapter.
        setVideoDataComment();
        adapter.set("EMPTY_KEY_HINT", "暂无回复");
        adapter.set("EMPTY_KEY_PIC", R.drawable.exception_no_comment);
        adapter.set("listView", listview);
        // The headers are added before setAdapter, in order: comment, divider line, sort chooser.
        listview.addHeaderView(headCommentDataView.getRootView());
        listview.addHeaderView(LayoutInflater.from(this).inflate(R.layout.view_line, null));
        listview.addHeaderView(sortChoiceDataView.getRootView());
        listview.setAdapter(adapter);
        adapter.next();
        listview.setAutoLoad();
        headV.loadView(Ioc.get(UserPreference.class).head, R.drawable.default_user, true);

        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                // Only the first page refreshes the header comment, and the header's own reply box
                // is then hidden. Later pages leave the header alone.
                if (page == 1) {
                    if (task.getResult().success()) {
                        CommentDetail commentDetail = SafeJsonUtil.parseBean(task.getResult().json().getString("comment"), CommentDetail.class);
                        headCommentDataView.setData(commentDetail);
                        headCommentDataView.setReplyBoxVisible(false);
                    }
                }
            }
        });
        sortChoiceDataView.setCommentChoiceCallback(new ShowCommentDetailChoiceDataView.CommentChoiceCallback() {
            @Override
            public void order(boolean order) {
                // true asks for ascending order and false for descending; refresh then reloads the
                // list with the new sort param.
                adapter.param("sort", order ? "asc" : "desc");
                adapter.refresh();
            }

            @Override
            public void isPoster(boolean isOwn) {

            }

            @Override
            public void isHot(boolean isHot) {

            }
        });

    }

    /**
     * 拍客选集动态评论
     */
    private void setShowDataComment() {
        commentInfo.setCommentUrl("https://api.site.example/mag/circle/v2/show/contentAddComment");
        commentInfo.setApplaudAddUrl(API.SpecialColumn.applaud);
        commentInfo.setApplaudCancelUrl(API.SpecialColumn.cancelApplaud);
        commentInfo.setDeleteComment(API.SpecialColumn.commentDelete);
        adapter.set("commenttag",commentInfo);
    }

    /**
     * These URLs are the ones used for posting the reply and for applaud and delete on rows,
     * because they go into the shared commentInfo.
     */
    private void setVideoDataComment() {
        commentInfo.setCommentUrl( API.SpecialColumn.commentReply);
        commentInfo.setCommentApplaudAddUrl(API.SpecialColumn.applaud);
        commentInfo.setCommentApplaudCancelUrl(API.SpecialColumn.cancelApplaud);
        commentInfo.setDeleteComment(API.SpecialColumn.commentDelete);
        adapter.set("commenttag",commentInfo);
    }

    @OnClick(R.id.comment)
    public void commentClick() {
        UserApi.afterLogin(this, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                Intent intent2 = new Intent(getActivity(), CommonCommentActivity.class);
                intent2.putExtra("picupload", "open");
                intent2.putExtra("uploadType", "1");
                if (commentDetail != null && commentDetail.getUser() != null) {
                    intent2.putExtra("toUserName", commentDetail.getUser().getName());
                    intent2.putExtra("toUserId", commentDetail.getUser().getId());
                }

                // The callback is a static field on CommonCommentActivity, set before that screen
                // starts and replaced on every click. On submit, the comment screen calls back
                // into this activity.
                CommonCommentActivity.commentCallBack = new CommonCommentActivity.CommentCallBack() {
                    @Override
                    public void onCommentSuccess(String content, String today_id, String UserIds, int type, RichContent.Pic pitccc) {
                        UserPreference userPreference = Ioc.get(UserPreference.class);
                        if (commentDetail == null) {
                            return;
                        }
                        Net request = Net.url(commentInfo.getCommentUrl());
                        request.param("type", 1);
                        request.param("content", content);
                        // commentDetail is known to be non-null here.
                        request.param("type_id", commentDetail.getContentId());
                        request.param("comment_id", commentDetail.getId());
                        // Type 1 sends today_id as pics. Type 2 sends the video id and the
                        // thumbnail id taken from pitccc.
                        if (type == 1) {
                            request.param("pics", today_id);
                        }
                        if (type == 2 && pitccc != null) {
                            request.param("video", pitccc.videoAid);
                            request.param("pics", pitccc.thumbAid);
                        }
                        // The auth param is added only when the partner key string resource is
                        // non-empty.
                        if (!TextUtils.isEmpty(Ioc.getApplicationContext().getString(R.string.android_partner_key))) {
                            request.param("auth", Ioc.get(ITongdunOperation.class).onEvent(Ioc.getApplicationContext()));
                        }

                        if (!TextUtils.isEmpty(UserIds)) {
                            request.param("users", UserIds);
                        }
                        request.post(new Task<Result>() {
                            @Override
                            public void onResult(Result result) {
                                if (result.success()) {
                                    CommentDetail commentDetail = SafeJsonUtil.parseBean(result.json().getString("comment"), CommentDetail.class);
                                    commentDetail.setReplyInfo(null);
                                    // The cached draft text and the @-user list are cleared so the
                                    // next comment starts empty. The list is then reloaded rather
                                    // than having the new reply inserted into it.
                                    CacheUtils.putString(getActivity(), CacheUtils.commentKey, "");
                                    CacheUtils.putString(getActivity(), CacheUtils.commentAtUsers, new JSONArray().toJSONString());
                                    adapter.refresh();
                                }
                            }
                        });
                    }
                };
                getActivity().startActivity(intent2);
                // Fades the comment screen in over this one.
                overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
            }
        });

    }
}
