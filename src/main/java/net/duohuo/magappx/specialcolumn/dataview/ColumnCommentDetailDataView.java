/*
 * Renders one comment in a column's comment detail list: author head and name, pictures, applaud
 * count and icon, a reply quote, the content text and the time. bindView fills the views from a
 * CommentDetail and takes the CommentInfo holding request URLs from the adapter under commenttag.
 * The applaud, delete and reply handlers later use that CommentInfo. Every user action first goes
 * through UserApi.afterLogin. A custom touch listener records the last touch point, and the
 * long-press copy popup uses that point as its anchor. Replying installs a static
 * CommonCommentActivity callback that posts the reply, and it does so before the activity starts.
 */
package net.duohuo.magappx.specialcolumn.dataview;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;

import java.util.List;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.dataview.CommentDetailDataView;
import net.duohuo.magappx.circle.show.model.CommentDetail;
import net.duohuo.magappx.circle.show.view.CoupPopWin;
import net.duohuo.magappx.common.activity.CommonCommentActivity;
import net.duohuo.magappx.common.comp.comment.CommentInfo;
import net.duohuo.magappx.common.comp.share.ManageComp;
import net.duohuo.magappx.common.dataview.HeadDataView;
import net.duohuo.magappx.common.dataview.PicBoxDataView;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

public class ColumnCommentDetailDataView extends DataView<CommentDetail> {
    /**
     * Set on each tap of the more button by comparing the logged-in user id with the comment
     * author's id; it decides whether the delete entry is offered.
     */
    private boolean isSelf;
    Context mContext;
    UserPreference preference;
    UserNameDataView nameDataView;
    HeadDataView headDataView;
    PicBoxDataView picBoxDataView;

    public ColumnCommentDetailDataView(Context context) {
        super(context);
        this.mContext = context;
        View view =
            LayoutInflater.from(context).inflate(R.layout.data_view_comment, null);
        setView(view);
        headDataView = new HeadDataView(context, view.findViewById(R.id.head_box));
        nameDataView = new UserNameDataView(context, view.findViewById(R.id.name_box));
        picBoxDataView =
            new PicBoxDataView(context, view.findViewById(R.id.pic_box));
        // Limits the picture box to the display width minus 110dp, converted to pixels for this
        // context's density.
        picBoxDataView.width(IUtil.getDisplayWidth() - IUtil.dip2px(context, 110));
        preference = Ioc.get(UserPreference.class);
    }

    @BindView(net.duohuo.core.R.id.content)
    TextView contentV;

    @BindView(R.id.reply_info)
    TextView replyInfoV;

    @BindView(R.id.reply_content)
    TextView replyContentV;

    @BindView(R.id.reply_box)
    LinearLayout replyBoxV;

    @BindView(butterknife.R.id.time)
    TextView timeV;

    @BindView(R.id.applauds_count)
    TextView applaudsCountV;

    @BindView(R.id.applauds_icon)
    ImageView applaudsIconV;

    @BindView(R.id.more)
    ImageView moreV;

    @BindView(R.id.reply_lzl_box)
    View replyLzlBox;
    @BindViews({R.id.reply_lzl_first, R.id.reply_lzl_second,})
    TextView[] replyLzLs;

    @BindView(R.id.item_view)
    View itemV;

    @BindColor(R.color.link)
    int link;

    @BindColor(R.color.grey_light)
    int grey;


    /**
     * Key under which the adapter holds the CommentInfo that supplies the request URLs; bindView
     * reads it.
     */
    public static final String commenttag = "commenttag";


    /**
     * Starts as an empty CommentInfo, so the click handlers have an object even if bindView never
     * finds one in the adapter.
     */
    CommentInfo commentInfo = new CommentInfo();
    private boolean replyBoxVisible = true;

    private boolean openLzl;



