/*
 * Binds one column comment to a list row: author head and name, pictures or a video thumbnail,
 * applaud state, quoted reply, body text with links, and the time with the ip_address text. When
 * the adapter turns them on, it also shows up to two nested replies. A tap on the row opens a
 * detail page or a reply editor, and the applaud buttons post an add or cancel request and then
 * flip the local count. The more button shows an action sheet for commenting or deleting, and each
 * of these actions runs inside UserApi.afterLogin. The body's touch listener records the last
 * touch point in x and y, which the long-press copy popup uses as its position, and disposeComment
 * can prepend a local reply item so it shows without a reload.
 */
package net.duohuo.magappx.specialcolumn.dataview;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Layout;
import android.text.SpannableString;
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

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.view.CoupPopWin;
import net.duohuo.magappx.common.activity.CommonCommentActivity;
import net.duohuo.magappx.common.comp.comment.CommentInfo;
import net.duohuo.magappx.common.comp.share.ManageComp;
import net.duohuo.magappx.common.dataview.HeadDataView;
import net.duohuo.magappx.common.dataview.PicBoxDataView;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.dataview.model.Comment;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.util.TextHomeClickableSpan;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.specialcolumn.ColumnCommentDetailActivity;
import net.duohuo.magappx.specialcolumn.TextCourseDetailActivity;
import net.duohuo.magappx.specialcolumn.VideoCourseDetailActivity;
import net.duohuo.magappx.specialcolumn.VoiceCourseDetailActivity;

public class ColumnCommentDataView extends DataView<Comment> {


    HeadDataView headDataView;
    UserNameDataView nameDataView;
    PicBoxDataView picBoxDataView;

    @BindView(R.id.more)
    ImageView moreV;
    @BindView(R.id.applauds_count)
    TextView applaudsCountV;
    @BindView(R.id.applauds_icon)
    ImageView applaudsIconV;
    @BindView(butterknife.R.id.time)
    TextView timeV;
    @BindView(R.id.reply_info)
    TextView replyInfoV;
    @BindView(R.id.reply_content)
    TextView replyContentV;
    @BindView(R.id.reply_box)
    LinearLayout replyBoxV;
    @BindView(net.duohuo.core.R.id.content)
    TextView contentV;
    @BindView(R.id.reply_lzl_box)
    View replyLzlBox;
    @BindView(R.id.item_view)
    View itemV;
    /**
     * The two nested reply lines, in layout order; bindView fills index i from reply_item entry i,
     * so at most two replies are shown.
     */
    @BindViews({R.id.reply_lzl_first, R.id.reply_lzl_second})
    TextView[] replyLzLs;
    @BindColor(R.color.link)
    int link;
    @BindColor(R.color.grey_light)
    int grey;
    /**
     * Whether nested replies are shown. It is refreshed from the adapter's "is_open_comment_lzl"
     * value on each bind and keeps its last value when no adapter is attached; itemClick also
     * reads it to choose between the detail page and the reply editor.
     */
    private boolean openLzl;
    /**
     * The context passed in, kept for the copy popup in the long-press listener.
     */
    Context mContext;

    public ColumnCommentDataView(Context context) {
        super(context);
        this.mContext = context;
        // Inflated with no parent; the head, name and picture sub-views below look up their boxes
        // inside this view.
        View view = LayoutInflater.from(context).inflate(R.layout.data_view_comment, null);

        setView(view);
        headDataView = new HeadDataView(context, view.findViewById(R.id.head_box));
        nameDataView = new UserNameDataView(context, view.findViewById(R.id.name_box));

        picBoxDataView = new PicBoxDataView(context, view.findViewById(R.id.pic_box));
        // The picture grid is the display width minus 110dp; on a 1080px screen at density 3 this
        // gives 1080 − 330 = 750px.
        picBoxDataView.width(IUtil.getDisplayWidth() - IUtil.dip2px(context, 110));

        // Kept for disposeComment, which uses the signed-in user's name as the author of a locally
        // added reply.
        preference = Ioc.get(UserPreference.class);
    }

