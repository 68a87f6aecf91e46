/*
 * Binds a phone number. The user picks a country code, requests an SMS code, and submits phone and
 * code to UserApi.loginByPhone; the screen closes on success. The country list comes from the site
 * config. With one entry or none the picker row is hidden, and with exactly one its code is used.
 * codeGet posts the code request and, on success, starts a 60-second countdown that relabels the
 * button and blocks repeat requests through isCodeGetting. While resumed, a pic_captcha_success
 * event on the bus calls codeGet again, and onStop removes that listener.
 */
package net.duohuo.magappx.main.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.nineoldandroids.view.ViewHelper;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.LoadingIcon;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.thread.ThreadWorker;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;

public class PhoneBindActivity extends MagBaseActivity {

    /**
     * Assigned by PhoneBindActivity$$Proxy.inject. onCreate calls clearEvents on it, so it must be
     * set by then.
     */
    EventBus bus;

    JSONArray country;

    @BindView(R.id.region)
    TextView regionV;
    @Extra
    String type;
    @BindView(R.id.country)
    TextView countryV;
    @BindView(com.haodanku.sdk.R.id.layout)
    View layoutV;
    @Extra
    String key;
    @Extra
    String value;
    @BindView(R.id.code_get)
    TextView codeGetV;
    @BindView(R.id.code_clear)
    ImageView codeClearV;
    @BindView(R.id.login)
    RelativeLayout loginV;
    @BindView(R.id.phone_clear)
    ImageView phoneClearV;
    boolean isCodeGetting = false;

    public static final String type_wx = "wx";
    public static final String type_qq = "qq";
    public static final String type_account = "account";
    /**
     * Request code for the country picker, matched in onActivityResult.
     */
    private static final int country_choice = 8;

