/*
 * Shows a share sheet with a fixed layout where every item already exists. The constructor routes
 * each item's click to onItem, and setters decide what is visible: setting a callback reveals its
 * item, and the style and hide methods remove items a page does not offer. Platform taps go
 * through ShareHelper, while letter, copy and collect reuse the static helpers of
 * ShareDynamicPopWindow. The Share object is replaced by setShare, so chat-address setters have to
 * run after it.
 */
package net.duohuo.magappx.common.comp.share;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;

import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.helper.ShareHelper;
import net.duohuo.magappx.common.model.MAG_SHARE;

/**
 * Fixed share sheet: the platform row (private letter, WeChat, Moments, QQ, Qzone, Weibo) and a
 * row of actions. Card, copy link, refresh and report show by default; the rest show once the
 * screen sets their callback or asks for them. Styles hide what a page does not offer.
 */
public class SharePopWindow extends PopupWindow {
    private final Activity activity;
    /**
     * Starts as an empty Share so items work before setShare. setShare replaces the object, so a
     * chat address set earlier through setChatShareUrl is lost.
     */
    private Share share = new Share();
    private Collect collect;
    private CallBack callBack;
    private DeleteCallBack deleteCallBack;
    private ManageCallBack manageCallBack;
    private ForumManageCallBack forumManageCallBack;
    private AddBlackCallBack addBlackCallBack;
    private OnRenameCallback onRenameCallback;
    private OnCancleAttentionCallback onCancleAttentionCallback;
    private OnPublishCommodityListener onPublishCommodityListener;
    private CollectCallBack collectCallBack;

    public static class CallBack {
        public void onShareSuccess(String platform) {
        }

        public void onShareCancle(String platform) {
        }

        public void onReport() {
        }

        public void onRefresh() {
        }

        public void onCard() {
        }

        public void onForward() {
        }

        public void onShareLink() {
        }
    }

    public interface DeleteCallBack {
        void onDelte();
    }

    public interface ManageCallBack {
        void onManage();
    }

    public interface ForumManageCallBack {
        void onForumManageCallBack();
    }

    public interface AddBlackCallBack {
        void onAdd();
    }

    public interface OnRenameCallback {
        void onRename();
    }

    public interface OnCancleAttentionCallback {
        void onCancle();
    }

    public interface OnPublishCommodityListener {
        void onPublishCommodityListener();
    }

    public interface CollectCallBack {
        void onCollect();

        void onUnColect();
    }

    public SharePopWindow(Activity activity) {
        this(activity, false);
    }

