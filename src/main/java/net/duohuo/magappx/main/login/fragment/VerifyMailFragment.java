/*
 * Collects an email address, posts it to a send-code endpoint chosen by the "type" argument, and
 * opens ValidatePhoneCodeActivity so the user can enter the received code. When that activity
 * returns the code, phoneLogin acts on the same type: it logs in by mail, passes mail and code to
 * the host's IMailCallback for a password reset, or binds the mail and may then log in through a
 * follow-up call. The arguments read in onCreateView hold the state that onViewCreated, phoneLogin
 * and both dialogs depend on. REQUEST_CODE_MAIL links the activity launched in codeGet to the
 * branch that handles its result in onActivityResult.
 */
package net.duohuo.magappx.main.login.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import java.util.HashMap;
import java.util.Map;

import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.ActivityManager;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.chat.util.OnClickUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.ValidatePhoneCodeActivity;
import net.duohuo.magappx.main.login.callback.IMailCallback;
import net.duohuo.magappx.main.login.callback.IVerifyPicCodeCallBack;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * Through IVerifyPicCodeCallBack, requestVerifyCode runs the same path as tapping the login
 * button.
 */
public class VerifyMailFragment extends TabFragment implements IVerifyPicCodeCallBack {

    @BindView(R.id.mail)
    EditText mailV;

    @BindView(R.id.mail_clear)
    View mailClearV;

    @BindView(R.id.login_text)
    TextView loginTextV;

    @BindView(R.id.tips)
    TextView tipsV;

    @BindView(R.id.login_title)
    TextView loginTitleV;

    /**
     * Set only when the host context implements IMailCallback; otherwise it stays null and the two
     * reset-password branches in phoneLogin do nothing.
     */
    private IMailCallback mailCallback;

    private String sendCodeUrl;

    private String accessToken;

    private String openid;

    private String type;

    private String accountType;

    private String name;
    private String verifyCodeUrl;

    private String headUrl;

