/*
 * Runs the notification settings screen, a column of toggles that each save their new state as
 * soon as they are tapped. The per-type toggles are loaded from and saved to the server. The push
 * master switch goes to a local multi-process preferences file and the push agent, the weather
 * toggle goes to AppPreference plus a push tag, and the chat toggle goes to local storage plus a
 * chat no-disturb request. onStart re-reads the three local switches each time the screen is
 * shown, while the server-backed ones are fetched once in onCreate and only when the user is
 * logged in.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.AppAbilitySplit;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.AppPreference;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.video.videorecord.util.SharedPreferencesUtil;

public class InfoNotificationActivity extends MagBaseActivity {
    @BindView(R.id.at_notify)
    ToggleButton attNotify;
    @BindView(R.id.comment_notify)
    ToggleButton commentNotify;
    @BindView(R.id.weather_notify)
    ToggleButton weatherNotify;
    @BindView(R.id.praice_notify)
    ToggleButton praiceNotify;
    @BindView(R.id.chatapply_notify)
    ToggleButton chatapplyNotify;
    @BindView(R.id.group_notify)
    ToggleButton groupNotify;
    @BindView(R.id.friend_notify)
    ToggleButton friendNotify;
    @BindView(R.id.attention_notify)
    ToggleButton attentionNotify;
    @BindView(R.id.special_notify)
    ToggleButton specialNotify;
    @BindView(R.id.money_notify)
    ToggleButton moneyNotify;

    @BindView(R.id.info_push)
    ToggleButton infoPushV;
    @BindView(R.id.privacy_chat)
    ToggleButton privacyChatV;

    @BindView(com.haodanku.sdk.R.id.container)
    ViewGroup containerV;



    /**
     * Holds the notify flag and the USER_CHNAGE marker for the file named push.
     */
    private SharedPreferences noticePreference;

    /**
     * One handler serves the nine server-backed toggles. Each view's tag must hold the setting
     * code the server expects, and the status sent is 1 when the toggle is checked, otherwise 0.
     * Nothing is done with the reply.
     */
    @OnClick({R.id.comment_notify, R.id.attention_notify, R.id.at_notify,R.id.praice_notify,R.id.chatapply_notify,R.id.group_notify,R.id.friend_notify,R.id.special_notify,R.id.money_notify})
    void onChange(View view){
        Net net = Net.url("https://app.portal.example/mag/user/v2/userNotify/notifySettingUpdate");
        // The cast requires every tag on these toggles to be a String.
        net.param("code",(String)view.getTag());
        net.param("status",((ToggleButton)view).isChecked()?"1":"0");
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_notification);
        // MODE_MULTI_PROCESS makes the file reload when another process has changed it.
        noticePreference = getSharedPreferences("push", Context.MODE_MULTI_PROCESS);
        // When judgeChat returns false, the chat and chat-group rows and their divider lines are
        // hidden.
        if (!AppAbilitySplit.judgeChat()) {
            findViewById(R.id.chatgroupremindline).setVisibility(View.GONE);
            findViewById(R.id.chatgroupremind).setVisibility(View.GONE);
            findViewById(R.id.chatgroupline).setVisibility(View.GONE);
            findViewById(R.id.chatgroup).setVisibility(View.GONE);
            findViewById(R.id.chat).setVisibility(View.GONE);
            findViewById(R.id.chatline).setVisibility(View.GONE);
        }
        // Server settings are fetched only for a logged-in user. A toggle is turned on only when
        // its value is exactly 1; any other value leaves it off.
        if (UserApi.checkLogin()){
            Net.url("https://app.portal.example/mag/user/v2/userNotify/notifySettingGet").get(new Task<Result>(){
                @Override
                public void onResult(Result result) {
                    if (result.success()) {
                        JSONObject data = result.getData();
                        commentNotify.setChecked(SafeJsonUtil.getInteger(data,"comment") == 1);
                        attentionNotify.setChecked(SafeJsonUtil.getInteger(data,"focus") == 1);
                        attNotify.setChecked(SafeJsonUtil.getInteger(data,"at") == 1);
                        praiceNotify.setChecked(SafeJsonUtil.getInteger(data, "applaud") == 1);
                        friendNotify.setChecked(SafeJsonUtil.getInteger(data,"friend") == 1);
                        chatapplyNotify.setChecked(SafeJsonUtil.getInteger(data,"chat") == 1);
                        groupNotify.setChecked(SafeJsonUtil.getInteger(data,"chat_group") == 1);
                        moneyNotify.setChecked(SafeJsonUtil.getInteger(data,"money") == 1);
                        specialNotify.setChecked(SafeJsonUtil.getInteger(data,"special_relation") == 1);
                        // This flag is read from the top-level JSON rather than from data. It only
                        // shows the special-relation row and its line, and nothing here hides them
                        // again.
                        if (SafeJsonUtil.getInteger(result.json(), "user_special_relation") == 1) {
                            findViewById(R.id.special_layout).setVisibility(View.VISIBLE);
                            findViewById(R.id.special_line).setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }else{
            // When logged out, every child of the container from index 2 on is hidden and only the
            // first two rows stay; with 12 children, for example, children 2 to 11 disappear.
            for (int i = 2; i < containerV.getChildCount(); i++) {
                containerV.getChildAt(i).setVisibility(View.GONE);
            }
        }
        setDataNavi();
    }

    /**
     * Set to true together with notify every time the push switch changes.
     */
    public static final String USER_CHNAGE = "user_change";
    /**
     * apply writes to disk in the background, but the new values are visible in memory at once.
     */
    private void setPreference(boolean isChecked) {
        SharedPreferences.Editor edit = noticePreference.edit();
        edit.putBoolean("notify", isChecked);
        edit.putBoolean(USER_CHNAGE, true);
        edit.apply();
    }

    @Override
    protected void onStart() {
        // Runs each time the screen returns to view, so changes made elsewhere to the local
        // switches appear here.
        super.onStart();
        setState();
    }
    /**
     * Read by setState and weatherPushClick; nothing in this class assigns it.
     */
    AppPreference preference;
    public void setState(){
        // The push switch defaults to off when the notify flag has never been written.
        infoPushV.setChecked(noticePreference.getBoolean("notify", false));
        privacyChatV.setChecked(Ioc.get(SharedPreferencesUtil.class).getChatNotify());
        weatherNotify.setChecked(preference.weatherPush);
    }

    private void setDataNavi() {
        setTitle("消息通知");
    }

    @OnClick(R.id.info_push)
    void infoPushClick(){
        boolean checked = infoPushV.isChecked();
        setPreference(checked);
        PushAgent mPushAgent = PushAgent.getInstance(this);
        // Any exception from the push agent is swallowed, and the saved preference stays as
        // written.
        try {
            if (checked) {
                mPushAgent.enable(new IUmengCallback() {
                    @Override
                    public void onSuccess() {

                    }
                    @Override
                    public void onFailure(String s, String s1) {
                    }

                });
            }else{
                mPushAgent.disable(new IUmengCallback() {
                    @Override
                    public void onSuccess() {
                    }
                    @Override
                    public void onFailure(String s, String s1) {
                    }

                });
            }
        } catch (Exception e) {

        }
    }

    @OnClick(R.id.weather_push)
    void weatherPushClick(){
        boolean checked = weatherNotify.isChecked();
        preference.weatherPush = checked;
        preference.commit();
        PushAgent mPushAgent = PushAgent.getInstance(this);
        if (checked) {

            mPushAgent.getTagManager().addTags(new TagManager.TCallBack() {
                @Override
                public void onMessage(boolean isSuccess, ITagManager.Result result) {

                }
            }, "weather");
        }else{
            mPushAgent.getTagManager().deleteTags(new TagManager.TCallBack() {
                @Override
                public void onMessage(boolean isSuccess, ITagManager.Result result) {

                }
            },"weather");
        }
    }


    @OnClick(R.id.privacy_chat)
    void privacyChatClick(){
        boolean chatNotify = privacyChatV.isChecked();
        Ioc.get(SharedPreferencesUtil.class).setChatNotify(chatNotify);
        Net net = Net.url(API.Chat.noDisturb);
        net.param("open", chatNotify ? -1 : 1);
        net.get(new Task<Result>() {
            @Override
            public void onError() {
                super.onError();
            }

            @Override
            public void onResult(Result result) {
                result.success();
            }
        });
    }
}
