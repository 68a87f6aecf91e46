/*
 * Binds one clock-in post (ClockInContentLists) into a list row: author header and name, pictures
 * or video thumbnails, text that can expand and collapse, time, a row of applaud avatars,
 * location, and the newest five comments. The constructor inflates the layout once, wires the
 * child data views and builds a fixed number of avatar cells. bindView refills everything on each
 * bind, and calls bindApplaud before bindComments because bindComments reads the showApplaoud flag
 * that bindApplaud sets. The click handlers change the bound data object, send posts for applauds
 * and comments, and call notifyChange to rebind the row with the new state.
 */
package net.duohuo.magappx.circle.clockin.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.activity.ChatMapActivity;
import net.duohuo.magappx.circle.clockin.model.Applauds;
import net.duohuo.magappx.circle.clockin.model.ClockInContentLists;
import net.duohuo.magappx.circle.clockin.model.CommentInfo;
import net.duohuo.magappx.circle.clockin.model.PicsInfo;
import net.duohuo.magappx.circle.show.view.CircleItemPopWin;
import net.duohuo.magappx.common.activity.CommonCommentActivity;
import net.duohuo.magappx.common.dataview.HeadDataView;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

public class ClockInContentDataView extends DataView<ClockInContentLists> {

    @BindView(R.id.location_name)
    TextView locationName;
    @BindView(butterknife.R.id.time)
    TextView time;
    @BindView(R.id.location_box)
    LinearLayout locationBox;
    @BindView(R.id.ll_box)
    LinearLayout llBox;
    @BindView(R.id.applauds)
    LinearLayout applaudbox;
    @BindView(R.id.applauds_count)
    TextView applaudsCount;
    @BindView(R.id.comment_line)
    View commentLine;
    @BindView(R.id.first_comment)
    TextView firstComment;
    @BindView(R.id.second_comment)
    TextView secondComment;
    @BindView(R.id.third_comment)
    TextView thirdComment;
    @BindView(R.id.forth_comment)
    TextView forthComment;
    @BindView(R.id.fifth_comment)
    TextView fifthComment;
    @BindView(R.id.comment_box)
    LinearLayout commentBox;
    @BindView(R.id.comment_more)
    TextView commentMore;
    @BindView(net.duohuo.core.R.id.content)
    TextView content;
    @BindView(R.id.content_more)
    TextView contentMore;
    @BindView(R.id.commentboxtop)
    ImageView commentboxtop;

    private HeadDataView headDataView;
    private UserNameDataView nameDataView;
    private ClockInPicsDataView picsDataView;

    /**
     * Five comment slots in display order, filled in the constructor from the bound views;
     * bindComments maps the newest five comments onto them.
     */
    TextView[] commentViews = new TextView[5];

    /**
     * Avatar cells built once in the constructor, applaudMaxCount of them, and reused on every
     * bind; bindApplaud only toggles their visibility and reloads images.
     */
    List<ViewGroup> viewGroups = new ArrayList<>();
    /**
     * Set by bindApplaud and read by bindComments, so it holds the previous item's value if
     * bindComments ever runs first.
     */
    private boolean showApplaoud = false;
    /**
     * Computed once from the screen width: display width minus 83dp and 33dp, divided by 32dp per
     * avatar, using integer division. If dip2px converts at a density of 3 on a 1080px screen,
     * that is (1080 - 249 - 99) / 96 = 732 / 96 = 7 avatars.
     */
    int applaudMaxCount = 0;//每行可以显示的人数

