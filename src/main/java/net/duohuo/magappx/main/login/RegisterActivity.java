/*
 * Runs the first page of a multi-step sign-up. onCreate loads the page configuration from the
 * server into an activity-scoped RegisterViewModel, and an observer lays out the current page from
 * it. Clicking register validates the inputs, checks the invite code, the nickname and the
 * password against the server in that order, and then stores the register parameters in the view
 * model. It then pushes the fragment for the next page. The account is only created when the view
 * model's completeRegister data emits. That observer merges the later answers into the stored
 * parameters, calls UserApi.register and, on success, clears the static
 * RegisterPhoneActivity.inviteCode and returns to IndexTabActivity.
 */
package net.duohuo.magappx.main.login;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSONObject;
import com.nineoldandroids.view.ViewHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.ActivityManager;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.MagRsaEncryptUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.main.login.model.RegisterPageItem;
import net.duohuo.magappx.main.login.viewmodel.RegisterViewModel;
import net.duohuo.magappx.main.user.model.RegisterMoreInfoItem;
import net.duohuo.magappx.main.user.model.UserLabelItem;

public class RegisterActivity extends MagBaseActivity {

    @Extra()
    String phone;

    @Extra(def = "")
    String heardUrl;

    @Extra()
    String code;

    @Extra()
    String umengQuickLoginToken;

    @Extra(def = "")
    String name;

    @Extra()
    String fromInvite;

    /**
     * Sent as the "type" parameter; it is "register" whenever the extra is missing or empty.
     */
    @Extra(def = "register")
    String type;

    @Extra(def = "loginAccount")
    String accountType;

    @Extra()
    String accessToken;

    @Extra(def = "")
    String security_code;

    @Extra()
    String openid;

    @BindView(R.id.register)
    TextView registerV;

    @BindView(R.id.name)
    EditText nameV;

    @BindView(R.id.password)
    EditText passwordV;

    @BindView(R.id.name_clear)
    View nameClearV;

    @BindView(R.id.invite_code)
    EditText inviteCodeV;

    @BindView(R.id.invite_code_box)
    View inviteCodeBoxV;

    @BindView(R.id.invite_code_clear)
    View inviteCodeClearV;

    @BindView(R.id.invite_tip)
    TextView inviteTipV;

    @BindView(R.id.invite_code_text)
    TextView inviteCodeTextV;

    @BindView(R.id.fragment_container_view)
    FragmentContainerView fragmentContainerView;

    @BindView(R.id.tv_title)
    TextView titleV;

    @BindView(R.id.tv_des)
    TextView desV;

    @BindView(R.id.sex_box)
    ViewGroup sexBoxV;

    @BindView(R.id.sex_woman_box)
    View sexWomanBoxV;

    @BindView(R.id.sex_man_box)
    View sexManBoxV;
    @BindView(R.id.password_show_or_hide)
    ImageView passwordShowOrHide;

    /**
     * Taken from Ioc in onCreate; it supplies the invite-code switches, the tip text and the label
     * text.
     */
    private SiteConfig siteConfig;

    /**
     * Set only in the branch of onCreate that shows the invite box; otherwise it stays false and
     * onRegister skips the mandatory invite check.
     */
    private boolean inviteCodeRequired;

    /**
     * Keyed to this activity as its owner, so the same instance, including the params stored by
     * doRegister, is returned to any caller that asks with this activity as owner.
     */
    RegisterViewModel viewModel;

    /**
     * Position of this activity's page in the config list; nothing here changes it, so this screen
     * always shows item 0 and pushes the fragment for page 1.
     */
    private int index = 0;

    /**
     * Label used in the invite hint, the invite heading and the "required" toast; onCreate
     * replaces it with siteConfig.invite_code_txt when that is non-empty.
     */
    String invite_code_txt = "邀请码";