    /**
     * Matched in onActivityResult so that only results from the code-entry activity started in
     * codeGet are handled.
     */
    private int REQUEST_CODE_MAIL = 19;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast is guarded, so a host that does not implement the interface attaches without
        // error.
        if (context instanceof IMailCallback) {
            mailCallback = (IMailCallback) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_verify_mail, null);
        ButterKnife.bind(this, view);
        // getArguments() must be non-null here. A missing key yields null, and a null type falls
        // to the final else branches, which use the bind endpoint and the bind request.
        type = getArguments().getString("type");
        accountType = getArguments().getString("accountType");
        openid = getArguments().getString("openid");
        accessToken = getArguments().getString("accessToken");
        name = getArguments().getString("name");
        headUrl = getArguments().getString("headUrl");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SiteConfig siteConfig = Ioc.get(SiteConfig.class);
        // Each type gets its own title and endpoint. Any other type, null included, uses
        // bindMailCode.
        if ("type_email_login".equals(type)) {
            loginTitleV.setText("邮箱验证码登录");
            sendCodeUrl = "https://app.magsite.example/mag/user/v1/User/sendMailLoginCode";
        } else if ("type_email_forget_pwd".equals(type)) {
            loginTitleV.setText("验证邮箱");
            sendCodeUrl = "https://app.magsite.example/mag/user/v1/User/changePswdMailCode";
            if (!TextUtils.isEmpty(siteConfig.global_pswd_tip)){
                tipsV.setVisibility(View.VISIBLE);
                // Newlines become <br/> because HTML rendering would otherwise collapse them. The
                // movement method makes links in the tip clickable.
                tipsV.setText(TextFaceUtil.fromHtmlToSpanned(siteConfig.global_pswd_tip.replace("\n","<br/>")));
                tipsV.setMovementMethod(LinkMovementMethod.getInstance());
                TextFaceUtil.stripUnderlines(tipsV);
            }
        } else if ("type_email_change_pwd".equals(type)) {
            loginTitleV.setText("验证邮箱");
            sendCodeUrl = "https://app.magsite.example/mag/user/v1/User/changePswdMailCode";
            // In change-password mode the address comes from the stored profile and cannot be
            // edited.
            mailV.setFocusable(false);
            mailV.setFocusableInTouchMode(false);
            mailV.setText(Ioc.get(UserPreference.class).email);
        } else {
            loginTitleV.setText("绑定邮箱");
            sendCodeUrl = "https://app.magsite.example/mag/user/v1/User/bindMailCode";
            // The stored address is prefilled only when its status is "-1".
            if ("-1".equals(Ioc.get(UserPreference.class).emailStatus)) {
                mailV.setText(Ioc.get(UserPreference.class).email);
            }
        }

    }


    @OnTextChanged(R.id.mail)
    public void onTextChanged() {
        // The clear button stays hidden in change-password mode because the field is read-only
        // there.
        if ("type_email_change_pwd".equals(type)) {
            mailClearV.setVisibility(View.GONE);
        } else {
            mailClearV.setVisibility(TextUtils.isEmpty(mailV.getText().toString()) ? View.GONE : View.VISIBLE);
        }
        // The label is light grey while the field is empty and dark grey once it has text. For
        // example, typing "a" switches it to grey_dark.
        loginTextV.setTextColor(ContextCompat.getColor(getActivity(), TextUtils.isEmpty(mailV.getText().toString()) ? R.color.grey_light : R.color.grey_dark));
    }

    @OnClick(R.id.mail_clear)
    public void onClear(View view) {
        mailV.setText("");
    }

    @OnClick(R.id.login)
    public void getCode() {
        // mailV is null after the binding is cleared, so a late click returns here without
        // touching the view.
        if (OnClickUtil.isFastDoubleClick() || null == mailV) {
            return;
        }
        String mail = mailV.getText().toString();
        if (TextUtils.isEmpty(mail)) {
            showToast(getString(R.string.empty_email_hint));
            return;
        }
        codeGet(mail);
    }

    public final String NO_VERIFY_EMAIL = "-1";

    boolean isCodeGetting = false;

    private void codeGet(final String mail) {
        if (isCodeGetting) {
            return;
        }

        IUtil.hideSoftInput(mailV);
        // Only the address is posted; the server sends the code itself.
        Net request = Net.url(sendCodeUrl);
        request.param("mail", mail);
        request.post(new Task<Result>() {

            @Override
            public void onError() {
                super.onError();
                isCodeGetting = false;
            }

            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // On success the address goes in the "phone" extra, and the endpoint goes in
                    // "url" for the activity's own use.
                    Intent intent = new Intent(getActivity(), ValidatePhoneCodeActivity.class);
                    intent.putExtra("phone", mail);
                    intent.putExtra("url", sendCodeUrl);
                    startActivityForResult(intent, REQUEST_CODE_MAIL);
                }
                // The flag is reset whether the request succeeded or not, and onError resets it
                // too.
                isCodeGetting = false;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks must pass, and an empty or missing code is ignored. data is assumed to be
        // non-null whenever the result is RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_MAIL) {
                String code = data.getStringExtra("code");
                if (!TextUtils.isEmpty(code)) {
                    phoneLogin(data.getStringExtra("code"));
                }
            }
        }
    }

    private void phoneLogin(final String code) {

        // The address is read again from the field rather than carried over from codeGet.
        final String mail = mailV.getText().toString();
        if (TextUtils.isEmpty(mail)) {
            showToast(getString(R.string.empty_email_hint));
            return;
        }
        final UserApi userLogin = new UserApi(getActivity());
        if ("type_email_login".equals(type)) {
            userLogin.loginByMail(mail, code, accountType, new UserApi.LoginCallBack() {
                @Override
                public void onLoginFail() {
                    super.onLoginFail();
                }

                @Override
                public void onLogin() {
                    Ioc.get(EventBus.class).fireEvent("loginSuccess");
                    // Every activity above IndexTabActivity is popped and this host is finished,
                    // which returns the user to the main tabs.
                    Ioc.get(ActivityManager.class).popUntil(IndexTabActivity.class);
                    getActivity().finish();
                }
            });
        } else if ("type_email_forget_pwd".equals(type)) {
            // Forget-password and change-password both hand off to the host, which shows the reset
            // page with the verified mail and code.
            if (mailCallback != null) {
                mailCallback.showResetPwdPage(mail, code);
            }
        } else if ("type_email_change_pwd".equals(type)) {
            if (mailCallback != null) {
                mailCallback.showResetPwdPage(mail, code);
            }
        } else {
            HashMap<String, Object> params = new HashMap<>();
            params.put("name", name);
            params.put("mail", mail);
            params.put("code", code);
            params.put("access_token", accessToken);
            params.put("openid", openid);
            // type is sent along with the other parameters, so the one bindMail call serves every
            // bind flavour.
            params.put("type", type);

            userLogin.bindMail(params, new Task<Result>() {
                @Override
                public void onResult(Result result) {
                    if (result.success()) {
                        final UserPreference preference = Ioc.get(UserPreference.class);
                        if ("type_email_bind".equals(type)) {
                            // The local profile is updated to match the server and committed. The
                            // caller receives RESULT_OK with the bound address.
                            preference.email = mail;
                            preference.emailStatus = "1";
                            getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("mail", mail));
                            preference.commit();
                            showToast("绑定邮箱成功");
                        } else if ("login_bind".equals(type)) {
                            // The password comes from the arguments; it is not kept in
                            // preferences after the follow-up login succeeds.
                            userLogin.login(name, getArguments().getString("password"), accountType, new UserApi.LoginCallBack() {
                                @Override
                                public void onLogin() {
                                    preference.pswd = "";
                                    preference.commit();
                                    Ioc.get(EventBus.class).fireEvent("loginSuccess");
                                }
                            });
                        } else if ("wx_bind".equals(type)) {
                            // Empty strings fill three of the wxLogin parameters; the openid,
                            // token, name and head image come from the arguments.
                            new UserApi(getActivity()).wxLogin(openid, accessToken, "", "", "", accountType, name, headUrl, new UserApi.LoginCallBack() {
                                @Override
                                public void onLogin() {
                                    Ioc.get(EventBus.class).fireEvent("loginSuccess");
                                }
                            });
                        } else if ("qq_bind".equals(type)) {
                            new UserApi(getActivity()).qqLogin(openid, accessToken, "", "", "", accountType, name, headUrl, new UserApi.LoginCallBack() {
                                @Override
                                public void onLogin() {
                                    Ioc.get(EventBus.class).fireEvent("loginSuccess");
                                }
                            });
                        }
                        // The host is finished right after the follow-up login calls are started,
                        // without waiting for them to complete.
                        getActivity().finish();
                    } else if ("1015".equals(result.code())) {
                        if ("login_bind".equals(type)) {
                            showLoginDialog(userLogin, mail, code);
                        } else if ("wx_bind".equals(type) || "qq_bind".equals(type)) {
                            showLoginOrBindDialog(userLogin, mail, code);
                        }
                    }
                }
            });

        }

    }

    /**
     * Only the positive button logs in with the verified mail and code. On success the host
     * finishes and "loginSuccess" is fired.
     */
    public void showLoginDialog(final UserApi userLogin, final String mail, final String code) {
        Ioc.get(IDialog.class).showDialog(getActivity(), "提示", getString(R.string.existed_email_hint),
                new DialogCallBack() {
                    @Override
                    public void onClick(final int what) {
                        if (what == DialogInterface.BUTTON_POSITIVE) {
                            userLogin.loginByMail(mail, code, accountType, new UserApi.LoginCallBack() {
                                @Override
                                public void onLogin() {
                                    // The captured button value was already checked before the
                                    // call, so this test always passes here.
                                    if (what == DialogInterface.BUTTON_POSITIVE) {
                                        getActivity().finish();
                                        Ioc.get(EventBus.class).fireEvent("loginSuccess");
                                    }
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Either item logs in by mail first. Index 0 ("立即登录") only logs in; the other index also
     * attaches the openid and token to the account.
     */
    public void showLoginOrBindDialog(final UserApi userLogin, final String mail, final String code) {
        Ioc.get(IDialog.class).showItemDialog(getActivity(), getString(R.string.existed_email_hint),
                new CharSequence[]{"立即登录", "登录并绑定"},
                new DialogCallBack() {
                    @Override
                    public void onClick(final int what) {
                        userLogin.loginByMail(mail, code, accountType, new UserApi.LoginCallBack() {
                            @Override
                            public void onLogin() {
                                if (what != 0) {//登录并绑定
                                    if ("qq_bind".equals(type)) {
                                        // After binding, the user info is fetched again so the
                                        // local profile reflects the new link.
                                        new UserApi(getActivity()).bindQQ(openid, accessToken, new Task() {
                                            @Override
                                            public void onResult(Object o) {
                                                new UserApi(getActivity()).getUserInfor();
                                            }
                                        });
                                    } else if ("wx_bind".equals(type)) {
                                        new UserApi(getActivity()).bindWx(openid, accessToken, new Task() {
                                            @Override
                                            public void onResult(Object o) {
                                                new UserApi(getActivity()).getUserInfor();
                                            }
                                        });
                                    }
                                }
                                // These two steps run as soon as the login finishes, before the
                                // bind and refresh return.
                                getActivity().finish();
                                Ioc.get(EventBus.class).fireEvent("loginSuccess");
                            }
                        });
                    }
                });
    }

    /**
     * Reached when the host asks for the code to be requested again, for example after a
     * picture-code check.
     */
    @Override
    public void requestVerifyCode() {
        getCode();
    }
}