    /**
     * inList: opened from a list item, where refreshing the page means nothing
     */
    public SharePopWindow(Activity activity, boolean inList) {
        super(LayoutInflater.from(activity).inflate(R.layout.share_pop_window, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.activity = activity;
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        View root = getContentView();
        root.setOnClickListener(v -> dismiss());
        // Cancel is wired to onItem too. No branch there matches its id, so a tap on it only
        // closes the sheet.
        int[] ids = {R.id.cancel, R.id.letter, R.id.wx_friend, R.id.circle_friend, R.id.qq, R.id.qq_qzone, R.id.sina, R.id.card, R.id.forward,
                R.id.share_link, R.id.copy_link, R.id.word_of_command, R.id.collect, R.id.black, R.id.rename, R.id.cancel_attention,
                R.id.publish_commodity, R.id.manage, R.id.forum_manage, R.id.delete, R.id.refresh, R.id.report};
        for (int id : ids) root.findViewById(id).setOnClickListener(this::onItem);
        // In a list, refreshing has no page to act on, so the item is hidden.
        if (inList) gone(R.id.refresh);
    }

    private void visible(int id) {
        getContentView().findViewById(id).setVisibility(View.VISIBLE);
    }

    private void gone(int id) {
        getContentView().findViewById(id).setVisibility(View.GONE);
    }

    private void onItem(View v) {
        // Closes the sheet before acting, so dialogs and new pages appear without it.
        dismiss();
        int id = v.getId();
        if (id == R.id.wx_friend) {
            plat(MAG_SHARE.WEIXIN);
        } else if (id == R.id.circle_friend) {
            plat(MAG_SHARE.WEIXIN_CIRCLE);
        } else if (id == R.id.qq) {
            plat(MAG_SHARE.QQ);
        } else if (id == R.id.qq_qzone) {
            plat(MAG_SHARE.QZONE);
        } else if (id == R.id.sina) {
            plat(MAG_SHARE.SINA);
        } else if (id == R.id.letter) {
            ShareDynamicPopWindow.toChat(activity, share);
        } else if (id == R.id.copy_link) {
            // Prefers originalUrl and falls back to url when originalUrl is empty.
            ShareDynamicPopWindow.copy(activity, TextUtils.isEmpty(share.originalUrl) ? share.url : share.originalUrl, "链接已复制");
        } else if (id == R.id.word_of_command) {
            ShareDynamicPopWindow.copy(activity, "【" + share.title + "】" + share.url, "口令已复制，快去粘贴给好友吧");
        } else if (id == R.id.collect) {
            // collectCallBack.onCollect runs only after the server confirms the collect. With no
            // CollectCallBack, done is null.
            ShareDynamicPopWindow.collect(activity, collect, collectCallBack == null ? null : (Runnable) collectCallBack::onCollect);
        } else if (id == R.id.black) {
            if (addBlackCallBack != null) addBlackCallBack.onAdd();
        } else if (id == R.id.rename) {
            if (onRenameCallback != null) onRenameCallback.onRename();
        } else if (id == R.id.cancel_attention) {
            if (onCancleAttentionCallback != null) onCancleAttentionCallback.onCancle();
        } else if (id == R.id.publish_commodity) {
            if (onPublishCommodityListener != null) onPublishCommodityListener.onPublishCommodityListener();
        } else if (id == R.id.manage) {
            if (manageCallBack != null) manageCallBack.onManage();
        } else if (id == R.id.forum_manage) {
            if (forumManageCallBack != null) forumManageCallBack.onForumManageCallBack();
        } else if (id == R.id.delete) {
            if (deleteCallBack != null) deleteCallBack.onDelte();
        } else if (callBack == null) {
            return;
        } else if (id == R.id.card) {
            callBack.onCard();
        } else if (id == R.id.forward) {
            callBack.onForward();
        } else if (id == R.id.share_link) {
            callBack.onShareLink();
        } else if (id == R.id.refresh) {
            callBack.onRefresh();
        } else if (id == R.id.report) {
            callBack.onReport();
        }
    }

    /**
     * The success callback turns the item name into a SHARE_MEDIA constant, which needs MAG_SHARE
     * names that match it, such as WEIXIN. A name with no match makes valueOf throw
     * IllegalArgumentException. Cancels are not reported here.
     */
    private void plat(final MAG_SHARE plat) {
        ShareHelper helper = new ShareHelper(activity, share);
        helper.setShareCallBack(() -> {
            if (callBack != null) callBack.onShareSuccess(SHARE_MEDIA.valueOf(plat.name()).toString());
        });
        helper.sharePlat(plat);
    }

    public void show(Activity activity) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void setShare(Share share) {
        this.share = share;
        // Only reveals the letter item. A Share without a chat address leaves the item's current
        // visibility as it is.
        if (!TextUtils.isEmpty(share.toChatUrl)) visible(R.id.letter);
    }

    /**
     * 图集：分享信息即顶部信息
     */
    public void setTopBoxv(Share share) {
        setShare(share);
        setTitle(share.title);
        showTitle();
    }

    public void setChatShareUrl(String url) {
        // Overwrites any existing address, unlike the popup version. A null or empty url is stored
        // but does not hide the letter item.
        share.toChatUrl = url;
        if (!TextUtils.isEmpty(url)) visible(R.id.letter);
    }

    /**
     * 动态：私信里以动态卡片打开
     */
    public void setShowId(boolean isShow, String showId) {
        // Does nothing when isShow is false. With showId 12, the chat address is the app scheme
        // plus "://showView?id=12".
        if (isShow) setChatShareUrl(UrlScheme.appcode + "://showView?id=" + showId);
    }

    public void setTitle(String title) {
        ((TextView) getContentView().findViewById(R.id.share_title)).setText(title);
    }

    public void showTitle() {
        visible(R.id.share_title);
    }

    public void setTopicStyle() {
        // Topic pages offer neither refresh nor report.
        gone(R.id.refresh);
        gone(R.id.report);
    }

    public void setClockinStyle() {
        gone(R.id.card);
    }

    /**
     * On the user's own home page, the items that act on another user are hidden.
     */
    public void setUserHomeSelfStyle() {
        gone(R.id.report);
        gone(R.id.black);
        gone(R.id.rename);
        gone(R.id.cancel_attention);
    }

    public void setUserHomeOtherUserStyle() {
        gone(R.id.refresh);
    }

    public void hideOtherFunction() {
        // Hides the whole action row, including items shown by callback setters.
        gone(R.id.other_scroll);
    }

    public void hideShareCard() {
        gone(R.id.card);
    }

    public void hideCopyLink() {
        gone(R.id.copy_link);
    }

    public void hideReport() {
        gone(R.id.report);
    }

    public void hideShareChat() {
        gone(R.id.letter);
    }

    public void hideShareChatItem() {
        gone(R.id.letter);
    }

    public void showWordOfCommand() {
        visible(R.id.word_of_command);
    }

    public void hidewWordOfCommand() {
        gone(R.id.word_of_command);
    }

    public void showCollect() {
        visible(R.id.collect);
    }

    public void showForward() {
        visible(R.id.forward);
    }

    public void showShareLink() {
        visible(R.id.share_link);
    }

    public void setCollect(Collect collect) {
        // Setting a collect also reveals the collect item, even when the argument is null. In that
        // case a tap on it does nothing.
        this.collect = collect;
        showCollect();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void setCollectCallBack(CollectCallBack collectCallBack) {
        this.collectCallBack = collectCallBack;
    }

    public void addDelete(DeleteCallBack deleteCallBack) {
        // Each add or set method below also makes its item visible. Passing null still shows the
        // item, and tapping it then does nothing.
        this.deleteCallBack = deleteCallBack;
        visible(R.id.delete);
    }

    public void addForumManage(ForumManageCallBack forumManageCallBack) {
        this.forumManageCallBack = forumManageCallBack;
        visible(R.id.forum_manage);
    }

    public void setManageCallBack(ManageCallBack manageCallBack) {
        this.manageCallBack = manageCallBack;
        visible(R.id.manage);
    }

    public void setAddBlackCallBack(AddBlackCallBack addBlackCallBack) {
        this.addBlackCallBack = addBlackCallBack;
        // This only calls the screen back. Blocking itself is left to the screen, unlike the popup
        // version, which runs addBlack.
        visible(R.id.black);
    }

    public void setOnRenameCallback(OnRenameCallback onRenameCallback) {
        this.onRenameCallback = onRenameCallback;
        visible(R.id.rename);
    }

    public void showCancleAttentionCallback(OnCancleAttentionCallback callback) {
        this.onCancleAttentionCallback = callback;
        visible(R.id.cancel_attention);
    }

    public void setOnPublishCommodityListener(OnPublishCommodityListener listener) {
        this.onPublishCommodityListener = listener;
        visible(R.id.publish_commodity);
    }
}
