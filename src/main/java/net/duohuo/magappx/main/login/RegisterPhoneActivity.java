/*
 * Phone-number screen used either to register a new account or to attach a phone after a QQ,
 * WeChat or account login. onCreate picks the title and which sections show from type and
 * SiteConfig. getCode checks the area code, the agreement box, the phone and any invite code, then
 * codeGet requests an SMS code and opens ValidatePhoneCodeActivity for a result. When that result
 * comes back under get_code, onNest validates the phone and code on the server. It then either
 * offers login with the account that already owns the phone, finishes the third-party or account
 * login with the phone bound, or hands everything to RegisterActivity. The branches depend on type
 * and qqWx, which are filled from the Intent before use.
 */
package net.duohuo.magappx.main.login;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.AppPreference;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.DhCheckBox;
import net.duohuo.magappx.main.login.dialog.AgreeProtocolDialog;

/**
 * 手机号注册，三方登录或帐号登录后绑定手机号
 */
public class RegisterPhoneActivity extends MagBaseActivity {

    /**
     * Request code for CountryChoiceActivity; onActivityResult tells the two results apart with
     * this and get_code.
     */
    private static final int country_choice = 4;
    /**
     * Request code for ValidatePhoneCodeActivity; a result under it carries the verified SMS code
     * into onNest.
     */
    private static final int get_code = 18;
    @BindView(R.id.tips)
    TextView tipsV;
    @BindView(R.id.phone)
    EditText phoneV;
    @BindView(R.id.login)
    TextView loginV;
    @BindView(R.id.phone_clear)
    View phoneClearV;
    @BindView(R.id.phoneline)
    View phoneLineV;
    @BindView(R.id.register_text_line)
    LinearLayout registerTextLine;
    @BindView(R.id.bind_text_line)
    LinearLayout bindTextLine;
    @BindView(R.id.title)
    TextView titleV;
    @BindView(R.id.iv_check)
    DhCheckBox dhCheckBox;
    @BindView(R.id.layout)
    View layoutV;
    @BindView(R.id.country)
    TextView countryV;
    @BindView(R.id.region)
    TextView regionV;
    @BindView(R.id.phonetips)
    View phonetipsV;
    /**
     * The three register types show the "new account" title and lead to RegisterActivity; any
     * other type, such as type_bind_phone, shows the bind title and logs in directly in onNest.
     */
    public static final String type_qq_register = "qq_register";
    public static final String type_wx_register = "wx_register";
    public static final String type_register = "register";
    public static final String type_bind_phone = "type_bind_phone";// 三方登录绑定手机号

