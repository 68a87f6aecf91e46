/*
 * Shows the signed-in user's account security screen and sends each setting to its own flow.
 * setDataBody reads UserPreference and SiteConfig from Ioc and fills in the name, the masked
 * phone, the mail state and the QQ and WeChat binding labels. It runs in onCreate and again in
 * every onResume, so values committed while the screen was hidden appear on return. Click handlers
 * choose a flow from SiteConfig.registerTypeConfig and UserApi.checkFastUmengLogin, or run Umeng
 * OAuth and then bind or unbind through UserApi or Net. A successful bind or unbind updates the
 * label at once and commits the matching UserPreference flags, and a "change_pwd" bus event closes
 * the screen.
 */
package net.duohuo.magappx.main.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.Constants;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.main.login.UVerifyLoginActivity;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

public class AccountSecurityActivity extends MagBaseActivity {
    
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.phone)
    TextView phoneV;

    @BindView(R.id.mail)
    TextView mailV;

    @BindView(R.id.qqstatue)
    TextView qqStatueV;

    @BindView(R.id.wxstatue)
    TextView wxstatueV;

    @BindView(R.id.account_cancel)
    View accountCancelV;

    @BindView(R.id.change_mail_layout)
    View changeMailLayoutV;
    @BindView(R.id.change_phone_layout)
    View changePhoneLayoutV;
    /**
     * setDataBody compares these values with UserPreference.emailStatus. "2" selects the unbound
     * text and "-1" the unverified text. Any other status, including "1", shows the stored email
     * address.
     */
    public static final String VERIFIED_EMAIL = "1";
    public static final String NO_VERIFY_EMAIL = "-1";
    public static final String NO_BIND_EMAIL = "2";

    @BindView(R.id.change_password_layout)
    View changePwdLayoutV;
    
    EventBus bus;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_security);
        setDataNavi();
        setDataBody();

        // The listener is keyed by the event name plus this class's simple name, and onDestroy
        // removes it with the same pair. Receiving the event finishes the activity.
        bus.registerListener("change_pwd", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {

                finish();
                return super.doInUI(event);
            }
        });
    }

    private void setDataBody() {

        UserPreference preference = Ioc.get(UserPreference.class);
        // The same UserPreference instance from Ioc is read again below for the phone and reused
        // for the binding and mail fields.
        nameV.setText(preference.getName());

        String phone = Ioc.get(UserPreference.class).getPhone();

        if (phone == null || TextUtils.isEmpty(phone)) {
            phoneV.setText("未知");
        } else {
            // An 11-character number keeps its first 3 and last 4 characters, so 12345678901 shows
            // as 123****8901.
            if(phone.length() == 11){
                String start = phone.substring(0,3);
                String end = phone.substring(7,11);
                phoneV.setText(start+"****"+end);
            }else{
                // hide the middle half of the number
                int hideLength =  (phone.length()+1)/2;
                // For other lengths, hideLength is half the length rounded up, and start centres
                // the hidden run. For 8 characters, hideLength = 4, start = 2 and end = 6, so
                // 12345678 shows as 12****78.
                int start = (phone.length() - hideLength )/2 ;
                int end = (phone.length() - hideLength )/2 + hideLength;
                String afterstr = "";
                String startstr = "";
                String hidestr = "";
                // Only a one-character number fails this check (hideLength 1, start 0, end 1).
                // Then all three parts stay empty and the view is set to an empty string. Empty
                // numbers were already handled above.
                if(start < phone.length() && end < phone.length()){
                    startstr = phone.substring(0, start);
                    afterstr = phone.substring(end, phone.length());
                    for(int i=0;i<hideLength ;i++){
                        hidestr = hidestr+"*";
                    }
                }
                phoneV.setText(startstr+hidestr+afterstr);
            }

        }

        SiteConfig config = Ioc.get(SiteConfig.class);
        // A bound account shows its stored nickname, or the generic bound text when the nickname
        // is empty. An unbound account shows the unbound text.
        qqStatueV.setText(preference.hasBindQQ ? TextUtils.isEmpty(preference.qqname) ? "已绑定" : preference.qqname : "未绑定");
        wxstatueV.setText(preference.hasBindWX ? TextUtils.isEmpty(preference.wxname) ? "已绑定" : preference.wxname : "未绑定");

        // A globalUserwrite0ffOpen of "-1" hides the cancellation row. goAccountCancel acts only
        // on "1" and "2", so any other value leaves the row visible but a click does nothing.
        accountCancelV.setVisibility("-1".equals(config.globalUserwrite0ffOpen) ? View.GONE : View.VISIBLE);
        // Mail-registered sites show the mail row and hide the phone row, and every other
        // registerTypeConfig value does the reverse, so exactly one of the two is visible.
        changeMailLayoutV.setVisibility("mail".equals(config.registerTypeConfig) ? View.VISIBLE : View.GONE);
        changePhoneLayoutV.setVisibility("mail".equals(config.registerTypeConfig) ? View.GONE: View.VISIBLE);

        if(NO_BIND_EMAIL.equals(preference.emailStatus)){
            mailV.setText("未绑定");
        }else if(NO_VERIFY_EMAIL.equals(preference.emailStatus)){
            mailV.setText("未验证");
        }else{
            mailV.setText(preference.email);
        }


    }

    private void setDataNavi() {
        setTitle("账号安全");
    }

    /**
     * Only a callback value of -1 (DialogInterface.BUTTON_POSITIVE) continues to the mail binding
     * flow. Any other value does nothing here.
     */
    public void showBindMailDialog(){
        Ioc.get(IDialog.class).showDialog(getActivity(), "提示", getString(R.string.email_bind_hint),  "取消", "去绑定", new DialogCallBack() {
            @Override
            public void onClick(int which) {
                if(which == -1){
                    onClickChangeMailLayout();
                }
            }
        });
    }

    /**
     * On mail-registered sites the password is changed through the email flow, which needs a
     * stored address, so an empty UserPreference.email first prompts the user to bind one. Other
     * sites open the one-tap login screen with Constants.CHANGE_PWD when
     * UserApi.checkFastUmengLogin returns true, and otherwise open the change_pwd scheme marked as
     * coming from "change".
     */
    @OnClick(R.id.change_password_layout)
    public void changPwdLayoutClick(View v) {

        if ("mail".equals(Ioc.get(SiteConfig.class).registerTypeConfig)) {
            if (TextUtils.isEmpty(Ioc.get(UserPreference.class).email)) {
                showBindMailDialog();
            } else {
                UrlSchemeProxy.email(getActivity()).type("type_email_change_pwd").go();
            }
        } else {
            if (UserApi.checkFastUmengLogin(getActivity())) {
                Intent intent = new Intent(this, UVerifyLoginActivity.class);
                intent.putExtra("magapp_login_type" , Constants.CHANGE_PWD);
                startActivity(intent);
            } else {
                UrlSchemeProxy.change_pwd(this).fromWhere("change").go();
            }
        }
    }

    @OnClick(R.id.change_phone_layout)
    void changePhoneClick() {

        // The same routing as the non-mail branch of the password change, with
        // Constants.CHANGE_PHONE as the login type, falling back to the phone binding scheme.
        if (UserApi.checkFastUmengLogin(getActivity())) {
            Intent intent = new Intent(this, UVerifyLoginActivity.class);
            intent.putExtra("magapp_login_type" , Constants.CHANGE_PHONE);
            startActivity(intent);
        } else {
            UrlSchemeProxy.phoneToBind(this).go();
        }
    }



    @OnClick(R.id.change_mail_layout)
    public void onClickChangeMailLayout(){
        UrlSchemeProxy.email(getActivity()).type("type_email_bind").go();
    }

    /**
     * When QQ is already bound, an action sheet offers two items: position 0 runs OAuth again to
     * rebind, and position 1 asks for confirmation before unbinding. When QQ is not bound, OAuth
     * starts directly without the sheet.
     */
    @OnClick(R.id.bindqqLayout)
    public void bindQQ(){
        // This is final so that the nested callbacks can clear this same instance after the unbind
        // request.
        final UserPreference preference =  Ioc.get(UserPreference.class);
        if(preference.hasBindQQ){
            ActionSheet sheet = new ActionSheet(getActivity());
            sheet.setItems("更改绑定", true);
            sheet.setItems("解除绑定", true);
            sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
                @Override
                public void onAction(Integer position) {
                    if (1 == position) {
                        Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "解除绑定后，您将无法使用QQ登录"+getString(R.string.app_name), "确认解绑", "取消", new DialogCallBack() {
                            @Override
                            public void onClick(int which) {
                                switch (which){
                                    // The unbind request is sent on BUTTON_NEGATIVE, while
                                    // BUTTON_POSITIVE and any other value leave the binding
                                    // unchanged. Only a successful result clears the label, flag
                                    // and nickname and commits them.
                                    case DialogInterface.BUTTON_NEGATIVE:
                                        Net.url(API.User.unbindQQ).get(new Task<Result>(){
                                            @Override
                                            public void onResult(Result result) {
                                                if(result.success()){
                                                    qqStatueV.setText("未绑定");
                                                    preference.hasBindQQ = false;
                                                    preference.qqname = "";
                                                    preference.commit();
                                                }
                                            }
                                        });
                                        break;
                                    case DialogInterface.BUTTON_POSITIVE:
                                        break;
                                }
                            }
                        });
                    } else if (position == 0) {
                        dobindQQ();
                    }
                }
            });
            sheet.show(getActivity());

        }else{
            dobindQQ();
        }

    }

    /**
     * Accepts the QQ authorization only when the returned map has a non-empty "uid", then sends
     * that map's "openid" and "access_token" to UserApi.bindQQ. On success it sets only hasBindQQ,
     * not qqname, so the label text is set directly instead of going through setDataBody.
     */
    private void dobindQQ(){
        UMShareAPI.get(getActivity()).doOauthVerify(getActivity(), SHARE_MEDIA.QQ, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                if(data != null && !TextUtils.isEmpty(data.get("uid"))){
                    String token = data.get("access_token");
                    String openid = data.get("openid");
                    new UserApi(getActivity()).bindQQ(openid, token, new Task<Result>(){
                        @Override
                        public void onResult(Result result) {
                            if(result.success()){
                                qqStatueV.setText("已绑定");
                                UserPreference preference = Ioc.get(UserPreference.class);
                                preference.hasBindQQ = true;
                                preference.commit();
                            }
                        }
                    });
                }else{
                    showToast("QQ授权失败,请重新授权");
                }

            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // OAuth errors and an empty or missing uid show the same retry toast. Cancel and
                // start are ignored.
                showToast("QQ授权失败,请重新授权");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {

            }

            @Override
            public void onStart(SHARE_MEDIA platform) {

            }
        });
    }

    /**
     * Follows the same two-item sheet and confirmation flow as bindQQ, using the WeChat flag, the
     * WeChat nickname and API.User.unbindWx.
     */
    @OnClick(R.id.bindwxlayout)
    public void bindWx(){
        final UserPreference preference =  Ioc.get(UserPreference.class);
        if(preference.hasBindWX){

            ActionSheet sheet = new ActionSheet(getActivity());
            sheet.setItems("更改绑定", true);
            sheet.setItems("解除绑定", true);
            sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
                @Override
                public void onAction(Integer position) {
                    if (1 == position) {
                        Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "解除绑定后，您将无法使用微信登录"+getString(R.string.app_name), "确认解绑", "取消", new DialogCallBack() {
                            @Override
                            public void onClick(int which) {
                                switch (which){
                                    case DialogInterface.BUTTON_NEGATIVE:
                                        Net.url(API.User.unbindWx).get(new Task<Result>(){
                                            @Override
                                            public void onResult(Result result) {
                                                if(result.success()){
                                                    wxstatueV.setText("未绑定");
                                                    preference.hasBindWX = false;
                                                    preference.wxname = "";
                                                    preference.commit();
                                                }
                                            }
                                        });
                                        break;
                                    case DialogInterface.BUTTON_POSITIVE:
                                        break;
                                }
                            }
                        });
                    } else if (position == 0) {
                        dobindWX();
                    }
                }
            });
            sheet.show(getActivity());

        }else{
            dobindWX();
        }
    }

    /**
     * Unlike the QQ flow, the WeChat result is accepted when "openid" is non-empty, and a
     * cancelled authorization also shows a toast.
     */
    private void dobindWX(){
        UMShareAPI.get(getActivity()).doOauthVerify(getActivity(), SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                if(data != null && !TextUtils.isEmpty(data.get("openid"))){
                    String token = data.get("access_token");
                    String openid = data.get("openid");
                    new UserApi(getActivity()).bindWx(openid, token, new Task<Result>(){
                        @Override
                        public void onResult(Result result) {
                            if(result.success()){
                                wxstatueV.setText("已绑定");
                                UserPreference preference = Ioc.get(UserPreference.class);
                                preference.hasBindWX = true;
                                preference.commit();
                            }
                        }
                    });
                }else{
                    showToast("微信授权失败,请重新授权");
                }

            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                showToast("微信授权失败,请重新授权");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                showToast("取消");
            }

            @Override
            public void onStart(SHARE_MEDIA platform) {

            }
        });
    }

    @OnClick(R.id.account_cancel)
    public void goAccountCancel(){
        // "1" opens the in-app cancellation instructions and "2" opens the configured
        // globalUserWriteOffurl. SiteConfig is fetched from Ioc for each comparison.
        if("1".equals(Ioc.get(SiteConfig.class).globalUserwrite0ffOpen)){
            startActivity(new Intent(getActivity(), AccountCancleInstructionActivity.class));
        }else if("2".equals(Ioc.get(SiteConfig.class).globalUserwrite0ffOpen)){
            UrlScheme.toUrl(getActivity(),Ioc.get(SiteConfig.class).globalUserWriteOffurl );
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes every label from the current preferences each time the screen returns to the
        // foreground.
        setDataBody();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is removed with the same event name and key used when it was registered in
        // onCreate, so events after destruction no longer reach this activity.
        if (bus != null) {
            bus.unregisterListener("change_pwd", getClass().getSimpleName());
        }
    }

}
