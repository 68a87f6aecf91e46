/*
 * Runs the app's account lifecycle: it sends password, phone, mail, QQ, WeChat, device and token
 * logins and registrations through Net, and sends each server reply either to a registration or
 * binding screen or to a shared success path. Each login entry point first stores the caller's
 * LoginCallBack and the account type in instance fields, so an instance serves one login at a time
 * and a later call replaces the earlier callback. On success, loginSuccess merges the returned
 * data into the shared UserPreference, then getUserInfor refreshes profile fields and the local
 * MagUser row, setPushAlias registers the push alias and loginChat signs into chat. logout and
 * afterChangePwd undo this state by clearing tokens, local tables, chat sessions and push aliases,
 * and static helpers gate actions on a stored token.
 */
package net.duohuo.magappx.main.login;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.util.HashMap;
import java.util.List;

import net.duohuo.core.ITongdunOperation;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.ActivityManager;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.thread.ThreadWorker;
import net.duohuo.core.util.BeanUtil;
import net.duohuo.core.util.BlacklistHelper;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatAccount;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.callback.LoginStateCallback;
import net.duohuo.magapp.chat.contact.ContactManager;
import net.duohuo.magappx.API;
import net.duohuo.magappx.AppAbilitySplit;
import net.duohuo.magappx.RemarkNameBox;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.chat.bean.CommunityAssistantBean;
import net.duohuo.magappx.chat.bean.CommunityDbBean;
import net.duohuo.magappx.chat.bean.NotifyConversation;
import net.duohuo.magappx.chat.bean.SystemNotifyDbBean;
import net.duohuo.magappx.chat.bean.SystemRemindDbBean;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.Constants;
import net.duohuo.magappx.common.util.MagRsaEncryptUtil;
import net.duohuo.magappx.common.view.GradeUpWindow;
import net.duohuo.magappx.common.web.SimpleCookieJar;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.BlackListActivity;
import net.duohuo.magappx.main.user.model.MagUser;

import okhttp3.CookieJar;

public class UserApi {
    /**
     * Account type that marks adding another account. With it, loginSuccess first signs the
     * previous account out of chat and push, handlerLoginResult keeps cookies when a login fails,
     * and getUserInfor fires an "addAccount" event.
     */
    public static final String ADDACCOUNT = "addAccount";
    /**
     * Server code that each buildResult override rewrites to "need_bind_phone" before onResult
     * compares codes.
     */
    public static final String need_bind_phone = "1004";
    public static final String phone_exits = "1005";
    /**
     * Server code that sends social, phone and mail logins to registration screens instead of the
     * success path.
     */
    public static final String user_not_exits = "1006";
    /**
     * Some reply branches cast this to Activity and finish it, so the instance must be built with
     * an Activity when those branches can run.
     */
    Context context;
    /**
     * The shared preference singleton from Ioc. loginSuccess copies server fields into this same
     * object, so every holder of the singleton sees the new login.
     */
    UserPreference preference;
    IDialog dialog;
    /**
     * Account type of the current request. It is forwarded to registration and binding screens,
     * and compared with ADDACCOUNT.
     */
    String accountType;
    /**
     * Set by every login entry point and by setLoginSuccessCallBack. LoginTask.onError,
     * handlerLoginResult and loginSuccess read it, so a new request on the same instance redirects
     * the result of an earlier one.
     */
    private LoginCallBack loginSuccessCallBack;
    DhDB db;
    /**
     * Sent as security_code only by login(), and only when non-empty. It stays set for later
     * login() calls on this instance.
     */
    String picCode;
    /**
     * Static switch read by checkFastUmengLogin. When false, quick verification is off whatever
     * the site configuration says.
     */
    public static boolean umverifyRight = true;

    /**
     * Resolves the preference, dialog and database once from Ioc, so later calls reuse these
     * instances.
     */
    public UserApi(Context c) {
        context = c;
        preference = Ioc.get(UserPreference.class);
        dialog = Ioc.get(IDialog.class);
        db = Ioc.get(DhDB.class);
    }

    /**
     * Logged in means only that a token string is stored. logout nulls it synchronously, so this
     * turns false before the background cleanup finishes.
     */
    public static boolean checkLogin() {
        return !TextUtils.isEmpty(Ioc.get(UserPreference.class).token);
    }

    /**
     * Compares with the stored userId, so when nobody is logged in it is true only for whatever id
     * the preference still holds.
     */
    public static boolean checkSelf(int userId) {
        return userId == Ioc.get(UserPreference.class).userId;
    }

    private void showToast(String msg) {
        Ioc.get(IDialog.class).showToastShort(context, msg);
    }

    /**
     * 未登录时跳转登录页,否则直接回调
     */
    public static boolean afterLogin(final Activity from, final LoginCallBack loginCall) {
        boolean alreadyLogin = !TextUtils.isEmpty(Ioc.get(UserPreference.class).token);
        // With no Activity to launch from, a logged-out user gets onLoginFail at once and no
        // screen opens. The return value reports whether the caller may proceed now.
        if (alreadyLogin || from == null) {
            if (loginCall != null) {
                if (alreadyLogin) {
                    loginCall.onLogin();
                } else {
                    loginCall.onLoginFail();
                }

            }
            return alreadyLogin;
        } else {
            // Hands the callback to both login screens through their static fields, because the
            // Intent cannot carry the object. Returning false tells the caller the action has not
            // run yet.
            LoginActivity.loginCall = loginCall;
            UVerifyLoginActivity.loginCall = loginCall;
            Intent intent = new Intent(from, LoginActivity.class);
            from.startActivity(intent);
            from.overridePendingTransition(R.anim.slide_up_in, R.anim.fade_out);
            return false;
        }
    }


    /**
     * Must be called before login() for the code to be sent.
     */
    public void setPicCode(String picCode) {
        this.picCode = picCode;
    }


