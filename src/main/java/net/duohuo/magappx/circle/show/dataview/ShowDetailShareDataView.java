/*
 * Builds the share bar on a post detail page and sends the post's share link to WeChat, WeChat
 * Moments, QQ, Qzone or Weibo through the Umeng share SDK. The constructor inflates the layout,
 * hides platforms that are not configured or not installed, and picks each platform's icon.
 * bindView only toggles the red packet markers and the record entry from the post's red_packet
 * object. The share methods read the post's share data at click time, start a ShareAction that
 * reports to umShareListener, and then notify openTaskCallBack.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import butterknife.BindView;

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
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.circle.show.model.ShowDetail;

/**
 * 详情页分享栏：各平台按钮通过友盟分享帖子链接
 */
public class ShowDetailShareDataView extends DataView<ShowDetail> {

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
    @BindView(R.id.share_item)
    View shareItem;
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
    @BindView(R.id.red_packet_record)
    TextView redPacketRecordV;
    /**
     * Visible only when the red packet has a non-empty record_link.
     */
    @BindView(R.id.red_packet_record_layout)
    View red_packet_record_layout;
    /**
     * This marker and weixinShareIconRedV share one visibility, set from has_red_packet == 1.
     */
    @BindView(R.id.share_icon_red)
    ImageView shareIconRedV;
    @BindView(R.id.weixin_share_icon_red)
    ImageView weixinShareIconRedV;

    /**
     * Optional; when null the share still runs and nothing is notified.
     */
    OpenTaskCallBack openTaskCallBack;

    /**
     * Shows progress on start and hides it on every end state. Exceptions are swallowed so a
     * closed activity cannot crash the share callback.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogUtil.i("xsx", "开始");
            try {
                // The progress dialog appears only when the context is a MagBaseActivity;
                // otherwise the share runs without it.
                if (getContext() instanceof MagBaseActivity) {
                    ((MagBaseActivity) getContext()).showProgress("分享中");
                }
            } catch (Exception e) {
            }

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // Each end state hides the dialog shown in onStart. Without this, the progress dialog
            // would stay up after returning from the other app.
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
            // A null message from the throwable is simply logged as the text null.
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
     * setView() and setShareIcon() read the bound fields, so they must run after setView(view) has
     * bound the layout.
     */
    public  ShowDetailShareDataView(Context context){
        super(context);
        // Inflated without a parent, so the root's layout_ attributes are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.show_detail_share_item, null);
        setView(view);
        setView();
        setShareIcon();
    }

    /**
     * Hides a platform's buttons when its app id or secret resource is empty, or when
     * AppUtil.uninstallSoftware returns false for the package name given.
     */
    private void setView() {
        // WeChat and Moments share one check, as do QQ and Qzone, so each pair is hidden together.
        // Weibo is checked alone.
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
     * A configured icon URL from SiteConfig is used when non-empty; otherwise a bundled drawable
     * is shown. The lookup runs twice for each type.
     */
    public void setShareIcon() {
        // Example: an empty wechat_friend URL leaves wxFriendIcon on share_wechat_n. A non-empty
        // one is loaded with image_def as the placeholder.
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

    /**
     * 帖子带分享红包时显示红包标记和领取记录入口
     */
    @Override
    public void bindView(ShowDetail data) {
        // When has_red_packet is not 1, including when it is missing, both markers are hidden. An
        // empty record_link hides the record row even if record_text is set.
        JSONObject redPacket = data.getRed_packet();
        boolean hasRed = SafeJsonUtil.getInteger(redPacket, "has_red_packet") == 1;
        shareIconRedV.setVisibility(hasRed ? View.VISIBLE : View.GONE);
        weixinShareIconRedV.setVisibility(hasRed ? View.VISIBLE : View.GONE);
        red_packet_record_layout.setVisibility(TextUtils.isEmpty(SafeJsonUtil.getString(redPacket, "record_link")) ? View.GONE : View.VISIBLE);
        redPacketRecordV.setText(SafeJsonUtil.getString(redPacket, "record_text"));
    }

    /**
     * Reads record_link from the bound post at click time. The row is shown only when that link is
     * non-empty.
     */
    public void redPacketRecordClick() {
        UrlScheme.toUrl(getContext(), SafeJsonUtil.getString(getData().getRed_packet(), "record_link"));
    }

        /**
         * Each platform method funnels into share with its SHARE_MEDIA constant. Only Weibo
         * rechecks installation first.
         */
        public void shareCircleFriend(){
        share(SHARE_MEDIA.WEIXIN_CIRCLE);
    }
        public void shareWx(){
        share(SHARE_MEDIA.WEIXIN);
    }
        public void shareQq(){
        share(SHARE_MEDIA.QQ);
    }
        public void shareQqZone(){
        share(SHARE_MEDIA.QZONE);
    }
        public void shareSina(){
        // Weibo is checked again at click time as well as when the panel is built.
        if(!AppUtil.uninstallSoftware(getContext(), "com.sina.weibo")) {
            return;
        }
        share(SHARE_MEDIA.SINA);
    }

    /**
     * The context is cast to Activity, so this view must be built with an Activity context or the
     * cast throws. getData() must be set first.
     */
    public void share(SHARE_MEDIA platform){
        // All share fields come from getSharedata() of the bound post: link URL, picture,
        // description and title.
        UMWeb web = new UMWeb(getData().getSharedata().getLinkurl());
        String sharepicurl = getData().getSharedata().getPicurl();
        // Without a share picture URL, the bundled app icon is used as the thumbnail.
        UMImage umimage = TextUtils.isEmpty(sharepicurl)?new UMImage(getContext(), R.drawable.icon_256x256):new UMImage(getContext(), sharepicurl);
        web.setThumb(umimage);
        // An empty description falls back to a fixed "tap to view details" text.
        web.setDescription(TextUtils.isEmpty(getData().getSharedata().getDes())?"点击查看详情":getData().getSharedata().getDes());
        // The title is passed as is, with no fallback text.
        web.setTitle(getData().getSharedata().getTitle());
        // setCallback routes start and end events to umShareListener, which shows and hides the
        // progress dialog.
        new ShareAction((Activity)getContext())
                .withMedia(web)
                .setPlatform(platform)
                .setCallback(umShareListener)
                .share();
        // This fires as soon as the share is launched, before umShareListener reports success,
        // failure or cancel. It therefore also runs when the user cancels.
        if (openTaskCallBack != null) openTaskCallBack.onOpenTaskCallBack();
    }
    /**
     * Replaces any earlier callback; passing null stops notifications.
     */
    public void setOpenTaskCallBack(OpenTaskCallBack openTaskCallBack) {
        this.openTaskCallBack = openTaskCallBack;
    }

    /**
     * 分享后回调，详情页据此上报分享任务
     */
    public interface OpenTaskCallBack {
        void onOpenTaskCallBack();
    }
}
