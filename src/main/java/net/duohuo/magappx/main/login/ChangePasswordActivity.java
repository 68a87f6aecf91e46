/*
 * Lets the user reset a password by phone in two steps held in a ViewFlipper. The first page takes
 * a country code and phone number and posts a code request; on success ValidatePhoneCodeActivity
 * is started for result, and a returned code is stored in validateCode while the flipper moves on
 * to the password page built in onCreate. That page posts the phone, the RSA-encrypted new
 * password and the code. fromWhere steers the flow: "change" uses and masks the stored number,
 * "forget" uses the typed one, and outside "forget" a successful reset also signs the user out. A
 * pic_captcha_success event, listened for between onResume and onStop, reruns the code request.
 */
package net.duohuo.magappx.main.login;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnLongClick;
import butterknife.OnTextChanged;
import butterknife.OnTouch;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.thread.ThreadWorker;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.chat.bean.CommunityDbBean;
import net.duohuo.magappx.chat.bean.SystemNotifyDbBean;
import net.duohuo.magappx.chat.bean.SystemRemindDbBean;
import net.duohuo.magappx.circle.show.view.CoupPopWin;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.MagRsaEncryptUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.login.model.UserPreference;

public class ChangePasswordActivity extends MagBaseActivity {

    /**
     * Request codes for startActivityForResult; onActivityResult uses them to tell the phone-code
     * screen (get_code) from the country picker (country_choice).
     */
    private static final int get_code = 8;
    private static final int country_choice = 6;

