/*
 * Shows a bottom sheet built from a ShareConfig: one row of platform items and one row of other
 * actions, each a view inflated per MAG_SHARE. A tap closes the sheet and then goes through
 * onItem. Platform shares go through ShareHelper, and success reaches onShared, which reports the
 * share, calls the screen back and may open a red packet popup. Actions such as letter, repost,
 * collect and report first pass through UserApi.afterLogin. The screen must set its callbacks
 * before the user taps, because an item whose callback is null does nothing. The static helpers
 * toChat, copy, collect and addBlack are also called by SharePopWindow.
 */
package net.duohuo.magappx.common.comp.share;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.umeng.socialize.bean.SHARE_MEDIA;

import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.BlacklistHelper;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.OperationHelper;
import net.duohuo.magappx.circle.show.ForwardActivity;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.helper.ShareHelper;
import net.duohuo.magappx.common.model.MAG_SHARE;
import net.duohuo.magappx.common.view.CommentRedPacketPopupWindow;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.ContactsListActivity;

/**
 * Bottom sheet built from a ShareConfig: a row of share platforms and a row of other actions.
 * Each action is handled here or handed to the callback the screen set for it.
 */
public class ShareDynamicPopWindow extends PopupWindow {
    private final Activity activity;
    private final ShareConfig config;
    /**
     * Never null. The constructor puts in an empty Share when the config has none, so onItem reads
     * share fields without checks.
     */
    private final Share share;
    /**
     * When this is null, the collect item returns without doing anything.
     */
    private Collect collect;
    private CallBack callBack;
    private DeleteCallBack deleteCallBack;
    private EditCallBack editCallBack;
    private ManageCallBack manageCallBack;
    private ForumManageCallBack forumManageCallBack;
    private OnGiveRedPacketListener onGiveRedPacketListener;
    private OnCollectionListener onCollectionListener;
    private OnSavePicListener onSavePicListener;
    private OnReportListener onReportListener;

    /**
     * A class with empty methods rather than an interface, so a screen overrides only the events
     * it cares about.
     */
    public static class CallBack {
        public void onShareSuccess(String plartForm) {
        }

        public void onShareCancle(String plartForm) {
        }

        public void onReport() {
        }

        public void onRefresh() {
        }

        public void onCard() {
        }
    }

    public interface DeleteCallBack {
        void onDelete();
    }

    public interface EditCallBack {
        void onEdit();
    }

    public interface ManageCallBack {
        void onManage();
    }

    public interface ForumManageCallBack {
        void onForumManageCallBack();
    }

    public interface OnGiveRedPacketListener {
        void onAddRedPacket();
    }

    public interface OnSavePicListener {
        void onSavePicListener();
    }

    public interface OnReportListener {
        void onReport();
    }

    /**
     * onSerialOrFinish receives the status that was posted: "2" after finishing and "1" after
     * going back to serial.
     */
    public interface OnCollectionListener {
        void onUnsubscribe();

        void onSetFee();

        void onSerialOrFinish(String type);
    }