    private boolean isNext = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_register_activity);
        setSwipeBackEnable(false);
        siteConfig = Ioc.get(SiteConfig.class);
        // NewInstanceFactory builds the model through its no-argument constructor.
        viewModel = new ViewModelProvider(getActivity(), new ViewModelProvider.NewInstanceFactory()).get(RegisterViewModel.class);
        // setSelection below uses name.length(), so name must be non-null at this point.
        if (name == null) {
            name = "";
        }
        findViewById(R.id.navi_back_text).setVisibility(View.INVISIBLE);
        nameV.setText(name);
        nameV.setSelection(name.length());
        // Called directly so that the button alpha and clear-button visibility match the prefilled
        // name from the start.
        onTextChanged();
        // Only the woman box is dimmed at start; the sex observer sets both boxes once a value is
        // chosen.
        sexWomanBoxV.setAlpha(0.2f);



        // The invite box appears only when fromInvite is not "1" and the site has invite
        // registration switched on.
        if (!"1".equals(fromInvite) && SafeJsonUtil.getBoolean(siteConfig.open_invite_register)) {
            inviteCodeBoxV.setVisibility(View.VISIBLE);
            // The tip view is hidden when the tip text is empty, but the text is still applied.
            inviteTipV.setVisibility(TextUtils.isEmpty(siteConfig.global_invite_register_tip) ? View.GONE : View.VISIBLE);
            inviteTipV.setText(Html.fromHtml(siteConfig.global_invite_register_tip));
            inviteTipV.setMovementMethod(LinkMovementMethod.getInstance());
            TextFaceUtil.stripUnderlines(inviteTipV);
            inviteCodeRequired = SafeJsonUtil.getBoolean(siteConfig.register_invite_code_required);

            invite_code_txt = TextUtils.isEmpty(siteConfig.invite_code_txt) ? "邀请码" : siteConfig.invite_code_txt;

            // The hint ends with a required or optional marker that matches inviteCodeRequired.
            inviteCodeV.setHint("输入" +invite_code_txt + (inviteCodeRequired ? "(必填)" : "(选填)"));
            inviteCodeTextV.setText("输入你的" + invite_code_txt);
        }else {
            inviteCodeBoxV.setVisibility(View.GONE);
        }


        // On success, the parsed list goes into the LiveData, which fires the page observer below.
        // On failure nothing is set, so onRegister keeps showing its loading toast.
        Net.url("https://app.portal.example/mag/index/v1/index/registerConfig")
                .get(new Task<Result>() {
                    @Override
                    public void onResult(Result r) {
                        if (r.success()) {
                            viewModel.getRegisterConfigList().setValue(SafeJsonUtil.parseList(r.getList(), RegisterPageItem.class));
                            registerV.setText(viewModel.getRegisterBtnText(index));
                        }
                    }
                });



        // Applies page item index: sex box, title, description, and both password views, which are
        // shown only if the page needs a password. A null or empty list leaves the layout as it
        // is.
        viewModel.getRegisterConfigList().observe(this, (List<RegisterPageItem> registerPageItems) -> {
                    if(registerPageItems != null && registerPageItems.size()>0){
                        sexBoxV.setVisibility(registerPageItems.get(index).getRegisterOpenSex()? View.VISIBLE:View.GONE);
                        titleV.setText(registerPageItems.get(index).getPageName());
                        desV.setText(registerPageItems.get(index).getDes());

                        View pswdPageV = findViewById(R.id.pswd_layout);
                        pswdPageV.setVisibility(registerPageItems.get(index).getNeedPassword()? View.VISIBLE:View.GONE);

                        View pswdPageTipsV = findViewById(R.id.pswd_tips_layout);
                        pswdPageTipsV.setVisibility(registerPageItems.get(index).getNeedPassword()? View.VISIBLE:View.GONE);
                    }

                }
        );


        // A value of 1 highlights the man box; any other non-null value, such as 2, sets man to
        // 0.2 and woman to 1.
        viewModel.getSex().observe(getActivity(), (Integer sex) ->{
            if(sex != null){
                sexManBoxV.setAlpha(sex == 1? 1f:0.2f);
                sexWomanBoxV.setAlpha(sex == 1? 0.2f:1f);
            }

        });

        // Runs when a later page signals completion. It adds the later answers to the parameter
        // map that doRegister stored, then sends the registration.
        viewModel.getCompleteRegister().observe(getActivity(), t ->{
            HashMap<String, Object> registerParams = viewModel.getRegisterParams();

            // Overwrites the sex value that doRegister put with the model's current value.
            registerParams.put("sex", viewModel.getSex().getValue());
            if(viewModel.getBirthday().getValue() != null){
//            	选择的时间是毫秒数，从1970年1月1日00:00:00到某一时间的毫秒数。
                Date date   =   new Date(viewModel.getBirthday().getValue());
                // The format uses the default time zone; for example, 86400000 ms gives
                // "1970-01-02" in a UTC zone.
                SimpleDateFormat  format   =   new  SimpleDateFormat("yyyy-MM-dd");
                String dateStr  =   format.format(date);
                registerParams.put("birth", dateStr);
            }
            if(viewModel.getRole().getValue() != null){
                registerParams.put("role", viewModel.getRole().getValue());
            }
            if(!TextUtils.isEmpty(viewModel.getHead().getValue())){
                registerParams.put("head", viewModel.getHead().getValue());
            }
            // This static is shared with RegisterPhoneActivity. onRegister sets it after
            // checkInviteCode succeeds, and onLogin clears it.
            registerParams.put("invitecode", RegisterPhoneActivity.inviteCode);
            registerParams.put("is_dz_info", viewModel.getIsDzInfo());


            // Joins the selected label ids with commas and no trailing comma; ids 3, 7 and 9 give
            // "3,7,9".
            if(viewModel.getSelectLabelItems().size() > 0){
                StringBuilder sb = new StringBuilder();

                for (int i = 0; i < viewModel.getSelectLabelItems().size(); i++) {
                    sb.append(viewModel.getSelectLabelItems().get(i).getId());
                    if(i != viewModel.getSelectLabelItems().size()-1){
                        sb.append(",");
                    }
                }
                registerParams.put("tags", sb.toString());
            }

            // Items with an empty field id are skipped. extra_info is added only when at least one
            // field was kept.
            if(viewModel.getMoreInfoItems().size() > 0){
                JSONObject extra_info = new JSONObject();
                for (RegisterMoreInfoItem item : viewModel.getMoreInfoItems()) {
                    if(!TextUtils.isEmpty(item.getFieldid())){
                        String value = item.getValue();
                        // Unit suffixes are stripped so that only the number is sent; for example,
                        // "60kg" becomes "60".
                        if("weight".equals(item.getFieldid())){
                            value = value.replace("kg", "");
                        }else if("height".equals(item.getFieldid())){
                            value = value.replace("cm", "");
                        }
                        // For area, the item's JSON object is stored instead of its text value.
                        if("area".equals(item.getFieldid())){
                            extra_info.put(item.getFieldid(), item.getJo());
                        }else {
                            extra_info.put(item.getFieldid(), value);
                        }

                    }
                }
                if(extra_info.size()>0){
                    registerParams.put("extra_info", extra_info.toJSONString());
                }

            }




            // Registers with the account type from the Intent. The failure callback only runs the
            // base behaviour, and the user stays on this screen.
            new UserApi(getActivity()).register(registerParams, accountType, new UserApi.LoginCallBack() {
                @Override
                public void onLoginFail() {
                    super.onLoginFail();
                }

                @Override
                public void onLogin() {
                    // Cleared so that a later registration does not reuse this invite code.
                    RegisterPhoneActivity.inviteCode = null;
                    Ioc.get(EventBus.class).fireEvent("loginSuccess");
                    Ioc.get(ActivityManager.class).popUntil(IndexTabActivity.class);
                }
            });

        });
    }

    @OnClick(R.id.sex_man_box)
    public void onClickSexMan(View v){
        viewModel.getSex().setValue(1);
    }

    @OnClick(R.id.sex_woman_box)
    public void onClickSexWoman(View v){
        viewModel.getSex().setValue(2);
    }

    /**
     * Checks run in this order, and the first failure shows a toast and stops: config loaded,
     * nickname non-empty, password present if the current page needs one, invite code present if
     * required.
     */
    @OnClick(R.id.register)
    public void onRegister(View view) {
        if(viewModel.getRegisterConfigList().getValue() == null || viewModel.getRegisterConfigList().getValue().isEmpty()){
            showToast("正在加载...");
            return;
        }

        if (TextUtils.isEmpty(nameV.getText().toString())) {
            showToast("请输入用户名");
            return;
        }

        // Safe to index because the first check guarantees a non-empty list, and index is 0.
        if(viewModel.getRegisterConfigList().getValue().get(index).getNeedPassword() && TextUtils.isEmpty(passwordV.getText())){
            showToast("请填写密码");
            return;
        }
        if (inviteCodeRequired) {
            if (TextUtils.isEmpty(inviteCodeV.getText())) {
                showToast("请输入" + invite_code_txt);
                return;
            }
        }

        // Any non-empty code is verified, even an optional one. If the server rejects it, the flow
        // stops in the callback without calling checkName.
        if (!TextUtils.isEmpty(inviteCodeV.getText())) {
            Net.url("https://app.portal.example/mag/index/v2/index/checkInviteCode")
                    .param("code", inviteCodeV.getText())
                    .post(new Task<Result>() {
                        @Override
                        public void onResult(Result r) {
                            // The code is stored only after the server accepts it, so the
                            // completion observer sends a verified code.
                            if (r.success()) {
                                RegisterPhoneActivity.inviteCode = inviteCodeV.getText().toString();
                                checkName();
                            }
                        }
                    });
        } else {
            checkName();
        }


    }

    /**
     * Chains the server checks: nickname first, then the password if one was typed, and doRegister
     * only after every check passes. A failed check shows the server's message.
     */
    public void checkName() {
        Net request = Net.url("https://app.portal.example/mag/user/v2/User/checkUserName");
        request.param("nickname", nameV.getText().toString());
        request.get(new Task<Result>() {

            @Override
            public void onResult(Result r) {
                if (r.success()) {
                    // The password is checked whenever the field is non-empty, even on a page that
                    // hides it.
                    if(!TextUtils.isEmpty(passwordV.getText())){
                        Net request = Net.url("https://app.portal.example/mag/user/v2/User/checkPassword");
                        // The password is sent encrypted with MagRsaEncryptUtil instead of as
                        // plain text.
                        request.param("password", MagRsaEncryptUtil.encrypt(passwordV.getText().toString()));
                        request.get(new Task<Result>() {

                            @Override
                            public void onResult(Result r) {
                                if (r.success()) {
                                    doRegister();
                                } else {
                                    showToast(r.msg());
                                }
                            }

                        });
                    }else {
                        doRegister();
                    }

                } else {
                    showToast(r.msg());
                }

            }

        });
    }

    /**
     * Stores the first page's answers in the view model and moves on; no account is created here.
     */
    public void doRegister() {
        IUtil.hideSoftInput(nameV);
        // Capacity 32 leaves room for the keys that the completion observer adds later.
        HashMap<String, Object> registerParams = new HashMap<>(32);

        registerParams.put("type", type);
        registerParams.put("nickname", nameV.getText().toString());
        registerParams.put("head", heardUrl);
        registerParams.put("openid", openid);
        registerParams.put("access_token", accessToken);
        registerParams.put("phone", phone);
        registerParams.put("code", code);
        // Sex may still be null here if neither box was clicked.
        registerParams.put("sex", viewModel.getSex().getValue());
        registerParams.put("security_code", security_code);
        registerParams.put("password", passwordV.getText().toString());
        registerParams.put("umeng_quicklogin_token", umengQuickLoginToken);
        viewModel.setRegisterParams(registerParams);
        viewModel.setAccountType(accountType);
        // Uses page index + 1, which is 1 here. If the model has no fragment for that page, the
        // params are stored but nothing further happens.
        Fragment fragmentPage = viewModel.getFragmentPage(index + 1);
        if(fragmentPage!=null){
            // commitAllowingStateLoss lets the commit go through from a network callback even
            // after the activity state is saved. The back-stack entry lets the back button return
            // to this page.
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                    .add(R.id.fragment_container_view,fragmentPage)
                    .addToBackStack(null).commitAllowingStateLoss();
        }

    }


    /**
     * An empty name dims the register button to 0.6 and hides the clear button.
     */
    @OnTextChanged(R.id.name)
    public void onTextChanged() {
        ViewHelper.setAlpha(registerV, TextUtils.isEmpty(nameV.getText().toString()) ? 0.6f : 1f);
        nameClearV.setVisibility(TextUtils.isEmpty(nameV.getText().toString()) ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.name_clear)
    public void onClear(View v) {
        nameV.setText("");
    }

    @OnClick(R.id.invite_code_clear)
    public void onInviteCodeclear(View v) {
        inviteCodeV.setText("");
    }

    @OnTextChanged(R.id.invite_code)
    public void onInviteChanged() {
        inviteCodeClearV.setVisibility(TextUtils.isEmpty(inviteCodeV.getText().toString()) ? View.GONE : View.VISIBLE);
    }
    /**
     * True while the password is masked.
     */
    boolean isPswd = true;
    /**
     * Each click flips between shown and masked text and swaps the icon to match.
     */
    @OnClick(R.id.password_show_or_hide)
    public void setPasswordShowOrHide(View v) {
        if (isPswd) {
            passwordV.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            passwordShowOrHide.setImageResource(R.drawable.form_btn_hide_f);
        } else {
            passwordV.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordShowOrHide.setImageResource(R.drawable.form_btn_hide_b);
        }
        isPswd = !isPswd;
        // Puts the cursor back at the end after the transformation changes.
        passwordV.setSelection(passwordV.length());
    }
    
}
