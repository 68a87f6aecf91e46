/*
 * Renders one forum thread as a feed-style card and handles taps on it. The constructor inflates
 * the layout, sizes the three thumbnail slots from the screen width, and groups them with their
 * play icons into parallel arrays. bindView then fills in the author, title, up to three media
 * previews, counts and applaud state from a ForumDataItem, and keeps that item in threadContent
 * for later clicks. During binding each media view gets an integer tag that click reads back:
 * values below 4 are indexes into the item's pics list, and 4 and above mark a video. Taps open
 * the author's home, a photo pager or the thread link, or send an applaud toggle whose success
 * updates the item and refreshes the card.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import net.duohuo.magappx.chat.util.OnClickUtil;
import net.duohuo.magappx.circle.forum.model.ForumDataItem;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.dataview.model.User;
import net.duohuo.magappx.common.listener.GifsControllerListener;
import net.duohuo.magappx.common.util.PicSetUitl;
import net.duohuo.magappx.common.util.ReadRecordUtil;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

public class FroumDataViewStyleFriend extends DataView<ForumDataItem> {
    @BindView(R.id.thumbs_up)
    LinearLayout thumbsUp;//点赞点击区域
    @BindView(R.id.applaudicon)
    ImageView zanV;//点赞
    @BindView(R.id.pic_zan)
    TextView numnberZan;//点赞数量
    UserPreference preference;
    /**
     * Item from the latest bindView call; click and setPicView read it, so neither works before
     * the first bind.
     */
    ForumDataItem threadContent;
    @BindView(R.id.top)
    LinearLayout topV;
    @BindView(R.id.pic_box)
    LinearLayout layoutPicBoxV;
    @BindView(R.id.time)
    TextView timeV;
    /**
     * Thumbnail size in pixels, computed once by setPic.
     */
    int height;
    int width;
    @BindView(R.id.click_number)
    TextView clickNumberV;
    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.title)
    TextView titleV;
    @BindView(R.id.pic_layout_picboxs)
    LinearLayout picBoxV;//多图父控件
    @BindView(R.id.pic_layout_single_pic)
    FrescoImageView bigPicV;
    @BindView(R.id.pic1)
    FrescoImageView pic1V;
    @BindView(R.id.pic2)
    FrescoImageView pic2V;
    @BindView(R.id.pic3)
    FrescoImageView pic3V;
    @BindView(R.id.video_play)
    ImageView imageViewV;//单图的播放图标
    @BindView(R.id.pic_layout_single_play_1)
    ImageView imageView1V;
    @BindView(R.id.pic_layout_single_play_2)
    ImageView imageView2V;
    @BindView(R.id.pic_layout_single_play_3)
    ImageView imageView3V;
    Context contextV;//父activity
    MagBaseActivity activity;
    /**
     * Parallel arrays: slot i of picVs shows pics item i, and slot i of videoPlay is that slot's
     * play icon.
     */
    FrescoImageView[] picVs;//多图
    ImageView[] videoPlay;//多图的播放图标
    /**
     * A single User reused for every bind and handed to userNameDataView; its fields are
     * overwritten on each call.
     */
    User user = new User();
    UserNameDataView userNameDataView;//用户信息

    public FroumDataViewStyleFriend(Context context) {
        super(context);
        this.contextV = context;
        // The cast makes a MagBaseActivity context a precondition; any other Context throws
        // ClassCastException here.
        activity = (MagBaseActivity) contextV;
        View v = LayoutInflater.from(context).inflate(R.layout.friend_circle_style_show, null);
        setView(v);
        // setPic and the two arrays read the view fields, so they must come after setView has
        // filled them.
        setPic();
        picVs = new FrescoImageView[]{pic1V, pic2V, pic3V};
        videoPlay = new ImageView[]{
                imageView1V, imageView2V, imageView3V};
        userNameDataView = new UserNameDataView(contextV,v);
    }

    /**
     * 根据屏幕宽度设置图片的宽高
     */
    public void setPic() {
        //根据屏幕的大小来显示图片
        int width = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 30f)) / 3;
        // The local width shadows the field, so it is copied over, and the calls below use the two
        // interchangeably.
        this.width = width;
        // Keeps a 95:68 width-to-height ratio. Example: a 1080 px screen at density 3 gives 30 dp
        // = 90 px, so width = (1080 - 90) / 3 = 330 and height = (int)(330 / 95 * 68) = 236.
        height = (int) (width / 95f * 68f);
        layoutPic(pic1V, width, height);
        layoutPic(pic2V, this.width, height);
        layoutPic(pic3V, this.width, height);
        // All four images, including the single large one, get their GifsControllerListener once
        // here; bindView only loads URLs into them.
        bigPicV.setControllerListener(new GifsControllerListener(bigPicV, context));
        pic1V.setControllerListener(new GifsControllerListener(pic1V, context));
        pic2V.setControllerListener(new GifsControllerListener(pic2V, context));
        pic3V.setControllerListener(new GifsControllerListener(pic3V, context));
    }


    /**
     * Applies the size both to the layout params and to the FrescoImageView's own width and
     * height; the view must already have layout params, as views inside an inflated layout do.
     */
    public void layoutPic(FrescoImageView imageView, int width, int height) {
        ViewGroup.LayoutParams p = imageView.getLayoutParams();
        p.width = width;
        p.height = height;
        imageView.setWidthAndHeight(width, height);
        imageView.setLayoutParams(p);
    }

    @Override
    public void bindView(ForumDataItem data) {
        //置顶加背景色
        if (data.getIsTop() && Ioc.get(SiteConfig.class).getIsOpenTopThreadBgHighlight()) {
            getRootView().setBackgroundResource(R.drawable.ripple_bound_thread_bg);
        } else {
            getRootView().setBackgroundResource(R.drawable.ripple_bound_bg);
        }
        this.threadContent = data;
        //加载用户头像
        headV.loadView(data.getUserHead(), R.drawable.default_avatar, true);
        //加载认证用户的标签
        if (data.getUser() != null) {
            if (!TextUtils.isEmpty(data.getUser().getCertPicUrl())) {
                headTag.setVisibility(View.VISIBLE);
                headTag.loadView(data.getUser().getCertPicUrl(), R.color.image_def);
            } else {
                headTag.setVisibility(View.GONE);
            }
            //加载用户的勋章
            user.setMedalPicUrl(data.getUser().getMedalPicUrl());
        } else {
            headTag.setVisibility(View.GONE);
        }
        //加载用户信息设置进去
        user.setName(data.getUserName());
        user.setLevel(API.fixUrl(data.getGroup_ico_src()));
        userNameDataView.setData(user);
        //加载时间
        timeV.setText(data.getLastpost());
        //加载标题
        titleV.setText(data.getTitleSpannable());
        // Titles turn grey_light once the item is marked read, which saveReadRecord does.
        titleV.setTextColor(ContextCompat.getColor(context, data.isReadContent() ? R.color.grey_light : R.color.grey_dark));
        //先去掉图片
        for (int i = 0; i < 3; i++) {
            // The card is reused, so every thumbnail and play icon is cleared before refilling;
            // INVISIBLE keeps the slot's space in the row, while GONE removes the icon.
            picVs[i].setVisibility(View.INVISIBLE);
            videoPlay[i].setVisibility(View.GONE);
        }
        //内容中带有图片或者视频
        List<ForumDataItem.PicsData> picsDatas = data.getPics();
        if (picsDatas == null || picsDatas.size() == 0) {
            layoutPicBoxV.setVisibility(View.GONE);
            picBoxV.setVisibility(View.GONE);
        } else {
            layoutPicBoxV.setVisibility(View.VISIBLE);
            picBoxV.setVisibility(View.VISIBLE);
            // At most three previews are drawn. Example: five pics give pos 3, and two pics give
            // pos 2.
            int pos = 3;
            if (picsDatas.size() <= 3) {
                pos = (picsDatas.size());
            }
            //加载图片或者视频
            for (int i = 0; i < pos; i++) {
                //一张图片时就单独显示大图
                if (picsDatas.size() == 1) {
                    // With exactly one item the large view is used, tagged 0 for a picture or 4
                    // for a video, and the three-slot row is hidden.
                    bigPicV.setVisibility(View.VISIBLE);
                    //是视频就显示播放图标
                    if (TextUtils.isEmpty(picsDatas.get(i).getVideoUrl())) {
                        imageViewV.setVisibility(View.GONE);
                        bigPicV.setTag(0);
                    } else {
                        imageViewV.setVisibility(View.VISIBLE);
                        bigPicV.setTag(4);
                    }
                    PicSetUitl.picWithRadius(bigPicV);
                    bigPicV.loadView(picsDatas.get(i).getTburl(), R.color.image_def);
                    picBoxV.setVisibility(View.GONE);//横向列表也没有
                } else {//多张图片就并排展示
                    // Slot i is tagged i for a picture or i + 4 for a video, and click decodes
                    // this. Example: [pic, video, pic] gives tags 0, 5, 2.
                    bigPicV.setVisibility(View.GONE);
                    imageViewV.setVisibility(View.GONE);
                    picBoxV.setVisibility(View.VISIBLE);
                    picVs[i].setVisibility(View.VISIBLE);
                    PicSetUitl.picWithRadius(picVs[i]);
                    picVs[i].loadView(picsDatas.get(i).getTburl(), R.color.image_def);
                    //视频数据加载
                    if (TextUtils.isEmpty(picsDatas.get(i).getVideoUrl())) {
                        videoPlay[i].setVisibility(View.GONE);
                        picVs[i].setTag(i);
                    } else {
                        videoPlay[i].setVisibility(View.VISIBLE);
                        picVs[i].setTag(i + 4);
                    }
                }
            }
        }
        //显示浏览量以及评论数
        clickNumberV.setText(threadContent.getClick() + "·" +
                threadContent.getReplyCount() + "评论");
        //点赞情况
        if (threadContent.isApplaud()) {
            zanV.setImageResource(R.drawable.list_weibo_icon_praise_f);
            numnberZan.setTextColor(getContext().getResources().getColor(R.color.link));
        } else {
            zanV.setImageResource(R.drawable.list_weibo_icon_praise_n);
            numnberZan.setTextColor(getContext().getResources().getColor(R.color.grey_light));
        }
        // A zero count shows a text label instead of the number 0.
        if(threadContent.getApplaudCount()==0){
            numnberZan.setText("赞");
        }else{
            numnberZan.setText(threadContent.getApplaudCount()+"");
        }
    }

    //以视频数据填充多图位置，视频的tag从4开始
    public void setPicView() {
        // Fills the three slots from getVideoDatas instead of pics and tags them 4 to 6, so a tap
        // opens the thread link. It reads indexes 0 to 2 without a size check, so it needs at
        // least three video entries and a prior bindView to set threadContent.
        FrescoImageView[] picviews = {bigPicV, pic1V, pic2V, pic3V};
        ImageView[] videoviews = {imageViewV, imageView1V, imageView2V, imageView3V};
        List<ForumDataItem.VideoData> videoDatas = threadContent.getVideoDatas();
        for (int i = 0; i < 3; i++) {
            //多个视频数据加载
            picviews[i + 1].loadView(videoDatas.get(i).getPic(), R.color.image_def);
            picviews[0].setVisibility(View.GONE);
            videoviews[i + 1].setVisibility(View.VISIBLE);
            picviews[i + 1].setTag(i + 4);
        }
    }

    /**
     * 保存阅读记录
     */
    private void saveReadRecord() {
        // Records the visit in browse history and under the tid in the read-record store, then
        // marks the item read so the next bind draws its title in the read colour.
        BrowseRecords.browseRecords(getData().getTitle(), getData()
                .getLink());
        ReadRecordUtil.saveReadRecord(getData().getTid(), "forum_item");
        getData().setReadContent(true);

        // The refresh is posted on the root view to run 500 ms later rather than at once.
        getRootView().postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyChange();
            }
        }, 500);
    }


    @OnClick({R.id.head, R.id.pic_layout_single_pic, R.id.pic1, R.id.pic2, R.id.pic3,
            R.id.top, R.id.pic_box, R.id.thumbs_up})
    public void click(View v) {
        // pics is read from the item stored by the last bindView, so the tags below index into the
        // same list.
        List<ForumDataItem.PicsData> picsDatas = threadContent.getPics();
        switch (v.getId()) {
            //点击头像，跳转到他的主页
            case R.id.head:
                UrlSchemeProxy.userHome(context).userId(getData().getUserId())
                        .go();
                break;
            //点击图片都查看照片，或者视频设置阅读记录
            case R.id.pic1:
            case R.id.pic2:
            case R.id.pic3:
            case R.id.pic_layout_single_pic:
                // Tags were set in bindView or setPicView; 4 or more means a video, so the thread
                // page opens instead of the pager.
                int tag = (int) v.getTag();
                if (tag >= 4) {
                    saveReadRecord();
                    UrlScheme.toUrl(context, getData().getLink());
                } else {
                    // Videos are left out of the pager. The pager index is the tag minus the number
                    // of videos before it. For example, with [video, pic, pic] and a tap on the second pic (tag
                    // 2), the index is 2 - 1 = 1.
                    int videoCount = 0;
                    for (int i = 0; i < tag; i++) {
                        if (!TextUtils.isEmpty(picsDatas.get(i).getVideoUrl())) {
                            videoCount++;
                        }
                    }
                    Intent startPictureActivity = new Intent(context,
                            PhotoPagerActivity.class);
                    // Counts every video so the pager array holds only pictures, including any
                    // past the third that have no slot on the card.
                    int totalVideoCount = 0;
                    for (int i = 0; i < picsDatas.size(); i++) {
                        if (!TextUtils.isEmpty(picsDatas.get(i).getVideoUrl())) {
                            totalVideoCount++;
                        }
                    }
                    String[] pics = new String[picsDatas.size() - totalVideoCount];
                    int picsIndex = 0;
                    for (int i = 0; i < picsDatas.size(); i++) {
                        if (TextUtils.isEmpty(picsDatas.get(i).getVideoUrl())) {
                            // Prefers the full-size url and falls back to the thumbnail when url
                            // is empty.
                            if (TextUtils.isEmpty(picsDatas.get(i).getUrl())) {
                                pics[picsIndex] = picsDatas.get(i).getTburl();
                            } else {
                                pics[picsIndex] = picsDatas.get(i).getUrl();
                            }
                            picsIndex++;
                        }
                    }
                    startPictureActivity.putExtra("pics", pics);
                    // Example: with [pic, video, pic, pic, pic], tapping the third slot (tag 2)
                    // skips one video, so the index is 1 in a four-picture array.
                    startPictureActivity.putExtra("index", (tag - videoCount));
                    context.startActivity(startPictureActivity);
                    // The zoom transition is applied only when the context is an Activity.
                    if (context instanceof Activity) {
                        ((Activity) context).overridePendingTransition(
                                R.anim.zoomin, R.anim.alpha_out);
                    }
                }

                break;
            //打开帖子详情
            case R.id.pic_box:
            case R.id.top:
                saveReadRecord();
                UrlScheme.toUrl(context, getData().getLink());
                break;
            //点赞，取消点赞
            case R.id.thumbs_up:
                // The request is made inside the login callback, so applauding requires a
                // signed-in user; contextV must be an Activity for this cast.
                UserApi.afterLogin((Activity) contextV, new UserApi.LoginCallBack() {
                    @Override
                    public void onLogin() {
                        // A rapid second tap is ignored here, after login, before any request is
                        // sent.
                        if (OnClickUtil.isFastDoubleClick()) {
                            return;
                        }
                        // The endpoint follows the current state: cancel if the item is already
                        // applauded, add otherwise.
                        Net net = Net.url(threadContent.isApplaud() ? "https://app.forum.example/mag/circle/v1/Forum/contentCancelApplaud" : "https://app.forum.example/mag/circle/v1/Forum/contentAddApplaud");
                        net.param("content_id", threadContent.getTid());
                        net.post(new Task<Result>(){

                            @Override
                            public void onResult(Result result) {
                                if (result.success()) {
                                    // The state flips only on success; the count then moves by one
                                    // according to the new state. Example: 5 applauds, not yet
                                    // applauded, success gives applauded and 6.
                                    threadContent.setApplaud(!threadContent.isApplaud());
                                    getData().setApplaudCount(getData().isApplaud() ? getData().getApplaudCount() + 1 : getData().getApplaudCount() - 1);
                                    notifyChange();
                                }
                            }
                        });
                    }
                });


        }
    }
}
