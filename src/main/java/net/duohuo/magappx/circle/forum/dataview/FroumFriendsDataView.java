/*
 * Binds one forum post to a list-item layout: author header, title, up to three thumbnails or one
 * large picture, the applauders' avatar row and the latest five comments. The constructor inflates
 * the layout, sizes the picture grid from screen width and pre-creates as many avatar views as fit
 * in one row. bindView fills these views from the item and ends by calling bindComments. Click
 * handlers open the video or photo pager, the post link, the author's home, and an applaud/comment
 * popup. Reply handlers post to the server, then patch the item's counts and comment list and call
 * notifyChange so the item is bound again.
 */
package net.duohuo.magappx.circle.forum.dataview;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.ITongdunOperation;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.forum.model.ForumFriendsDataItem;
import net.duohuo.magappx.circle.show.view.CircleItemPopWin;
import net.duohuo.magappx.common.activity.CommonCommentActivity;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.dataview.model.Applaud;
import net.duohuo.magappx.common.dataview.model.User;
import net.duohuo.magappx.common.net.NetParams;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.PicSetUitl;
import net.duohuo.magappx.common.util.ReadRecordUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.videoplay.VideoPicActivity;

/**
 * Row view for ForumFriendsDataItem. Every field below is filled once by the constructor and then
 * reused on each bind, so anything bindView shows must also be reset there.
 */
public class FroumFriendsDataView extends DataView<ForumFriendsDataItem> {
    /**
     * Outer container for the picture area; it is hidden when the post has no pictures.
     */
    @BindView(R.id.pic_box)
    LinearLayout layoutPicBoxV;

    /**
     * Shown only when the post has exactly one picture. Its tag is 0 for a photo and 4 for a
     * video, which picClick decodes.
     */
    @BindView(R.id.pic_layout_single_pic)
    FrescoImageView bigPicV;