    public ClockInContentDataView(Context context) {
        super(context);
        // Inflated with no parent; setView then makes it this data view's root before any bound
        // field is used below.
        View view = LayoutInflater.from(context).inflate(R.layout.clockincontent_item, null);
        headDataView = new HeadDataView(context, view.findViewById(R.id.head_box));
        nameDataView = new UserNameDataView(context, view.findViewById(R.id.name_box));
        picsDataView = new ClockInPicsDataView(context, view.findViewById(R.id.pic_box));
        // Pictures get the display width less 110dp, the space left beside the avatar column.
        picsDataView.width(IUtil.getDisplayWidth() - IUtil.dip2px(context, 110));
        setView(view);

        commentViews[0] = firstComment;
        commentViews[1] = secondComment;
        commentViews[2] = thirdComment;
        commentViews[3] = forthComment;
        commentViews[4] = fifthComment;

        // Each comment view gets LinkMovementMethod so its spans can be clicked, plus the touch
        // override so a tap outside a link still reaches the row's click listener.
        for (int i = 0; i < commentViews.length; i++) {
            commentViews[i].setMovementMethod(LinkMovementMethod.getInstance());
            commentViews[i].setOnTouchListener(new LinkMovementMethodOverride());
        }

        //计算每行可以排列几个用户头像
        applaudMaxCount = (IUtil.getDisplayWidth() - IUtil.dip2px(getContext(), 50 + 33) - IUtil.dip2px(getContext(), 33))
                / IUtil.dip2px(getContext(), 32);

        //判断需要多少用户头像位置
        for (int i = 0; i < applaudMaxCount; i++) {
            // Each cell is inserted at childCount - 1, which is just before the box's last child,
            // so that child stays at the end and the cells stay in creation order.
            ViewGroup viewGroup = (ViewGroup) ViewGroup.inflate(getContext(), R.layout.show_user_head_tagv, null);
            viewGroups.add(viewGroup);
            applaudbox.addView(viewGroup, applaudbox.getChildCount() - 1);
        }

    }

    @Override
    public void bindView(final ClockInContentLists data) {
        // Header and name views both take the same users object from the post.
        headDataView.setData(data.getUsers());
        nameDataView.setData(data.getUsers());
        //显示视频
        if (!TextUtils.isEmpty(data.getVideoUrl())) {
            List<PicsInfo> pics_arr = data.getPics_arr();
            String videoUrl = data.getVideoUrl();
            if (pics_arr != null && pics_arr.size() > 0) {
                for (int i = 0; i < pics_arr.size(); i++) {
                    PicsInfo picsInfo = pics_arr.get(i);
                    picsInfo.setVideoThumbnail(videoUrl);
                }
            }
        }
        picsDataView.setData(data.getPics_arr());

        // The movement method and touch override are set again on every bind, so a recycled view
        // keeps clickable face links in its text.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        content.setOnTouchListener(new LinkMovementMethodOverride());
        CharSequence charSequence = TextFaceUtil.parseFaceLink(data.getContent(), true);
        content.setText(charSequence);
        content.setVisibility(!TextUtils.isEmpty(data.getContent()) ? View.VISIBLE : View.GONE);
        // needShowMore decides whether the toggle appears at all. When it does, readAll picks 100
        // lines with the collapse label, or 6 lines with the full-text label. Without the toggle
        // the limit stays at 6, which has no effect on short text.
        if (data.needShowMore()) {
            contentMore.setVisibility(View.VISIBLE);
            if (data.isReadAll()) {
                content.setMaxLines(100);
                contentMore.setText("收起");
            } else {
                content.setMaxLines(6);
                contentMore.setText("全文");
            }
        } else {
            content.setMaxLines(6);
            contentMore.setVisibility(View.GONE);
        }
        time.setText(data.getCreate_time_str());

        // Must run before bindComments, which uses the showApplaoud value computed here.
        bindApplaud(data);

        locationName.setText(data.getLocation());
        // An empty or null location hides the whole location row, which also removes its map click
        // target.
        locationBox.setVisibility(TextUtils.isEmpty(data.getLocation()) ? View.GONE : View.VISIBLE);

        //显示评论
        bindComments(data);
    }