    /**
     * Compared against "forget" and "change"; the proxy's inject sets it to "" rather than null
     * when the intent carries no value.
     */
    @Extra
    String fromWhere;


    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.tips)
    TextView tipsV;
    @BindView(R.id.phone)
    EditText phoneV;
    @BindView(R.id.phone_clear)
    View phoneClearV;
    @BindView(R.id.phoneline)
    View phonelineV;

    @BindView(R.id.login)
    TextView loginV;

    /**
     * The password page's views come from a separately inflated layout, not from the binding, so
     * onCreate finds them by id.
     */
    EditText passwordV;
    ImageView pswdTypeV;
    View pswdLineV;
    View resetLayout;
    TextView resetTextV;


    @BindView(R.id.country)
    TextView countryV;
    @BindView(R.id.region)
    TextView regionV;
    @BindView(com.haodanku.sdk.R.id.layout)
    View layoutV;

    @BindView(R.id.phonetips)
    View phonetipsV;

    /**
     * Filled by the proxy's inject from Ioc, not in onCreate.
     */
    SiteConfig siteConfig;
    DhDB db;
    UserPreference preference;
    /**
     * Parsed from siteConfig.countryCode and may be null; entries carry "country" and "code" keys,
     * and the first one is the default.
     */
    JSONArray country;

    /**
     * Set only in onActivityResult when the code screen returns a non-empty code; the reset click
     * refuses to post while it is empty.
     */
    String validateCode;
    EventBus bus;
    /**
     * True while the password field is masked; each tap on pswdTypeV flips it.
     */
    boolean isPswd = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_password_phone_activity);
        findViewById(R.id.navi_back_text).setVisibility(View.INVISIBLE);

        // The site's password tip shows only in the forget flow; newlines become <br/> so the HTML
        // conversion keeps the line breaks, and LinkMovementMethod makes links in it clickable.
        if(!TextUtils.isEmpty(siteConfig.global_pswd_tip) && fromWhere.equals("forget")){
            tipsV.setVisibility(View.VISIBLE);
            tipsV.setText(TextFaceUtil.fromHtmlToSpanned(siteConfig.global_pswd_tip.replace("\n","<br/>")));

            tipsV.setMovementMethod(LinkMovementMethod.getInstance());
            TextFaceUtil.stripUnderlines(tipsV);
        }

        country = JSON.parseArray(siteConfig.countryCode);

        // The picker shows when more than one country is configured or coding is switched on. In
        // the second case country may be null or empty, and then no default country is filled in.
        if ((country != null && country.size() > 1) || Ioc.get(SiteConfig.class).global_coding_open_status == 1) {
            layoutV.setVisibility(View.VISIBLE);
            phonetipsV.setVisibility(View.GONE);
            // The first entry fills in the default country name and code shown in the picker row.
            if (country != null && country.size() > 0) {
                countryV.setText(country.getJSONObject(0).getString("country").toString());
                regionV.setText(country.getJSONObject(0).getString("code").toString());
            }
        } else {
            layoutV.setVisibility(View.GONE);
            phonetipsV.setVisibility(View.VISIBLE);
        }


        // These animations play when showNext moves from the phone page to the password page.
        viewFlipper.setInAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_right_in));
        viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_left_out));

        // Inflated without a parent; it is added as the flipper's second child at the end of
        // onCreate, after the change-flow setup.
        View pswdReset = LayoutInflater.from(getActivity()).inflate(R.layout.forget_pswd_reset_layout, null);
        passwordV = (EditText) pswdReset.findViewById(R.id.pswd);
        pswdTypeV = (ImageView) pswdReset.findViewById(R.id.pswd_choice);
        pswdLineV = pswdReset.findViewById(R.id.pswdline);
        resetTextV = (TextView) pswdReset.findViewById(R.id.reset_text);
        resetLayout = pswdReset.findViewById(R.id.reset);
        IUtil.touchAlpha(resetLayout);
        passwordV.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                pswdLineV.setBackgroundColor(ContextCompat.getColor(getActivity(), hasFocus ? R.color.grey_dark : R.color.hint_color));
            }
        });
        // The reset label darkens once the new password field has text and greys again when it is
        // emptied.
        passwordV.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                resetTextV.setTextColor(ContextCompat.getColor(getActivity(), TextUtils.isEmpty(passwordV.getText().toString()) ? R.color.grey_light : R.color.grey_dark));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        pswdTypeV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A masked field is switched to plain text, otherwise it is masked again, with the
                // icon swapped to match.
                if (isPswd) {
                    passwordV.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    pswdTypeV.setImageResource(R.drawable.form_btn_hide_f);
                } else {
                    passwordV.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    pswdTypeV.setImageResource(R.drawable.form_btn_hide_b);
                }
                isPswd = !isPswd;
                // Puts the cursor back at the end of the text after the transformation changes.
                passwordV.setSelection(passwordV.length());
            }
        });
        resetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Outside the forget flow the stored number is sent, since in the change flow
                // phoneV only holds a masked copy.
                String phone = Ioc.get(UserPreference.class).getPhone();

                if (fromWhere.equals("forget")) {
                    phone = phoneV.getText().toString();
                }
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                // Reads the field set by onActivityResult; the local name shadows it.
                String validateCode = ChangePasswordActivity.this.validateCode;
                if (TextUtils.isEmpty(validateCode)) {
                    showToast("请输入验证码");
                    return;
                }

                String pswd = passwordV.getText().toString();
                if (TextUtils.isEmpty(pswd)) {
                    showToast("请输入新密码");
                    return;
                }
                final String finalPhone = phone;


                // The new password goes through MagRsaEncryptUtil; the phone and code are sent as
                // they are.
                Net net = Net.url("https://app.magsite.example/mag/user/v5/user/changePassword");
                net.param("phone", finalPhone);
                net.param("password", MagRsaEncryptUtil.encrypt(pswd));
                net.param("code", validateCode);
                net.post(new Task<Result>() {

                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            // In any flow but forget, success also ends the local session: push
                            // alias removal, three notification tables emptied, loginOut fired, a
                            // server logout, chat logout, then token, chatToken, head and name
                            // cleared and committed before change_pwd fires.
                            if (!"forget".equals(fromWhere)) {
                                showToast("重置成功");

                                removeAlias();
                                db.deleteAll(SystemNotifyDbBean.class);
                                db.deleteAll(SystemRemindDbBean.class);
                                db.deleteAll(CommunityDbBean.class);
                                Ioc.get(EventBus.class).fireEvent("loginOut");
                                toNet();
                                MagappChatCore.getInstance().logout();

                                preference.token = null;
                                preference.chatToken = null;
                                preference.head = "";
                                preference.name = "";
                                preference.commit();
                                Ioc.get(EventBus.class).fireEvent("change_pwd");
                            }
                            // The page closes on every successful reset; a failed one leaves it
                            // open with the input intact.
                            finish();

                        }
                    }

                    @Override
                    public void onError() {
                        super.onError();
                    }
                });
            }
        });


        // The change flow shows the stored number masked and makes the field unfocusable; codeGet
        // and the reset read the stored number, never this text.
        if (fromWhere.equals("change")) {
            //隐藏手机号中间的几位
            String phone = Ioc.get(UserPreference.class).getPhone();
            if(phone!=null &&!TextUtils.isEmpty(phone)){
                // An 11-character number keeps its first 3 and last 4 characters, e.g. 12345678901
                // becomes 123****8901.
                if (phone.length() == 11) {
                    String head = phone.substring(0, 3);
                    String foot = phone.substring(7, 11);
                    phoneV.setText(head + "****" + foot);
                } else {
                    //无论何种情况，至少要露出一般号码
                    int bef = 0;//开始
                    int aft = 0;//尾巴
                    String head = "";
                    String ms = "";
                    String mi = "";
                    // About half the characters, rounded up, are hidden from the middle, with the
                    // visible rest split evenly before and after.
                    int cut = (phone.length() + 1) / 2;//要隐藏的长度

                    //判断将要截取的地方合不合法
                    bef = (phone.length() - cut) / 2;
                    aft = (phone.length() - cut) / 2 + cut;
                    // For length 8, cut is 4, bef is 2 and aft is 6, giving the first 2
                    // characters, four stars and the last 2. For length 1, aft equals the length,
                    // the check fails and the field is set to an empty string.
                    if (bef < phone.length() && aft < phone.length()) {
                        head = phone.substring(0, bef);
                        ms = phone.substring(aft, phone.length());
                        for (int i = 0; i < cut; i++) {
                            mi += "*";
                        }
                    }
                    phoneV.setText(head + mi + ms);

                }
            }else{
                // With no stored number the field shows a fixed placeholder text.
                phoneV.setText("未知");
            }


            // Both calls are needed so the field takes focus neither by key nor by touch.
            phoneV.setFocusable(false);
            phoneV.setFocusableInTouchMode(false);
        }

        // The password page fills the flipper's width and wraps its content height.
        ViewGroup.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        viewFlipper.addView(pswdReset, layoutParams2);
        // pic_captcha_success is cleared here; onResume then registers this page's listener for
        // it.
        bus.clearEvents("pic_captcha_success");
    }

    /**
     * Copies the tip text, trimmed, through a popup placed at the last touch point on the tip;
     * returning false reports the long press as not consumed.
     */
    @OnLongClick(R.id.tips)
    public boolean tipsLongClick(View view) {

        final String textC = tipsV.getText().toString();

        CoupPopWin coupPopWin = new CoupPopWin(this, x, y);
        coupPopWin.setOnClickCallback(new CoupPopWin.OnClickCallback() {
            @Override
            public void onClic() {
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(textC.trim());

                clipboard.getText();
                showToast("复制成功");
                coupPopWin.dismiss();

            }
        });
        coupPopWin.show(view);

        return false;
    }

    /**
     * Last touch position on the tip, written by tipsTouchEvent and read when the long press
     * builds the popup.
     */
    private int x, y;

    /**
     * Only records coordinates; returning false lets the view go on handling the touch, so the
     * long press is still detected.
     */
    @OnTouch(R.id.tips)
    public boolean tipsTouchEvent(View view, MotionEvent event) {

        x = (int) event.getX();
        y = (int) event.getY();


        return false;
    }

    @OnClick(com.haodanku.sdk.R.id.layout)
    public void choiceCountry() {
        // Same test that shows the picker row in onCreate; when it fails the tap does nothing.
        if ((country != null && country.size() > 1) || Ioc.get(SiteConfig.class).global_coding_open_status == 1) {
            Intent intent = new Intent();
            intent.setClass(this, CountryChoiceActivity.class);
            startActivityForResult(intent, country_choice);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; anything else leaves the page as it was.
        if (resultCode == RESULT_OK) {
            //选择区号返回数据
            if (requestCode == country_choice) {
                String country = data.getStringExtra("country");
                String region = data.getStringExtra("region");
                // The picker's choice is applied only when both the name and the code are
                // non-empty.
                if (!TextUtils.isEmpty(country) && !TextUtils.isEmpty(region)) {
                    countryV.setText(country);
                    regionV.setText(region);
                }
            } else if (requestCode == get_code) {
                String code = data.getStringExtra("code");
                // A non-empty code is kept for the reset post and the flipper advances to the
                // password page.
                if (!TextUtils.isEmpty(code)) {
                    validateCode = data.getStringExtra("code");
                    viewFlipper.showNext();
                }
            }
        }
    }

    /**
     * Deletes the push alias "user" plus the user id, of type "user", on a ThreadWorker thread;
     * the callback does nothing with the outcome.
     */
    public void removeAlias() {
        ThreadWorker.execute(new net.duohuo.core.thread.Task(this) {
            @Override
            public void doInBackground() {
                super.doInBackground();
                PushAgent
                        .getInstance(getActivity())
                        .deleteAlias("user" + preference.userId,
                                "user",
                                new UTrack.ICallBack() {
                                    @Override
                                    public void onMessage(boolean b, String s) {

                                    }
                                });
            }
        });
    }

    /**
     * Posts the server logout with no parameters; the page does nothing with the reply.
     */
    private void toNet() {
        Net net = Net.url("https://app.magsite.example/mag/user/v1/User/logout");
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                result.success();
            }

        });

    }


    /**
     * Works out the country code, then the phone, before the request; any empty value stops it
     * with a toast.
     */
    @OnClick(R.id.login)
    public void codeGet() {
        String area = "";
        if (country != null) {
            // The region view is read where the picker shows a country; otherwise a single entry's
            // code is used, and an empty array shows the configuration message. If country is null,
            // area stays "".
            if (country.size() > 1 || (Ioc.get(SiteConfig.class).global_coding_open_status == 1 && country.size() > 0)) {
                area = regionV.getText().toString();
                if (TextUtils.isEmpty(area)) {
                    showToast("请输入区号");
                    return;
                }
            } else {
                // With one entry and coding off, area is that entry's code; an empty array always
                // lands in this branch, and its empty area brings up the configuration toast.
                area = country.isEmpty() ? "" : country.getJSONObject(0).getString("code").toString();
                if (TextUtils.isEmpty(area)) {
                    showToast("请检查后台配置");
                    return;
                }
            }
        }
        String phone;
        // In the change flow the stored number is sent because phoneV shows only a masked copy.
        if (fromWhere.equals("change")) {
            phone = Ioc.get(UserPreference.class).getPhone();
        } else {
            phone = phoneV.getText().toString();
        }
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        codeGet("https://app.magsite.example/mag/user/v1/User/changePswdPhoneCode", area, phone);
    }

    /**
     * Guards against overlapping code requests; set while a request is out.
     */
    boolean isCodeGetting = false;

    /**
     * Drops the call while one is in flight. On success the code screen opens for result with the
     * phone, the area under "code" and the url; isCodeGetting is cleared on an error and on every
     * reply, successful or not.
     */
    private void codeGet(final String url, final String area, final String phone) {
        if (isCodeGetting) {
            return;
        }
        isCodeGetting = true;
        Net net = Net.url(url);
        net.param("country_code", area);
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
                    Intent intent = new Intent(getActivity(), ValidatePhoneCodeActivity.class);
                    intent.putExtra("phone", phone);
                    intent.putExtra("code", area);
                    intent.putExtra("url", url);
                    startActivityForResult(intent, get_code);

                }
                isCodeGetting = false;

            }
        });
    }

    @OnClick(R.id.phone_clear)
    public void onClear(View view) {
        phoneV.setText("");
    }

    /**
     * The clear button follows the field's emptiness except in the change flow, where the field
     * cannot be edited; the send button's colour darkens when there is text.
     */
    @OnTextChanged(R.id.phone)
    public void onTextChanged() {
        if (!fromWhere.equals("change")) {
            phoneClearV.setVisibility(TextUtils.isEmpty(phoneV.getText().toString()) ? View.GONE : View.VISIBLE);
        }
        loginV.setTextColor(ContextCompat.getColor(getActivity(), TextUtils.isEmpty(phoneV.getText().toString()) ? R.color.grey_light : R.color.grey_dark));
    }

    /**
     * The underline darkens while the phone field has focus and fades when it loses it.
     */
    @OnFocusChange(R.id.phone)
    public void onFocusChange(View view, boolean hasFocus) {
        phonelineV.setBackgroundColor(ContextCompat.getColor(getActivity(), hasFocus ? R.color.grey_dark : R.color.hint_color));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is keyed by the class's simple name, which onStop uses to remove it; each
        // captcha success reruns codeGet with the current inputs.
        bus.registerListener("pic_captcha_success", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                codeGet();
                return super.doInUI(event);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        bus.unregisterListener("pic_captcha_success", getClass().getSimpleName());
    }
}
