/*
 * Shows a user's profile card over a live stream and handles its follow, chat, home-page and
 * report actions. The constructor fills the card from one JSON object, parsing the same JSON into
 * a UserInfo that the click handlers then read. The relation status on that UserInfo is the shared
 * state: bindView turns it into the isNoAttention flag and the follow button's look, onAttention
 * reads the flag to pick follow or unfollow, and a successful request updates the status and
 * rebinds. Views must already be bound by the view binder before the constructor touches any
 * field.
 */
package net.duohuo.magappx.live.popup;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatAccount;
import net.duohuo.magappx.API;
import net.duohuo.magappx.AppAbilitySplit;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.util.FrescoUtils;
import net.duohuo.magappx.common.comp.share.ReportComp;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.view.popup.MagBasePopWindow;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.model.UserInfo;
import net.duohuo.magappx.openimui.chat.ChatView;

import org.json.JSONException;

public class LiveUserCardPopupWindow extends MagBasePopWindow {

    /**
     * Parsed from the card JSON once in the constructor; every later action reads the user id,
     * name, chat settings and relation status from it.
     */
    UserInfo userInfo;

    @BindView(R.id.tool)
    View toolV;
    @BindView(R.id.line)
    View lineV;
    @BindView(R.id.friend_fans_avatar)
    FrescoImageView headV;

