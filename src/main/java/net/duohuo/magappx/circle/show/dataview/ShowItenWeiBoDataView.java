/*
 * Renders one post from a ShowItem into a feed row inflated from a fixed layout, and handles taps
 * on the avatar, the body, the pictures, the like button and the share button. The constructor
 * inflates the row, sizes the three grid cells and collects them into index-aligned arrays.
 * bindView then fills every widget and writes an integer tag on each picture view that picClick
 * later reads to choose between the photo pager and the video player. Clicks that depend on the
 * bound item read it through getData() and shareInfos, so they only make sense after bindView has
 * run.
 */
package net.duohuo.magappx.circle.show.dataview;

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

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.ForwardActivity;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.listener.GifsControllerListener;
import net.duohuo.magappx.common.util.PicSetUitl;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.videoplay.VideoPicActivity;

/**
 * Feed-row view for a ShowItem, shown with either one large picture or a grid of up to three
 * cells, each with an optional play icon.
 */
public class ShowItenWeiBoDataView extends DataView<ShowItem> {

    Context contextV;
    @BindView(R.id.head)
    FrescoImageView headV;
    UserNameDataView userNameDataView;
    @BindView(R.id.time)
    TextView timeV;
    @BindView(R.id.title)
    TextView titleV;
    @BindView(R.id.pic_layout_single_pic)
    FrescoImageView bigPicV;
    @BindView(R.id.video_play)
    ImageView imageViewV;
    @BindView(R.id.pic_box)
    LinearLayout layoutPicBoxV;
    @BindView(R.id.pic_layout_picboxs)
    LinearLayout picBoxV;
    @BindView(R.id.pic_layout_single_play_1)
    ImageView imageView1V;
    @BindView(R.id.pic_layout_single_play_2)
    ImageView imageView2V;
    @BindView(R.id.pic_layout_single_play_3)
    ImageView imageView3V;
    @BindView(R.id.pic1)
    FrescoImageView pic1V;
    @BindView(R.id.pic2)
    FrescoImageView pic2V;
    @BindView(R.id.pic3)
    FrescoImageView pic3V;
    @BindView(R.id.click_number)
    TextView clickNumberV;
    @BindView(R.id.share)
    LinearLayout shareV;
    @BindView(R.id.comment)
    LinearLayout comment;
    @BindView(R.id.thumbs_up)
    LinearLayout thumbsUp;
    @BindView(R.id.applaudicon)
    ImageView zanV;
    @BindView(R.id.pic_zan)
    TextView numnberZan;
    MagBaseActivity activity;
    /**
     * Side length of each grid cell in pixels, computed once in setPic; the cells are square.
     */
    int width;
    int height;
    /**
     * picVs[i] and videoPlay[i] refer to the same grid cell, so the loops in bindView index both
     * arrays with the same i from 0 to 2.
     */
    FrescoImageView picVs[];
    ImageView videoPlay[];
    /**
     * Share entries cached by bindView for the item currently shown; shareClick reads only the
     * first one.
     */
    List<ShowItem.ShareInfo> shareInfos;
    SharePopWindow window;
    Share share;
    UserPreference preference;

    public ShowItenWeiBoDataView(Context context) {
        super(context);
        contextV = context;
        // The cast throws a ClassCastException unless the context is a MagBaseActivity; that
        // activity is what the share popup and the forward screen are opened from.
        activity = ((MagBaseActivity) context);
        View weibo = LayoutInflater.from(contextV).inflate(R.layout.weibo_style_show, null);
        setView(weibo);
        // setPic and the two arrays read the picture fields, so they must come after setView.
        setPic();
        picVs = new FrescoImageView[]{pic1V, pic2V, pic3V};
        videoPlay = new ImageView[]{imageView1V, imageView2V, imageView3V};
        userNameDataView = new UserNameDataView(context, weibo);

    }