    @Override
    public void bindView(CommentDetail data){
        // Null data returns early and leaves the views showing whatever was bound before.
        if (data == null) {
            return;
        }

        if (getAdapter() != null) {
            if (data.getUser() != null) {
                // The author is flagged as the house user when their id equals the int cached
                // under ISHOUSE; this happens only while an adapter is attached.
                int houserId = CacheUtils.getInt(context, "ISHOUSE");
                boolean ishouser = (houserId == data.getUser().getId());
                data.getUser().setHouser(ishouser);

            }
            // Read again on each bind, so the URLs follow what the adapter currently holds; a
            // missing entry falls back to an empty CommentInfo.
            commentInfo = (CommentInfo) getAdapter().get(commenttag);
            if (commentInfo == null)
                commentInfo = new CommentInfo();
        }
        headDataView.setData(data.getUser());
        nameDataView.setData(data.getUser());
        // When there is a video URL, the first picture receives it through setVideoThumbnail; with
        // a null or empty picture list the URL is not used.
        if (!TextUtils.isEmpty(data.video_url)){
            List<Pic> pic_arr = data.getPic_arr();
            if (pic_arr != null && pic_arr.size() > 0){
                pic_arr.get(0).setVideoThumbnail(data.video_url);
                data.setPic_arr(pic_arr);
            }
        }
        picBoxDataView.setData(data.getPic_arr());
        // A positive count is shown as a number, while zero or less shows the text label; the icon
        // and the text colour follow the applauded flag, using the link colour when applauded and
        // grey otherwise.
        applaudsCountV.setText(data.getApplaudCount() > 0 ? (data.getApplaudCount() + "") : "赞");
        applaudsIconV.setImageResource(data.isApplaud() ? R.drawable.list_weibo_icon_praise_f : R.drawable.list_weibo_icon_praise_n);
        applaudsCountV.setTextColor(data.isApplaud() ? link : grey);
        // The reply box is hidden when there is no reply info; the reply line joins the info and
        // the content with a full-width colon before TextFaceUtil parses it.
        replyBoxV.setVisibility(TextUtils.isEmpty(data.getReplyInfo()) ? View.GONE : View.VISIBLE);

        replyInfoV.setText(TextFaceUtil.parseFaceLink(data.getReplyInfo() + "："+data.getReplyContent(), false));

        contentV.setVisibility(TextUtils.isEmpty(data.getContent()) ? View.GONE : View.VISIBLE);
        contentV.setText(TextFaceUtil.parseFaceLink(data.getContent(), true));
        // LinkMovementMethod makes spans clickable; the touch listener set next also records the
        // coordinates used by the copy popup and handles span taps itself.
        contentV.setMovementMethod(LinkMovementMethod.getInstance());
        contentV.setOnTouchListener(new ColumnCommentDetailDataView.LinkMovementMethodOverride());
        // The long-press copy listener is attached only when the content has text.
        if(!TextUtils.isEmpty(contentV.getText().toString()))
            contentV.setOnLongClickListener(onLongClickListener);

        timeV.setText(data.getCreateTimeStr());

    }