    @BindView(R.id.head_pendant)
    FrescoImageView headPendantV;
    @BindView(R.id.signature)
    TextView signatureV;
    @BindView(R.id.fans)
    TextView fansV;
    @BindView(R.id.attend)
    TextView attendV;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.report_text)
    View report_text;
    @BindView(R.id.report_icon)
    View report_icon;
    @BindView(R.id.level)
    SimpleDraweeView levelV;
    @BindView(R.id.medal)
    SimpleDraweeView medalV;
    @BindView(R.id.ll_member_group)
    LinearLayout llMemberGroup;
    @BindView(net.duohuo.core.R.id.add)
    View addIcon;
    @BindView(R.id.attention_text)
    TextView  attentionTextV;
    @BindView(R.id.chat)
    TextView chatV;

    /**
     * Derived from relationStatus in bindView: true only when the status is -1, and read by
     * onAttention to choose which request to send.
     */
    private boolean isNoAttention;

    public LiveUserCardPopupWindow(Activity context, final JSONObject jsonObject) {
        super(context, R.layout.view_live_usercard_popup);

        // Compares the card's user_id with the logged-in id as strings, so a card for oneself
        // hides the action row, the divider (INVISIBLE keeps its space) and both report views.
        boolean isSelf = SafeJsonUtil.getString(jsonObject, "user_id").equals("" + Ioc.get(UserPreference.class).userId);
        userInfo = JSON.parseObject(jsonObject.toJSONString(), UserInfo.class);
        if (isSelf) {
            lineV.setVisibility(View.INVISIBLE);
            toolV.setVisibility(View.GONE);
            report_text.setVisibility(View.GONE);
            report_icon.setVisibility(View.GONE);
        }
        headV.loadCircleView(SafeJsonUtil.getString(jsonObject, "head"), R.drawable.default_avatar, true);
        FrescoUtils.loadGif(headPendantV, SafeJsonUtil.getString(jsonObject, "head_pendant_url"));
        signatureV.setText(SafeJsonUtil.getString(jsonObject, "sign"));
        String fansCount = SafeJsonUtil.getString(jsonObject, "fans_count");
        fansV.setText("粉丝 " + (TextUtils.isEmpty(fansCount) ? "--" : fansCount));
        String followCount = SafeJsonUtil.getString(jsonObject, "follow_count");
        attendV.setText("关注 " + (TextUtils.isEmpty(followCount) ? "--" : followCount));
        try {
            // The name is passed through StrUtil.decryptByPublicKey with an embedded key; if that
            // throws, the error is only printed and nameV keeps whatever text it already had.
            nameV.setText(StrUtil.decryptByPublicKey(SafeJsonUtil.getString(jsonObject, "name"),"MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC7qPCn9w81CW7I9dbc+0YReFNEkiP/x7nTs5lAw+hLXmLsxNZtE/2kFN2XK3jcFOw6TSq/EbGhC9CD51q6n1B4AyfId+aGgB52ejRUrxvK+JOEWJrzXCbIOZg0QLfai+tFkmTi5jK91mQpX2di6xhiMk18gwnBmmNQQrSlEr1YgwIDAQAB"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only an isVip of "1" recolours the name; Color.parseColor throws on an empty or
        // malformed vip_name_color.
        if ("1".equals(userInfo.getIsVip())) {
            nameV.setTextColor(Color.parseColor(SafeJsonUtil.getString(jsonObject, "vip_name_color")));
        }

        if (!TextUtils.isEmpty(userInfo.getGroupIconSrc())) {
            FrescoResizeUtil.loadPic(levelV, API.fixUrl(userInfo.getGroupIconSrc()));
            levelV.setVisibility(View.VISIBLE);
        } else {
            levelV.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(userInfo.getMedalPicUrl())) {
            medalV.setVisibility(View.VISIBLE);
            FrescoResizeUtil.loadPic(medalV, API.fixUrl(userInfo.getMedalPicUrl()));
        } else {
            medalV.setVisibility(View.GONE);
        }

        // Empty icon entries are skipped but still use up their index. Indexes that already have a
        // child reuse and show it; other icons are appended as a new 13dp-high view with a 5dp
        // left margin. For ["a", "", "b"] on an empty row, "a" and "b" become children 0 and 1.
        for (int i = 0; i < userInfo.getMemberGroupIco().size(); i++) {
            String ico = userInfo.getMemberGroupIco().get(i);
            if (!TextUtils.isEmpty(ico)) {
                if (i < llMemberGroup.getChildCount()) {
                    SimpleDraweeView child = (SimpleDraweeView) llMemberGroup.getChildAt(i);
                    child.setVisibility(View.VISIBLE);
                    FrescoResizeUtil.loadPic(child, ico);
                } else {// 没有布局过。
                    SimpleDraweeView simpleDraweeView = new SimpleDraweeView(context);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, IUtil.dip2px(context, 13));
                    params.leftMargin = IUtil.dip2px(context, 5);
                    FrescoResizeUtil.loadPic(simpleDraweeView, ico);
                    llMemberGroup.addView(simpleDraweeView, params);
                }
            }
        }
        // Sets the follow button from the parsed relation status; chat is shown only when
        // AppAbilitySplit.judgeChat allows it.
        bindView();
        chatV.setVisibility(AppAbilitySplit.judgeChat() ? View.VISIBLE : View.GONE);
    }


    @OnClick(R.id.attention)
    public void onAttention(View v) {
        // The follow toggle runs inside the login callback, so it only fires once the user is
        // logged in, and it reads isNoAttention at that moment.
        UserApi.afterLogin(mActivity, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                if (isNoAttention) {
                    attentionToNet("https://app.forum.example/mag/user/v1/UserRelation/fansAdd", false, -1);
                } else {
                    attentionToNet("https://app.forum.example/mag/user/v1/UserRelation/removeRelation", true, 0);
                }
            }
        });
    }


    /**
     * Sends a GET to api with user_id; remove_his is added only when isRemove is true, so the -1
     * passed for a follow is never sent. On success it shows a toast, sets relationStatus to -1
     * after an unfollow or 1 after a follow, and rebinds; on failure nothing changes on screen.
     */
    public void attentionToNet(String api, final boolean isRemove, int remove_his) {
        Net net = Net.url(api);
        if (isRemove) {
            net.param("remove_his", remove_his);
        }
        net.param("user_id", userInfo.getUserId());
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    showToast(isRemove ? "已取消关注" : "已关注");
                    userInfo.setRelationStatus(isRemove ? -1 : 1);
                    bindView();
                }
            }
        });
    }

    /**
     * Any relation status other than -1 is shown as followed (dark "已关注", no add icon); only -1
     * shows the red "关注" with the add icon.
     */
    private void bindView() {
        isNoAttention = -1 == userInfo.getRelationStatus();
        if (!isNoAttention) {//已关注
            addIcon.setVisibility(View.GONE);
            attentionTextV.setText("已关注");
            attentionTextV.setTextColor(Color.parseColor("#111111"));
        } else {
            addIcon.setVisibility(View.VISIBLE);
            attentionTextV.setText("关注");
            attentionTextV.setTextColor(Color.parseColor("#E32416"));
        }
    }


    @OnClick(R.id.chat)
    public void toChat(View v) {
        // Logged-in users either open the chat screen directly, when isChat is true, or go through
        // applyChat; logged-out users are sent to the login page instead.
        if (userInfo == null) {
            return;
        }
        if (UserApi.checkLogin()) {
            if (userInfo.isChat()) {
                startChat();
            } else {
                applyChat();
            }
        } else {
            UrlSchemeProxy.login(mActivity).go();
        }
    }

    public void startChat() {
        Intent intent = new Intent(mActivity, ChatView.class);
        // The chat id is the user id with MagappChatAccount.user_prefix in front, and the name
        // goes along for the chat screen.
        intent.putExtra("id", MagappChatAccount.user_prefix + userInfo.getUserId());
        intent.putExtra("name", userInfo.getName());
        mActivity.startActivity(intent);
    }

    public void applyChat() {
        // A chat code of "1" gives an empty cancel label and makes every button in the dialog do
        // nothing, so the dialog only shows chatMsg.
        String cancel = !("1".equals(userInfo.getChatCode()))?"取消":"";
        Ioc.get(IDialog.class).showDialog(mActivity,"提示",userInfo.getChatMsg(), cancel, "确定",new DialogCallBack() {
            @Override
            public void onClick(int which) {
                if("1".equals( userInfo.getChatCode())){
                    return;
                }
                // On confirm, code "2" with a non-empty chat_link opens that link; any other case
                // opens an edit page titled "申请聊天" that posts the typed text as apply_message
                // along with a user_id JSON to the friend-apply endpoint.
                boolean ok = which == DialogInterface.BUTTON_POSITIVE;
                if (ok) {
                    if ("2".equals(userInfo.getChatCode()) && !TextUtils.isEmpty(userInfo.chat_link)) {
                        UrlScheme.toUrl(mActivity,userInfo.chat_link);
                    } else {
                        org.json.JSONObject jsonObject = new org.json.JSONObject();
                        try {
                            jsonObject.put("user_id",userInfo.getUserId());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        UrlSchemeProxy.simple_edit(mActivity).contentKey("apply_message").title("申请聊天").url("https://app.forum.example/mag/user/v1/UserRelation/applyFriend").commonJsonStr(jsonObject.toString()).go();
                    }
                }
            }
        });
    }


    /**
     * Both the avatar box and the home button open the same user home page.
     */
    @OnClick({R.id.head_box,net.duohuo.core.R.id.home})
    public void toUserHome(View v){
        UrlSchemeProxy.userHome(mActivity).userId(userInfo.getUserId()).go();
    }


    @OnClick(R.id.report_text)
    public void onReport(View v) {
        // Reports this card's user through ReportComp, passing the user id both to its constructor
        // and to reportUser.
        new ReportComp(mActivity, userInfo.getUserId()).reportUser(userInfo.getUserId());

    }
}
