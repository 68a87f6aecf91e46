/*
 * Builds a share panel for a FriendDynamicBean. The constructor inflates the layout, hides the
 * WeChat, QQ and Weibo buttons when that platform's app id or secret string is empty or
 * AppUtil.uninstallSoftware returns false for its package, and loads each button icon from
 * SiteConfig or a bundled drawable. A platform tap calls share, which builds a UMWeb from the
 * bound data and starts a ShareAction whose listener shows and hides progress on a MagBaseActivity
 * host. Data must be bound before any share tap, because share reads getData().
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.AppUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.user.model.FriendDynamicBean;

public class NewPostSquareDataView extends DataView<FriendDynamicBean> {

    @BindView(R.id.circle_friend)
    View circleFriendView;
    @BindView(R.id.wx_friend)
    View wxFriendView;
    @BindView(R.id.qq)
    View qqView;
    @BindView(R.id.qq_qzone)
    View qqZoneView;
    @BindView(R.id.sina)
    View sinaView;
    @BindView(R.id.share_titlt_view)
    View shareTitltView;
    @BindView(R.id.share_icon_view)
    View shareIconView;
    @BindView(R.id.wx_circle_icon)
    FrescoImageView wxCircleIcon;
    @BindView(R.id.wx_friend_icon)
    FrescoImageView wxFriendIcon;
    @BindView(R.id.qq_icon)
    FrescoImageView qqIcon;
    @BindView(R.id.qq_qzone_icon)
    FrescoImageView qqQzoneIcon;
    @BindView(R.id.sina_icon)
    FrescoImageView sinaIcon;
    /**
     * Optional; while it is null, cancelClick does nothing.
     */
    public CancelCallback cancelCallback;

    /**
     * Progress is shown in onStart and hidden in each of onResult, onError and onCancel; when the
     * context is not a MagBaseActivity nothing is shown, and any exception from the progress calls
     * is swallowed.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogUtil.i("xsx", "开始");
            try {
                if (getContext() instanceof MagBaseActivity) {
                    ((MagBaseActivity) getContext()).showProgress("分享中");
                }
            } catch (Exception e) {
            }

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            LogUtil.i("xsx", "成功");
            try {
                if (getContext() instanceof MagBaseActivity) {
                    ((MagBaseActivity) getContext()).hideProgress();
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            LogUtil.i("xsx", "失败：" + throwable.getMessage());
            try {
                if (getContext() instanceof MagBaseActivity) {
                    ((MagBaseActivity) getContext()).hideProgress();
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            LogUtil.i("xsx", "取消");
            try {
                if (getContext() instanceof MagBaseActivity) {
                    ((MagBaseActivity) getContext()).hideProgress();
                }
            } catch (Exception e) {
            }
        }
    };

    /**
     * The visibility and icon steps read the button and icon fields, so they come after the layout
     * is set.
     */
    public  NewPostSquareDataView(Context context){
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.share_post_popwindow_item, null);
        setView(view);
        setView();
        setShareIcon();
    }

    /**
     * Each platform is hidden if its id or secret resource is empty or the uninstallSoftware check
     * for its package is false; WeChat and QQ each hide two buttons, Weibo one.
     */
    private void setView() {
        if (TextUtils.isEmpty(getContext().getResources().getString(R.string.wx_appid))
                || TextUtils.isEmpty(getContext().getResources().getString(R.string.wx_secret))
                || !AppUtil.uninstallSoftware(getContext(), "com.tencent.mm")) {
            circleFriendView.setVisibility(View.GONE);
            wxFriendView.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(getContext().getResources().getString(R.string.qq_appid))
                || TextUtils.isEmpty(getContext().getResources().getString(R.string.qq_secret))
                || !AppUtil.uninstallSoftware(getContext(), "com.tencent.mobileqq")) {
            qqView.setVisibility(View.GONE);
            qqZoneView.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(getContext().getResources().getString(R.string.sina_appid))
                || TextUtils.isEmpty(getContext().getResources().getString(R.string.sina_secret))
                || !AppUtil.uninstallSoftware(getContext(), "com.sina.weibo")) {
            sinaView.setVisibility(View.GONE);
        }
    }

    /**
     * For each of five type keys, a non-empty SiteConfig URL is loaded with image_def as
     * placeholder; an empty or null URL falls back to the matching bundled drawable.
     */
    public void setShareIcon() {
        if (!TextUtils.isEmpty(Ioc.get(SiteConfig.class).getShareIconUrlByType("wechat_friend"))) {
            wxFriendIcon.loadView(Ioc.get(SiteConfig.class).getShareIconUrlByType("wechat_friend"), R.color.image_def);
        } else {
            wxFriendIcon.setImageResource(R.drawable.share_wechat_n);
        }
        if (!TextUtils.isEmpty(Ioc.get(SiteConfig.class).getShareIconUrlByType("friend_circle"))) {
            wxCircleIcon.loadView(Ioc.get(SiteConfig.class).getShareIconUrlByType("friend_circle"), R.color.image_def);
        } else {
            wxCircleIcon.setImageResource(R.drawable.share_freindscircle_n);
        }

        if (!TextUtils.isEmpty(Ioc.get(SiteConfig.class).getShareIconUrlByType("qq"))) {
            qqIcon.loadView(Ioc.get(SiteConfig.class).getShareIconUrlByType("qq"), R.color.image_def);
        } else {
            qqIcon.setImageResource(R.drawable.share_qq_n);
        }
        if (!TextUtils.isEmpty(Ioc.get(SiteConfig.class).getShareIconUrlByType("qq_zone"))) {
            qqQzoneIcon.loadView(Ioc.get(SiteConfig.class).getShareIconUrlByType("qq_zone"), R.color.image_def);
        } else {
            qqQzoneIcon.setImageResource(R.drawable.share_qzone_n);
        }

        if (!TextUtils.isEmpty(Ioc.get(SiteConfig.class).getShareIconUrlByType("weibo"))) {
            sinaIcon.loadView(Ioc.get(SiteConfig.class).getShareIconUrlByType("weibo"), R.color.image_def);
        } else {
            sinaIcon.setImageResource(R.drawable.share_weibo_n);
        }
    }

    @Override
    public void bindView(FriendDynamicBean data) {
        // Binding only logs the bean; share later reads the stored data, not anything set here.
        LogUtil.i("xsx","data: "+data.toString());
    }
    @OnClick(R.id.circle_friend)
    public void shareCircleFriend(){
        share(SHARE_MEDIA.WEIXIN_CIRCLE);
    }
    @OnClick(R.id.wx_friend)
    public void shareWx(){
        share(SHARE_MEDIA.WEIXIN);
    }
    @OnClick(R.id.qq)
    public void shareQq(){
        share(SHARE_MEDIA.QQ);
    }
    @OnClick(R.id.qq_qzone)
    public void shareQqZone(){
        share(SHARE_MEDIA.QZONE);
    }
    @OnClick(R.id.sina)
    public void shareSina(){
        // Weibo repeats the package check at tap time and returns without sharing if it fails; the
        // other buttons rely only on being hidden in setView.
        if(!AppUtil.uninstallSoftware(getContext(), "com.sina.weibo")) {
            return;
        }
        share(SHARE_MEDIA.SINA);
    }

    @OnClick(R.id.cancel)
    public void cancelClick(){
        if(cancelCallback != null) cancelCallback.cancelListener();
    }

    /**
     * Example: with an empty share picture URL the thumbnail is the bundled icon_256x256 drawable,
     * and with an empty description the text "点击查看详情" is used; the title is passed as is. The
     * context must be an Activity, or the cast throws ClassCastException.
     */
    public void share(SHARE_MEDIA platform){
        UMWeb web = new UMWeb(getData().getShareLinkurl());
        String sharepicurl = getData().getSharepicurl();
        UMImage umimage = TextUtils.isEmpty(sharepicurl)?new UMImage(getContext(), R.drawable.icon_256x256):new UMImage(getContext(), sharepicurl);
        web.setThumb(umimage);
        web.setDescription(TextUtils.isEmpty(getData().getShareDes())?"点击查看详情":getData().getShareDes());
        web.setTitle(getData().getShareTitle());
        new ShareAction((Activity)getContext())
                .withMedia(web)
                .setPlatform(platform)
                .setCallback(umShareListener)
                .share();
    }
    public void setCancelCallback(CancelCallback cancelCallback){
        this.cancelCallback = cancelCallback;
    }

    /**
     * Single callback, fired only from cancelClick.
     */
    public interface CancelCallback{
        void cancelListener();
    }
}
