/*
 * Shows one forum thread in a list row: author avatar and name, last post time, title, click
 * count, and either one large picture or a row of three. bindView stores the item in
 * threadContent, and click later reads its pictures, user id and link, so a click before the first
 * bindView has no data. A single click handler switches on the tapped view's id: the avatar and
 * like go through UserApi.afterLogin, pictures open PhotoPagerActivity at the index kept in the
 * view's tag, and the body areas follow the item's link. Share builds a Share and Collect and then
 * shows a SharePopWindow.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.forum.model.ForumDataItem;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.comp.share.Collect;
import net.duohuo.magappx.common.comp.share.ManageComp;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.dataview.model.User;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

public class ForumItemDataView extends DataView<ForumDataItem> {

    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.title)
    TextView titleV;
    @BindView(R.id.time)
    TextView timeV;
    @BindView(R.id.pic_layout_single_pic)
    FrescoImageView bigPicV;
    @BindView(R.id.pic_layout_picboxs)
    LinearLayout picBoxV;
    @BindView(R.id.video_play)
    ImageView imageViewV;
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
    @BindView(R.id.applauds_count)
    TextView applaudsCountV;
    @BindView(R.id.pic_zan)
    ImageView zanV;

    UserPreference preference;
    /**
     * Side length in pixels of each square cell in the three-picture row, set once in the
     * constructor.
     */
    int width;
    int height ;
    UserNameDataView userNameDataView;
    /**
     * The item from the last bindView; click, share and the share window callbacks read it.
     */
    ForumDataItem threadContent;
    /**
     * One User object is reused and refilled on every bindView instead of being created per item.
     */
    User user = new User();
    Activity activity;
    /**
     * Static, so it is shared by every instance and holds the link most recently converted by
     * toUrl.
     */
    private static String preLink = "";
    /**
     * Set to null when building the share fails, which makes share() show a toast instead of the
     * window.
     */
    Share share;
    SharePopWindow window;
    Collect collect;

    public ForumItemDataView(Context context) {
        super(context);
        activity = (Activity) context;
        View view = LayoutInflater.from(context).inflate(R.layout.weibo_style_show, null);
        setView(view);
        // Three equal cells across the screen after 30dp of spacing, e.g. a 1080px wide screen
        // where 30dp is 90px gives (1080 - 90) / 3 = 330px squares.
        int picWidth = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 30)) / 3;
        width = picWidth;
        height = picWidth;
        layoutPic(pic1V, picWidth, picWidth);
        layoutPic(pic2V, width, height);
        layoutPic(pic3V, width, height);
        // Listeners are attached once here, so every later loadView on these four views reports
        // whether the loaded image is animated.
        bigPicV.setControllerListener(new GifsControllerListener(bigPicV, context));
        pic1V.setControllerListener(new GifsControllerListener(pic1V, context));
        pic2V.setControllerListener(new GifsControllerListener(pic2V, context));
        pic3V.setControllerListener(new GifsControllerListener(pic3V, context));
        userNameDataView = new UserNameDataView(context, view);

    }

    /**
     * Sizes a picture view both through its layout params and through the FrescoImageView's own
     * width and height.
     */
    public void layoutPic(FrescoImageView pic, int width, int height) {
        ViewGroup.LayoutParams params = pic.getLayoutParams();
        params.width = width;
        params.height = height;
        pic.setWidthAndHeight(width, height);
        pic.setLayoutParams(params);
    }

    @Override
    public void bindView(ForumDataItem item) {
        threadContent = item;
        headV.loadView(item.getUserHead(), R.drawable.default_avatar, true);
        user.setName(item.getUserName());
        user.setLevel(API.fixUrl(item.getGroup_ico_src()));
        userNameDataView.setData(user);
        timeV.setText(item.getLastpost());
        titleV.setText(item.getTitleSpannable());

        List<ForumDataItem.PicsData> pics = item.getPics();
        // Zero pictures or a null list hide both layouts; one or two show only the first as the
        // large picture; three or more show the first three in the row and hide the large one.
        boolean showBigPic = pics != null && pics.size() > 0 && pics.size() < 3;
        if (showBigPic) {
            bigPicV.loadView(pics.get(0).getTburl(), R.color.image_def);
            // The tag is the picture index that click passes to the photo pager; the large view
            // always opens the first picture.
            bigPicV.setTag(0);
        }
        bigPicV.setVisibility(showBigPic ? View.VISIBLE : View.GONE);
        boolean showThreeImag = pics != null && pics.size() > 2;
        if (showThreeImag) {
            pic1V.loadView(pics.get(0).getTburl(), R.color.image_def);
            pic2V.loadView(pics.get(1).getTburl(), R.color.image_def);
            pic3V.loadView(pics.get(2).getTburl(), R.color.image_def);
            pic1V.setTag(0);
            pic2V.setTag(1);
            pic3V.setTag(2);
        }
        picBoxV.setVisibility(showThreeImag ? View.VISIBLE : View.GONE);

        clickNumberV.setText(item.getClick());
    }

    /**
     * Only onFinalImageSet does anything. A non-null Animatable means the loaded image is
     * animated, so the gif drawable is shown as an overlay. Otherwise the overlay is cleared,
     * because a reused row would keep the overlay from an earlier item.
     */
    class GifsControllerListener implements ControllerListener {

        SimpleDraweeView draweeView;
        Context context;

        public GifsControllerListener(SimpleDraweeView draweeView, Context context) {
            this.draweeView = draweeView;
            this.context = context;
        }

        @Override
        public void onSubmit(String id, Object callerContext) {
        }

        @Override
        public void onFinalImageSet(String id, Object imageInfo, Animatable anim) {
            if (anim != null) {
                draweeView.getHierarchy().setControllerOverlay(
                        context.getResources().getDrawable(R.drawable.gif));
            } else {
                draweeView.getHierarchy().setControllerOverlay(null);
            }
        }

        @Override
        public void onIntermediateImageSet(String id, Object imageInfo) {
        }

        @Override
        public void onFailure(String id, Throwable throwable) {
        }

        @Override
        public void onRelease(String id) {
        }

        @Override
        public void onIntermediateImageFailed(String id, Throwable throwable) {
        }

    }

    @OnClick({R.id.head, R.id.pic_layout_single_pic, R.id.pic_box,
            R.id.share, R.id.comment, R.id.thumbs_up, R.id.pic1, R.id.pic2, R.id.pic3,
            R.id.layout, R.id.top})
    public void click(View view) {
        // Read from the bound item at click time, so it always matches the row as currently
        // displayed.
        List<ForumDataItem.PicsData> pics = threadContent.getPics();
        int id = view.getId();
        switch (id) {
            case R.id.head:
                LogUtil.i("xsx", "进入用户主页");
                UserApi.afterLogin(activity, new UserApi.LoginCallBack() {
                    @Override
                    public void onLogin() {
                        UrlSchemeProxy.userHome(context)
                                .userId(getData().getUserId())
                                .go();
                    }
                });
                break;
            case R.id.pic_layout_single_pic:
            case R.id.pic_box:
            case R.id.pic1:
            case R.id.pic2:
            case R.id.pic3:
                LogUtil.i("xsx", "查看大图");
                try {
                    // A tapped view without an Integer tag (pic_box gets none here) or a null
                    // picture list throws inside this try, and the catch falls back to opening the
                    // item's link.
                    int position = (Integer) view.getTag();
                    LogUtil.i("xsx", "参数：" + position);
                    Intent intent = new Intent(context, PhotoPagerActivity.class);
                    // The pager gets every picture, not only the shown ones: with five pictures,
                    // tapping pic3 opens all five at index 2.
                    String[] picUrls = new String[pics.size()];
                    for (int i = 0; i < pics.size(); i++) {
                        picUrls[i] = pics.get(i).getTburl();
                    }
                    intent.putExtra("pics", picUrls);
                    intent.putExtra("index", position);
                    context.startActivity(intent);
                } catch (Exception e) {
                    UrlScheme.toUrl(context, getData().getLink());
                }
                break;
            case R.id.comment:
            case R.id.layout:
            case R.id.top:
                // Comment, the whole row and the top area all open the item's link through the
                // app's URL scheme handling.
                UrlScheme.toUrl(context, getData().getLink());
                LogUtil.i("xsx", "进入详情");
                break;
            case R.id.thumbs_up:
                LogUtil.i("xsx", "点赞");
                UserApi.afterLogin(activity, new UserApi.LoginCallBack() {
                    @Override
                    public void onLogin() {
                        thumbsUp();
                    }
                });
                break;
            case R.id.share:
                LogUtil.i("xsx", "分享");
                try {
                    share = new Share();
                    share.platforms = "ALL";
                    // Null or empty pics leave the share without a picture; any other failure is
                    // caught and clears the share, so share() shows the retry message.
                    if (pics != null && pics.size() > 0) {
                        share.pic = pics.get(0).toString();
                    } else {
                        share.pic = null;
                    }
                    share.type = 0;
                    // toUrl throws on a null link; the catch below then clears share.
                    share.url = toUrl(getData().getLink());
                    share.shareType = share.shareChat;
                    share.typeText = "";

                    collect = new Collect();
                    collect.setPic("");
                    collect.setUserId("");
                    collect.setLink("");
                    collect.setTitle("\u563f\u563f");
                    collect.setValue("");

                } catch (Exception e) {
                    LogUtil.i("xsx", "error: " + e.getMessage());
                    share = null;
                }
                // Runs on both success and failure, because share() handles a null share itself.
                share();
                break;
        }
    }

    private void thumbsUp() {
    }

    private String toUrl(String link) {
        link = link.replace("magdemoappInfo", "magapp");
        preLink = link;
        preLink = API.fixUrl(preLink);
        return preLink;
    }

    /**
     * Builds a new SharePopWindow on every call from the current share and collect fields, so it
     * must run after the click handler has filled them.
     */
    private void share() {
        if (share == null) {
            showToast("数据加载中，请稍后再试...");
            return;
        }

        LogUtil.i("xsx", "shareData: " + share);
        window = new SharePopWindow(activity);
        window.setShare(share);
        window.setCollect(collect);
        // The delete entry is added only when the thread's author is the signed-in user; appending
        // "" turns the preference's id into a string for the equals check.
        if (threadContent.getUserId().equals(Ioc.get(UserPreference.class).getUserId() + "")) {
            window.addDelete(new SharePopWindow.DeleteCallBack() {
                @Override
                public void onDelte() {
                    Ioc.get(IDialog.class).showDialog(context, "提示", "确定删除？", new DialogCallBack() {
                        @Override
                        public void onClick(int id) {
                            if (id == DialogInterface.BUTTON_POSITIVE) {
                                showToast("删除成功");
                            }
                        }
                    }).show();
                }
            });
        }
        preference = Ioc.get(UserPreference.class);
        // The manage entry is added only for users whose preference marks them as managers, and it
        // passes the thread author's id.
        if (preference.isManage) {
            window.setManageCallBack(new SharePopWindow.ManageCallBack() {
                @Override
                public void onManage() {
                    ManageComp.manageShow(context, threadContent.getUserId());
                }
            });
        }
        window.show(activity);
    }

    @Override
    public void showToast(String msg) {
        // Toasts go through the IDialog found by Ioc.
        Ioc.get(IDialog.class).showToastShort(context, msg);
    }


}