    /**
     * Tapping the row or the content opens the reply screen for this comment once the user is
     * logged in.
     */
    @OnClick({R.id.item_view,net.duohuo.core.R.id.content})
    public void itemClick(View view) {
        UserApi.afterLogin(((Activity) context), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                CommentDetail data = getData();
                toComment(data);
            }
        });

    }

    /**
     * Shows a copy popup at the last touch point recorded by the touch listener; returning true
     * consumes the long press so the click handler does not also fire.
     */
    View.OnLongClickListener onLongClickListener =   new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // The text is read at long-press time and trimmed before it is copied.
            String  textC = contentV.getText().toString();
            // x and y are the last coordinates stored by LinkMovementMethodOverride, relative to
            // the content view.
            CoupPopWin  win= new CoupPopWin(mContext, x, y);
            win.setOnClickCallback(new CoupPopWin.OnClickCallback() {
                @Override
                public void onClic() {

                    ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText(null, textC.trim()));
                    showToast("复制成功");
                    win.dismiss();
                }
            });
            win.show(v);
            return true;
        }
    };

    @OnClick({R.id.applauds_icon, R.id.applauds_count})
    public void onZan() {
        UserApi.afterLogin(((Activity) context), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // The current applaud flag picks the add URL or the cancel URL; type 2 and the
                // comment id identify what is applauded.
                Net request = Net.url(!getData().isApplaud ? commentInfo.getCommentApplaudAddUrl() : commentInfo.getCommentApplaudCancelUrl());
                request.param("type", 2 + "");
                request.param("type_id", getData().getId());
                request.post(new Task<Result>() {
                    @Override
                    public void onResult(Result self) {
                        // The count is adjusted before the flag flips, so it follows the old
                        // state: a count of 3 not applauded becomes 4 and applauded, and a second
                        // tap brings it back to 3; notifyChange then re-binds.
                        if (getData().isApplaud) {
                            getData().setApplaudCount(getData().getApplaudCount() - 1);
                        } else {
                            getData().setApplaudCount(getData().getApplaudCount() + 1);

                        }
                        getData().isApplaud = !getData().isApplaud;
                        notifyChange();
                    }
                });
            }
        });

    }

    // Records the touch point for the copy popup and dispatches taps on clickable spans.
    public class LinkMovementMethodOverride implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Stored on every event, not just down and up, so the long-press popup gets the latest
            // point.
            x = (int) event.getX();
            y = (int) event.getY();
            TextView widget = (TextView) v;
            Object text = widget.getText();
            if (text instanceof Spanned) {
                Spanned buffer = (Spanned) text;

                int action = event.getAction();

                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                    // These locals shadow the fields; padding is removed and scroll is added to
                    // turn them into text-layout coordinates.
                    int x = (int) event.getX();
                    int y = (int) event.getY();

                    x -= widget.getTotalPaddingLeft();
                    y -= widget.getTotalPaddingTop();

                    x += widget.getScrollX();
                    y += widget.getScrollY();

                    Layout layout = widget.getLayout();
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);

                    // Finds the spans covering the character offset under the finger; only the
                    // first one is triggered.
                    ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

                    // Down and up on a span are consumed, and the click fires on up; touches
                    // elsewhere return false, so the view's own click and long-click listeners
                    // still run.
                    if (link.length != 0) {
                        if (action == MotionEvent.ACTION_UP) {
                            link[0].onClick(widget);
                        }
                        return true;
                    }
                }
            }
            return false;
        }
    }


    /**
     * Last touch point on the content view, written by the touch listener and read by the
     * long-press popup.
     */
    int x, y;
    /**
     * Opens the more menu: the author gets a reply entry and a delete entry, everyone else gets
     * only the reply entry.
     */
    @OnClick(R.id.more)
    public void onClick(View view) {
        UserApi.afterLogin(((Activity) context), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {

                CommentDetail comment = getData();

                if (comment == null || comment.getUser() == null) {
                    return;
                }
                ActionSheet sheet = new ActionSheet(context);
                int userId = Ioc.get(UserPreference.class).getUserId();
                isSelf = userId == comment.getUser().getId();
                if (isSelf) {
                    sheet.setItems("评论", "删除");
                } else {
                    sheet.setItems("评论");
                }

                sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {

                    @Override
                    public void onAction(Integer i) {
                        // Index 0 replies, and a positive index (only present for the author) asks
                        // for confirmation before deleting; a negative index goes to the comment
                        // management component.
                        if (0 + i < 0) {
                            ManageComp.manageComment(context, getData().getContentId(), getData().getId() + "");
                        } else if (0 + i == 0) {
                            toComment(comment);

                        } else {
                            Ioc.get(IDialog.class).showDialog(context, "提示", "确定删除？",
                                new DialogCallBack() {

                                    @Override
                                    public void onClick(int pos) {
                                        // Only the positive dialog button leads to the delete
                                        // request.
                                        if (pos == DialogInterface.BUTTON_POSITIVE) {
                                            toDeleteComment(comment);
                                        }
                                    }
                                }).show();
                        }
                    }
                });
                sheet.show((Activity) context);

            }
        });

    }

    /**
     * Posts the content id and the comment id to the delete URL from CommentInfo; a failed result
     * changes nothing.
     */
    private void toDeleteComment(CommentDetail comment) {
        Net request = Net.url(commentInfo.getDeleteComment());
        request.param("content_id", comment.getContentId());
        request.param("comment_id", comment.getId());
        request.post(new Task<Result>() {
            @Override
            public void onResult(Result self) {

                if (self.success()) {
                    // When this view serves as the head view (HEADVIEW_KEY equals "1"), the screen
                    // is closed and a comment_delete event is fired; otherwise the list is
                    // refreshed in place.
                    if (!"1".equals(get(CommentDetailDataView.HEADVIEW_KEY))) {
                        toRefresh(self);
                    } else {
                        ((Activity) getContext()).finish();
                        Ioc.get(EventBus.class).fireEvent("comment_delete");
                    }

                }

            }
        });

    }

    /**
     * Marks the adapter with isDelete = "1" before refreshing it; without an adapter nothing
     * happens.
     */
    private void toRefresh(Result result) {
        DataPageAdapter adapter = (DataPageAdapter) getAdapter();
        if (adapter != null) {
            adapter.set("isDelete", "1");
            adapter.hideProgress();
            adapter.refresh();
        }
    }


    public void setReplyBoxVisible(boolean visible) {

        this.replyBoxVisible = visible;
    }


    /**
     * Opens the reply screen addressed to the comment author; the static callback installed before
     * startActivity captures this comment and commentInfo and posts the reply.
     */
    public void toComment(final CommentDetail comment) {
        Intent intent = new Intent(Ioc.getCurrentActivity(), CommonCommentActivity.class);
        intent.putExtra("picupload", "open");
        if (comment.getUser() != null) {
            intent.putExtra("toUserName", comment.getUser().getName());
            intent.putExtra("toUserId", comment.getUser().getId());
        }
        intent.putExtra("uploadType", "1");

        CommonCommentActivity.commentCallBack = new CommonCommentActivity.CommentCallBack() {
            @Override
            public void onCommentSuccess(String content, String fileIds, String users, int type, RichContent.Pic pic) {
                UserPreference preference = Ioc.get(UserPreference.class);
                Net request = Net.url(commentInfo.getCommentUrl());
                // The reply is posted as type 1 against the content id along with the parent
                // comment id; screen type 1 attaches picture ids, and type 2 attaches the video
                // and thumbnail ids when a pic is supplied.
                request.param("type", "1");
                request.param("type_id", comment.getContentId());
                request.param("content", content);
                request.param("comment_id", comment.getId());
                if (!TextUtils.isEmpty(users)){
                    request.param("users", users);
                }
                if (type == 1){
                    request.param("pics", fileIds);
                }
                if (type == 2){
                    if (pic != null){
                        request.param("video", pic.videoAid);
                        request.param("pics", pic.thumbAid);
                    }
                }

                request.post(new Task<Result>() {

                    @Override
                    public void onResult(Result self) {
                        // On success, clears the text cached under commentKey and resets
                        // commentAtUsers to an empty JSON array.
                        if (self.success()) {
                            CacheUtils.putString(context, CacheUtils.commentKey, "");
                            CacheUtils.putString(context, CacheUtils.commentAtUsers, new JSONArray().toJSONString());

                        }
                    }					});
            }
        };

        Ioc.getCurrentActivity().startActivity(intent);
        // Applies a fade transition to the reply screen.
        Ioc.getCurrentActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);

    }

}