    /**
     * Three-cell grid used when there are two or more pictures. Each cell's tag is its index, plus
     * 4 when it holds a video.
     */
    @BindViews({R.id.pic1, R.id.pic2, R.id.pic3})
    FrescoImageView[] picsV;
    /**
     * Play overlays, one per grid cell, at the same index as picsV.
     */
    @BindViews({R.id.pic_layout_single_play_1, R.id.pic_layout_single_play_2,R.id.pic_layout_single_play_3})
    ImageView[] videoPlay;
    /**
     * Row holding the three grid cells; hidden in single-picture mode.
     */
    @BindView(R.id.pic_layout_picboxs)
    LinearLayout picBoxV;

    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.time)
    TextView timeV;

    @BindView(R.id.content)
    TextView contentV;

    /**
     * Play overlay for the single large picture.
     */
    @BindView(R.id.video_play)
    ImageView imageViewV;

    @BindView(R.id.applauds)
    LinearLayout applaudboxs;
    @BindView(R.id.applauds_count)
    TextView applaudsCount;

    @BindView(R.id.comment_more)
    TextView commentMore;
    /**
     * Badge over the avatar, shown only when the user has a cert picture URL.
     */
    @BindView(R.id.head_tag)
    FrescoImageView headTag;

    /**
     * Wrapper for the applaud row and the comment box together.
     */
    @BindView(R.id.ll_box)
    View llBoxV;
    /**
     * Divider between applauds and comments; shown only when both are non-zero.
     */
    @BindView(R.id.comment_line)
    View commentLineV;

    @BindView(R.id.comment_box)
    LinearLayout commentBox;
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

    /**
     * The five comment slots in display order. bindComments fills them from the end of the comment
     * list.
     */
    TextView[] textVS = new TextView[5];


    /**
     * How many applauder avatars fit in one row; worked out once in the constructor.
     */
    int applaudMaxCount = 0;

    /**
     * Avatar views created in the constructor, one per applaudMaxCount; bindComments only toggles
     * and reloads them.
     */
    List<FrescoImageView> applaudPics = new ArrayList<>();

    /**
     * Adds common request parameters to the reply requests.
     */
    NetParams netParams;

    /**
     * One User reused for every bind. Only the name, level and medal are set, and the medal
     * changes only when the item has a user.
     */
    User user = new User();
    UserNameDataView userNameDataView;
    /**
     * Inflates the layout with no parent, then sizes the views that depend on screen width. The
     * view bindings must be in place before picsV and the other fields below are used.
     */
    public FroumFriendsDataView(final Context context) {
        super(context);

        View view = LayoutInflater.from(context).inflate(R.layout.froum_friends_dataview_item, null);

        setView(view);
        userNameDataView = new UserNameDataView(context, view);
        netParams = new NetParams(context);

        // Three equal cells in the width left after 80dp. Example: 1080px wide at density 3 gives
        // (1080 - 240) / 3 = 280px square cells.
        int picSize = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 80)) / 3;

        int margin = IUtil.dip2px(context, 10);

        // Each grid cell is made square so thumbnails line up regardless of their source size.
        for(int i = 0 ; i < 3 ; i++ ){
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) picsV[i].getLayoutParams();
            layoutParams.width = picSize;
            layoutParams.height = picSize;
            picsV[i].setLayoutParams(layoutParams);
        }
        // Right margin of 20dp on the grid row.
        LinearLayout.LayoutParams layoutParamsPic = (LinearLayout.LayoutParams) picBoxV.getLayoutParams();
        layoutParamsPic.rightMargin = margin * 2;
        picBoxV.setLayoutParams(layoutParamsPic);

        // Collects the bound comment views into an array so bindComments can address them by slot
        // index.
        textVS[0] = firstComment;
        textVS[1] = secondComment;
        textVS[2] = thirdComment;
        textVS[3] = forthComment;
        textVS[4] = fifthComment;

        // LinkMovementMethod makes spans in the comments clickable. The touch override handles
        // link taps itself and leaves other taps to the comment's click listener.
        for (int i = 0; i < textVS.length; i++) {
            textVS[i].setMovementMethod(LinkMovementMethod.getInstance());
            textVS[i].setOnTouchListener(new LinkMovementMethodOverride());
        }

        // Width left after 83dp and 33dp, divided by 32dp per avatar (25dp image plus 7dp margin).
        // Example: 1080px at density 3 gives (1080 - 249 - 99) / 96 = 7 avatars, as integer
        // division drops the remainder.
        applaudMaxCount = (IUtil.getDisplayWidth() - IUtil.dip2px(getContext(), 70 + 13) - IUtil.dip2px(getContext(), 33)) / IUtil.dip2px(getContext(), 32);

        // Builds the round avatar views once, so later binds never add or remove children.
        for(int i = 0;i<applaudMaxCount;i++){
            final FrescoImageView applaudPic = new FrescoImageView(context);
            final int size = IUtil.dip2px(getContext(),25);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size,size);
            params.rightMargin = IUtil.dip2px(getContext(), 7);
            applaudPic.setLayoutParams(params);
            applaudPic.asCircle();
            applaudPic.setWidthAndHeight(size, size);
            applaudPic.setCircle(ContextCompat.getColor(context,R.color.grey_comment_bg));
            applaudPics.add(applaudPic);
            // Inserts each avatar before the box's last child, keeping that child at the end of
            // the row.
            applaudboxs.addView(applaudPic,applaudboxs.getChildCount() -1);
        }
    }

    /**
     * Fills every view from the item. Each branch sets both the visible and hidden state, because
     * a recycled view may still show the previous item.
     */
    @Override
    public void bindView(ForumFriendsDataItem data) {
        //  置顶帖子的背景
        if (data.getIsTop() && Ioc.get(SiteConfig.class).getIsOpenTopThreadBgHighlight()){
            // The highlighted background is used only when the post is pinned and the site config
            // enables highlighting; otherwise the plain ripple is restored.
            getRootView().setBackgroundResource(R.drawable.ripple_bound_thread_bg);
        } else {
            getRootView().setBackgroundResource(R.drawable.ripple_bound_bg);
        }



        // With no user object the badge is hidden. The shared user keeps its previous medal URL.
        if (data.getUser() != null){
            //加vip icon
            if (TextUtils.isEmpty(data.getUser().getCertPicUrl())){
                headTag.setVisibility(View.GONE);
            } else {
                headTag.setVisibility(View.VISIBLE);
                headTag.loadView(data.getUser().getCertPicUrl(),R.color.image_def);
            }
            user.setMedalPicUrl(API.fixUrl(data.getUser().getMedalPicUrl()));
        } else {
            headTag.setVisibility(View.GONE);
        }
        // Avatar and name come from the item's own getters even when getUser() is null.
        headV.loadView(data.getUserHead(), R.color.image_def, true);
        user.setName(data.getUserName());
        user.setLevel(API.fixUrl(data.getGroupIcoSrc()));
        userNameDataView.setData(user);

        // The title uses the item's prepared spannable; the text colour then marks whether it has
        // been read.
        contentV.setText(data.getTitleSpannable());

        // isReadContent is set by linkClick, so a post the user opened is shown in the lighter
        // grey.
        if (data.isReadContent()) {
            contentV.setTextColor(ContextCompat.getColor(context, R.color.grey_light));
        } else {
            contentV.setTextColor(ContextCompat.getColor(context, R.color.grey_dark));
        }

        timeV.setText(data.getLastpost());
        // Applaud count followed by a fixed suffix.
        applaudsCount.setText(data.getApplaudCount()+"赞");



        // Reset first: grid cells become INVISIBLE, so unused cells still take space, and play
        // icons go away.
        for (int index = 0; index < 3; index++) {
            picsV[index].setVisibility(View.INVISIBLE);
            videoPlay[index].setVisibility(View.GONE);
        }

        // A null or empty list hides both picture containers.
        List<ForumFriendsDataItem.PicsData> pics = data.getPics();
        if(pics == null || pics.size() == 0){
            layoutPicBoxV.setVisibility(View.GONE);
            picBoxV.setVisibility(View.GONE);
        } else {
            layoutPicBoxV.setVisibility(View.VISIBLE);
            picBoxV.setVisibility(View.VISIBLE);
            // At most three pictures are shown, since the grid has three cells.
            int picSize = pics.size();
            if(picSize > 3 ){
                picSize = 3;
            }

            for (int index = 0; index < picSize; index++) {

                // Tested against the full list size, so a single picture takes the large view and
                // every other count takes the grid.
                if (pics.size()==1) {
                    bigPicV.setVisibility(View.VISIBLE);
                    if(TextUtils.isEmpty(pics.get(index).getVideoUrl())){
                        imageViewV.setVisibility(View.GONE);
                        // Tag 0 means "photo at position 0"; picClick opens the photo pager for
                        // it.
                        bigPicV.setTag(0);
                    } else {
                        imageViewV.setVisibility(View.VISIBLE);
                        // Tag 4 means "video at position 0"; picClick opens the video player for
                        // it.
                        bigPicV.setTag(4);
                    }
                    //判断单张图片是不是要加圆角
                    PicSetUitl.picWithRadius(bigPicV);
                    bigPicV.loadView(pics.get(index).getTburl(), R.color.image_def);
                    picBoxV.setVisibility(View.GONE);
                } else {
                    // Grid mode hides the large picture and its play icon on every pass, then
                    // shows the cell for this index.
                    bigPicV.setVisibility(View.GONE);
                    imageViewV.setVisibility(View.GONE);
                    picBoxV.setVisibility(View.VISIBLE);
                    picsV[index].setVisibility(View.VISIBLE);
                    //判断多张图片是不是要加圆角

                    PicSetUitl.picWithRadius(picsV[index]);

                    picsV[index].loadView(pics.get(index).getTburl(), R.color.image_def);
                    // Tags follow the same scheme: 0 to 2 for photos, 4 to 6 for videos at
                    // positions 0 to 2.
                    if(TextUtils.isEmpty(pics.get(index).getVideoUrl())){
                        videoPlay[index].setVisibility(View.GONE);
                        picsV[index].setTag(index);
                    } else {
                        videoPlay[index].setVisibility(View.VISIBLE);
                        picsV[index].setTag(index + 4);
                    }
                }

            }
        }

        // Comments and applauds are bound last, after the header and pictures.
        bindComments(data);
    }


    /**
     * Fills the applaud and comment area. The reply callbacks also reach it through notifyChange
     * after they change the item.
     */
    public void bindComments(ForumFriendsDataItem data) {
        // The whole block is hidden only when both counts are zero.
        llBoxV.setVisibility(data.getApplaudCount() == 0 && data.getCommentCount() == 0 ? View.GONE : View.VISIBLE);
        applaudboxs.setVisibility(data.getApplaudCount() == 0  ? View.GONE : View.VISIBLE);
        // Example: 3 applauds and 0 comments shows the applaud row but no divider.
        commentLineV.setVisibility(data.getApplaudCount() == 0 || data.getCommentCount() == 0 ? View.GONE : View.VISIBLE);
        // Each avatar slot shows one applauder in order; slots past the applauders are hidden.
        List<Applaud> applauds = data.getApplauds();
        for (int i = 0; i < applaudPics.size(); i++) {
            if (applauds != null && i < applauds.size()) {
                applaudPics.get(i).setVisibility(View.VISIBLE);
                applaudPics.get(i).loadView(applauds.get(i).getHead(), R.drawable.default_avatar, true);
            } else {
                applaudPics.get(i).setVisibility(View.GONE);
            }
        }

        // This visibility is set again below from the actual comment list, which decides the final
        // state.
        commentBox.setVisibility(data.getCommentCount() == 0 ? View.GONE : View.VISIBLE);
        // Every slot is hidden first; only slots that get a comment are shown again.
        for (int i = 0; i < 5; i++) {
            textVS[i].setVisibility(View.GONE);
        }
        // Reads the list from getData(), the item this view holds, not from the parameter.
        List<ForumFriendsDataItem.CommentList> commentList = getData().getCommentList();
        if (commentList != null) {
            // Walks the last five comments in order and puts them in the bottom slots. Example: 7
            // comments gives i = 2..6 and slots 5 + i - 7 = 0..4; 3 comments gives i = -2..2,
            // skips negatives, and fills slots 2..4.
            for (int i = commentList.size() - 5; i < commentList.size(); i++) {
                if (i >= 0) {
                    // Each slot's tag keeps the comment, which clickListener reads to reply to it.
                    textVS[5 + i - commentList.size()].setText(commentList.get(i).getContentForListSpannable(context));
                    textVS[5 + i - commentList.size()].setVisibility(View.VISIBLE);
                    textVS[5 + i- commentList.size()].setTag(commentList.get(i));
                    textVS[5 + i- commentList.size()].setOnClickListener(clickListener);

                    // Adds link spans, then removes their underlines, after the text has been set.
                    TextFaceUtil.addLinks(textVS[5 + i- commentList.size()]);
                    TextFaceUtil.stripUnderlines(textVS[5 + i- commentList.size()]);
                }

            }
        }
        // The box is shown only when the list has entries, whatever the comment count says.
        commentBox.setVisibility(commentList == null || commentList.size() <= 0 ? View.GONE : View.VISIBLE);
        commentMore.setText("查看全部"+ data.getCommentCount() +"条评论");
        // The "view all" line appears only when there are more comments than the five slots.
        commentMore.setVisibility(data.getCommentCount() <= 5 ? View.GONE : View.VISIBLE);
    }

    /**
     * Shared handler for the large picture and the three grid cells. It relies on the tags set in
     * bindView.
     */
    @OnClick({R.id.pic1, R.id.pic2, R.id.pic3, R.id.pic_layout_single_pic})
    public void picClick(View view) {
        List<ForumFriendsDataItem.PicsData> pics = getData().getPics();
        // Tags 0 to 2 are photo positions; 4 to 6 are video positions offset by 4.
        int index = (int) view.getTag();
        if(index >= 4){
            String url ="";
            String urlPic ="";
            // Tag 4 to 6 maps back to list positions 0 to 2, sending the video URL and its
            // thumbnail to the player.
            if(index == 4){
                url = pics.get(0).getVideoUrl();
                urlPic = pics.get(0).getTburl();
            }
            if(index == 5){
                url = pics.get(1).getVideoUrl();
                urlPic = pics.get(1).getTburl();
            }
            if(index == 6){
                url = pics.get(2).getVideoUrl();
                urlPic = pics.get(2).getTburl();
            }
            Intent intent = new Intent(context, VideoPicActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("urlPic",urlPic);
            context.startActivity(intent);
            // The zoom transition is applied only when the context is an Activity.
            if (context instanceof Activity){
                ((Activity)context).overridePendingTransition(R.anim.zoomin,R.anim.alpha_out);
            }
        } else {
            // The photo pager only gets entries that are not videos. So the start index is the
            // tapped picture's position among the entries that are not videos.
            int notCount = 0;
            // notCount counts entries that do have a video URL, which are left out of the pager
            // array.
            for (int i = 0; i < pics.size(); i++) {
                if (!TextUtils.isEmpty(pics.get(i).getVideoUrl())) {
                    notCount++;
                }
            }
            Intent intent = new Intent(context, PhotoPagerActivity.class);
            // The array holds only photo entries. Example: pics [photo, video, photo] gives an
            // array of length 2.
            String[] ss = new String[pics.size() -notCount];
            int picIndex = 0;
            int startIndex = 0;
            // Walks the full list and copies each photo into the next array slot, tracking where
            // the tapped one lands.
            for (int i = 0; i < pics.size(); i++) {
                if (TextUtils.isEmpty(pics.get(i).getVideoUrl())) {
                    // index is the tapped position in the full list. Example: tapping position 2
                    // of [photo, video, photo] gives startIndex 1.
                    if (i == index) {
                        startIndex = picIndex;
                    }
                    // The full URL is preferred; the thumbnail is used when it is empty.
                    if (TextUtils.isEmpty(pics.get(i).getUrl())){
                        ss[picIndex] = pics.get(i).getTburl();
                    } else {
                        ss[picIndex] = pics.get(i).getUrl();
                    }
                    picIndex++;
                }
            }

            // The pager receives the photo URLs and the start position within them.
            intent.putExtra("pics", ss);
            intent.putExtra("index", startIndex);
            context.startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
            }
        }

    }

    /**
     * Opens the post. It records the visit first so the item can be shown as read.
     */
    @OnClick(R.id.item_layout)
    public void linkClick(View view) {
        if (getData() != null ) {
            // Records go to both the browse history and the read record keyed by post id.
            BrowseRecords.browseRecords(getData().getTitle(),getData().getLink());
            ReadRecordUtil.saveReadRecord(getData().getTid(), "forum_item");

            // Marking read before re-binding is what makes bindView pick the grey title colour.
            getData().setReadContent(true);
            // The re-bind runs 500 ms later on the view's handler, after the link has been opened.
            getRootView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    notifyChange();
                }
            }, 500);
            UrlScheme.toUrl(context,getData().getLink());
        }
    }
    /**
     * Opens the profile of the post's author.
     */
    @OnClick(R.id.head)
    public void toUserHomeClick(View view){
        UrlSchemeProxy.userHome(context).userId(getData().getUserId()).go();
    }

    /**
     * Opens the applaud/comment popup. Both actions run only once the user is logged in.
     */
    @OnClick(R.id.more)
    public void moreClick(View view) {
        // The flag passed is the inverse of the current applaud state.
        CircleItemPopWin win = new CircleItemPopWin(context, !getData().isApplaud());
        win.setOnClickCallback(new CircleItemPopWin.OnClickCallback() {
            @Override
            public void praiseCallback(final boolean isPraise) {
                // afterLogin casts the context, so this needs an Activity context.
                UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
                    @Override
                    public void onLogin() {
                        Ioc.get(UserPreference.class).getUserId();
                        // isPraise selects between the add-applaud and cancel-applaud endpoints;
                        // both take the post id.
                        Net net = Net.url(isPraise ? "https://app.forum.example/mag/circle/v1/Forum/contentAddApplaud" : "https://app.forum.example/mag/circle/v1/Forum/contentCancelApplaud");

                        net.param("content_id", getData().getTid());
                        net.showProgress(false);
                        // The request runs without a progress dialog.
                        net.post(new Task<Result>() {
                            @Override
                            public void onResult(Result result) {
                                // The count changes by one in the response callback and the item
                                // re-binds.
                                getData().setApplaudCount(getData().getApplaudCount() + (isPraise ? 1 : -1));
                                if (isPraise) {
                                    notifyChange();
                                } else {
                                    notifyChange();
                                }
                            }
                        });
                        // The applaud flag is set right after the request is posted, before any
                        // response arrives.
                        getData().setApplaud(isPraise);
                    }
                });
            }

            // Opens the comment screen for a top-level comment on this post.
            @Override
            public void commentCallback() {
                UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
                    @Override
                    public void onLogin() {
                        Intent intent = new Intent(Ioc.getCurrentActivity(), CommonCommentActivity.class);
                        // The comment screen reports its result through this static callback, so
                        // it must be assigned before the screen starts.
                        CommonCommentActivity.commentCallBack = new CommonCommentActivity.CommentCallBack() {

                            @Override
                            public void onCommentSuccess(final String content, String picsaids, String users, int uploadType, RichContent.Pic pic) {
                                Net net = Net.url("https://app.forum.example/mag/circle/v1/Forum/replyAdd");
                                net.param("tid", getData().getTid());
                                // An empty reply id marks a comment on the post itself.
                                net.param("reply_id", "");
                                net.param("circle_id", getData().getFid());
                                net.param("content", content);
                                // Upload type 2 with a pic sends the video id and its thumbnail;
                                // any other case sends the picture ids.
                                if(uploadType == 2 && pic != null){
                                    net.param("video", pic.videoAid);
                                    net.param("pics", pic.thumbAid);
                                } else {
                                    net.param("pics", picsaids);
                                }
                                if(!TextUtils.isEmpty(users)){
                                    net.param("users", users);
                                }
                                // Common parameters are added last, after all request-specific
                                // ones.
                                netParams.setNetParams(net);
                                net.post(new Task<Result>() {
                                    @Override
                                    public void onResult(Result result) {
                                        // Local state changes only when the server reports
                                        // success.
                                        if(result.success()){
                                            // Clears the saved draft text and at-user list so the
                                            // next comment screen opens empty.
                                            CacheUtils.putString(context,CacheUtils.commentKey,"");
                                            CacheUtils.putString(context,CacheUtils.commentAtUsers, new JSONArray().toJSONString());
                                            UserPreference userPreference = Ioc.get(UserPreference.class);
                                            List<ForumFriendsDataItem.CommentList> commentList = getData().getCommentList();
                                            ForumFriendsDataItem.CommentList comment = new ForumFriendsDataItem.CommentList();
                                            comment.setName(userPreference.getName());
                                            // A comment with no text is stored with a fixed
                                            // placeholder label.
                                            comment.setContent(TextUtils.isEmpty(content) ? "［图片］" : content);
                                            comment.setUserId(userPreference.getUserId() + "");
                                            // The new comment is added to the end, so after
                                            // notifyChange it appears in the last slot shown. When
                                            // the item has no comment list, only the count changes.
                                            if (commentList != null) {
                                                commentList.add(comment);
                                            }
                                            // The count rises even without a list, so the "view
                                            // all" text stays in step.
                                            getData().setCommentCount(getData().getCommentCount() + 1);
                                            notifyChange();
                                        }
                                    }
                                });
                            }
                        };
                        // Enables picture upload on the comment screen, with upload type 2.
                        intent.putExtra("picupload","open");
                        intent.putExtra("uploadType","2");
                        // Starts from the current activity, which may not be the context this view
                        // was built with.
                        Ioc.getCurrentActivity().startActivity(intent);
                        Ioc.getCurrentActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                    }
                });
            }
        });
        win.show(view);
    }

    /**
     * Click on a comment slot: reply to that comment after login.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the CommentList that bindComments stored on this slot.
            final ForumFriendsDataItem.CommentList comment = (ForumFriendsDataItem.CommentList) v.getTag();

            // afterLogin casts the context, so this needs an Activity context.
            UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    UserPreference userPreference = Ioc.get(UserPreference.class);
                    Intent intent = new Intent(Ioc.getCurrentActivity(), CommonCommentActivity.class);
                    intent.putExtra("toUserName", comment.getName());
                    intent.putExtra("toUserId", comment.getUserId());
                    intent.putExtra("uploadType","2");
                    // Replaces the static callback, so only the latest screen opened gets its
                    // result.
                    CommonCommentActivity.commentCallBack = new CommonCommentActivity.CommentCallBack() {
                        @Override
                        public void onCommentSuccess(final String content, String picsaids, String users, int uploadType, RichContent.Pic pic) {
                            Net net = Net.url("https://app.forum.example/mag/circle/v1/Forum/replyAdd");
                            net.param("tid", getData().getTid());
                            // Sends the tapped comment's reply id, so the new comment is tied to
                            // it on the server.
                            net.param("reply_id", comment.getReplyId());
                            net.param("circle_id", getData().getFid());
                            net.param("content", content);
                            // Type 1 sends picture ids; type 2 sends the video and thumbnail only
                            // when a pic is given.
                            if(uploadType == 1){
                                net.param("pics", picsaids);
                            }

                            if(uploadType == 2){
                                if(pic != null){
                                    net.param("video", pic.videoAid);
                                    net.param("pics", pic.thumbAid);
                                }
                            }

                            // The auth parameter is added only when the partner key string
                            // resource is not empty.
                            if(!TextUtils.isEmpty(Ioc.getApplicationContext().getString(R.string.android_partner_key))) {
                                net.param("auth", Ioc.get(ITongdunOperation.class).onEvent(getContext()));
                            }

                            if(!TextUtils.isEmpty(users)){
                                net.param("users", users);
                            }
                            netParams.setNetParams(net);

                            net.post(new Task<Result>() {
                                @Override
                                public void onResult(Result result) {
                                    if(result.success()) {
                                        CacheUtils.putString(context, CacheUtils.commentKey,"");
                                        CacheUtils.putString(context, CacheUtils.commentAtUsers, new JSONArray().toJSONString());
                                        UserPreference userPreference = Ioc.get(UserPreference.class);
                                        List<ForumFriendsDataItem.CommentList> comments = getData().getCommentList();
                                        ForumFriendsDataItem.CommentList newComment = new ForumFriendsDataItem.CommentList();
                                        newComment.setName(userPreference.getName());
                                        newComment.setContent(TextUtils.isEmpty(content) ? "［图片］" : content);
                                        newComment.setUserId(userPreference.getUserId() + "");
                                        // The reply target is recorded only when the tapped
                                        // comment's name differs from the current user's.
                                        if (!comment.getName().equals(userPreference.getName())) {
                                            newComment.setReplyName(comment.getName());
                                            newComment.setReplyId(comment.getUserId());
                                        }
                                        // Appends to the item's list, so the reply shows in the
                                        // last visible slot after re-binding.
                                        comments.add(newComment);
                                        getData().setCommentCount(getData().getCommentCount() + 1);
                                        notifyChange();
                                    }
                                }
                            });
                       }
                    };
                    // Picture upload is enabled; the upload type was set above on the same intent.
                    intent.putExtra("picupload","open");
                    Ioc.getCurrentActivity().startActivity(intent);
                    Ioc.getCurrentActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                }
            });
        }
    };

    /**
     * Touch handler for the comment views: taps on a ClickableSpan go to the span, and all other
     * touches are left to the view.
     */
    public class LinkMovementMethodOverride implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only TextViews get this listener, so the cast holds.
            TextView widget = (TextView) v;
            CharSequence text = widget.getText();
            if (text instanceof Spanned) {
                Spanned buffer = (Spanned) text;

                int action = event.getAction();

                // Only down and up are tested; moves and cancels always return false.
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();

                    // Converts the touch point from view coordinates to text-layout coordinates by
                    // removing padding.
                    x -= widget.getTotalPaddingLeft();
                    y -= widget.getTotalPaddingTop();

                    // Adds the scroll offset so the point matches the scrolled text.
                    x += widget.getScrollX();
                    y += widget.getScrollY();

                    Layout layout = widget.getLayout();
                    // Maps the point to a line, then to a character offset within it.
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);

                    // Looks for a clickable span covering that exact character.
                    ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
                    if (links.length != 0) {
                        // There was a link touched.
                        if (action == MotionEvent.ACTION_UP) {
                            // The span runs on up only; down is consumed so the gesture stays with
                            // this handler.
                            links[0].onClick(widget);
                        }
                        // Consuming the event keeps the comment's own click listener from also
                        // firing for a link tap.
                        return true;
                    }
                }
            }
            // No link under the finger: returning false lets the view handle the touch and run its
            // reply listener.
            return false;
        }
    }
}