    /**
     * The window fills the screen and has a transparent background. A tap anywhere on the root
     * that no item consumes closes it, as does the cancel button. Focusable so the window takes
     * key input.
     */
    public ShareDynamicPopWindow(Activity activity, ShareConfig config) {
        super(LayoutInflater.from(activity).inflate(R.layout.share_dynamic_pop_window, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.activity = activity;
        this.config = config;
        this.share = config.share == null ? new Share() : config.share;
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        View root = getContentView();
        root.setOnClickListener(v -> dismiss());
        root.findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        fill((LinearLayout) root.findViewById(R.id.plat_box), config.platItems);
        fill((LinearLayout) root.findViewById(R.id.other_box), config.otherItems);
        // The platform row always shows, even when empty. The action row's scroll container is
        // hidden when no action items were appended.
        root.findViewById(R.id.other_scroll).setVisibility(config.otherItems.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Inflates one item per entry, in list order. Each view's click listener captures its own
     * MAG_SHARE.
     */
    private void fill(LinearLayout box, java.util.List<MAG_SHARE> items) {
        for (final MAG_SHARE item : items) {
            View v = LayoutInflater.from(activity).inflate(R.layout.share_dynamic_item, box, false);
            ((TextView) v.findViewById(R.id.des)).setText(item.getName());
            ((ImageView) v.findViewById(R.id.icon)).setImageResource(item.getResId());
            IUtil.touchAlpha(v);
            v.setOnClickListener(view -> {
                // The sheet is closed before dispatch, so any dialog, page or popup that the
                // action opens appears without the sheet on top.
                dismiss();
                onItem(item);
            });
            box.addView(v);
        }
    }

    private void onItem(final MAG_SHARE item) {
        switch (item) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
            case QQ:
            case QZONE:
            case SINA:
                // Overrides cancel to hide the activity's progress indicator, when the activity is
                // a MagBaseActivity, and to report the cancel with the enum name, for example
                // "WEIXIN".
                ShareHelper helper = new ShareHelper(activity, share) {
                    @Override
                    public void onCancel(SHARE_MEDIA shareMedia) {
                        super.onCancel(shareMedia);
                        if (activity instanceof MagBaseActivity) {
                            ((MagBaseActivity) activity).hideProgress();
                        }
                        if (callBack != null) callBack.onShareCancle(item.name());
                    }
                };
                helper.setShareCallBack(new ShareHelper.ShareCallBack() {
                    @Override
                    public void onSucess() {
                        // Success is reported with the enum name as well, and onShared then does
                        // the server report and the red packet popup.
                        onShared(item.name());
                    }
                });
                helper.sharePlat(item);
                break;
            case LETTER:
                toChat(activity, share);
                break;
            case CONTENT:
                // Casts the activity to MagBaseActivity, so this item needs the sheet to be opened
                // from one. Otherwise the cast throws ClassCastException.
                new InfoShareContentPopwindow((MagBaseActivity) activity, config.typeValue, config.shareType + "").show(activity);
                break;
            case REPOST:
                // After login, opens ForwardActivity with the content id and "forward" as the
                // type.
                UserApi.afterLogin(activity, new UserApi.LoginCallBack() {
                    @Override
                    public void onLogin() {
                        Intent intent = new Intent(activity, ForwardActivity.class);
                        intent.putExtra("contentId", config.typeValue);
                        intent.putExtra("type", "forward");
                        activity.startActivity(intent);
                    }
                });
                break;
            case SHARE_URL:
                OperationHelper.shareLinkToPost(activity, config.typeValue, share.title, share.pic, config.circleId, config.circleTitle, null, config.shareLinkTag);
                break;
            case COPY:
                // Copies share.url as it stands. SharePopWindow's copy link prefers originalUrl
                // instead.
                copy(activity, share.url, "链接已复制");
                break;
            case WORD_OF_COMMAND:
                // With title "A" and url "u", the clipboard gets "【A】u".
                copy(activity, "【" + share.title + "】" + share.url, "口令已复制，快去粘贴给好友吧");
                break;
            case COLLECT:
                collect(activity, collect, null);
                break;
            case BLACKLIST:
                addBlack(activity, config.blackId, null);
                break;
            case COMMENT_MANAGE:
                // config.type selects the kind of comment management. 2 means thread comments, and
                // every other value means show comments.
                if (config.type == 2) {
                    ManageComp.manageThreadComment(activity, config.typeValue);
                } else {
                    ManageComp.manageShowComment(activity, config.typeValue);
                }
                break;
            case PAY_TOP:
                UrlScheme.toUrl(activity, config.payExtendUrl);
                break;
            case ADD_REDPACKET:
                if (onGiveRedPacketListener != null) onGiveRedPacketListener.onAddRedPacket();
                break;
            case MANAGE:
                if (manageCallBack != null) manageCallBack.onManage();
                break;
            case FORUM_MANAGE:
                if (forumManageCallBack != null) forumManageCallBack.onForumManageCallBack();
                break;
            case EDIT:
                if (editCallBack != null) editCallBack.onEdit();
                break;
            case DELETE:
                if (deleteCallBack != null) deleteCallBack.onDelete();
                break;
            case REFRESH:
                if (callBack != null) callBack.onRefresh();
                break;
            case REPORT:
                UserApi.afterLogin(activity, new UserApi.LoginCallBack() {
                    @Override
                    public void onLogin() {
                        if (onReportListener != null) {
                            onReportListener.onReport();
                        } else if (callBack != null) {
                            callBack.onReport();
                        }
                    }
                });
                break;
            case SAVE_PIC:
                if (onSavePicListener != null) {
                    onSavePicListener.onSavePicListener();
                } else {
                    // Without a listener, the save is handed to ShareHelper with the SAVE_PIC
                    // item, the same way platforms are.
                    new ShareHelper(activity, share).sharePlat(item);
                }
                break;
            case SAVE_VIDEO:
                // Without a video address nothing is queued and no toast shows. The return leaves
                // onItem, and nothing follows the switch.
                if (TextUtils.isEmpty(config.videoUrl)) return;
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(config.videoUrl));
                // The file name is the current time in milliseconds plus ".mp4", so saves made in
                // different milliseconds do not overwrite each other.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_MOVIES, System.currentTimeMillis() + ".mp4");
                // Keeps the system notification visible after the download completes.
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
                Ioc.get(IDialog.class).showToastShort(activity, "开始下载");
                break;
            case DETAIL:
                UrlScheme.toUrl(activity, UrlScheme.appcode + "://showView?id=" + config.typeValue);
                break;
            case COLLECTION_UNSUBSCRIBE:
                if (onCollectionListener != null) onCollectionListener.onUnsubscribe();
                break;
            case COLLECTION_FINISH:
            case COLLECTION_CANCEL:
                // 完结 / 取消完结（回到连载）
                final String status = item == MAG_SHARE.COLLECTION_FINISH ? "2" : "1";
                // The listener is called only when the server reports success, and it gets the
                // same status string that was posted.
                Net net = Net.url(API.Collection.setCollectStatus);
                net.param("collect_id", config.typeValue);
                net.param("status", status);
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success() && onCollectionListener != null) {
                            onCollectionListener.onSerialOrFinish(status);
                        }
                    }
                });
                break;
            case COLLECTION_FEE:
                // Opens the pay settings page and calls onSetFee right away, without waiting for
                // any result from that page.
                UrlScheme.toUrl(activity, API.Collection.setCollectPay + "?collect_id=" + config.typeValue);
                if (onCollectionListener != null) onCollectionListener.onSetFee();
                break;
            default:
                break;
        }
    }

    /**
     * A type of 0 skips the server report. The screen callback and the red packet check still run.
     */
    private void onShared(String platform) {
        if (config.type != 0) {
            OperationHelper.shareSuccessCallback(share.title, share.url, config.type, config.typeValue);
        }
        if (callBack != null) callBack.onShareSuccess(platform);
        // 分享红包：分享成功后弹出领取
        if (config.redPacket != null && !config.redPacket.isEmpty()) {
            CommentRedPacketPopupWindow popupWindow = new CommentRedPacketPopupWindow(activity, config.redPacket, 2);
            // The screen's open callback is passed to the popup, and it may be null when the
            // builder never set one.
            popupWindow.setOnopenCallback(config.onopenCallback);
            popupWindow.show(activity);
        }
    }

    /**
     * Requires login. A shareType of 0 is changed to shareChat (2) on the shared object itself, so
     * the change remains for later uses of that Share. The JSON sent to ContactsListActivity
     * leaves out mBitmap because its JSONField annotation turns off serialization.
     */
    static void toChat(final Activity activity, final Share share) {
        UserApi.afterLogin(activity, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                if (share.shareType == 0) share.shareType = share.shareChat;
                Intent intent = new Intent(activity, ContactsListActivity.class);
                intent.putExtra("shareInfo", JSON.toJSONString(share));
                activity.startActivity(intent);
            }
        });
    }

    /**
     * Puts a plain-text clip with a null label on the system clipboard and shows the given toast.
     */
    static void copy(Context context, String text, String toast) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText(null, text));
        Ioc.get(IDialog.class).showToastShort(context, toast);
    }

    /**
     * Does nothing for a null collect. After login, posts the collect fields and shows "收藏成功" or
     * the server's message. Only on success does it fire the "collect" event and run done.
     */
    static void collect(final Activity activity, final Collect collect, final Runnable done) {
        if (collect == null) return;
        UserApi.afterLogin(activity, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                Net net = Net.url(API.User.addCollect);
                net.param("key", collect.getKey());
                net.param("value", collect.getValue());
                net.param("title", collect.getTitle());
                net.param("pic", collect.getPic());
                net.param("link", collect.getLink());
                net.param("cat_name", collect.getCatName());
                net.param("user_id", collect.getUserId());
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        Ioc.get(IDialog.class).showToastShort(activity, result.success() ? "收藏成功" : result.msg());
                        if (result.success()) {
                            Ioc.get(net.duohuo.core.eventbus.EventBus.class).fireEvent("collect");
                            if (done != null) done.run();
                        }
                    }
                });
            }
        });
    }

    /**
     * Asks for confirmation first, and only the positive button goes on. The server's message is
     * shown either way. On success the blocked id is saved locally under the current user's id,
     * and then done runs.
     */
    static void addBlack(final Activity activity, final String blackId, final Runnable done) {
        Ioc.get(IDialog.class).showDialog(activity, "提示", "拉黑后将不再看到对方的内容，确定拉黑？", new DialogCallBack() {
            @Override
            public void onClick(int which) {
                if (which != DialogInterface.BUTTON_POSITIVE) return;
                Net net = Net.url(API.User.addUserToBlack);
                net.param("black_id", blackId);
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        Ioc.get(IDialog.class).showToastShort(activity, result.msg());
                        if (result.success()) {
                            BlacklistHelper.saveBlacklistUser(Ioc.get(UserPreference.class).userId, blackId);
                            if (done != null) done.run();
                        }
                    }
                });
            }
        });
    }

    public void show(Activity activity) {
        // Anchored to the bottom of the decor view. The window is full-screen, so it covers the
        // whole screen.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 分享内容可得红包等提示，仅在有“分享内容”一项时显示
     */
    public void showContentShareTips() {
        // Shows the tip only when the platform row contains the content item. Call it after
        // construction, because the constructor does not set this view.
        getContentView().findViewById(R.id.content_share_tips).setVisibility(config.platItems.contains(MAG_SHARE.CONTENT) ? View.VISIBLE : View.GONE);
    }

    public void setChatShareUrl(String url) {
        // Fills in the chat address only when none is set, so an address that came with the Share
        // is kept.
        if (TextUtils.isEmpty(share.toChatUrl)) share.toChatUrl = url;
    }

    public void setCollect(Collect collect) {
        this.collect = collect;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void setDeleteCallBack(DeleteCallBack deleteCallBack) {
        this.deleteCallBack = deleteCallBack;
    }

    public void setEditCallBack(EditCallBack editCallBack) {
        this.editCallBack = editCallBack;
    }

    public void setManageCallBack(ManageCallBack manageCallBack) {
        this.manageCallBack = manageCallBack;
    }

    public void setForumManageCallBack(ForumManageCallBack forumManageCallBack) {
        this.forumManageCallBack = forumManageCallBack;
    }

    public void setOnAddRedPacketListener(OnGiveRedPacketListener listener) {
        this.onGiveRedPacketListener = listener;
    }

    public void setOnCollectionListener(OnCollectionListener listener) {
        this.onCollectionListener = listener;
    }

    public void setOnSavePicListener(OnSavePicListener listener) {
        this.onSavePicListener = listener;
    }

    public void setOnReportListener(OnReportListener listener) {
        this.onReportListener = listener;
    }
}