    /**
     * Key under which a CommentInfo holding the applaud URLs is looked up, first on this view and
     * then on its adapter; see onZan.
     */
    public static final String commenttag = "commenttag";

    @Override
    public void bindView(Comment item) {
        if (item == null) {
            return;
        }
        // In a list, the author's host flag is cleared before the head and name views read it.
        if (getAdapter() != null) {
            if (item != null && item.getUser() != null) {
                item.getUser().setHouser(false);
            }
        }
        headDataView.setData(item.getUser());
        nameDataView.setData(item.getUser());

        // For a video comment, the first picture slot gets the video URL as its thumbnail; a video
        // with no pictures gets no preview.
        if (!TextUtils.isEmpty(item.video_url)) {
            List<Pic> pics = item.getPic_arr();
            if (pics != null && pics.size() > 0) {
                pics.get(0).setVideoThumbnail(item.video_url);
                item.setPic_arr(pics);
            }
        }

        picBoxDataView.setData(item.getPic_arr());

        // A count of zero or less shows the label "赞" instead of a number, and the count text
        // takes the link color once the viewer has applauded.
        applaudsCountV.setText(item.getApplaudCount() > 0 ? item.getApplaudCount() + "" : "赞");
        applaudsIconV.setImageResource(item.isApplaud() ? R.drawable.list_weibo_icon_praise_f : R.drawable.list_weibo_icon_praise_n);
        applaudsCountV.setTextColor(item.isApplaud() ? link : grey);
        replyBoxV.setVisibility(TextUtils.isEmpty(item.getReplyInfo()) ? View.GONE : View.VISIBLE);

        replyInfoV.setText(TextFaceUtil.parseFaceLink(item.getReplyInfo() + "：" + item.getReplyContent(), false));

        contentV.setVisibility(TextUtils.isEmpty(item.getContent()) ? View.GONE : View.VISIBLE);
        // After faces are parsed, URLs are linked and their underlines removed. The custom touch
        // listener runs alongside LinkMovementMethod, so spans fire on release and the touch point
        // is recorded for the copy popup.
        contentV.setText(TextFaceUtil.parseFaceLink(item.getContent(), true));
        contentV.setMovementMethod(LinkMovementMethod.getInstance());
        contentV.setOnTouchListener(new LinkMovementMethodOverride());
        TextFaceUtil.addLinks(contentV);
        TextFaceUtil.stripUnderlines(contentV);

        // Long-press copy is attached only when the body has text.
        if (!TextUtils.isEmpty(contentV.getText().toString())) {
            contentV.setOnLongClickListener(onLongClickListener);
        }

        // Shows the time, followed by "·来自" and the ip_address when one is present.
        timeV.setText(item.getCreateTimeStr() + (TextUtils.isEmpty(item.ip_address) ? "" : "·来自" + item.ip_address));

        if (getAdapter() != null) {
            openLzl = "1".equals(getAdapter().get("is_open_comment_lzl"));
        }
        replyLzlBox.setVisibility(openLzl && item.getReply_item() != null && item.getReply_item().size() > 0 ? View.VISIBLE : View.GONE);

        if (item.getReply_item() != null && item.getReply_item().size() > 0 && openLzl) {
            // Only two reply lines exist. With five replies replyLimit stays 2; with one it
            // becomes 1, and the loop below hides the second line.
            int replyLimit = 2;
            if (item.getReply_item().size() <= 2) {
                replyLimit = item.getReply_item().size();
            }
            for (int i = 0; i < replyLimit; i++) {
                replyLzLs[i].setVisibility(View.VISIBLE);
                Comment.ReplyItem replyItem = item.getReply_item().get(i);
                // Length of the author name, so the name span covers indexes 0 to firstLength; an
                // empty name leaves it at 0 and no name span is set.
                int firstLength = 0;
                if (!TextUtils.isEmpty(replyItem.getName())) {
                    firstLength = replyItem.getName().length();
                }
                // Builds "name回复@replyName：content"; "回复" is two chars and "@" is one, which the
                // span offsets below rely on.
                CharSequence charSequence = TextFaceUtil.parseFaceLink(new StringBuilder(replyItem.getName())
                        .append("回复").append("@").append(replyItem.getReply_name()).append("：")
                        .append(replyItem.getContent()).toString(), true);
                SpannableString spannableString = new SpannableString(charSequence);
                if (!TextUtils.isEmpty(replyItem.getName())) {
                    spannableString.setSpan(new TextHomeClickableSpan(context,
                            replyItem.getUser_id()), 0, firstLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                // With name "Ann" (3) and reply name "Bo" (2) the text is "Ann回复@Bo：…", so the
                // span runs from 2+3=5 to 3+3+2=8, which is "@Bo".
                if (!TextUtils.isEmpty(replyItem.getReply_name())) {
                    // covers "@" plus the replied user's name
                    spannableString.setSpan(new TextHomeClickableSpan(context,
                            replyItem.getReply_id()), 2 + firstLength, 3 + firstLength + replyItem.getReply_name().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }

                // LinkMovementMethod lets the TextHomeClickableSpan ranges respond to taps.
                replyLzLs[i].setText(spannableString);
                replyLzLs[i].setMovementMethod(LinkMovementMethod.getInstance());
            }
            for (int i = replyLimit; i < replyLzLs.length; i++) {
                replyLzLs[i].setVisibility(View.GONE);
            }
        }

    }

    @OnClick({R.id.item_view, R.id.content})
    public void itemClick(View view) {
        if (openLzl && ((context instanceof TextCourseDetailActivity) || (context instanceof VideoCourseDetailActivity)
                || (context instanceof VoiceCourseDetailActivity))) {
            Intent intent = new Intent(getContext(), ColumnCommentDetailActivity.class);
            Comment comment = getData();
            intent.putExtra("headComment", JSON.toJSONString(getData()));
            ((Activity) getContext()).startActivity(intent);
        } else {
            replyClick();
        }
    }

    @OnClick({R.id.reply_icon, R.id.click_number})
    public void replyClick() {
        // The editor is opened only from the login callback, so it is reached after sign-in.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            public void onLogin() {
                Comment item = getData();
                toComment(item);

            }
        });
    }