    /**
     * Passed unchanged to every login call made from this screen.
     */
    @Extra(def = "loginAccount")
    String accountType;
    @Extra
    String account;
    @Extra
    String password;
    /**
     * Label for the invite code, used in the field hint and in the missing-code toast; onCreate
     * replaces it from SiteConfig when invite registration is open.
     */
    String invite_code_txt = "邀请码";
    /**
     * Parsed from SiteConfig.countryCode in onCreate; may be null, so every use checks for null
     * first.
     */
    JSONArray country;
    /**
     * Set by getCode and sent as country_code; it stays "" when country is null or empty.
     */
    private String areaCode = "";
    /**
     * Only "qq" and "wx" select the third-party branches in onNest; the default "qqWx" matches
     * neither, so it falls through to the account-based branches.
     */
    @Extra(def = "qqWx")
    String qqWx;
    @Extra
    String openid;
    @Extra(def = "")
    String heardUrl;
    @Extra(def = "")
    String name;
    @Extra
    String accessToken;
    @Extra(def = "register")
    String type;
    @BindView(R.id.invite_box)
    View inviteBoxV;
    @BindView(R.id.invite_code)
    EditText inviteCodeV;
    @BindView(R.id.invite_tip)
    TextView inviteTipV;
    @BindView(R.id.invite_code_clear)
    View inviteClearV;
    /**
     * Set only when invite registration is open; otherwise it stays false and getCode never
     * demands an invite code.
     */
    private boolean inviteCodeRequired;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_activity);
        ButterKnife.bind(this);
        String title = "注册新账号";
        // Example: type "type_bind_phone" fails all three checks, so the bind title is used.
        if (!type_register.equals(type) && !type_wx_register.equals(type)
                && !type_qq_register.equals(type)) {
            title = "绑定手机号";
        }
        titleV.setText(title);

        dhCheckBox.setCheckBg(R.drawable.check_agree_f, R.drawable.check_agree_n);
        // When the preference is set, the agreement box starts checked, so getCode skips the
        // agreement dialog.
        if (Ioc.get(AppPreference.class).needCheckAgreeAndPrivacy) {
            dhCheckBox.setChecked(true);
        }
        findViewById(R.id.navi_back_text).setVisibility(View.INVISIBLE);

        SiteConfig siteConfig = Ioc.get(SiteConfig.class);
        country = JSON.parseArray(siteConfig.countryCode);
        // The country picker shows when more than one country is configured or global coding is
        // on. The second case reads index 0 of country only when siteConfig.countryCode has at
        // least one entry.
        if ((country != null && country.size() > 1) || Ioc.get(SiteConfig.class).global_coding_open_status == 1) {
            layoutV.setVisibility(View.VISIBLE);
            phonetipsV.setVisibility(View.GONE);
            if (country != null && country.size() > 0) {
                countryV.setText(country.getJSONObject(0).getString("country").toString());
                regionV.setText(country.getJSONObject(0).getString("code").toString());
            }
        } else {
            layoutV.setVisibility(View.GONE);
            phonetipsV.setVisibility(View.VISIBLE);
        }

        // The register text line shows only for plain registration and the bind text line only for
        // QQ or WeChat registration; type_bind_phone shows neither.
        registerTextLine.setVisibility(type_register.equals(type) ? View.VISIBLE : View.GONE);
        bindTextLine.setVisibility((type_qq_register.equals(type) || type_wx_register.equals(type)) ? View.VISIBLE : View.GONE);
        if (SafeJsonUtil.getBoolean(siteConfig.open_invite_register)) {
            inviteBoxV.setVisibility(View.VISIBLE);
            // The tip is hidden when empty, but its text is still set from the same HTML, with
            // links made clickable and underlines removed.
            inviteTipV.setVisibility(TextUtils.isEmpty(siteConfig.global_invite_register_tip) ? View.GONE : View.VISIBLE);
            inviteTipV.setText(Html.fromHtml(siteConfig.global_invite_register_tip));
            inviteTipV.setMovementMethod(LinkMovementMethod.getInstance());
            TextFaceUtil.stripUnderlines(inviteTipV);
            // The hint is the label followed by a required or optional marker, so it always
            // matches what getCode enforces.
            inviteCodeRequired = SafeJsonUtil.getBoolean(siteConfig.register_invite_code_required);
            invite_code_txt = TextUtils.isEmpty(siteConfig.invite_code_txt) ? "邀请码" : siteConfig.invite_code_txt;
            inviteCodeV.setHint("请输入" + invite_code_txt + (inviteCodeRequired ? "(必填)" : "(选填)"));
        } else {
            inviteBoxV.setVisibility(View.GONE);
            inviteTipV.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.invite_code_clear)
    public void inviteCodeClear(View view) {
        inviteCodeV.setText("");
    }

    @OnClick(R.id.country)
    public void choiceCountry() {
        // Uses the same condition as onCreate, so the picker opens only while the country selector
        // is visible.
        if ((country != null && country.size() > 1) || Ioc.get(SiteConfig.class).global_coding_open_status == 1) {
            Intent it = new Intent();
            it.setClass(this, CountryChoiceActivity.class);
            startActivityForResult(it, country_choice);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == country_choice) {
                String ct = data.getStringExtra("country");
                String re = data.getStringExtra("region");
                // Both values must be present; otherwise the previous country and region stay
                // shown.
                if (!TextUtils.isEmpty(ct) && !TextUtils.isEmpty(re)) {
                    countryV.setText(ct);
                    regionV.setText(re);
                }
            } else if (requestCode == get_code) {
                // An empty code is ignored, and the validation request is never sent.
                if (!TextUtils.isEmpty(data.getStringExtra("code"))) {
                    onNest(data.getStringExtra("code"));
                }
            }
        }
    }

    /**
     * Logs in with the phone and SMS code, an empty third argument and accountType; the callback
     * decides what follows a successful login.
     */
    private void phoneExitLogin(final String phone, final String code, UserApi.LoginCallBack loginCallBack) {
        new UserApi(getActivity()).loginByPhone(phone, code, "", accountType, loginCallBack);
    }

    /**
     * Set only after the server accepts the entered invite code. Because it is static, it stays
     * set after this activity finishes, and nothing here clears it.
     */
    public static String inviteCode;

    /**
     * Reads the phone again from the field and sends it with the verified code; an empty field
     * stops here with a toast.
     */
    public void onNest(final String code) {
        final String phone = phoneV.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        Net net = Net.url("https://app.site.example/mag/user/v1/user/registerPhoneCodeValidate");
        net.param("phone", phone);
        net.param("code", code);
        net.showProgress(false);

        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // Result code "1005" is handled before success: the phone already belongs to
                // another account, as the dialog text states.
                if ("1005".equals(result.code())) {
                    // qqWx can be compared without a null check because the proxy always gives it
                    // a value.
                    if (qqWx.equals("qq") || qqWx.equals("wx")) {
                        Ioc.get(IDialog.class).showItemDialog(getActivity(), "该手机号已绑定其他账号,是否用手机号对应的账号登录",
                                new CharSequence[]{"立即登录", "登录并绑定"}, new DialogCallBack() {
                                    @Override
                                    public void onClick(int index) {
                                        // The first item only logs in. The second logs in, then
                                        // binds the QQ or WeChat openid and accessToken to that
                                        // account and refreshes user info.
                                        if (index == 0) {
                                            phoneExitLogin(phone, code, new UserApi.LoginCallBack() {
                                                @Override
                                                public void onLogin() {
                                                    finish();
                                                    Ioc.get(EventBus.class).fireEvent("loginSuccess");
                                                }
                                            });
                                        } else {
                                            phoneExitLogin(phone, code, new UserApi.LoginCallBack() {
                                                @Override
                                                public void onLogin() {
                                                    finish();
                                                    Ioc.get(EventBus.class).fireEvent("loginSuccess");
                                                    // Runs after the bind call returns, whatever its
                                                    // result, and reloads the user's information.
                                                    Task task = new Task() {
                                                        @Override
                                                        public void onResult(Object result) {
                                                            new UserApi(getActivity()).getUserInfor();
                                                        }
                                                    };
                                                    if (qqWx.equals("qq")) {
                                                        new UserApi(getActivity()).bindQQ(openid, accessToken, task);
                                                    } else if (qqWx.equals("wx")) {
                                                        new UserApi(getActivity()).bindWx(openid, accessToken, task);
                                                    }
                                                }
                                            });
                                        }
                                    }
                                });
                    } else {
                        Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "该手机号已绑定其他账号,是否用手机号对应的账号登录", new DialogCallBack() {
                            @Override
                            public void onClick(int index) {
                                // In the plain confirmation dialog, only the positive button logs
                                // in; any other choice leaves the user on this screen.
                                if (index == DialogInterface.BUTTON_POSITIVE) {
                                    phoneExitLogin(phone, code, new UserApi.LoginCallBack() {
                                        @Override
                                        public void onLogin() {
                                            finish();
                                            Ioc.get(EventBus.class).fireEvent("loginSuccess");
                                        }
                                    });
                                }
                            }
                        });
                    }
                } else if (result.success()) {
                    // Bind mode completes the pending login with this phone attached; the method
                    // depends on qqWx.
                    if (type_bind_phone.equals(type)) {
                        if (qqWx.equals("qq")) {
                            new UserApi(getActivity()).qqLogin(openid, accessToken, phone, code, "", accountType, "", "", new UserApi.LoginCallBack() {
                                @Override
                                public void onLogin() {
                                    finish();
                                    Ioc.get(EventBus.class).fireEvent("loginSuccess");
                                }
                            });
                        } else if (qqWx.equals("wx")) {
                            new UserApi(getActivity()).wxLogin(openid, accessToken, phone, code, "", accountType, "", "", new UserApi.LoginCallBack() {
                                @Override
                                public void onLogin() {
                                    finish();
                                    Ioc.get(EventBus.class).fireEvent("loginSuccess");
                                }
                            });
                        } else {
                            // Neither QQ nor WeChat: the account and password from the earlier
                            // login are sent together with the phone to bind.
                            new UserApi(getActivity()).loginAndBindPhone(account, password, phone, code, accountType, new UserApi.LoginCallBack() {
                                @Override
                                public void onLogin() {
                                    finish();
                                    Ioc.get(EventBus.class).fireEvent("loginSuccess");
                                }
                            });
                        }
                    } else {
                        // The original extras are copied first, so the explicit puts that follow
                        // overwrite any keys they share, such as type and openid.
                        Intent it = new Intent(getActivity(), RegisterActivity.class);
                        it.putExtras(getIntent().getExtras());
                        it.putExtra("phone", phone);
                        it.putExtra("code", code);
                        it.putExtra("type", type);
                        it.putExtra("openid", openid);
                        it.putExtra("accessToken", accessToken);
                        it.putExtra("accountType", accountType);
                        it.putExtra("name", name);
                        it.putExtra("fromInvite", "1");
                        it.putExtra("heardUrl", heardUrl);
                        startActivity(it);
                        finish();
                    }
                }
            }
        });
    }

    @OnClick(R.id.get_code)
    public void getCode() {
        // When the country picker shows, the area code comes from the region view; otherwise a
        // single entry's code is used. A null or empty country skips this step, leaving areaCode
        // as "" or its earlier value.
        if(country != null){
            // Example: with one configured entry and global coding off, the second branch takes
            // entry 0's code without reading the region view. With several entries, or with global
            // coding on, the user's region selection is used.
            if(country.size() > 1 || Ioc.get(SiteConfig.class).global_coding_open_status == 1){
                areaCode = regionV.getText().toString();
                if(TextUtils.isEmpty(areaCode)){
                    showToast("请输入区号");
                    return;
                }
            }else if(country.size() > 0){
                areaCode = country.getJSONObject(0).getString("code").toString();
                if(TextUtils.isEmpty(areaCode)){
                    showToast("请检查后台配置");
                    return;
                }
            }
        }
        // Only plain registration requires the agreement. Agreeing checks the box and calls
        // getCode again, so every check reruns from the start.
        if (type_register.equals(type) && !dhCheckBox.isChecked()) {
            IUtil.hideSoftInput(dhCheckBox);
            new AgreeProtocolDialog(getActivity()).setOnAgreeClickListener(() -> {
                dhCheckBox.setChecked(true);
                getCode();
            }).show();
            return;
        }
        final String phone = phoneV.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        // The invite code is required only when the site config says so; an optional code may be
        // left empty.
        if (inviteCodeRequired && TextUtils.isEmpty(inviteCodeV.getText())) {
            showToast("请输入" + invite_code_txt);
            return;
        }
        // If an invite code was entered, it must pass the server check before the SMS request; a
        // failed check stops the flow here without a message from this code.
        String url = "https://app.site.example/mag/user/v1/user/registerPhoneCode";
        if (!TextUtils.isEmpty(inviteCodeV.getText())) {
            Net.url("https://app.site.example/mag/index/v2/index/checkInviteCode").param("code", inviteCodeV.getText()).post(new Task<Result>() {
                @Override
                public void onResult(Result result) {
                    if (result.success()) {
                        // The accepted code is stored in the static field before the SMS request
                        // is made.
                        inviteCode = inviteCodeV.getText().toString();
                        codeGet(url, areaCode, phone);
                    }
                }
            });
        } else {
            codeGet(url, areaCode, phone);
        }
    }

    /**
     * Stops repeated taps from sending duplicate SMS requests; it is reset on a network error and
     * on every result, whether or not it succeeded.
     */
    boolean isCodeGetting = false;

    private void codeGet(String url, final String code, final String phone) {
        if (isCodeGetting) {
            return;
        }
        isCodeGetting = true;

        // The code parameter here is the area code, not an SMS code.
        Net net = Net.url(url);
        net.param("country_code", code);
        net.param("phone", phone);
        net.post(new Task<Result>() {
            @Override
            public void onError() {
                super.onError();
                isCodeGetting = false;
            }

            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // The area code and request URL are forwarded so the next screen can resend
                    // the code; its result returns under get_code.
                    Intent it = new Intent(getActivity(), ValidatePhoneCodeActivity.class);
                    it.putExtra("phone", phone);
                    it.putExtra("code", code);
                    it.putExtra("url", url);
                    startActivityForResult(it, get_code);
                }
                isCodeGetting = false;
            }
        });
    }

    @OnClick({R.id.to_apply, R.id.phone_login})
    public void onClick(View view) {
        // Agreement link or switch to login-and-bind; the login-and-bind screen receives only the
        // third-party identity, and this activity stays open.
        switch (view.getId()) {
            case R.id.to_apply: {
                UrlScheme.toUrl(getActivity(), "https://app.site.example/mag/user/v1/user/userAgreement");
                break;
            }
            case R.id.phone_login: {
                Intent it = new Intent(getActivity(), LoginAndBindActivity.class);
                it.putExtra("qqWx", qqWx);
                it.putExtra("openid", openid);
                it.putExtra("accessToken", accessToken);
                startActivity(it);
                break;
            }
        }
    }

    @OnClick(R.id.to_privacy)
    public void toPrivacy() {
        UrlScheme.toUrl(getActivity(), API.User.privacy);
    }

    @OnFocusChange(R.id.phone)
    public void onFocusChange(View view, boolean hasFocus) {
        // The underline under the phone field is darker while the field has focus.
        phoneLineV.setBackgroundColor(ContextCompat.getColor(getActivity(), hasFocus ? R.color.grey_dark : R.color.hint_color));
    }

    @OnTextChanged(R.id.phone)
    public void onTextChanged() {
        // The clear button shows and the login text darkens only while the phone field holds text.
        phoneClearV.setVisibility(TextUtils.isEmpty(phoneV.getText().toString()) ? View.GONE : View.VISIBLE);
        loginV.setTextColor(ContextCompat.getColor(getActivity(), TextUtils.isEmpty(phoneV.getText().toString()) ? R.color.grey_light : R.color.grey_dark));
    }

    @OnClick(R.id.phone_clear)
    public void onClear(View view) {
        phoneV.setText("");
    }
}