    /**
     * Password login with a silent request: no progress indicator and no automatic toast. Special
     * codes are routed in onResult, and anything else, including success, goes to
     * handlerLoginResult.
     */
    public void login(final String headName, final String password, String type,
                      final LoginCallBack loginSuccessCallback) {
        loginSuccessCallBack = loginSuccessCallback;
        accountType = type;
        Net net = Net.url("https://app.community.example/mag/user/v1/user/login");
        net.showProgress(false);
        net.param("account", headName);
        // The password is RSA-encrypted before it leaves the device. The plain value is still kept
        // for the phone-binding screen below.
        net.param("password", MagRsaEncryptUtil.encrypt(password));
        net.showToast(false);
        // The auth parameter is added only when the android_partner_key string resource is
        // non-empty. The same check appears in the other login and register requests.
        if (!TextUtils.isEmpty(Ioc.getApplicationContext().getString(R.string.android_partner_key))) {
            net.param("auth", Ioc.get(ITongdunOperation.class).onEvent(Ioc.getApplicationContext()));
        }
        if (!TextUtils.isEmpty(picCode)) {
            net.param("security_code", picCode);
        }
        net.post(new LoginTask() {

            // Rewrites numeric codes into the string codes that onResult tests. For example, a
            // reply with code 1004 reaches onResult as "need_bind_phone", and 1014 reaches it as
            // "need_bind_mail".
            @Override
            public Object buildResult(Result result) {
                if (need_bind_phone.equals(result.code())) {
                    result.json().put("code", "need_bind_phone");
                } else if ("1014".equals(result.code())) {
                    result.json().put("code", "need_bind_mail");
                }
                return result;
            }

            @Override
            public void onResult(Result result) {
                // Opens phone binding with the account and plain password, closes the current
                // screen (which requires an Activity context), shows the bind-phone toast, and
                // reports failure to the caller.
                if ("need_bind_phone".equals(result.code())) {
                    UrlSchemeProxy.registerPhone(context).type("type_bind_phone")
                            .account(headName)
                            .password(password)
                            .go();
                    ((Activity) context).finish();
                    showToast("账号未绑定手机号,请先绑定手机号");
                    if (loginSuccessCallback != null) {
                        loginSuccessCallback.onLoginFail();
                    }
                } else if ("need_bind_mail".equals(result.code())) {
                    // Mail binding gets the account and password so it can finish the login after
                    // binding. The caller is told this attempt failed.
                    UrlSchemeProxy.email(context).type("login_bind").name(headName).password(password).go();
                    if (loginSuccessCallback != null) {
                        loginSuccessCallback.onLoginFail();
                    }
                } else if ("1019".equals(result.code())) {
                    // Code 1019 switches to the alternative login route chosen by loginBy1019,
                    // passing the server message along for the dialog case.
                    loginBy1019(result.msg());
                    if (loginSuccessCallback != null) {
                        loginSuccessCallback.onLoginFail();
                    }
                } else {
                    handlerLoginResult(result);
                }

            }
        });
    }

    /**
     * 登录并且绑定手机
     */
    public void loginAndBindPhone(final String headName, final String password, String phone, String code, String type,
                                  final LoginCallBack loginSuccessCallback) {
        // Calls the same endpoint as login() with a phone and verification code added. There is no
        // buildResult rewrite, so every reply code, including 1004, goes straight to
        // handlerLoginResult.
        loginSuccessCallBack = loginSuccessCallback;
        accountType = type;
        Net net = Net.url("https://app.community.example/mag/user/v1/user/login");
        net.param("account", headName);
        net.param("password", MagRsaEncryptUtil.encrypt(password));
        net.param("phone", phone);
        net.param("code", code);
        if (!TextUtils.isEmpty(Ioc.getApplicationContext().getString(R.string.android_partner_key))) {
            net.param("auth", Ioc.get(ITongdunOperation.class).onEvent(Ioc.getApplicationContext()));
        }
        net.post(new LoginTask() {

            @Override
            public void onResult(Result result) {
                handlerLoginResult(result);
            }
        });
    }

    /**
     * 微信登录,可同时绑定手机号
     */
    public void wxLogin(final String openId, final String accessToken, String phone,
                        String code, String umengQuickLoginToken, String type, String name, String heardUrl,
                        final LoginCallBack loginSuccessCallback) {
        // WeChat login that may also carry a phone code or a quick-login token. Unknown users are
        // sent to registration, and accounts missing a phone or mail go to binding.
        loginSuccessCallBack = loginSuccessCallback;
        this.accountType = type;
        Net net = Net.url("https://app.community.example/mag/user/v1/user/wxLogin");
        net.param("access_token", accessToken);
        net.param("openid", openId);
        net.param("phone", phone);
        net.param("code", code);
        net.showToast(false);
        net.param("umeng_quicklogin_token", umengQuickLoginToken);
        if (!TextUtils.isEmpty(Ioc.getApplicationContext().getString(R.string.android_partner_key))) {
            net.param("auth", Ioc.get(ITongdunOperation.class).onEvent(Ioc.getApplicationContext()));
        }
        net.post(new LoginTask() {

            @Override
            public Object buildResult(Result result) {
                if (need_bind_phone.equals(result.code())) {
                    result.json().put("code", "need_bind_phone");
                } else if ("1014".equals(result.code())) {
                    result.json().put("code", "need_bind_mail");
                }
                return result;
            }

            @Override
            public void onResult(Result result) {
                String code = result.code();
                // Chooses the registration route. If registerTypeConfig is "mail", mail
                // registration opens. Otherwise, when tprvp is -1, RegisterActivity opens
                // directly. When neither holds, quick verification is used if checkFastUmengLogin
                // allows it, and the phone registration screen otherwise. The callback is not
                // called in this branch.
                if (user_not_exits.equals(code)) {
                    if ("mail".equals(Ioc.get(SiteConfig.class).registerTypeConfig)) {
                        UrlSchemeProxy.email(context).type("wx_register")
                                .openid(openId)
                                .accessToken(accessToken)
                                .name(name)
                                .headUrl(heardUrl)
                                .accountType(accountType).go();
                    } else {
                        if (Ioc.get(SiteConfig.class).tprvp == -1) {
                            Intent intent = new Intent(context, RegisterActivity.class);
                            intent.putExtra("type", "qq_register");
                            intent.putExtra("openid", openId);
                            intent.putExtra("accessToken", accessToken);
                            intent.putExtra("accountType", accountType);
                            intent.putExtra("name", name);
                            intent.putExtra("heardUrl", heardUrl);
                            context.startActivity(intent);
                        } else {
                            if (checkFastUmengLogin(context)) {
                                UVerifyLoginActivity.verifyLogin(context, accountType,
                                        Constants.LOGIN_WX_BIND_PHONE, openId,
                                        accessToken, name, heardUrl, "wx_register");
                            } else {
                                UrlSchemeProxy.registerPhone(context).type("wx_register")
                                        .openid(openId).qqWx("wx")
                                        .accessToken(accessToken)
                                        .name(name)
                                        .heardUrl(heardUrl).go();
                            }
                        }
                    }
                } else if ("need_bind_phone".equals(code)) {
                    // Binding a phone uses quick verification when it is available and the
                    // phone-binding screen otherwise. The WeChat identifiers are carried along so
                    // the binding can complete the login; no callback method is called here.
                    if (checkFastUmengLogin(context)) {
                        UVerifyLoginActivity.verifyLogin(context, accountType,
                                Constants.LOGIN_WX_BIND_PHONE, openId, accessToken,
                                name, heardUrl, "type_bind_phone");
                    } else {
                        UrlSchemeProxy.registerPhone(context).type("type_bind_phone").openid(openId)
                                .qqWx("wx").accessToken(accessToken)
                                .name(name).heardUrl(heardUrl)
                                .go();
                    }

                } else if ("need_bind_mail".equals(result.code())) {
                    // Mail binding with the WeChat identifiers. The caller is told this attempt
                    // failed.
                    UrlSchemeProxy.email(context).type("wx_bind")
                            .openid(openId)
                            .accessToken(accessToken)
                            .name(name).headUrl(heardUrl)
                            .go();
                    if (loginSuccessCallback != null) {
                        loginSuccessCallback.onLoginFail();
                    }
                } else if ("1019".equals(result.code())) {
                    loginBy1019(result.msg());
                    if (loginSuccessCallback != null) {
                        loginSuccessCallback.onLoginFail();
                    }
                } else {
                    handlerLoginResult(result);
                }

            }

        });
    }