    @BindView(R.id.phone)
    EditText phoneV;
    @BindView(R.id.code)
    EditText codeV;
    @BindView(R.id.login_text)
    TextView loginText;
    @BindView(R.id.login_icon)
    ImageView loginIcon;
    LoadingIcon loadingIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phone_bind_activity);
        setTitle("绑定手机号");
        // The icon's loading state also serves as the guard against repeated login taps.
        loadingIcon = new LoadingIcon(loginIcon);

        // Called once directly to set the clear icons and the login dimming for the initial field
        // contents.
        onTextChanged();

        // countryCode is parsed as a JSON array string. A null result is handled by the checks
        // below.
        country = JSON.parseArray(Ioc.get(SiteConfig.class).countryCode);
        if(country == null || country.size() <= 1) {
            layoutV.setVisibility(View.GONE);
        }
        if(country != null && country.size() > 0) {
            // Each entry holds country and code; an empty array leaves the labels empty.
            countryV.setText(country.getJSONObject(0).getString("country").toString());
            regionV.setText(country.getJSONObject(0).getString("code").toString());
        }

        // Clears any stored pic_captcha_success events before onResume starts listening for them.
        bus.clearEvents("pic_captcha_success");
    }

    @OnClick(R.id.country)
    public void choiceCountry() {
        Intent intent = new Intent();
        intent.setClass(this, CountryChoiceActivity.class);
        startActivityForResult(intent, country_choice);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves both labels unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case country_choice:
                    // The picker returns the country name under country and the dial code under
                    // region.
                    String country = data.getStringExtra("country");
                    String region = data.getStringExtra("region");
                    countryV.setText(country);
                    regionV.setText(region);
                    break;
            }
        }
    }

    @OnClick(R.id.login)
    public void onLogin(View view) {
        // Ignores taps while a login request is in flight.
        if(loadingIcon.isLoading()) {
            return;
        }
        String phone = phoneV.getText().toString();
        if(TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        String code = codeV.getText().toString();
        if(TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        loadingIcon.loading();
        // A failure only stops the spinner so the user can retry. A successful login stops it and
        // closes the screen.
        new UserApi(getActivity()).loginByPhone(phone, code, "", "", new UserApi.LoginCallBack(){
            @Override
            public void onLoginFail() {
                super.onLoginFail();
                loadingIcon.stopLoading();
            }

            @Override
            public void onLogin() {
                loadingIcon.stopLoading();
                finish();
            }
        });
    }

    @OnClick(R.id.code_get)
    public void codeGet() {
        // Set only after a successful send, so it blocks new requests during the countdown.
        // The countdown resets it when it ends.
        if(isCodeGetting) {
            return;
        }
        // With no country config or an empty list, the region stays empty and is sent as an empty
        // country_code.
        String region = "";
        if(country != null) {
            if (country.size() > 1) {
                region = regionV.getText().toString();
                if (TextUtils.isEmpty(region)) {
                    showToast("请输入区号");
                    return;
                }
            } else if (country.size() > 0) {
                region = country.getJSONObject(0).getString("code").toString();
                if (TextUtils.isEmpty(region)) {
                    showToast("请检查后台配置");
                    return;
                }
            }
        }

        if(TextUtils.isEmpty(phoneV.getText().toString())) {
            showToast("请输入手机号");
            return;
        }

        // On success the countdown starts. On error isCodeGetting is cleared. An unsuccessful
        // result leaves the flag unchanged.
        Net.url("https://app.example/mag/user/v1/user/phoneLoginCode").param("country_code", region).param("phone", phoneV.getText().toString()).post(new Task<Result>(){
            @Override
            public void onError() {
                super.onError();
                isCodeGetting = false;
            }

            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    codeTime();
                    isCodeGetting = true;
                }
            }
        });
    }

    /**
     * Runs the countdown on a ThreadWorker task. Each transfer with flag 1 reaches doInUI, which
     * shows the seconds left. Any other flag restores the button text and clears isCodeGetting.
     */
    public void codeTime(){
        ThreadWorker.execute(new net.duohuo.core.thread.Task(getActivity()) {
            @Override
            public void doInBackground() {
                super.doInBackground();
                // Sends 60, 59, … 1 at one-second steps. An exception from sleep is ignored and
                // the loop goes on.
                for (int i = 0; i < 60; i++) {
                    transfer(60 - i, 1);
                    try {
                        Thread.sleep(1000);
                    }
                    catch (Exception ex) {
                    }
                }
            }
            @Override
            public void doInUI(Object result, Integer flag) {
                super.doInUI(result, flag);
                if(flag == 1) {
                    codeGetV.setText(result + "s后重新获取");
                } else {
                    codeGetV.setText("获取验证码");
                    isCodeGetting = false;
                }
            }

        });
    }

    @OnClick({R.id.phone_clear, R.id.code_clear})
    public void onClear(View view) {
        // Depends on the layout: the clear icon's parent holds the matching EditText as its second
        // child.
        ViewGroup viewGroup = (ViewGroup)view.getParent();
        EditText editText = (EditText)viewGroup.getChildAt(1);
        editText.setText("");
    }

    @OnTextChanged({R.id.phone, R.id.code})
    public void onTextChanged() {
        // Each clear icon is visible when its field has text and hidden when it is empty. The
        // login text is dimmed to 0.6 until both fields are filled.
        phoneClearV.setVisibility(TextUtils.isEmpty(phoneV.getText().toString())?View.GONE:View.VISIBLE);
        codeClearV.setVisibility(TextUtils.isEmpty(codeV.getText().toString())?View.GONE:View.VISIBLE);
        ViewHelper.setAlpha(loginText, (TextUtils.isEmpty(phoneV.getText().toString()) || TextUtils.isEmpty(codeV.getText().toString()) ? 0.6f : 1));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keyed by the class's simple name so onStop removes this same listener. Each success
        // event re-runs codeGet, which sends the code request again.
        bus.registerListener("pic_captcha_success", this.getClass().getSimpleName(), new OnEventListener(){
            @Override
            public boolean doInUI(Event event) {
                codeGet();
                return super.doInUI(event);
            }
        });
    }

    @Override
    protected void onStop() {
        // The listener is removed on stop and added again on resume, so it is active only while
        // the screen is resumed.
        super.onStop(); bus.unregisterListener("pic_captcha_success", this.getClass().getSimpleName());
    }
}
