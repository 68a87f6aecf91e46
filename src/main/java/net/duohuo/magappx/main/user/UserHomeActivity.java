/*
 * Shows a user's home page. onCreate picks the target user from the userId or username extras, or
 * else the logged-in user. It records whether the page is the viewer's own and wires the
 * navigation "more" button to a share pop-up. loadHeadViewInfo fetches the profile, decrypts its
 * name field, fills userInfo and share, and adds a UserHomeFragment that receives the raw JSON.
 * Several later actions (the menu, the share card, chat) return early or show a toast while
 * userInfo or share are still null. Results from the edit, remark-name and image screens come back
 * through onResume and onActivityResult and are passed to the fragment.
 */
package net.duohuo.magappx.main.user;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindColor;
import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nineoldandroids.view.ViewHelper;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.BlacklistHelper;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatAccount;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magappx.API;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.RemarkNameBox;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.business.BusinessShareCardActivity;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.ManageComp;
import net.duohuo.magappx.common.comp.share.ReportComp;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.fragment.UserHomeFragment;
import net.duohuo.magappx.main.user.model.UserInfo;
import net.duohuo.magappx.openimui.chat.ChatView;

import org.json.JSONException;

/**
 * The OnLoadSuccessCallBack implementation further down has an empty body, so load events
 * delivered to this activity have no effect.
 */