    @OnClick({R.id.applauds_icon, R.id.applauds_count})
    public void onZan() {
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            public void onLogin() {
                // The CommentInfo comes from this view's own "commenttag" value if set, else from
                // the adapter's; if neither has one, nothing is sent.
                CommentInfo commentInfo = (CommentInfo) get(commenttag);
                if (commentInfo == null && getAdapter() == null) {
                    return;
                }
                if (commentInfo == null) {
                    commentInfo = (CommentInfo) getAdapter().get(commenttag);
                }
                if (commentInfo == null) {
                    return;
                }

                // Goes to the cancel URL when already applauded, else to the add URL, with type 2
                // and the comment id.
                Net net = Net.url(!getData().isApplaud ? commentInfo.getCommentApplaudAddUrl() : commentInfo
                        .getCommentApplaudCancelUrl());
                net.param("type", 2);
                net.param("type_id", getData().getId());
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        // Local state changes in the callback, after the request returns. For
                        // example, 5 applauds not yet applauded becomes 6 with isApplaud true, and
                        // notifyChange rebinds the row.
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


    @OnClick(R.id.more)
    public void onClick(View view) {
        UserApi.afterLogin(((Activity) context), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                final Comment item = getData();
                if (item != null && item.getUser() != null) {
                    ActionSheet actionSheet = new ActionSheet(context);
                    // The author's id is compared with the signed-in user's id, and only the
                    // author sees "删除" beside "评论". Outside the three course detail pages, no
                    // items are set on the sheet.
                    int adminUser = Ioc.get(UserPreference.class).getUserId();
                    isSelf = adminUser == item.getUser().getId();
                    if (context instanceof TextCourseDetailActivity || (context instanceof VideoCourseDetailActivity)
                            || (context instanceof VoiceCourseDetailActivity)) {
                        if (isSelf) {
                            actionSheet.setItems("评论", "删除");
                        } else {
                            actionSheet.setItems("评论");
                        }
                    }

                    actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
                        @Override
                        public void onAction(Integer index) {
                            // A negative index goes to ManageComp.manageComment with the content
                            // id and comment id. Index 0 opens the reply editor, and index 1 asks
                            // for confirmation before deleting.
                            if ((index.intValue() + 0) < 0) {
                                ManageComp.manageComment(context, getData().getContentId(), getData().getId() + "");
                                return;
                            }
                            if ((index + 0) == 0) {
                                toComment(item);
                            } else if ((index + 0) == 1) {
                                Ioc.get(IDialog.class).showDialog(context, "提示", "确定删除？", new DialogCallBack() {
                                    @Override
                                    public void onClick(int which) {
                                        // Only which == -1 leads to deletion; any other button
                                        // just closes the dialog.
                                        if (which == -1) {
                                            toDeleteComment(item);
                                        }
                                    }
                                }).show();
                            }

                        }
                    });
                    actionSheet.show(((Activity) context));

                }
            }
        });

    }

    /**
     * Set in the more-button handler to tell whether the signed-in user wrote this comment.
     */
    private boolean isSelf;

    /**
     * Fires ClickableSpans on the body text itself. It maps the touch to a character offset by
     * removing padding and adding scroll, then looks for spans at that offset. Down and up over a
     * span are consumed, with onClick only on up; other events and touches off a span return
     * false, so the row's click and long-click still work.
     */
    public class LinkMovementMethodOverride implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The raw touch point is saved in the outer fields for the long-press popup; the
            // locals declared below shadow them and are then adjusted.
            x = (int) event.getX();
            y = (int) event.getY();

            TextView widget = (TextView) v;
            Object text = widget.getText();
            if (text instanceof Spanned) {
                Spanned buffer = (Spanned) text;

                int action = event.getAction();

                if (action == MotionEvent.ACTION_UP ||
                        action == MotionEvent.ACTION_DOWN) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();

                    x -= widget.getTotalPaddingLeft();
                    y -= widget.getTotalPaddingTop();

                    x += widget.getScrollX();
                    y += widget.getScrollY();

                    Layout layout = widget.getLayout();
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);

                    ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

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
     * Last touch position on the body text, written by LinkMovementMethodOverride and read when
     * the copy popup opens.
     */
    int x;
    int y;
    UserPreference preference;
    /**
     * Copies the trimmed comment text to the clipboard from a popup at the last touch point. It
     * returns true, so the long press is consumed and the click handler does not also fire.
     */
    View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            final String textC = contentV.getText().toString();
            final CoupPopWin win = new CoupPopWin(mContext, x, y);
            win.setOnClickCallback(new CoupPopWin.OnClickCallback() {
                @Override
                public void onClic() {
                    ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context
                            .CLIPBOARD_SERVICE);
                    cmb.setText(textC.trim());
                    cmb.getText();
                    showToast("复制成功");
                    win.dismiss();

                }
            });
            win.show(v);
            return true;
        }
    };

    /**
     * Deletes the comment on the server; only a successful result reaches toRefresh, so a failed
     * call changes nothing locally.
     */
    private void toDeleteComment(Comment commentTag) {
        Net net = Net.url(API.SpecialColumn.commentDelete);
        net.param("comment_id", commentTag.getId());
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    toRefresh(result);
                }
            }
        });
    }

    /**
     * Sets "isDelete" to "1" on the adapter, hides its progress indicator and reloads the list. It
     * casts the adapter to DataPageAdapter and does nothing when there is no adapter.
     */
    private void toRefresh(Result result) {
        DataPageAdapter dataPageAdapter = (DataPageAdapter) getAdapter();
        if (dataPageAdapter != null) {
            dataPageAdapter.set("isDelete", "1");
            dataPageAdapter.hideProgress();
            dataPageAdapter.refresh();
        }
    }

    /**
     * Opens CommonCommentActivity addressed to the comment's author, with picture upload on. The
     * reply is posted by the static commentCallBack assigned here before the activity starts, so
     * each call replaces the callback set by the one before.
     */
    public void toComment(final Comment commentTag) {
        Intent intent = new Intent(Ioc.getCurrentActivity(), CommonCommentActivity.class);
        intent.putExtra("picupload", "open");
        if (commentTag.getUser() != null) {
            intent.putExtra("toUserName", commentTag.getUser().getName());
            intent.putExtra("toUserId", commentTag.getUser().getId());
        }
        intent.putExtra("uploadType", "1");
        CommonCommentActivity.commentCallBack = new CommonCommentActivity.CommentCallBack() {
            @Override
            public void onCommentSuccess(String content, String pics, String at, int upload_type,
                                         RichContent.Pic videoAid) {
                UserPreference userPreference = Ioc.get(UserPreference.class);
                Net net = Net.url(API.SpecialColumn.commentReply);

                net.param("content", content);
                // Sent with type "1", the content id as type_id and this comment's id as
                // comment_id; mentioned users are added only when present.
                net.param("type", "1");
                net.param("type_id", commentTag.getContentId());
                net.param("comment_id", commentTag.getId());
                if (!TextUtils.isEmpty(at)) {
                    net.param("users", at);
                }
                // upload_type 1 sends picture ids, and 2 sends the video id with its thumbnail id
                // under "pics". Any other value sends text only.
                if (upload_type == 1) {
                    //有图传图
                    net.param("pics", pics);
                }
                if (upload_type == 2) {
                    //传视频
                    if (videoAid != null) {
                        net.param("video", videoAid.videoAid);
                        net.param("pics", videoAid.thumbAid);
                    }
                }

                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        result.success();
                    }
                });
            }
        };
        Ioc.getCurrentActivity().startActivity(intent);
        // Cross-fade transition for opening the editor.
        Ioc.getCurrentActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);

    }

    /**
     * Prepends a reply built from commentTag to this comment's nested replies, so it shows at
     * once. The author is the signed-in user's name, and the replied-to user comes from
     * commentTag.reply_user_name and to_user_id.
     */
    public void disposeComment(Comment commentTag) {
        if (commentTag == null) {
            return;
        }
        List<Comment.ReplyItem> replyItems = getData().getReply_item();
        if (replyItems == null) {
            replyItems = new ArrayList<>();
        }
        Comment.ReplyItem replyItem = new Comment.ReplyItem();
        replyItem.setName(preference.name);
        replyItem.setReply_name(commentTag.reply_user_name);
        replyItem.setReply_id(commentTag.to_user_id);
        StringBuilder stringBuilder = new StringBuilder(commentTag.getContent());
        // A video marker "[视频]" takes precedence over "[图片]". The picture marker needs both a
        // positive pic count and a non-empty pic list.
        if (!TextUtils.isEmpty(commentTag.video_url)) {
            stringBuilder.append("[" + "视频" + "]");
        } else if (commentTag.getPicCount() > 0 && (commentTag.getPic_arr() != null && commentTag
                .getPic_arr().size() > 0)) {
            stringBuilder.append("[" + "图片" + "]");
        }

        replyItem.setContent(stringBuilder.toString());

        // Index 0 puts it in the first of the two visible reply lines, pushing the entry that was
        // second out of view.
        replyItems.add(0, replyItem);
        getData().setReply_item(replyItems);
        notifyChange();
    }
}