    public void setPic() {
        // Three cells share the screen width minus 30dp. For example, with a 1080px display and
        // dip2px(30) returning 90, each cell is (1080 - 90) / 3 = 330px.
        width = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 30)) / 3;
        height = width;
        layoutPic(pic1V, width, height);
        layoutPic(pic2V, width, height);
        layoutPic(pic3V, width, height);
        // The single large picture and all three grid cells get a GifsControllerListener, so each
        // of the four image views has its own listener.
        bigPicV.setControllerListener(new GifsControllerListener(bigPicV, context));
        pic1V.setControllerListener(new GifsControllerListener(pic1V, context));
        pic2V.setControllerListener(new GifsControllerListener(pic2V, context));
        pic3V.setControllerListener(new GifsControllerListener(pic3V, context));
    }

    /**
     * Writes the size both into the layout params and into the image view's own width and height,
     * then reapplies the params so the new size is laid out.
     */
    public void layoutPic(FrescoImageView imageView, int w, int h) {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = w;
        params.height = h;
        imageView.setWidthAndHeight(w, h);
        imageView.setLayoutParams(params);
    }

    @Override
    public void bindView(ShowItem data) {
        shareInfos = data.getSharedata();
        headV.loadView(API.fixUrl(data.getUser().getHead()), R.drawable.default_avatar, true);

        userNameDataView.setData(data.getUser());
        // A status text, when present, replaces the creation time.
        if (!TextUtils.isEmpty(data.getStatusTxt())) {
            timeV.setText(data.getStatusTxt());
        } else {
            timeV.setText(data.getCreateTimeStr());
        }
        titleV.setMovementMethod(LinkMovementMethod.getInstance());
        // Both the movement method and the touch listener are set, so taps on links inside the
        // text are handled here. Taps elsewhere in the text fall through to the row.
        titleV.setOnTouchListener(new LinkMovementMethodOverride());
        titleV.setText(data.getContentSpannable());
        // Visibility depends on the raw content, not on the spannable, so an item with empty
        // content hides the title even if the spannable holds something.
        if (TextUtils.isEmpty(data.getContent())) {
            titleV.setVisibility(View.GONE);
        } else {
            titleV.setVisibility(View.VISIBLE);
        }
        List<Pic> pics = data.getPics();

        // Every cell and play icon is hidden first. Cells use INVISIBLE rather than GONE, so
        // unused cells keep their space and shown cells stay at their grid positions.
        for (int i = 0; i < 3; i++) {
            picVs[i].setVisibility(View.INVISIBLE);
            videoPlay[i].setVisibility(View.GONE);
        }
        if (pics != null && pics.size() != 0) {
            layoutPicBoxV.setVisibility(View.VISIBLE);
            picBoxV.setVisibility(View.VISIBLE);
            // At most three pictures are drawn. With 5 pictures picSize is 3; with 2 pictures it
            // is 2.
            int picSize = 3;
            if (pics.size() <= 3) {
                picSize = pics.size();
            }
            for (int i = 0; i < picSize; i++) {

                // With exactly one picture the loop runs once and uses the large view. With two or
                // more pictures it fills grid cells 0 to picSize-1.
                if (pics.size() == 1) {
                    bigPicV.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(data.getVideoUrl())) {
                        imageViewV.setVisibility(View.GONE);
                        // Tag scheme read by picClick: a value below 4 means open the photo pager
                        // at that index, and 4 plus an index means play a video. For one picture,
                        // the tag is 4 when the item has a video URL and 0 otherwise.
                        bigPicV.setTag(0);
                    } else {
                        imageViewV.setVisibility(View.VISIBLE);
                        bigPicV.setTag(4);
                    }
                    PicSetUitl.picWithRadius(bigPicV);
                    bigPicV.loadView(API.fixUrl(pics.get(i).getUrl()), R.color.image_def);
                    picBoxV.setVisibility(View.GONE);
                } else {
                    bigPicV.setVisibility(View.GONE);
                    imageViewV.setVisibility(View.GONE);
                    picBoxV.setVisibility(View.VISIBLE);
                    picVs[i].setVisibility(View.VISIBLE);
                    PicSetUitl.picWithRadius(picVs[i]);
                    picVs[i].loadView(API.fixUrl(pics.get(i).getUrl()), R.color.image_def);

                    if (TextUtils.isEmpty(pics.get(i).getVideoUrl())) {
                        videoPlay[i].setVisibility(View.GONE);
                        picVs[i].setTag(i);
                    } else {
                        videoPlay[i].setVisibility(View.VISIBLE);
                        // For a grid cell with its own video URL the tag becomes i + 4. For
                        // example, the second cell (i = 1) gets 5, and picClick maps that back to
                        // picture 1.
                        picVs[i].setTag(i + 4);
                    }
                }
            }
        } else {
            layoutPicBoxV.setVisibility(View.GONE);
            picBoxV.setVisibility(View.GONE);
        }

        // With no comments a fixed label is shown instead of the count; otherwise the count is
        // shown as text.
        if (data.getCommentList().size() == 0) {
            clickNumberV.setText("评论");
        } else {
            clickNumberV.setText(data.getCommentList().size() + "");
        }
        // The icon and text colour show whether the current user has applauded; the count label
        // below uses a fixed word when the count is zero.
        if (data.isApplaud()) {
            zanV.setImageResource(R.drawable.list_weibo_icon_praise_f);
            numnberZan.setTextColor(ContextCompat.getColor(getContext(), R.color.link));
        } else {
            zanV.setImageResource(R.drawable.list_weibo_icon_praise_n);
            numnberZan.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_light));
        }
        if (data.getApplaudCount() == 0) {
            numnberZan.setText("赞");
        } else {
            numnberZan.setText(data.getApplaudCount() + "");
        }
    }

    @OnClick(R.id.thumbs_up)
    public void applaudClick() {
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                String url = "https://app.forum.example/mag/circle/v1/show/contentAddApplaud";
                if (getData().isApplaud()) {
                    url = "https://app.forum.example/mag/circle/v1/show/contentCancelApplaud";
                }
                Net net = Net.url(url);
                net.param("content_id", getData().getId());
                net.showProgress(false);
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        // isDel is read before the flag is flipped, so it matches the endpoint
                        // that was chosen. The count moves by exactly one in that direction, for
                        // example 3 becomes 2 on cancel or 4 on add.
                        boolean isDel = getData().isApplaud();
                        getData().setApplaudCount(getData().getApplaudCount() + (isDel ? -1 : 1));
                        if (isDel) {
                            getData().cancelMyApplaud();
                            zanV.setImageResource(R.drawable.list_weibo_icon_praise_n);
                            getData().setApplaud(false);
                        } else {
                            getData().addMyApplaud();
                            zanV.setImageResource(R.drawable.list_weibo_icon_praise_f);
                            getData().setApplaud(true);
                        }
                        // Only the icon is changed directly above; notifyChange is left to refresh
                        // the rest of the row, such as the count text and its colour.
                        notifyChange();
                    }
                });
            }
        });
    }

    @OnClick({R.id.top, R.id.comment})
    public void itemClick() {
        if (getData() == null) {
            return;
        }
        String content = getData().getContent();
        if (TextUtils.isEmpty(content)) {
            List<Pic> itemPics = getData().getPics();
            int picCount = itemPics == null ? 0 : itemPics.size();
            if (picCount > 0) {
                // The label choice looks only at the item-level video URL, so a post whose video
                // sits only on a grid picture is still labelled as pictures.
                if (TextUtils.isEmpty(getData().getVideoUrl())) {
                    content = "[图片]";
                } else {
                    content = "[视频]";
                }

            } else {
                content = "";
            }
        }
        // A non-empty link is opened as is and recorded under that link; otherwise the app's own
        // show-view scheme is built from the item id and recorded in the same form.
        if (!TextUtils.isEmpty(getData().getLink())) {
            UrlScheme.toUrl(context, getData().getLink());
            BrowseRecords.browseRecords(content, getData().getLink());
        } else {
            UrlSchemeProxy.showView(context).id(getData().getId()).go();

            BrowseRecords.browseRecords(content, UrlScheme.appcode + "://showView?id=" + getData().getId());
        }
    }

    @OnClick(R.id.head)
    public void headClick() {
        if (getData() == null) {
            return;
        }
        UrlSchemeProxy.userHome(context).userId(getData().getUser().getId()).go();
    }

    @OnClick({R.id.pic_layout_single_pic, R.id.pic1, R.id.pic2, R.id.pic3})
    public void picClick(View picV) {
        int index = (int) picV.getTag();
        List<Pic> pics = getData().getPics();
        if (index < 4) {
            Intent intent = new Intent(context, PhotoPagerActivity.class);
            // The pager receives every picture URL plus the tapped index, so with 5 pictures and a
            // tap on cell 2 it starts on the third of five.
            String[] picArray = new String[pics.size()];
            for (int i = 0; i < pics.size(); i++) {
                picArray[i] = pics.get(i).getUrl();
            }
            intent.putExtra("pics", picArray);
            intent.putExtra("index", index);
            context.startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
            }
            return;
        }
        Intent intent = new Intent(context, VideoPicActivity.class);
        // index - 4 restores the picture position. A single picture takes its video from the
        // item-level URL, because bindView tagged the large view from getData().getVideoUrl(). In
        // a grid the URL comes from that picture.
        Pic videoPic = pics.get(index - 4);
        intent.putExtra("url", pics.size() > 1 ? videoPic.getVideoUrl() : getData().getVideoUrl());
        // The tapped picture serves as the video's preview image.
        intent.putExtra("urlPic", videoPic.getUrl());
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
        }
    }

    @OnClick(R.id.share)
    public void shareClick() {
        // Only the first share entry is used, so an empty list is skipped as well.
        if (shareInfos == null || shareInfos.isEmpty()) {
            return;
        }
        share = new Share();
        share.platforms = "ALL";
        share.pic = shareInfos.get(0).getPicurl();
        share.type = 0;
        share.url = shareInfos.get(0).getLinkurl();
        share.description = shareInfos.get(0).getDes();
        share.title = shareInfos.get(0).getTitle();
        share.shareType = share.shareChat;
        share.typeText = "";
        // The chat target follows the same rule as itemClick: the item link if present, otherwise
        // the show-view scheme with the item id.
        if (!TextUtils.isEmpty(getData().getLink())) {
            share.toChatUrl = getData().getLink();


        } else {
            share.toChatUrl = UrlScheme.appcode + "://showView?id=" + getData().getId();
        }

        if (share == null) {
            showToast("数据加载中，请稍后再试...");
        }
        window = new SharePopWindow(activity, true);
        window.setShare(share);
        window.setShowId(true, getData().getId());
        window.hideShareCard();
        window.showForward();

        // Forwarding also goes through the login check. It then opens ForwardActivity with the
        // content id and the fixed "forward" type.
        window.setCallBack(new SharePopWindow.CallBack() {
            @Override
            public void onForward() {
                UserApi.afterLogin(activity, new UserApi.LoginCallBack() {
                    @Override
                    public void onLogin() {
                        Intent intent = new Intent(activity, ForwardActivity.class);
                        intent.putExtra("contentId", getData().getId());
                        intent.putExtra("type", "forward");
                        activity.startActivity(intent);
                    }
                });
            }
        });
        window.show(activity);
    }


    @Override
    public void showToast(String msg) {
        Ioc.get(IDialog.class).showToastShort(context, msg);
    }

    /**
     * Handles touches on the title text. It consumes a touch only when it lands on a
     * ClickableSpan, so taps on plain text reach the row's own click handling.
     */
    public class LinkMovementMethodOverride implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            TextView widget = (TextView) v;
            Object text = widget.getText();
            if (text instanceof Spanned) {
                Spanned buffer = (Spanned) text;

                int action = event.getAction();

                // Only DOWN and UP are examined. DOWN on a link is consumed so that the matching
                // UP arrives here, and the link fires on UP only.
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();

                    // Turns view coordinates into text-layout coordinates: subtract the total left
                    // and top padding, then add the scroll offsets.
                    x -= widget.getTotalPaddingLeft();
                    y -= widget.getTotalPaddingTop();

                    x += widget.getScrollX();
                    y += widget.getScrollY();

                    Layout layout = widget.getLayout();
                    // Finds the line under y and then the character offset under x on that line. A
                    // zero-width span query at that offset returns any clickable span covering it.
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
            // Returning false lets the TextView and its parents handle the event normally.
            return false;
        }
    }
}