    /**
     * Shows up to the last five comments plus a "view all" link. The shared divider and box
     * visibility depend on both comments and applauds being present.
     */
    private void bindComments(ClockInContentLists data) {
        List<CommentInfo> comment_list = data.getComment_list();
        boolean showComment = false;//用来判断评论是否显示
        if (comment_list != null && comment_list.size() > 0) {
            showComment = true;
        }

        // The divider appears only when both applauds and comments are shown. The surrounding
        // boxes appear when at least one of them is.
        commentLine.setVisibility(showComment && showApplaoud ? View.VISIBLE : View.GONE);
        commentBox.setVisibility(!showComment && !showApplaoud ? View.GONE : View.VISIBLE);
        commentboxtop.setVisibility(!showComment && !showApplaoud ? View.GONE : View.VISIBLE);
        llBox.setVisibility(!showComment && !showApplaoud ? View.GONE : View.VISIBLE);


        // All slots are hidden first so a recycled row shows none of the previous item's comments.
        for (int i = 0; i < commentViews.length; i++) {
            commentViews[i].setVisibility(View.GONE);
        }
        if (comment_list != null) {
            // Starts at size - 5 and skips negative indices, putting comment i in slot i + 5 -
            // size, so the newest comment always lands in the last slot. For 3 comments, i runs
            // -2..2 and indices 0, 1, 2 fill slots 2, 3, 4. For 7 comments, indices 2..6 fill
            // slots 0..4. An empty list fills nothing.
            for (int i = comment_list.size() - 5; i < comment_list.size(); i++) {
                if (i >= 0) {
                    commentViews[i + 5 - comment_list.size()].setText(comment_list.get(i).getContentForListSpannable(context));
                    commentViews[i + 5 - comment_list.size()].setVisibility(View.VISIBLE);
                    // The tag carries the CommentInfo so clickListener knows which comment is
                    // being replied to.
                    commentViews[i + 5 - comment_list.size()].setTag(comment_list.get(i));
                    commentViews[i + 5 - comment_list.size()].setOnClickListener(clickListener);
                    TextFaceUtil.addLinks(commentViews[i + 5 - comment_list.size()]);
                    TextFaceUtil.stripUnderlines(commentViews[i + 5 - comment_list.size()]);
                }
            }
        }
        // This overrides the earlier commentBox setting: the box is visible only when there is at
        // least one comment, whatever the applauds.
        commentBox.setVisibility(comment_list != null && comment_list.size() > 0 ? View.VISIBLE : View.GONE);

        // The label uses the server's total count, and the link shows only when has_more_comment
        // is set.
        commentMore.setText("查看全部" + data.getComment_total_count() + "条评论");
        commentMore.setVisibility(!data.isHas_more_comment() ? View.GONE : View.VISIBLE);
    }

    /**
     * Replies to the tapped comment. After login it opens the comment editor with the target's
     * name and id. When the editor reports success, it posts the reply and updates the local list
     * only after the server succeeds.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final CommentInfo origincomment = (CommentInfo) v.getTag();
            UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    final UserPreference user = Ioc.get(UserPreference.class);
                    Intent intent = new Intent(Ioc.getCurrentActivity(), CommonCommentActivity.class);
                    intent.putExtra("uploadType", "1");
                    intent.putExtra("toUserName", origincomment.getName());
                    intent.putExtra("toUserId", origincomment.getUserId());
                    // The editor reports back through a static callback, so it is assigned before
                    // startActivity. Any later assignment replaces it.
                    CommonCommentActivity.commentCallBack = new CommonCommentActivity.CommentCallBack() {
                        @Override
                        public void onCommentSuccess(final String content, String subject, String users, int type, RichContent.Pic pic) {
                            Net request = Net.url("https://app.example/mag/circle/v1/PunchCard/contentAddComment");
                            request.param("content", content);
                            request.param("content_id", getData().getId());
                            if (!TextUtils.isEmpty(users)) {
                                request.param("users", users);
                            }
                            // Names are compared, not ids. Replying to a comment whose name
                            // matches the current user sends no comment_id, so it posts as a plain
                            // comment on the post.
                            if (!origincomment.getName().equals(user.getName())) {
                                request.param("comment_id", origincomment.getId());
                            }

                            request.post(new Task<Result>() {
                                @Override
                                public void onResult(Result result) {
                                    if (result.success()) {
                                        // On success the cached draft text is cleared and the
                                        // cached @-user list is reset to an empty JSON array.
                                        CacheUtils.putString(context, CacheUtils.commentKey, "");
                                        CacheUtils.putString(context, CacheUtils.commentAtUsers, new JSONArray().toJSONString());
                                        //添加评论成功数据更新
                                        UserPreference user = Ioc.get(UserPreference.class);
                                        List<CommentInfo> comment_list = getData().getComment_list();
                                        CommentInfo commentInfo = new CommentInfo();
                                        commentInfo.setName(user.getName());
                                        commentInfo.setUserId(user.getUserId());
                                        commentInfo.setContent(content);
                                        // The reply target is recorded only under the same name
                                        // rule as the request, so the local entry matches what was
                                        // sent.
                                        if (!origincomment.getName().equals(user.getName())) {
                                            commentInfo.setReplyName(origincomment.getName());
                                            commentInfo.setReplyId(origincomment.getUserId());
                                        }
                                        // comment_list must be non-null here, because the new
                                        // entry is appended directly to the model's list.
                                        comment_list.add(commentInfo);
                                        getData().setComment_total_count(
                                                getData().getComment_total_count() + 1);
                                        // has_more_comment becomes true once the list exceeds the
                                        // five display slots. For example, adding a sixth comment
                                        // turns on the "view all" link.
                                        getData().setHas_more_comment(
                                                comment_list.size() > 5);
                                        notifyChange();
                                    }
                                }
                            });
                        }
                    };
                    Ioc.getCurrentActivity().startActivity(intent);
                    Ioc.getCurrentActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                }
            });
        }
    };

    /**
     * Fills the avatar cells from the applaud list and sets showApplaoud for bindComments. A null
     * or empty list hides the whole applaud row.
     */
    private void bindApplaud(ClockInContentLists data) {
        List<Applauds> applauds = data.getApplauds();
        showApplaoud = applauds != null && applauds.size() > 0;

        applaudbox.setVisibility(showApplaoud ? View.VISIBLE : View.GONE);
        if (showApplaoud) {
            // Loops over the fixed cells, not the list. Cells past the list size are hidden, and
            // applauds past applaudMaxCount are not drawn. With 10 applauds and 7 cells, the first
            // 7 are shown.
            for (int i = 0; i < applaudMaxCount; i++) {
                if (i < applauds.size()) {
                    viewGroups.get(i).findViewById(R.id.head_box).setVisibility(View.VISIBLE);
                    FrescoImageView headView = (FrescoImageView) viewGroups.get(i).findViewById(R.id.head);
                    FrescoImageView tagView = (FrescoImageView) viewGroups.get(i).findViewById(R.id.head_tag);
                    headView.setVisibility(View.VISIBLE);
                    tagView.setVisibility(View.VISIBLE);

                    headView.loadView(applauds.get(i).getHead(), R.drawable.default_avatar, true);
                    // The certification badge shows only when the applauder has a non-empty
                    // certificate image URL.
                    if (TextUtils.isEmpty(applauds.get(i).getCertPicUrl())) {
                        tagView.setVisibility(View.GONE);
                    } else {
                        tagView.setVisibility(View.VISIBLE);
                        tagView.loadView(applauds.get(i).getCertPicUrl(), R.color.image_def, true);
                    }
                } else {
                    viewGroups.get(i).findViewById(R.id.head_box).setVisibility(View.GONE);
                    FrescoImageView headView = (FrescoImageView) viewGroups.get(i).findViewById(R.id.head);
                    FrescoImageView tagView = (FrescoImageView) viewGroups.get(i).findViewById(R.id.head_tag);
                    headView.setVisibility(View.GONE);
                    tagView.setVisibility(View.GONE);
                }
            }
            // The count text comes from applaud_count, so it can exceed the number of avatars
            // drawn.
            applaudsCount.setText(data.getApplaud_count() + "赞");
        }
    }