    /**
     * QQ counterpart of wxLogin. It uses the same branch structure, with the qqLogin endpoint, the
     * "qq" marker and LOGIN_QQ_BIND_PHONE.
     */
    public void qqLogin(final String openId, final String accessToken, String phone,
                        String code, String umengQuickLoginToken, String type, String name, String heardUrl,
                        final LoginCallBack loginSuccessCallback) {
        loginSuccessCallBack = loginSuccessCallback;
        this.accountType = type;
        Net net = Net.url("https://app.community.example/mag/user/v1/user/qqLogin");
        net.param("access_token", accessToken);
        net.param("openid", openId);
        net.param("phone", phone);
        net.param("code", code);
        net.showToast(false);
        net.param("umeng_quicklogin_token", umengQuickLoginToken);
        if (!TextUtils.isEmpty(Ioc.getApplicationContext().getString(R.string.android_partner_key))) {
            net.param("auth", Ioc.get(ITongdunOperation.class).onEvent(Ioc.getApplicationContext()));
        }
        net.post(new LoginTask() {

            @Override
            public Object buildResult(Result result) {
                if (need_bind_phone.equals(result.code())) {
                    result.json().put("code", "need_bind_phone");
                } else if ("1014".equals(result.code())) {
                    result.json().put("code", "need_bind_mail");
                }
                return result;
            }

            @Override
            public void onResult(Result result) {

                String resultCode = result.code();

                // Same route choice as in wxLogin: mail registration, then the tprvp == -1 direct
                // RegisterActivity, then quick verification, then phone registration.
                if (user_not_exits.equals(resultCode)) {
                    if ("mail".equals(Ioc.get(SiteConfig.class).registerTypeConfig)) {
                        UrlSchemeProxy.email(context).type("qq_register ")
                                .openid(openId)
                                .accessToken(accessToken)
                                .name(name)
                                .headUrl(heardUrl)
                                .accountType(accountType).go();
                    } else {
                        if (Ioc.get(SiteConfig.class).tprvp == -1) {
                            Intent intent = new Intent(context, RegisterActivity.class);
                            intent.putExtra("type", "qq_register");
                            intent.putExtra("openid", openId);
                            intent.putExtra("accessToken", accessToken);
                            intent.putExtra("accountType", accountType);
                            intent.putExtra("name", name);
                            intent.putExtra("heardUrl", heardUrl);
                            context.startActivity(intent);
                        } else {
                            if (checkFastUmengLogin(context)) {
                                UVerifyLoginActivity.verifyLogin(context, accountType,
                                        Constants.LOGIN_QQ_BIND_PHONE, openId, accessToken,
                                        name, heardUrl, "qq_register");
                            } else {
                                UrlSchemeProxy.registerPhone(context).type("qq_register")
                                        .qqWx("qq")
                                        .openid(openId)
                                        .accessToken(accessToken)
                                        .name(name).heardUrl(heardUrl)
                                        .go();
                            }
                        }
                    }
                } else if ("need_bind_phone".equals(resultCode)) {
                    // Phone binding for a QQ account. Quick verification is used when available,
                    // and the binding screen otherwise.
                    if (checkFastUmengLogin(context)) {
                        UVerifyLoginActivity.verifyLogin(context, accountType,
                                Constants.LOGIN_QQ_BIND_PHONE, openId, accessToken,
                                name, heardUrl, "type_bind_phone");
                    } else {
                        UrlSchemeProxy.registerPhone(context).type("type_bind_phone").qqWx("qq")
                                .openid(openId).accessToken(accessToken)
                                .name(name).heardUrl(heardUrl)
                                .go();
                    }
                } else if ("need_bind_mail".equals(result.code())) {
                    UrlSchemeProxy.email(context).openid(openId).accessToken(accessToken)
                            .name(name).headUrl(heardUrl).type("qq_bind")
                            .go();
                    if (loginSuccessCallback != null) {
                        loginSuccessCallback.onLoginFail();
                    }
                } else if ("1019".equals(result.code())) {

                    loginBy1019(result.msg());
                    if (loginSuccessCallback != null) {
                        loginSuccessCallback.onLoginFail();
                    }
                } else {
                    handlerLoginResult(result);
                }

            }

        });
    }

    /**
     * Mail registration. The params are sent exactly as given, without field encryption or the
     * auth parameter, and a successful reply logs the user in through loginSuccess.
     */
    public void registerMail(HashMap<String, Object> params, String type, final LoginCallBack loginSuccessCallback) {
        this.loginSuccessCallBack = loginSuccessCallback;
        this.accountType = type;
        Net net = Net.url("https://app.community.example/mag/user/v1/User/registerMail");
        net.setParams(params);
        net.post(new LoginTask() {

            // Runs LoginTask's toast and failure callback first, then reports failure again
            // through the stored callback.
            @Override
            public void onError() {
                super.onError();
                if (loginSuccessCallBack != null) {
                    loginSuccessCallBack.onLoginFail();
                }
            }

            @Override
            public void onResult(Result result) {

                if (result.success()) {
                    loginSuccess(result);
                } else {
                    loginSuccessCallBack.onLoginFail();
                }

            }
        });

    }