public class UserHomeActivity
        extends MagBaseActivity
        implements DataPage.OnLoadSuccessCallBack {

    /**
     * Defaults to empty, which makes onCreate fall back to username and then to the logged-in
     * user; it is overwritten with the server's id once the profile loads.
     */
    @Extra(def = "")
    String userId;
    /**
     * Used to identify the user only when userId is empty in onCreate, but sent as the "name"
     * parameter whenever it is non-empty in the profile requests.
     */
    @Extra(def = "")
    String username;

    /**
     * Passed unchanged into the fragment arguments under the key "dynamic".
     */
    @Extra(def = "")
    String dynamic;

    /**
     * Null until the profile request succeeds; the chat and share-card handlers return early while
     * it is null.
     */
    private UserInfo userInfo;

    private boolean isNoAttention;
    /**
     * True when the requested id or name matches the stored preference; it drives the title, the
     * menu style, the attention button and which fragment update method runs.
     */
    private boolean isSelf;
    /**
     * Set in onCreate from whether the googleMapKey string resource is empty.
     */
    private boolean hasGoogleMapKey;
    private String code;
    @BindColor(R.color.grey_bg)
    int grey_bg;
    EventBus bus;

    View rolelayoutV;

    TextView roleDesV;


    JSONObject jsonObject = new JSONObject();

    /**
     * Null until the profile loads; the "more" menu shows a loading toast and returns while it is
     * null.
     */
    Share share;
    private Activity mContext;

    /**
     * Stays null until the profile response arrives, so onActivityResult ignores results that come
     * back before then.
     */
    Fragment fragment = null;

    @BindView(R.id.content_frame)
    FrameLayout framelayoutV;

    @Extra
    String openBusinessHome;

    /**
     * Set by onEdit and cleared in onResume, so the profile is fetched again only once after
     * returning from the edit screen.
     */
    public boolean hasToEdit = false;
    UserPreference preference;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_home);
        // Inflated with a null parent, so the footer is not attached to any layout here; roleDesV
        // is looked up inside it.
        rolelayoutV = LayoutInflater.from(getActivity()).inflate(R.layout.userhome_role_foot_view, null);
        roleDesV = rolelayoutV.findViewById(R.id.roleDes);
        mContext =this;
        // The two flags choose the identity check: a non-empty userId wins over username, and
        // username is used only when userId is empty.
        boolean sameIdFlag = false;
        boolean sameUsernameFlag = false;
        if (!TextUtils.isEmpty(userId)) {
            sameIdFlag = true;
        } else if (!TextUtils.isEmpty(username)) {
            sameUsernameFlag = true;
        } else if (UserApi.checkLogin()) {
            userId = preference.getUserId() + "";
            sameIdFlag = true;
        } else {
            // Not logged in and no target: returns before the menu is set up or the profile is
            // requested, so the page stays empty.
            return;
        }
        if (sameIdFlag) {
            isSelf = userId.equals(preference.getUserId() + "");
        } else if (sameUsernameFlag) {
            isSelf = username.equals(preference.getName());
        }
        // The own-page flag is written into the shared preference and committed so other screens
        // can read it.
        preference.isSelf=isSelf;
        preference.commit();
        // The action stays hidden until the profile response sets share; loadHeadViewInfo shows it
        // again.
        getNavigator().hideAction();
        getNavigator().setAction(R.drawable.navi_icon_more, v -> {
            // afterLogin runs the callback only for a logged-in viewer, so the menu never opens
            // for a guest.
            UserApi.afterLogin(this, new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    if (share==null){
                        showToast("数据加载中，请稍后再试...");
                        return;
                    }
                    SharePopWindow sharePopWindow = new SharePopWindow(getActivity());
                    sharePopWindow.setCallBack(new SharePopWindow.CallBack() {

                        @Override
                        public void onReport() {
                            new ReportComp(mContext, userId).reportUser(userId);
                        }

                        @Override
                        public void onCard() {
                            // A business type of "1" opens the business card screen with the
                            // merchant JSON and share link; any other type goes through the
                            // shareCard scheme.
                            if (userInfo == null) return;
                            if ("1".equals(userInfo.getBusinessType())) {
                                Intent intent = new Intent();
                                intent.setClass(getActivity(), BusinessShareCardActivity.class);
                                intent.putExtra("merchant", jsonObject.toJSONString());
                                intent.putExtra("linkUrl", share.url);
                                startActivity(intent);
                            } else {
                                // Both builders are the same except for des, so an empty signature
                                // leaves out the description instead of passing an empty one.
                                if (TextUtils.isEmpty(userInfo.getSign())) {
                                    UrlSchemeProxy.shareCard(getActivity())
                                            .userTag("1")
                                            .linkUrl(share.url)
                                            .topicHeadBgUrl(userInfo.getHeadpic())
                                            .topicHeadUrl(userInfo.getHead())
                                            .topicTitle(userInfo.getName())
                                            .groupIconSrc(userInfo.getGroupIconSrc())
                                            .userId(userId)
                                            .certPicUrl(userInfo.getCertPicUrl())
                                            .medalPicUrl(userInfo.getMedalPicUrl())
                                            .go();
                                    return;
                                }
                                UrlSchemeProxy.shareCard(getActivity())
                                        .userTag("1")
                                        .linkUrl(share.url)
                                        .topicHeadBgUrl(userInfo.getHeadpic())
                                        .topicHeadUrl(userInfo.getHead())
                                        .topicTitle(userInfo.getName())
                                        .des(userInfo.getSign())
                                        .groupIconSrc(userInfo.getGroupIconSrc())
                                        .userId(userId)
                                        .certPicUrl(userInfo.getCertPicUrl())
                                        .medalPicUrl(userInfo.getMedalPicUrl())
                                        .go();
                            }
                        }

                        @Override
                        public void onRefresh() {

                        }

                        @Override
                        public void onShareSuccess(String platform) {
                        }
                    });
                    sharePopWindow.setShare(share);
                    sharePopWindow.setUserHomeOtherUserStyle();
                    // Blocking goes through showHint first, so the user must confirm before any
                    // request is sent.
                    sharePopWindow.setAddBlackCallBack(new SharePopWindow.AddBlackCallBack() {
                        @Override
                        public void onAdd() {
                            showHint();
                        }
                    });
                    if (fragment != null && fragment instanceof UserHomeFragment) {
                        ((UserHomeFragment) fragment).showSharePopWindow(sharePopWindow);
                    }
                    // The manage entry is added only when the stored preference marks the viewer
                    // as a manager.
                    if (preference.isManage) {
                        sharePopWindow.setManageCallBack(new SharePopWindow.ManageCallBack() {
                            @Override
                            public void onManage() {
                                ManageComp.manageUser(getActivity(), userId);
                            }
                        });
                    }
                    if (isSelf)
                        sharePopWindow.setUserHomeSelfStyle();
                    // Renaming is offered only for another user who is not a business account, and
                    // only after userInfo has loaded.
                    if (userInfo != null && !isSelf && !"1".equals(userInfo.getBusinessType())) {
                        sharePopWindow.setOnRenameCallback(new SharePopWindow.OnRenameCallback() {
                            @Override
                            public void onRename() {
                                JSONObject json = new JSONObject();

                                // Prefills the editor with the current remark name, or an empty
                                // string when none is stored.
                                String remark = TextUtils.isEmpty(Ioc.get(RemarkNameBox.class).get(userId)) ? "" : Ioc.get(RemarkNameBox.class).get(userId);
                                json.put("to_user_id", userId);
                                // Request code 4150 matches the branch in onActivityResult that
                                // stores or removes the remark.
                                UrlSchemeProxy.simple_edit(getActivity())
                                        .title("修改备注名")
                                        .url(API.User.saveUserRemarkName)
                                        .contentKey("name")
                                        .content(remark)
                                        .textEmptyAble("true")
                                        .hint("添加备注名")
                                        .commonJsonStr(json.toJSONString())
                                        .goForResult(4150);
                            }
                        });
                    }
                    sharePopWindow.showWordOfCommand();
                    sharePopWindow.show(getActivity());
                }
            });
        });
        hasGoogleMapKey=!TextUtils.isEmpty(getResources().getString(R.string.googleMapKey));
        // Called last, after the action button has been configured, so the response can show it.
        loadHeadViewInfo();
    }
    private void showHint() {
        // Only position -1, the "继续拉黑" button, runs the block; any other position just closes the
        // dialog.
        Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "拉黑用户后，ta将不能和你聊天、不能评论你的主题、不能访问你的主页", "取消", "继续拉黑", new DialogCallBack() {
            @Override
            public void onClick(int position) {
                if (position == -1) {
                    addBlack();
                    // This toast appears at once, before the server replies; addBlack shows the
                    // server's message again later.
                    showToast("用户已加入黑名单");
                }
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * onResult does not check result.success(), so the local blacklist entry (own id, blocked id)
     * is saved and the message shown whatever the server answered.
     */
    private void addBlack() {
        Net net = Net.url(API.User.addUserToBlack);
        net.param("black_id", userId);

        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                showToast(result.msg());
                BlacklistHelper.saveBlacklistUser(preference.userId, userId);
            }
        });
    }

    /**
     * The lookup sends user_id when username is empty and name otherwise; for example extras
     * userId="12", username="abc" send name=abc, even though onCreate compared by id.
     */
    private void loadHeadViewInfo() {

        Net net = Net.url("https://app.forum.example/mag/user/v5/user/userHome");

        if (TextUtils.isEmpty(username)) {
            net.param("user_id", userId);
        } else {
            net.param("name", username);
        }

        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // Decrypts the name with the embedded public key, writes it back into data,
                    // then resets the plain text so result.plain() passed to the fragment carries
                    // the decrypted name; on failure the stack trace is printed and the response
                    // is used as received.
                    try {
                        JSONObject original = result.json();
                        JSONObject resultData = SafeJsonUtil.getJSONObject(original, "data");
                        resultData.put("name", StrUtil.decryptByPublicKey(SafeJsonUtil.getString(resultData, "name"), "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC7qPCn9w81CW7I9dbc+0YReFNEkiP/x7nTs5lAw+hLXmLsxNZtE/2kFN2XK3jcFOw6TSq/EbGhC9CD51q6n1B4AyfId+aGgB52ejRUrxvK+JOEWJrzXCbIOZg0QLfai+tFkmTi5jK91mQpX2di6xhiMk18gwnBmmNQQrSlEr1YgwIDAQAB"));

                        result.setPlain(original.toJSONString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    userInfo = JSON.parseObject(result.getData().toJSONString(), UserInfo.class);
                    // From here on userId holds the server's id, so the links and fragment
                    // arguments below use it even when the page was opened by name.
                    userId=userInfo.getUserId();
                    // Browse history records visits to other users only.
                    if (!isSelf) {
                        BrowseRecords.userHomeBrowseRecords(userInfo.getUserId(), userInfo.getName(), userInfo.getHead());
                    }

                    // Updates the chat contact cache under the user-prefixed id, so chat screens
                    // show the current name, avatar and pendant.
                    MagappChatCore.getInstance().getContactManager().updateContact(MagappChatCore.user_prefix + userInfo.getUserId(), 1, userInfo.getName(), userInfo.getHead(), userInfo.getHeadPendantUrl());

                    // The server's sharedata supplies the base Share; the fields below override it
                    // with a personal-card style for this user.
                    JSONObject shareJson = result.getData().getJSONObject("sharedata");
                    share = JSON.parseObject(shareJson.toJSONString(), Share.class);

                    share.platforms = "ALL";
                    share.coverPicUrl = userInfo.getGroupIconSrc();
                    share.title = userInfo.getName() + "的个人主页";
                    share.description = TextUtils.isEmpty(userInfo.getSign()) ? "这是我的秘密空间，进来看看？" : userInfo.getSign();
                    share.shareType = share.shareChatCard;
                    share.typeText = share.personalCard;
                    // Both chat and original links use the app scheme, e.g.
                    // "<appcode>://userHome?userId=12".
                    share.toChatUrl = UrlScheme.appcode + "://userHome?userId=" + userId;
                    share.originalUrl = UrlScheme.appcode + "://userHome?userId=" + userId;

                    setTitle(isSelf ?
                            "我的主页" : "TA的主页");

                    View title = findViewById(R.id.navi_title);
                    if (title != null) {
                        // The navigation title starts fully transparent.
                        ViewHelper.setAlpha((TextView) title, 0);
                    }

                    fragment = new UserHomeFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("userid", userId);
                    bundle.putString("userInfor", result.plain());
                    bundle.putString("dynamic", dynamic);

                    fragment.setArguments(bundle);
                    // commitAllowingStateLoss is used because this callback can run after the
                    // activity saved its state, where a plain commit would throw
                    // IllegalStateException.
                    getSupportFragmentManager().beginTransaction().add(R.id.content_frame, fragment).commitAllowingStateLoss();

                    // share is now set, so the "more" action can be shown without hitting the
                    // loading toast.
                    getNavigator().showAction();
                    if (isSelf) {
                        findViewById(R.id.attention).setVisibility(View.GONE);
                    } else {
                        result.getData().getInteger("is_open_gift").intValue();
                        findViewById(R.id.attention).setVisibility(View.VISIBLE);
                    }
                    if(userInfo==null) return;
                    // Keeps userInfo's id in step with the field and stores the own-page flag on
                    // it before the generic browse record is written.
                    if(!TextUtils.isEmpty(userId)) {
                        userInfo.setUserId(userId);
                    } else{
                        userId=userInfo.getUserId();
                    }
                    userInfo.setSelf(isSelf);
                    BrowseRecords.browseRecords(userInfo.getName() + " 的主页", UrlScheme.appcode + "://userHome?userId=" + userInfo.getUserId());
                }


            }
        });
            }

    @Override
    public void onLoadSuccess(Task task, int total) {

    }

    /**
     * Logged-in viewers chat in-app if the target is an app user who allows chat, send a chat
     * request if not, or use the site chat for non-app users; guests are sent to login.
     */
    public void chatLayoutClick(View v) {
        if (userInfo == null) return;
        if (UserApi.checkLogin()) {
            if (userInfo.isIs_app_user()) {
                //app用户
                if (userInfo.isChat()) {
                    startChat();
                } else {
                    applyChat();
                }
            } else {
                UrlSchemeProxy.siteChat(getActivity()).id(userId).name(userInfo.getName()).go();
            }
        } else {
            UrlSchemeProxy.login(this).go();
        }

    }

    /**
     * Opens the profile editor through the app-code scheme and flags onResume to refresh when the
     * user returns.
     */
    public void onEdit() {
        UrlScheme.toUrl(getActivity(), this.getResources().getString(R.string.app_code) + "://useredit");
        hasToEdit = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes only on the user's own page and only after onEdit ran, then clears the flag so
        // later resumes do not fetch again.
        if (isSelf && hasToEdit) {
            hasToEdit = false;
            updateUserInfor();
        }
    }

    /**
     * 会话
     */
    public void startChat() {
        // The chat id is the chat account's user prefix plus userId, the same form used for the
        // contact update in loadHeadViewInfo.
        Intent intent = new Intent(this, ChatView.class);
        intent.putExtra("id", MagappChatAccount.user_prefix + userId);
        intent.putExtra("name", userInfo.getName());
        startActivity(intent);
    }

    /**
     * 申请
     */
    public void applyChat() {
        // Chat code "1" passes an empty cancel text and makes every click do nothing; "2" with a
        // chat link opens that link; any other case opens an editor that posts an apply_message
        // with the target's user_id.
        String cancel ;
        if("1".equals(userInfo.getChatCode())){
            cancel="";
        }else{
            cancel="取消";
        }
        Ioc.get(IDialog.class).showDialog(getActivity(), "提示", userInfo.getChatMsg(), cancel, "确定", new DialogCallBack() {
            @Override
            public void onClick(int position) {
                if("1".equals(userInfo.getChatCode()))  return;
                if (position == -1) {
                    if("2".equals(userInfo.getChatCode())&&!TextUtils.isEmpty(userInfo.chat_link)){
                        UrlScheme.toUrl(UserHomeActivity.this,userInfo.chat_link);
                    }else{
                        org.json.JSONObject json = new org.json.JSONObject();
                        try {
                            json.put("user_id", userId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        UrlSchemeProxy.simple_edit(UserHomeActivity.this).contentKey("apply_message").title("申请聊天")
                                .url("https://app.forum.example/mag/user/v1/UserRelation/applyFriend").commonJsonStr(json.toString()).go();
                    }

                }
            }
        });
    }

    /**
     * Sends the same request and name decryption as loadHeadViewInfo, then hands the plain JSON to
     * the fragment: updateHead for the own page, upDateUserInfor otherwise.
     */
    public void updateUserInfor() {
        Net net = Net.url("https://app.forum.example/mag/user/v5/user/userHome");

        if (TextUtils.isEmpty(username)) {
            net.param("user_id", userId);
        } else {
            net.param("name", username);
        }

        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    try {
                        JSONObject original = result.json();
                        JSONObject resultData = SafeJsonUtil.getJSONObject(original, "data");
                        resultData.put("name", StrUtil.decryptByPublicKey(SafeJsonUtil.getString(resultData, "name"), "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC7qPCn9w81CW7I9dbc+0YReFNEkiP/x7nTs5lAw+hLXmLsxNZtE/2kFN2XK3jcFOw6TSq/EbGhC9CD51q6n1B4AyfId+aGgB52ejRUrxvK+JOEWJrzXCbIOZg0QLfai+tFkmTi5jK91mQpX2di6xhiMk18gwnBmmNQQrSlEr1YgwIDAQAB"));

                        result.setPlain(original.toJSONString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (isSelf) {
                        ((UserHomeFragment) fragment).updateHead(result.plain());
                    } else {
                        ((UserHomeFragment) fragment).upDateUserInfor(result.plain());
                    }

                }
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request 100 the first denied grant shows one settings dialog and returns; for
        // example grantResults [GRANTED, DENIED] gives one dialog at the second entry.
        if (requestCode == 100) {
            for (int grant : grantResults) {
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    Ioc.get(IDialog.class).showDialog(getActivity(), "权限申请", "在设置-应用-" + Ioc.getApplicationContext().getString(com.qq.e.R.string.app_name)
                            + "-权限中开启获取拍照的权限,以正常使用拍照功能", new DialogCallBack() {
                        @Override
                        public void onClick(int position) {
                            if (position == -1) {
                                // Opens this app's system details screen; a failure to start it is
                                // only logged.
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                try {
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                    return;
                }
            }
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are dropped before any branch runs.
        if (resultCode != Activity.RESULT_OK) return;

        if (fragment != null && fragment instanceof UserHomeFragment) {
            // Request 10003 goes to the fragment's label handler.
            if (requestCode == 10003) {
                    ((UserHomeFragment) fragment).onLabelActivityResult(data);
            } else if (requestCode == 4150) {
                // The content is trimmed first, so a remark of "  " counts as empty and removes
                // the stored remark; non-empty text is stored with the viewer's id, username and
                // target id.
                if (!TextUtils.isEmpty(data.getStringExtra("content").trim())) {
                    JSONObject json = new JSONObject();
                    json.put("user_id", Ioc.get(UserPreference.class).userId);
                    json.put("user_name", username);
                    json.put("remark_name", data.getStringExtra("content").trim());
                    json.put("to_user_id", userId);
                    Ioc.get(RemarkNameBox.class).add(userId, json);
                } else {
                    Ioc.get(RemarkNameBox.class).remove(userId);
                }
            } else if (requestCode == IntentUtils.code_bg_pick || requestCode == IntentUtils.code_bg_came) {
                ((UserHomeFragment) fragment).onHeadBgActivityResult(requestCode, data);
            } else {
                ((UserHomeFragment) fragment).onHeadActivityResult(requestCode, data);
            }

        }

    }

}
