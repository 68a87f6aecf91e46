/*
 * Binds one ShowItem into a friend-circle style row: avatar with optional certification badge,
 * user name, a status or time line, text with tappable spans, up to three thumbnails or one large
 * picture, a comment count and the applaud state. The constructor inflates the layout, sizes the
 * thumbnails, then builds the thumbnail and play-icon arrays that bindView and picClick index by
 * position. bindView writes integer tags into the picture views that picClick reads back to choose
 * between the photo pager and the video player. Taps on the row, avatar, applaud area and origin
 * content open other screens or post a request; applaud changes the held ShowItem, then calls
 * notifyChange.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextUtils;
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
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.listener.GifsControllerListener;
import net.duohuo.magappx.common.util.PicSetUitl;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.videoplay.VideoPicActivity;

public class ShowFriendsDataView extends DataView<ShowItem> {

    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.head_tag)
    FrescoImageView headTtag;
    @BindView(butterknife.R.id.title)
    TextView titleV;
    @BindView(R.id.cover)
    View coverV;
    @BindView(R.id.pic1)
    FrescoImageView pic1V;
    @BindView(R.id.pic2)
    FrescoImageView pic2V;
    @BindView(R.id.pic3)
    FrescoImageView pic3V;
    @BindView(R.id.pic_box)
    LinearLayout layoutPicBoxV;
    @BindView(R.id.pic_layout_picboxs)
    LinearLayout picBoxV;
    @BindView(R.id.click_number)
    TextView clickNumberV;
    @BindView(R.id.pic_layout_single_pic)
    FrescoImageView bigPicV;
    @BindView(R.id.pic_zan)
    TextView numnberZan;
    @BindView(R.id.thumbs_up)
    LinearLayout thumbsUp;

    @BindView(R.id.pic_layout_single_play_1)
    ImageView imageView1V;
    @BindView(R.id.pic_layout_single_play_2)
    ImageView imageView2V;
    @BindView(R.id.pic_layout_single_play_3)
    ImageView imageView3V;
    @BindView(R.id.video_play)
    ImageView imageViewV;

    @BindView(R.id.applaudicon)
    ImageView zanV;
    @BindView(butterknife.R.id.time)
    TextView timeV;

    UserPreference preference;

    Context contextV;
    MagBaseActivity activity;

    /**
     * picVs and videoPlay are parallel arrays of length 3: index j pairs a thumbnail with its play
     * icon, matching the cap of three pictures in bindView.
     */
    FrescoImageView[] picVs;
    ImageView[] videoPlay;

    int height;
    int width;
    UserNameDataView userNameDataView;
    @BindView(com.haodanku.sdk.R.id.top)
    LinearLayout topV;


    public ShowFriendsDataView(Context context) {
        super(context);
        contextV = context;
        // The context must be a MagBaseActivity, or construction fails with ClassCastException.
        activity = (MagBaseActivity) context;
        View view = LayoutInflater.from(context).inflate(R.layout.friend_circle_style_show, null);
        this.setView(view);
        // Runs after setView and reads the picture fields, so it must stay below that call.
        setPic();
        picVs = new FrescoImageView[]{pic1V, pic2V, pic3V};
        videoPlay = new ImageView[]{imageView1V, imageView2V, imageView3V};

        // The name view works on the same inflated layout, so it shares views with this row.
        userNameDataView = new UserNameDataView(context, view);

    }

    public void setPic() {
        // Three equal columns after taking 30dp off the display width, at a 95:68 ratio; e.g.
        // 1080px wide at density 3: (1080 - 90) / 3 = 330, height 330 / 95 * 68 = 236.2, truncated
        // to 236.
        width = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 30f)) / 3;
        height = (int) (((float) width / 95f) * 68f);
        layoutPic(pic1V, width, height);
        layoutPic(pic2V, width, height);
        layoutPic(pic3V, width, height);
        // Controller listeners are attached once here, not on each bind.
        bigPicV.setControllerListener(new GifsControllerListener(bigPicV, context));
        pic1V.setControllerListener(new GifsControllerListener(pic1V, context));
        pic2V.setControllerListener(new GifsControllerListener(pic2V, context));
        pic3V.setControllerListener(new GifsControllerListener(pic3V, context));

    }


    /**
     * Writes the size into the existing layout params and into the Fresco view, then sets the
     * params back so the view lays out again with the new size.
     */
    public void layoutPic(FrescoImageView picV, int width, int height) {
        ViewGroup.LayoutParams params = picV.getLayoutParams();
        params.width = width;
        params.height = height;
        picV.setWidthAndHeight(width, height);
        picV.setLayoutParams(params);
    }

    @Override
    public void bindView(ShowItem data) {
        // With no user only the badge is hidden; the avatar and name keep whatever an earlier bind
        // left in this reused row.
        if (data.getUser() != null) {
            this.headV.loadView(API.fixUrl(data.getUser().getHead()), R.drawable.default_avatar, true);
            // 显示认证标识
            if (TextUtils.isEmpty(data.getUser().getCertPicUrl())) {
                this.headTtag.setVisibility(View.GONE);
            } else {
                this.headTtag.setVisibility(View.VISIBLE);
                this.headTtag.loadView(data.getUser().getCertPicUrl(),
                        R.color.image_def);
            }
            userNameDataView.setData(data.getUser());
        } else {
            this.headTtag.setVisibility(View.GONE);
        }

        coverV.setVisibility(data.getPcircle() ? View.VISIBLE : View.GONE);

        // Precedence: status text if any; else creation time plus " · " and the certification
        // description when the user's show-cert flag is true and the description is non-empty;
        // else creation time alone.
        if (!TextUtils.isEmpty(data.getStatusTxt())) {
            timeV.setText(data.getStatusTxt());
        } else if (data.getUser() != null && SafeJsonUtil.getBoolean(data.getUser().getShowCertInfo())//是否显示领域
                && !TextUtils.isEmpty(data.getUser().getCertDes())) {//有领域
            timeV.setText(data.getCreateTimeStr() + " · " + data.getUser().getCertDes());
        } else {
            timeV.setText(data.getCreateTimeStr());
        }
        // A new touch listener is set on every bind; it handles taps on link spans inside the
        // text.
        titleV.setOnTouchListener(new LinkMovementMethodOverride());
        titleV.setText(data.getContentSpannable());

        // Visibility follows the plain content while the shown text comes from the spannable form.
        titleV.setVisibility(TextUtils.isEmpty(data.getContent()) ? View.GONE : View.VISIBLE);
        List<Pic> pics = data.getPics();
        // All three thumbnails are reset to INVISIBLE, keeping their space, and all play icons to
        // GONE, so a reused row shows no pictures from the previous item.
        for (int j = 0; j < 3; j++) {
            picVs[j].setVisibility(View.INVISIBLE);
            videoPlay[j].setVisibility(View.GONE);
        }

        if (pics == null || pics.size() == 0) {
            layoutPicBoxV.setVisibility(View.GONE);
            picBoxV.setVisibility(View.GONE);
        } else {
            layoutPicBoxV.setVisibility(View.VISIBLE);
            picBoxV.setVisibility(View.VISIBLE);
            // More than three pictures still show only three; the pager in picClick receives them
            // all.
            int length = pics.size() > 3 ? 3 : pics.size();
            for (int j = 0; j < length; j++) {
                // With one picture the loop runs once with j = 0; tag 0 means image and tag 4
                // means video, chosen from the item's video URL, not the picture's.
                if (pics.size() == 1) {
                    bigPicV.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(data.getVideoUrl())) {
                        imageViewV.setVisibility(View.GONE);
                        bigPicV.setTag(0);
                        PicSetUitl.picWithRadius(bigPicV);
                    } else {
                        imageViewV.setVisibility(View.VISIBLE);
                        bigPicV.setTag(4);
                    }
                    PicSetUitl.picWithRadius(bigPicV);
                    bigPicV.loadView(pics.get(j).getUrl(),
                            R.color.image_def);
                    picBoxV.setVisibility(View.GONE);
                } else {
                    // Several pictures: thumbnail j gets tag j, or 4 + j when that picture has its
                    // own video URL, e.g. a video second picture gets tag 5, so picClick plays
                    // pics.get(1).
                    bigPicV.setVisibility(View.GONE);
                    imageViewV.setVisibility(View.GONE);

                    picBoxV.setVisibility(View.VISIBLE);
                    picVs[j].setVisibility(View.VISIBLE);
                    PicSetUitl.picWithRadius(picVs[j]);
                    picVs[j].loadView(pics.get(j).getUrl(),
                            R.color.image_def);
                    if (TextUtils.isEmpty(pics.get(j).getVideoUrl())) {
                        videoPlay[j].setVisibility(View.GONE);
                        PicSetUitl.picWithRadius(picVs[j]);
                        picVs[j].setTag(j);
                    } else {
                        videoPlay[j].setVisibility(View.VISIBLE);
                        picVs[j].setTag(4 + j);
                    }
                }
            }
        }
        // The comment list must be non-null here; only its size is shown.
        clickNumberV.setText("阅读·" + data.getCommentList().size() + "评论");

        if (data.isApplaud()) {
            zanV.setImageResource(R.drawable.list_weibo_icon_praise_f);
            numnberZan.setTextColor(ContextCompat.getColor(getContext(), R.color.link));
        } else {
            zanV.setImageResource(R.drawable.list_weibo_icon_praise_n);
            numnberZan.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_light));
        }
        // A zero count shows the label "赞" in place of a number.
        if (data.getApplaudCount() == 0) {
            numnberZan.setText("赞");
        } else {
            numnberZan.setText(data.getApplaudCount() + "");
        }

    }

    @OnClick(butterknife.R.id.content)
    public void itemClick() {
        if (getData() == null) {
            return;
        }
        // The text passed to the browse record falls back to "[图片]" or "[视频]" when there is no
        // content but there are pictures, depending on the item's video URL, else to an empty
        // string.
        String text = getData().getContent();
        if (TextUtils.isEmpty(text)) {
            if (getData().getPics() != null && getData().getPics().size() > 0) {
                if (TextUtils.isEmpty(getData().getVideoUrl())) {
                    text = "[图片]";
                } else {
                    text = "[视频]";
                }
            } else {
                text = "";
            }
        }
        // A link takes precedence; without one the show detail opens by id and is recorded under
        // an appcode-scheme URL built from the same id.
        if (!TextUtils.isEmpty(getData().getLink())) {
            UrlScheme.toUrl(context, getData().getLink());
            BrowseRecords.browseRecords(text, getData().getLink());
        } else {
            UrlSchemeProxy.showView(context).id(getData().getId()).go();
            BrowseRecords.browseRecords(text, UrlScheme.appcode + "://showView?id=" + getData().getId());
        }
    }

    @OnClick(R.id.head)
    public void headClick() {
        if (getData() == null || getData().getUser() == null) {
            return;
        }
        UrlSchemeProxy.userHome(context).userId(getData().getUser().getId()).go();
    }

    @OnClick(R.id.thumbs_up)
    public void applaudClick() {
        // The request is sent only once the user is logged in, after any login flow afterLogin
        // runs.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // The current applaud flag picks the endpoint: cancel when already applauded, add
                // otherwise.
                Net net = Net.url(getData().isApplaud()
                        ? "https://app.magapp.example/mag/circle/v1/show/contentCancelApplaud"
                        : "https://app.magapp.example/mag/circle/v1/show/contentAddApplaud");
                net.param("content_id", getData().getId());
                net.showProgress(false);
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result r) {
                        // The flag is read again in the callback and the count moves by one the
                        // other way; e.g. applauded with 5 gives 4 and false. The count text and
                        // colour are left to whatever notifyChange triggers.
                        boolean isApplaud = getData().isApplaud();
                        getData().setApplaudCount(getData().getApplaudCount() + (isApplaud ? -1 : 1));
                        if (isApplaud) {
                            getData().cancelMyApplaud();
                            zanV.setImageResource(R.drawable.list_weibo_icon_praise_n);
                            getData().setApplaud(false);
                        } else {
                            getData().addMyApplaud();
                            zanV.setImageResource(R.drawable.list_weibo_icon_praise_f);
                            getData().setApplaud(true);
                        }
                        notifyChange();
                    }
                });
            }
        });
    }

    @OnClick(R.id.origin_content)
    public void toDetail(View v) {
        // Opens the item's link directly; there is no check for missing data or an empty link.
        UrlScheme.toUrl(context, getData().getLink());
    }

    /**
     * The tag set in bindView picks the action: 4 or more plays the video of the picture at tag - 4,
     * using that picture as cover, below 4 opens the pager at that index.
     */
    @OnClick({R.id.pic1, R.id.pic2, R.id.pic3, R.id.pic_layout_single_pic})
    public void picClick(View v) {
        // For a video the big picture takes its URL from the item, a thumbnail from its own Pic,
        // and both use pics.get(tag - 4) as the cover; e.g. tag 4 on the big picture uses the
        // first picture.
        List<Pic> pics = getData().getPics();
        // tags of 4 and above mark video items
        int picIndex = (int) v.getTag();
        if (picIndex >= 4) {
            Intent intent = new Intent(context, VideoPicActivity.class);
            int videoIndex = picIndex - 4;
            String videoUrl = v == bigPicV ? getData().getVideoUrl() : pics.get(videoIndex).getVideoUrl();
            intent.putExtra("url", videoUrl);
            intent.putExtra("urlPic", pics.get(videoIndex).getUrl());
            context.startActivity(intent);
            if (context instanceof Activity) {
                (((Activity) context)).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
            }
        } else {

            Intent intent = new Intent(context, PhotoPagerActivity.class);

            // The pager gets every picture URL, not only the three shown; e.g. with 5 pictures and
            // a tap on tag 2 it opens at index 2 of 5.
            String[] urls = new String[pics.size()];
            for (int i = 0; i < pics.size(); i++) {
                urls[i] = pics.get(i).getUrl();
            }

            intent.putExtra("pics", urls);
            intent.putExtra("index", picIndex);
            context.startActivity(intent);
            if (context instanceof Activity) {
                (((Activity) context)).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
            }
        }
    }

    /**
     * Maps a touch to a character offset and fires the first ClickableSpan there on ACTION_UP. It
     * returns true for down and up over a span, so the row's own click does not run, and false
     * elsewhere so normal handling goes on.
     */
    public class LinkMovementMethodOverride implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            TextView widget = (TextView) v;
            CharSequence text = widget.getText();
            if (!(text instanceof Spanned)) {
                return false;
            }
            Spanned buffer = (Spanned) text;
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP ||
                    action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                // Converts view coordinates to text-layout coordinates: subtract padding, add
                // scroll; e.g. x 120 with left padding 20 and no scroll gives 100.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);
                ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
                if (link.length != 0) {
                    // DOWN over a span is consumed without firing so that the matching UP arrives
                    // here; only the UP calls onClick.
                    if (action == MotionEvent.ACTION_UP) {
                        link[0].onClick(widget);
                    }
                    return true;
                }
            }
            return false;
        }
    }
}