    /**
     * Registration with autoLogin. The endpoint version depends on tprvp and the "type" parameter.
     * The callback is called without a null check in both failure paths, so callers must pass one.
     */
    public void register(HashMap<String, Object> params, String type, final LoginCallBack loginSuccessCallback) {
        this.loginSuccessCallBack = loginSuccessCallback;
        // Picks the endpoint. When tprvp is -1 and type is "wx_register" or "qq_register", the v4
        // path is used; every other case uses v3. For example, tprvp 0 with "wx_register" still
        // uses v3. params needs a "type" entry whenever tprvp is -1.
        int version = 1;
        if (Ioc.get(SiteConfig.class).tprvp == -1 &&
                (params.get("type").equals("wx_register") || params.get("type").equals("qq_register"))) {
            version = 0;
        }
        this.accountType = type;
        Net net = Net.url(version == 1 ? "https://app.community.example/mag/user/v3/user/register"
                : "https://app.community.example/mag/user/v4/user/register");
        // Only nickname, sex, role, birth, tags and extra_info are RSA-encrypted, using their
        // toString() value. Other keys, and null values of those six, are sent unchanged.
        for (String key : params.keySet()) {
            if (params.get(key) != null && ("nickname".equals(key) || "sex".equals(key) || "role".equals(key) || "birth".equals(key)
                    || "tags".equals(key) || "extra_info".equals(key))) {
                net.param(key, MagRsaEncryptUtil.encrypt(params.get(key).toString()));
            } else {
                net.param(key, params.get(key));
            }
        }
        // Asks the server to log the new account in, so a successful reply carries the same data
        // loginSuccess expects from a login.
        net.param("autoLogin", true);
        if (!TextUtils.isEmpty(Ioc.getApplicationContext().getString(R.string.android_partner_key))) {
            net.param("auth", Ioc.get(ITongdunOperation.class).onEvent(Ioc.getApplicationContext()));
        }

        net.post(new LoginTask() {
            @Override
            public void onError() {
                super.onError();
                loginSuccessCallback.onLoginFail();
            }

            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    loginSuccess(result);
                } else {
                    loginSuccessCallback.onLoginFail();
                }
            }
        });
    }

    /**
     * Login with a mail address and a mail verification code. The code is kept for the follow-up
     * screens if the address has no account.
     */
    public void loginByMail(final String account, final String code, String type, final LoginCallBack loginSuccessCallback) {
        this.loginSuccessCallBack = loginSuccessCallback;
        this.accountType = type;
        Net net = Net.url("https://app.community.example/mag/user/v1/User/mailCodeLogin");
        net.param("mail", account);
        net.param("code", code);
        net.post(new LoginTask() {

            @Override
            public void onError() {
                super.onError();
                if (loginSuccessCallback != null) {
                    loginSuccessCallback.onLoginFail();
                }
            }

            @Override
            public void onResult(Result result) {
                // The failure is reported first, then the user chooses: item 0 binds the mail and
                // logs in ("email_login_bind"), and any other item registers. Both routes carry
                // the mail address and code.
                if (user_not_exits.equals(result.code())) {
                    if (loginSuccessCallback != null) {
                        loginSuccessCallback.onLoginFail();
                    }
                    CharSequence[] items = {"绑定并登录", "注册新账号"};
                    Ioc.get(IDialog.class).showItemDialog(context, context.getString(R.string.existed_email_hint),
                            items, new DialogCallBack() {
                                @Override
                                public void onClick(int which) {
                                    UrlSchemeProxy.email(context).type(which == 0 ? "email_login_bind" : "register")
                                            .accountType(accountType)
                                            .mail(account).code(code).go();
                                }
                            });
                } else {
                    if (result.success()) {
                        loginSuccess(result);
                    } else {
                        if (loginSuccessCallback != null) {
                            loginSuccessCallback.onLoginFail();
                        }
                    }
                }


            }

        });
    }

    /**
     * Login with a phone and an SMS code, or a quick-login token. An unknown phone number leads
     * straight to registration.
     */
    public void loginByPhone(final String phone, final String code, final String umengQuickLoginToken,
                             String type, final LoginCallBack loginSuccessCallback) {
        this.loginSuccessCallBack = loginSuccessCallback;
        this.accountType = type;
        Net net = Net.url("https://app.community.example/mag/user/v1/user/phoneLogin");
        net.param("phone", phone);
        net.param("code", code);
        net.param("umeng_quicklogin_token", umengQuickLoginToken);
        if (!TextUtils.isEmpty(Ioc.getApplicationContext().getString(R.string.android_partner_key))) {
            net.param("auth", Ioc.get(ITongdunOperation.class).onEvent(Ioc.getApplicationContext()));
        }
        net.post(new LoginTask() {

            @Override
            public void onError() {
                super.onError();
                if (loginSuccessCallback != null) {
                    loginSuccessCallback.onLoginFail();
                }
            }

            @Override
            public void onResult(Result result) {
                if (user_not_exits.equals(result.code())) {
                    // RegisterActivity gets the phone, code and quick-login token so the user need
                    // not verify again. accountType is added only when non-empty. The current
                    // screen is finished afterwards, which requires an Activity context.
                    Intent intent = new Intent(context, RegisterActivity.class);
                    intent.putExtra("phone", phone);
                    intent.putExtra("code", code);
                    intent.putExtra("umengQuickLoginToken", umengQuickLoginToken);
                    intent.putExtra("type", "register");
                    if (!TextUtils.isEmpty(accountType)) {
                        intent.putExtra("accountType", accountType);
                    }
                    context.startActivity(intent);
                    if (loginSuccessCallback != null) {
                        loginSuccessCallback.onLoginFail();
                    }
                    ((Activity) context).finish();
                } else {
                    if (result.success()) {
                        loginSuccess(result);
                    } else {
                        if (loginSuccessCallback != null) {
                            loginSuccessCallback.onLoginFail();
                        }
                    }
                }

            }

        });
    }

    /**
     * Links a QQ account to the logged-in user. The caller's Task gets the raw reply, and no login
     * state changes here.
     */
    public void bindQQ(String openId, String accessToken, Task task) {
        Net net = Net.url("https://app.community.example/mag/user/v1/user/bindQQ");
        net.param("openid", openId);
        net.param("access_token", accessToken);
        net.showProgress(false);
        net.post(task);
    }

    /**
     * WeChat counterpart of bindQQ.
     */
    public void bindWx(String openId, String accessToken, Task task) {
        Net net = Net.url("https://app.community.example/mag/user/v1/user/bindWx");
        net.param("openid", openId);
        net.param("access_token", accessToken);
        net.showProgress(false);
        net.post(task);
    }

    /**
     * Base task for login requests. On a network error it shows the network-failure toast and
     * calls onLoginFail on whichever callback is stored at that moment.
     */
    abstract class LoginTask extends Task<Result> {

        @Override
        public void onError() {
            super.onError();
            dialog.showToastShort(context, "登录失败,网络异常");
            if (loginSuccessCallBack != null) {
                loginSuccessCallBack.onLoginFail();
            }
        }
    }

    /**
     * Shared end of most login replies. Success goes to loginSuccess. A failure shows the server
     * message, clears cookies unless an extra account is being added (so the current session is
     * kept), and reports failure.
     */
    public void handlerLoginResult(Result result) {
        result.code();
        if (result.success()) {
            loginSuccess(result);
        } else {
            dialog.showToastShort(context, result.msg());
            if (!ADDACCOUNT.equals(accountType)) {
                SimpleCookieJar cookieJarIn = (SimpleCookieJar) Ioc.get(CookieJar.class);
                cookieJarIn.clearCookie();
            }
            if (loginSuccessCallBack != null) {
                loginSuccessCallBack.onLoginFail();
            }
        }

    }


    /**
     * Applies a successful login reply. A null or empty data object does nothing, including not
     * calling the callback. The callback's onLogin fires as soon as the follow-up requests have
     * been started, before their replies arrive.
     */
    public void loginSuccess(Result result) {
        if (result != null && result.getData() != null) {
            if (!TextUtils.isEmpty(result.getData().toString())) {
                // Runs while the preference still holds the previous account, so the push alias
                // removed there belongs to that account.
                logoutChatAndYouzanAndPush(accountType);
                // Fields missing or null in the reply keep their old values in the shared
                // preference. pswd is then assigned directly, so it is overwritten even when the
                // reply has none.
                UserPreference preference0 = JSON.parseObject(result.getData().toJSONString(), UserPreference.class);
                BeanUtil.copyBeanWithOutNull(preference, preference0);
                preference.pswd = result.getData().getString("pswd");
                // Committed before getUserInfor, which reads the userId it needs from this
                // preference.
                preference.commit();
                getUserInfor();
                setPushAlias();
                loginChat();
                BlackListActivity.initBlackList();
                SimpleCookieJar cookieJarIn = (SimpleCookieJar) Ioc.get(CookieJar.class);
                cookieJarIn.synCookieToWebView();
                if (loginSuccessCallBack != null) {
                    loginSuccessCallBack.onLogin();
                }
            }
        }
    }

    /**
     * Replaces the cached remark names with a map keyed by to_user_id. When ids repeat, the later
     * entry wins.
     */
    private void getRemarkName() {
        Net net = Net.url(API.User.userRemarkList);
        net.get(new Task<Result>() {

            @Override
            public void onResult(Result data) {
                if (data.success()) {
                    JSONArray array = data.getList();
                    RemarkNameBox remarkNameBox = Ioc.get(RemarkNameBox.class);
                    HashMap<String, JSONObject> map = new HashMap<>();
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject obj = SafeJsonUtil.getJSONObjectFromArray(array, i);
                        map.put(SafeJsonUtil.getString(obj, "to_user_id"), obj);
                    }
                    remarkNameBox.addAll(map);
                }
            }
        });
    }

    /**
     * Fetches the full profile for the stored userId, refreshes the preference and the local
     * account row, and starts a contact fetch for the user's chat account.
     */
    public void getUserInfor() {
        Net net = Net.url("https://app.community.example/mag/user/v1/User/getUserInfo");
        net.param("id", Ioc.get(UserPreference.class).getUserId());
        net.showProgress(false);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result data) {
                if (data.success()) {
                    getRemarkName();
                    // The profile fields below come from the nested "extra" object. The flags and
                    // settings come from the top level of data.
                    JSONObject obj = data.getData().getJSONObject("extra");
                    int isChat = obj.getInteger("is_chat");
                    String phone = obj.getString("phone");
                    int privacy = obj.getInteger("privacy");
                    String name = obj.getString("name");
                    UserPreference preference = Ioc.get(UserPreference.class);
                    // The upgrade window shows only on the index screen, when the stored level is
                    // not -1 and is lower than the new one. For example, stored "2" with a new
                    // group_level of 3 shows it, while stored "-1" never does. A stored level that
                    // cannot be parsed is ignored silently. This check must run before groupLevel
                    // is overwritten below.
                    try {
                        if (Ioc.getCurrentActivity() instanceof IndexTabActivity
                                && Integer.parseInt(preference.groupLevel) < obj.getIntValue("group_level")
                                && Integer.parseInt(preference.groupLevel) != -1) {
                            new GradeUpWindow(Ioc.getCurrentActivity(), obj.getString("upgrade_des")).show(Ioc.getCurrentActivity());
                        }
                    } catch (Exception e) {
                    }
                    // A changed name is pushed to the chat groups, and the reply is ignored. The
                    // comparison must run before setName below stores the new name.
                    if (!name.equals(preference.name)) {
                        Net net = Net.url("https://app.community.example/mag/easemob/ChatGroups/updateUserInfo");
                        net.param("nick", name);
                        net.get(new Task<Result>() {
                            @Override
                            public void onResult(Result data) {
                            }
                        });
                    }

                    preference.userInfor = data.getData().toJSONString();
                    preference.hasBindQQ = !TextUtils.isEmpty(obj.getString("qq_openid"));
                    preference.hasBindWX = !TextUtils.isEmpty(obj.getString("weixin_openid"));
                    preference.wxname = obj.getString("weixin_name");
                    preference.qqname = obj.getString("qq_name");
                    preference.groupLevel = obj.getString("group_level");
                    preference.isMerchant = SafeJsonUtil.getInteger(data.getData(), "is_merchant") == 1;
                    preference.role = obj.getInteger("activity_role");
                    preference.open_link = data.getData().getString("open_link");
                    preference.hide_active = data.getData().getInteger("hide_active");
                    preference.hide_distance = data.getData().getInteger("hide_distance");
                    preference.is_vip = data.getData().getInteger("is_vip");
                    preference.vip_name_color = SafeJsonUtil.getString(data.getData(), "vip_name_color");
                    preference.member_group_ico = SafeJsonUtil.getJSONArray(data.getData(), "member_group_ico").toJSONString();
                    // Only updated when the key is present, so an absent key keeps the previous
                    // setting.
                    if (data.getData().containsKey("allow_post_video")) {
                        preference.setAllowPostVideo(SafeJsonUtil.getBoolean(data.getData(), "allow_post_video"));
                    }
                    //是否允许用户撤回消息
                    preference.setAllowUserRevokeChat(SafeJsonUtil.getBoolean(data.getData(), "allow_user_revoke_chat"));
                    preference.setChat(isChat == 1);
                    preference.setPhone(phone);
                    preference.setPrivacy(privacy);
                    preference.setName(name);
                    preference.setAllowAddRedpacket(SafeJsonUtil.getBoolean(data.getData(), "allow_add_red_packet"));
                    preference.setAllowAddThemeReplyRedpack(SafeJsonUtil.getBoolean(data.getData(), "allow_add_theme_reply_red_packet"));
                    preference.email = SafeJsonUtil.getString(data.getData(), "email");
                    preference.emailStatus = SafeJsonUtil.getString(data.getData(), "email_status");
                    preference.cloud_ad_close_open = SafeJsonUtil.getBoolean(data.getData(), "cloud_ad_close_open");
                    preference.cloud_ad_close_config = SafeJsonUtil.getString(data.getData(),"cloud_ad_close_config");
                    preference.allow_user_flashimage = SafeJsonUtil.getBoolean(data.getData(), "allow_user_flashimage");
                    preference.setOpenUserPost(SafeJsonUtil.getInteger(data.getData(), "open_user_post") == 1);
                    preference.commit();

                    // Each account's parentId is the first positive parentId among the stored
                    // accounts. If none is positive, the account becomes its own parent. For
                    // example, stored parentIds 0, 0 and 57 give 57; with no stored rows a user
                    // with id 12 gets 12. Database errors are swallowed.
                    try {
                        MagUser user = db.queryFrist(MagUser.class, "userId=?", preference.userId);
                        List<MagUser> magUsers = db.queryAll(MagUser.class);
                        int parentId = 0;
                        if (magUsers != null) {
                            for (int i = 0; i < magUsers.size(); i++) {
                                MagUser m = magUsers.get(i);
                                parentId = m.parentId;
                                if (parentId > 0) {
                                    break;
                                }
                            }
                        }
                        if (user == null) {
                            user = new MagUser();
                        }
                        user.setHead(preference.head);
                        user.setUserId(preference.userId);
                        user.setName(preference.name);
                        user.setPswd(preference.pswd);
                        user.setToken(preference.token);
                        user.setParentId(parentId > 0 ? parentId : preference.userId);
                        user.setActive(true);
                        db.save(user);
                        // Remembers the name of the account just saved as the host account.
                        CacheUtils.putString(context, "hostAccount", user.name);
                        // The event carries the new token and avatar.
                        if (accountType != null && ADDACCOUNT.equals(accountType)) {
                            Ioc.get(EventBus.class).fireEvent("addAccount", preference.token, preference.head);
                        }

                    } catch (Exception e) {
                    }


                }
            }
        });
        // Started right after the profile request, without waiting for its reply. Both outcomes
        // are ignored.
        MagappChatCore.getInstance().getContactManager().fetchContact(
                MagappChatAccount.user_prefix + Ioc.get(UserPreference.class).getUserId()
                , 1, new ContactManager.FetchContactCallback() {
                    @Override
                    public void onFailure() {

                    }

                    @Override
                    public void onSuccess() {

                    }
                });
    }


    private void syncChatInfor() {
    }

    /**
     * Signs into chat with the account user_prefix + userId and the stored chat token. It is
     * skipped entirely when judgeChat() is false.
     */
    public void loginChat() {
        if (!AppAbilitySplit.judgeChat()) {
            return;
        }
        String account = MagappChatAccount.user_prefix + preference.getUserId();
        String password = preference.getChatToken();
        MagappChatCore.getInstance().getLoginService().login(account, password, new LoginStateCallback() {
            @Override
            public void onSuccess() {
                // Attaches the user's name and avatar as chat extras and updates the user's own
                // contact entry, then announces the chat login.
                HashMap<String, String> extra = new HashMap<>();
                extra.put("user_name", Ioc.get(UserPreference.class).getName());
                extra.put("user_head", Ioc.get(UserPreference.class).getHead());
                MagappChatCore.getInstance().addExtra(extra);
                MagappChatCore.getInstance().getContactManager().updateContact(MagappChatAccount.user_prefix + preference.getUserId(), 1
                        , Ioc.get(UserPreference.class).getName(), Ioc.get(UserPreference.class).getHead());
                Ioc.get(EventBus.class).fireEvent("chat_login_sucess");
            }

            @Override
            public void onError(int errorCode, String message) {
                // Only error 10010 triggers a token refresh and one retry. Other errors are
                // dropped.
                if (errorCode == 10010) {
                    getChatRepairToken();
                }
            }
        });
    }


    /**
     * 获取token修复chat登陆
     */
    public void getChatRepairToken() {
        // Asks the server for a new chat token for the stored userId. It is committed before
        // loginChatRepair runs, because that method reads it from the preference.
        Net net = Net.url("https://app.community.example/mag/user/v1/User/repairChatAndResToken");
        net.param("user_id", preference.getUserId());
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result data) {
                if (data.success()) {
                    preference.chatToken = data.getData().getString("chatToken");
                    preference.commit();
                    loginChatRepair();
                }
            }
        });
    }

    /**
     * 修复chat问题登陆
     */
    private void loginChatRepair() {
        // Retries the chat login once with the refreshed token. Unlike loginChat, it skips the
        // judgeChat check and the contact update. Its own errors are ignored, so there is at most
        // one repair per loginChat failure.
        String account = MagappChatAccount.user_prefix + preference.getUserId();
        String password = preference.getChatToken();
        MagappChatCore.getInstance().getLoginService().login(account, password, new LoginStateCallback() {
            @Override
            public void onSuccess() {
                HashMap<String, String> extra = new HashMap<>();
                extra.put("user_name", Ioc.get(UserPreference.class).getName());
                extra.put("user_head", Ioc.get(UserPreference.class).getHead());
                MagappChatCore.getInstance().addExtra(extra);
                Ioc.get(EventBus.class).fireEvent("chat_login_sucess");
            }

            @Override
            public void onError(int errorCode, String message) {
            }
        });
    }

    /**
     * Registers the push alias "user" + userId with alias type "user" on a background thread;
     * userId 42 gives "user42". logout, afterChangePwd and logoutChatAndYouzanAndPush remove the
     * same string.
     */
    public void setPushAlias() {
        ThreadWorker.execute(new net.duohuo.core.thread.Task(context) {
            @Override
            public void doInBackground() {
                super.doInBackground();
                PushAgent.getInstance(context).addAlias("user" + preference.userId, "user", new UTrack.ICallBack() {

                    @Override
                    public void onMessage(boolean isSuccess, String message) {

                    }
                });
            }
        });
    }

    /**
     * Acts only when adding an account. It clears stored reminders, logs out of chat and removes
     * the current account's push alias before another account's data replaces the preference.
     */
    public void logoutChatAndYouzanAndPush(String accountType0) {
        if (accountType0 != null && ADDACCOUNT.equals(accountType0)) {
            Ioc.get(DhDB.class).deleteAll(SystemRemindDbBean.class);
            MagappChatCore.getInstance().logout();
            PushAgent.getInstance(Ioc.getApplicationContext()).deleteAlias("user" + preference.userId, "user", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean isSuccess, String message) {

                }
            });
        }

    }

    /**
     * Cached remark names, the token, the blacklist and notifications are cleared synchronously,
     * so checkLogin is false immediately. The rest runs on a background thread, and the
     * "user_change_or_logout" event fires on the UI side after it.
     */
    public void logout() {
        Ioc.get(RemarkNameBox.class).clear();
        if (preference != null) {
            preference.token = null;
        }
        BlacklistHelper.clearBlacklistUser();
        Ioc.get(NotificationManager.class).cancelAll();
        ThreadWorker.execute(new net.duohuo.core.thread.Task(Ioc.getApplicationContext()) {

            @Override
            public void doInBackground() {
                super.doInBackground();
                DhDB db = Ioc.get(DhDB.class);
                db.deleteAll(SystemRemindDbBean.class);
                db.deleteAll(CommunityDbBean.class);
                db.deleteAll(MagUser.class);
                db.deleteAll(NotifyConversation.class);
                MagappChatCore.getInstance().logout();

                // The alias is built from preference.userId before preference.reset() runs, so the
                // logged-out account's alias is the one removed.
                PushAgent.getInstance(Ioc.getApplicationContext()).deleteAlias("user" + preference.userId, "user", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean isSuccess, String message) {
                    }
                });
                SimpleCookieJar cookieJarIn = (SimpleCookieJar) Ioc.get(CookieJar.class);
                cookieJarIn.clearCookie();
                preference.reset();
                // Closes screens back to the index tab once local data and cookies are gone.
                Ioc.get(ActivityManager.class).popUntil(IndexTabActivity.class);

            }

            @Override
            public void doInUI(Object param, Integer transfer) {
                super.doInUI(param, transfer);
                Ioc.get(EventBus.class).fireEvent("user_change_or_logout");
            }
        });
    }

    /**
     * 开放平台QQ验证token 登录
     */
    public void qqConnectLogin(String token, String type, final LoginCallBack loginSuccessCallback
    ) {
        // Logs in with a token checked by the QQ open platform. Every reply goes to
        // handlerLoginResult.
        loginSuccessCallBack = loginSuccessCallback;
        this.accountType = type;
        Net net = Net.url("https://app.community.example/mag/user/v1/user/loginByQQConnectCheck");
        net.param("token", token);
        net.post(new LoginTask() {

            @Override
            public void onResult(Result result) {
                handlerLoginResult(result);
            }
        });
    }


    /**
     * Replaces the callback that the reply handlers report to, without sending a request.
     */
    public void setLoginSuccessCallBack(LoginCallBack loginSuccessCallBack) {
        this.loginSuccessCallBack = loginSuccessCallBack;
    }

    /**
     * 设备登录
     */
    public void fastLogin(String device, String type, final LoginCallBack loginSuccessCallBack) {
        // Device login. The device value is appended to the query string unchanged. Unlike the
        // LoginTask-based methods, network errors are left to Task's default onError.
        this.loginSuccessCallBack = loginSuccessCallBack;
        this.accountType = type;
        Net net = Net.url("https://app.community.example/plugin/user/user/deviceLogin?device=" + device);
        net.showProgress(false);
        net.post(new Task<Result>() {

            @Override
            public void onResult(Result result) {
                handlerLoginResult(result);
            }
        });
    }


    /**
     * Quick verification is available only when qkisCcl is not -1, registration is not mail-based,
     * the um_verify_secret resource is non-empty, and umverifyRight is true. For example, qkisCcl
     * 1 with an empty secret gives false.
     */
    public static boolean checkFastUmengLogin(Context context) {
        if (Ioc.get(SiteConfig.class).qkisCcl == -1) {
            return false;
        } else if ("mail".equals(Ioc.get(SiteConfig.class).registerTypeConfig)) {
            return false;
        } else if (TextUtils.isEmpty(context.getResources().getString(R.string.um_verify_secret))) {
            return false;
        } else if (!umverifyRight) {
            return false;
        }
        return true;
    }


    /**
     * Quick-login with a verification token. An unknown user gets a failure callback and then a
     * prompt to register.
     */
    @Deprecated
    public void fastUmengLogin(final String token, String type, final LoginCallBack loginCallBack) {
        loginSuccessCallBack = loginCallBack;
        this.accountType = type;

        Net net = Net.url(API.User.fastUmengLogin);
        net.param("umeng_quicklogin_token", token);
        net.showProgress(false);
        net.post(new Task<Result>() {

            @Override
            public void onError() {
                super.onError();
                if (loginCallBack != null) {
                    loginCallBack.onLoginFail();
                }
            }

            @Override
            public void onResult(Result result) {
                if (user_not_exits.equals(result.code())) {
                    if (loginSuccessCallBack != null) {
                        loginSuccessCallBack.onLoginFail();
                    }
                    Ioc.get(IDialog.class).showDialog(context, "提示",
                            "该手机号对应的账号不存在,是否立即注册?", "取消", "立即注册",
                            new DialogCallBack() {
                                @Override
                                public void onClick(int which) {
                                    // Only which == -1 opens RegisterActivity with the token and
                                    // finishes the current screen. Any other choice just closes
                                    // the prompt.
                                    if (which == -1) {
                                        Intent intent = new Intent(context, RegisterActivity.class);
                                        intent.putExtra("umengQuickLoginToken", token);
                                        intent.putExtra("type", "register");
                                        if (!TextUtils.isEmpty(accountType)) {
                                            intent.putExtra("accountType", accountType);
                                        }
                                        context.startActivity(intent);
                                        ((Activity) context).finish();
                                    }
                                }
                            });
                } else {
                    if (result.success()) {
                        loginSuccess(result);
                    } else {
                        if (loginSuccessCallBack != null) {
                            loginSuccessCallBack.onLoginFail();
                        }
                    }
                }

            }

        });
    }

    /**
     * Pulls new assistant messages since the cached cursor into the local table, deletes the ones
     * the server lists as removed, then passes the raw reply to each extra task. The extra tasks
     * run only when the reply succeeds.
     */
    public void obtainAssistantMsg(final Task... tasks) {
        Net net = Net.url("https://app.community.example/mag/operative/v1/assistant/pullAssistantMsg");
        net.showProgress(false);
        // The cursor is cached per user under userId + CacheUtils.lastTime. Logged-out requests
        // always send 0.
        net.param("last_time", checkLogin() ? CacheUtils.getLong(context, preference.getUserId() + CacheUtils.lastTime) : 0L);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result data) {
                if (data.success()) {
                    List<CommunityAssistantBean> CommunityAssistantBeans = JSON.parseArray(data.getList().toJSONString(),
                            CommunityAssistantBean.class);
                    if (CommunityAssistantBeans != null && CommunityAssistantBeans.size() > 0) {
                        for (int i = 0; i < CommunityAssistantBeans.size(); i++) {
                            CommunityAssistantBean communityAssistantBean = CommunityAssistantBeans.get(i);
                            CommunityDbBean db_communityBean = db.queryFrist(CommunityDbBean.class,
                                    "item_id = ?", communityAssistantBean.getId());
                            // Rows are de-duplicated by item_id, so an item already stored is not
                            // inserted again and keeps its read state.
                            if (db_communityBean == null) {
                                CommunityDbBean communityDbBean = new CommunityDbBean();
                                communityDbBean.item_id = communityAssistantBean.getId();
                                communityDbBean.content = communityAssistantBean.getContent();
                                communityDbBean.create_time = communityAssistantBean.getCreateTime();
                                communityDbBean.is_json = communityAssistantBean.getIsJson();
                                communityDbBean.is_pic = communityAssistantBean.getIsPic();
                                communityDbBean.assistant_id = communityAssistantBean.getAssistantId();
                                communityDbBean.assistant_head = communityAssistantBean.getAssistantHead();
                                communityDbBean.is_read = 0;
                                if (communityAssistantBean.getPic() != null) {
                                    JSONObject picJSONObject = new JSONObject();
                                    picJSONObject.put("width", communityAssistantBean.getPic().getWidth());
                                    picJSONObject.put("height", communityAssistantBean.getPic().getHeight());
                                    picJSONObject.put("url", communityAssistantBean.getPic().getUrl());
                                    communityDbBean.pic = picJSONObject.toJSONString();
                                }
                                db.save(communityDbBean);
                            }
                            // After the loop, the cursor holds the create time of the last item in
                            // the list, and it is saved only for a logged-in user. For example,
                            // items with times 100, 250 and 180 store 180.
                            if (i == CommunityAssistantBeans.size() - 1 && checkLogin()) {
                                CacheUtils.putLong(context,
                                        preference.getUserId() + CacheUtils.lastTime,
                                        communityAssistantBean.getCreateTime());
                            }
                        }
                    }
                    // delAssistant entries remove rows whose item_id equals their task_id.
                    final JSONArray delAssistant = data.json().getJSONArray("delAssistant");
                    if (delAssistant != null && delAssistant.size() > 0) {
                        // More than 1000 deletions run on a worker thread. In that case the tasks
                        // below may receive the reply before the deletions finish.
                        if (delAssistant.size() > 1000) {
                            ThreadWorker.executeRunnable(new Runnable() {
                                @Override
                                public void run() {
                                    for (Object item : delAssistant) {
                                        JSONObject jsonObject = (JSONObject) item;
                                        db.delete(CommunityDbBean.class,
                                                "item_id = ?", jsonObject.getString("task_id"));
                                    }
                                }
                            });
                        } else {
                            for (Object item : delAssistant) {
                                JSONObject jsonObject = (JSONObject) item;
                                db.delete(CommunityDbBean.class,
                                        "item_id = ?", jsonObject.getString("task_id"));
                            }
                        }

                    }
                    for (int i = 0; i < tasks.length; i++) {
                        tasks[i].onResult(data);
                    }

                }
            }
        });
    }

    /**
     * Signs out after a password change. The local notification, reminder and community tables are
     * cleared on a background thread, and the server logout, chat logout and preference clearing
     * happen right away. The userId is not cleared, so the push alias removed in the background
     * still matches the account.
     */
    public void afterChangePwd() {
        ThreadWorker.execute(new net.duohuo.core.thread.Task(context) {

            @Override
            public void doInBackground() {
                super.doInBackground();
                db.deleteAll(SystemNotifyDbBean.class);
                db.deleteAll(SystemRemindDbBean.class);
                db.deleteAll(CommunityDbBean.class);
                PushAgent.getInstance(context).deleteAlias("user" + preference.userId, "user", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean isSuccess, String message) {
                    }
                });
            }
        });
        Ioc.get(EventBus.class).fireEvent("loginOut");
        Net net = Net.url("https://app.community.example/mag/user/v1/User/logout");
        net.post(new Task<Result>() {

            @Override
            public void onResult(Result data) {

            }
        });
        MagappChatCore.getInstance().logout();
        // The token, chat token, avatar and name are cleared and committed before "change_pwd"
        // fires, so listeners see a logged-out preference.
        preference.token = null;
        preference.chatToken = null;
        preference.head = "";
        preference.name = "";
        preference.commit();

        Ioc.get(EventBus.class).fireEvent("change_pwd");
    }

    /**
     * 邮箱绑定
     */
    public void bindMail(HashMap<String, Object> params, Task task) {
        // Binds a mail address with the given params and forwards only the result to the caller's
        // task. A null task is allowed.
        Net net = Net.url("https://app.community.example/mag/user/v1/User/bindMail");
        net.setParams(params);
        net.post(new Task() {

            @Override
            public void onResult(Object data) {
                if (task != null) {
                    task.onResult(data);
                }
            }
        });
    }

    /**
     * Alternative login route. It opens mail login when registration is mail-based, otherwise
     * quick verification when checkFastUmengLogin allows it. If neither applies, it shows the
     * server message and opens PhoneLoginActivity only when which == -1. The account type is
     * passed on in every case.
     */
    public void loginBy1019(String msg) {
        if ("mail".equals(Ioc.get(SiteConfig.class).registerTypeConfig)) {
            UrlSchemeProxy.email(context).type("type_email_login")
                    .accountType(accountType).go();
        } else {
            if (checkFastUmengLogin(context)) {
                Intent intent = new Intent(context, UVerifyLoginActivity.class);
                intent.putExtra("accountType", accountType);
                intent.putExtra("magapp_login_type", Constants.LOGIN_PHONE);
                context.startActivity(intent);
            } else {
                Ioc.get(IDialog.class).showDialog(context, "提示", msg,
                        new DialogCallBack() {
                            @Override
                            public void onClick(int which) {
                                if (which == -1) {
                                    Intent intent = new Intent(context, PhoneLoginActivity.class);
                                    intent.putExtra("accountType", accountType);
                                    context.startActivity(intent);
                                }
                            }
                        });

            }

        }
    }

    /**
     * Login result listener. Only onLogin must be implemented; the other methods do nothing unless
     * overridden.
     */
    public abstract static class LoginCallBack {

        public void onLoginCanceled() {

        }

        public void onLoginFail() {

        }

        public abstract void onLogin();
    }

}