    /**
     * Touch handler for text with ClickableSpans. It maps the touch point to a character offset
     * and fires the span's onClick on ACTION_UP. On ACTION_DOWN and ACTION_UP over a link it
     * consumes the event; otherwise it returns false so the view's own click handling runs.
     */
    public class LinkMovementMethodOverride implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            TextView textView = (TextView) v;
            CharSequence text = textView.getText();
            if (text instanceof Spanned) {
                Spanned spannedText = (Spanned) text;
                int action = event.getAction();
                if (action == MotionEvent.ACTION_UP ||
                        action == MotionEvent.ACTION_DOWN) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    // Subtracting padding and adding scroll turns view coordinates into layout
                    // coordinates, which getLineForVertical and getOffsetForHorizontal expect.
                    x -= textView.getTotalPaddingLeft();
                    y -= textView.getTotalPaddingTop();
                    x += textView.getScrollX();
                    y += textView.getScrollY();
                    Layout layout = textView.getLayout();
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);
                    // A zero-width range at off returns the spans covering that character; only
                    // the first one is fired.
                    ClickableSpan[] link = spannedText.getSpans(off, off, ClickableSpan.class);
                    if (link.length != 0) {
                        if (action == MotionEvent.ACTION_UP) {
                            link[0].onClick(textView);
                        }
                        // ACTION_DOWN over a link is also consumed so the view does not start its
                        // own click, which would otherwise fire alongside the link.
                        return true;
                    }
                }
            }
            return false;
        }
    }

    @OnClick({R.id.content_more, R.id.more, R.id.like})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.content_more:
                // Flips readAll on the model, and the rebind from notifyChange updates maxLines
                // and the toggle label.
                getData().setReadAll(!getData().isReadAll());
                notifyChange();
                break;
            case R.id.more:
                CircleItemPopWin circleItemPopWin = new CircleItemPopWin(context, !getData().is_applaud());
                circleItemPopWin.setOnClickCallback(new CircleItemPopWin.OnClickCallback() {
                    @Override
                    public void praiseCallback(final boolean isPraise) {
                        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
                            @Override
                            public void onLogin() {
                                // isPraise selects the add or cancel applaud endpoint. The request
                                // shows no progress dialog.
                                Net request = Net.url(isPraise ? "https://app.example/mag/circle/v1/PunchCard/contentAddApplaud" : "https://app.example/mag/circle/v1/PunchCard/contentCancelApplaud");
                                request.param("content_id", getData().getId());
                                request.showProgress(false);
                                request.post(new Task<Result>() {
                                    @Override
                                    public void onResult(Result result) {
                                        // The count moves by +1 or -1 and the current user's
                                        // applaud is added or removed in the model, then the row
                                        // rebinds to redraw avatars and count.
                                        getData().setApplaud_count(getData().getApplaud_count() + (isPraise ? 1 : -1));
                                        if (isPraise) {
                                            getData().addMyApplaud();
                                        } else {
                                            getData().cancelMyApplaud();
                                        }
                                        notifyChange();
                                    }
                                });
                                // The applauded flag is set as soon as the post is queued, before
                                // its result arrives.
                                getData().setApplaud(isPraise);
                            }
                        });
                    }

                    @Override
                    public void commentCallback() {
                        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
                            @Override
                            public void onLogin() {
                                Intent intent = new Intent(Ioc.getCurrentActivity(), CommonCommentActivity.class);
                                intent.putExtra("uploadType", "1");
                                CommonCommentActivity.commentCallBack = new CommonCommentActivity.CommentCallBack() {
                                    @Override
                                    public void onCommentSuccess(final String content, String subject, String users, int type, RichContent.Pic pic) {
                                        UserPreference user = Ioc.get(UserPreference.class);
                                        List<CommentInfo> comment_list = getData().getComment_list();
                                        CommentInfo commentInfo = new CommentInfo();
                                        commentInfo.setName(user.getName());
                                        commentInfo.setContent(content);
                                        commentInfo.setUserId(user.getUserId());
                                        comment_list.add(commentInfo);
                                        getData().setComment_total_count(getData().getComment_total_count() + 1);
                                        // Same rule as in the reply path: more than five local
                                        // comments turns on the "view all" link.
                                        getData().setHas_more_comment(comment_list.size() > 5);
                                        notifyChange();

                                        // No comment_id is sent, so the server receives this as a
                                        // comment on the post, not a reply.
                                        Net request = Net.url("https://app.example/mag/circle/v1/PunchCard/contentAddComment");
                                        request.param("content", content);
                                        request.param("content_id", getData().getId());
                                        if (!TextUtils.isEmpty(users)) {
                                            request.param("users", users);
                                        }
                                        request.post(new Task<Result>() {
                                            @Override
                                            public void onResult(Result result) {

                                                // Only the cached draft and @-user list depend on
                                                // success; the local comment has already been added
                                                // either way.
                                                if (result.success()) {
                                                    CacheUtils.putString(context, CacheUtils.commentKey, "");
                                                    CacheUtils.putString(context, CacheUtils.commentAtUsers, new JSONArray().toJSONString());
                                                }
                                            }
                                        });
                                    }
                                };
                                Ioc.getCurrentActivity().startActivity(intent);
                                Ioc.getCurrentActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                            }
                        });

                    }
                });
                circleItemPopWin.show(v);
                break;
        }
    }

    /**
     * Tapping the row body or its "more" text opens the post's detail screen by id. The null check
     * guards taps that arrive before any data is bound.
     */
    @OnClick({R.id.circle_new_item_box, R.id.more_text})
    public void itemClick() {
        if (getData() == null) {
            return;
        }
        UrlSchemeProxy.punchCardContentView(context)
                .id(getData().getId())
                .go();
    }

    @OnClick(R.id.location_box)
    public void locationBoxClick() {
        // Opens the map screen in viewing mode at the post's coordinates. Latitude and longitude
        // are parsed from the model with SafeJsonUtil.getDouble, and the location text is used as
        // the title.
        Intent intent = new Intent(context, ChatMapActivity.class);
        intent.putExtra("latitude", SafeJsonUtil.getDouble(getData().getLat()));
        intent.putExtra("longitude", SafeJsonUtil.getDouble(getData().getLng()));
        intent.putExtra("title", getData().getLocation());
        intent.putExtra("isWatching", true);
        context.startActivity(intent);
    }

}
