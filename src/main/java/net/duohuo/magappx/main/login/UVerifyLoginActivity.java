/*
 * Runs the one-tap phone verification step of login, registration, phone binding and password
 * flows, chosen by an integer login type read from the launching Intent. onCreate reads the
 * extras, then initVerify registers a token listener, styles the authorization page through
 * AuthPageConfig and requests a login token with a 5000 ms timeout. When the token arrives, the
 * listener picks the flow for that login type: it either calls UserApi or the server directly with
 * the token, or starts another screen with it. UI clicks on the authorization page route to the
 * manual screens instead. finishLoginPage, the static loginCall and the main-thread handler share
 * the close-down path, and onDestroy clears both of them.
 */
package net.duohuo.magappx.main.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;
import com.umeng.umverify.view.UMAuthUIConfig;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.LyeahActivity;
import net.duohuo.magappx.common.util.Constants;
import net.duohuo.magappx.main.login.config.AuthPageConfig;
import net.duohuo.magappx.main.login.config.BaseUIConfig;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.ChangePhoneActivity;

public class UVerifyLoginActivity extends LyeahActivity {
    /**
     * Passed unchanged to every loginByPhone, wxLogin and qqLogin call and to the registration
     * screens, so it must be set by whoever starts this activity.
     */
    private String accountType;
    private UMVerifyHelper umVerifyHelper;
    private UMTokenResultListener mTokenResultListener;
    private Context mContext;
    private TextView info;
    private Button initCheck;
    private Button verifyEnvCheck;
    private Button preLogin;
    private Button login;
    /**
     * Selects the branch in both the token listener and the UI click listener; it is -1 when the
     * extra is absent.
     */
    private int magappLoginType;
    private String openid;
    private String name;
    private String heardUrl;
    /**
     * Sign type string from the caller; "type_bind_phone" makes qqWxLoginBindPhone log in directly
     * through WeChat or QQ, and "wx_register" or "qq_register" is kept when falling back to
     * RegisterPhoneActivity.
     */
    private String type;
    private String umengQuickLoginToken;//友盟快速登录token
    private String accessToken;
    /**
     * Message id used only by the countdown handler below, so removeCallbacksAndMessages in
     * onDestroy cancels the countdown.
     */
    private final int WHAT_MSG = 110;
    /**
     * Tick counter for the handler; it starts at 0 and is never reset, so the countdown is meant
     * to run once per activity instance.
     */
    private int timeSecond;
    private AuthPageConfig mUIConfig;
    /**
     * Bound to the main looper so finish() and the timeout run on the UI thread; it also carries
     * the 300 ms delayed runnable posted by finishLoginPage.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Example: the first message is sent right after a token arrives and makes timeSecond
            // 1; each later one comes 1000 ms after the previous, so the ninth, about 8 seconds
            // later, makes it 9 (> 8) and closes the activity.
            if (msg.what == WHAT_MSG) {
                timeSecond++;
                if (timeSecond > 8) {
                    // Clearing this static flag marks the quick-login result as no longer usable
                    // before the activity closes.
                    UserApi.umverifyRight = false;
                    finish();
                } else {
                    handler.sendEmptyMessageDelayed(WHAT_MSG, 1000);
                }
            }
        }
    };


    /**
     * Packs the arguments under the same keys onCreate reads back; the int login type goes under
     * "magapp_login_type", while the signType string goes under "type".
     */
    public static void verifyLogin(Context context, String accountType, int type, String openid, String accessToken, String name, String heardUrl, String signType) {
        Intent intent = new Intent(context, UVerifyLoginActivity.class);
        intent.putExtra("accountType", accountType);
        intent.putExtra("magapp_login_type", type);
        intent.putExtra("openid", openid);
        intent.putExtra("accessToken", accessToken);
        intent.putExtra("name", name);
        intent.putExtra("heardUrl", heardUrl);
        intent.putExtra("type", signType);
        context.startActivity(intent);
    }

    /**
     * Static so it outlives the Intent; finishLoginPage notifies it after a successful login, and
     * onDestroy sets it back to null so a finished activity does not keep it.
     */
    public static UserApi.LoginCallBack loginCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uverify);
        mContext = this;
        // Read with a default of -1, which no branch below compares against, so a missing extra
        // leads to no flow-specific action.
        magappLoginType = getIntent().getIntExtra("magapp_login_type", -1);
        accountType = getIntent().getStringExtra("accountType");
        openid = getIntent().getStringExtra("openid");
        accessToken = getIntent().getStringExtra("accessToken");
        name = getIntent().getStringExtra("name");
        heardUrl = getIntent().getStringExtra("heardUrl");
        type = getIntent().getStringExtra("type");
        // initView only wires click handlers, and they use umVerifyHelper lazily, so it is safe to
        // run before initVerify creates the helper.
        initView();
        initVerify();
    }

    private void initVerify() {
        // The listener must exist before UMVerifyHelper.getInstance, which takes it as an
        // argument, and getLoginToken later reports its result through it.
        mTokenResultListener = new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(final String s) {
                // Both callbacks hop to the UI thread before touching the activity, starting
                // screens or finishing.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            UMTokenRet tokenRet = UMTokenRet.fromJson(s);
                            // This code only logs; every action waits for 600000, so a 600001
                            // callback leaves the activity open for a later one.
                            if ("600001".equals(tokenRet.getCode())) {
                                Log.i("TAG", "唤起授权页成功：" + s);
                            }
                            if ("600000".equals(tokenRet.getCode())) {
                                Log.i("TAG", "获取token成功：" + s);
                                // Starts the roughly 8-second countdown, so this activity closes
                                // itself even if the request started below never calls back.
                                handler.sendEmptyMessage(WHAT_MSG);

                                // Set before dispatching so other code that reads
                                // UserApi.umverifyRight sees the quick-login token as valid while
                                // the request below runs.
                                UserApi.umverifyRight = true;
                                umengQuickLoginToken = tokenRet.getToken();

                                // Exactly one branch runs for a known login type; afterwards the
                                // authorization page is closed on every path, even though the
                                // network calls it starts finish later.
                                if (magappLoginType == Constants.LOGIN_PHONE) {
                                    //快速登陆
                                    UserApi userApi = new UserApi(getActivity());

                                    // Both password fields are empty because this login relies
                                    // only on the quick-login token plus accountType.
                                    userApi.loginByPhone("","", umengQuickLoginToken, accountType, new UserApi.LoginCallBack() {
                                        @Override
                                        public void onLoginFail() {
                                            // A failed login closes this screen at once; success
                                            // closes it 300 ms later through finishLoginPage.
                                            super.onLoginFail();
                                            finish();
                                        }

                                        @Override
                                        public void onLogin() {
                                            finishLoginPage();
                                        }

                                    });
                                } else if(magappLoginType == Constants.REGISTER_PHONE){
                                    // Registration and both QQ and WeChat binding share
                                    // qqWxLoginBindPhone, which tells them apart using
                                    // magappLoginType and type.
                                    qqWxLoginBindPhone();
                                } else if (magappLoginType == Constants.LOGIN_WX_BIND_PHONE) {//微信号登录绑定手机号
                                    qqWxLoginBindPhone();
                                } else if (magappLoginType == Constants.LOGIN_QQ_BIND_PHONE) {//QQ登录绑定手机号
                                    qqWxLoginBindPhone();
                                } else if (magappLoginType == Constants.CHANGE_PHONE) {
                                    // changePhone binds the number behind the token to the current
                                    // user and closes this screen only when the request errors or
                                    // succeeds.
                                    changePhone();
                                } else if (magappLoginType == Constants.FORGET_LOGIN_PWD) {
                                    // The token is handed to ForgetLoginPwdActivity so it can
                                    // continue without another phone check; NEW_TASK is set
                                    // because the activity finishes right after starting it.
                                    Intent intent = new Intent(getActivity(), ForgetLoginPwdActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("umengQuickLoginToken", umengQuickLoginToken);
                                    startActivity(intent);
                                    finish();
                                } else if (magappLoginType == 8) {//免密码登录
                                    UserApi userApi1 = new UserApi(getActivity());
                                    userApi1.loginByPhone("","", umengQuickLoginToken, accountType, new UserApi.LoginCallBack() {
                                        @Override
                                        public void onLoginFail() {
                                            super.onLoginFail();
                                        }

                                        @Override
                                        public void onLogin() {

                                            finishLoginPage();
                                        }
                                    });
                                } else if (magappLoginType == Constants.CHANGE_PWD) {//修改密码
                                    // Same screen as the forgot-password branch, told by
                                    // fromWhere="change" that the user is changing a known
                                    // password.
                                    Intent intent = new Intent(getActivity(), ForgetLoginPwdActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("umengQuickLoginToken", umengQuickLoginToken);
                                    intent.putExtra("fromWhere", "change");
                                    startActivity(intent);
                                    finish();
                                }

                                // Runs after whichever branch was taken, removing the SDK
                                // authorization page and freeing the UI config's resources while
                                // the started requests go on in the background.
                                umVerifyHelper.quitLoginPage();
                                mUIConfig.release();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onTokenFailed(final String s) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Quitting the page and releasing the config come first so the SDK page
                        // never remains visible over the next screen.
                        umVerifyHelper.quitLoginPage();
                        mUIConfig.release();
                        try {
                            UserApi.umverifyRight = false;
                            // 如果快登失败，跳转到登录页
                            if (magappLoginType == 8) {
                                UrlSchemeProxy
                                        .login(getActivity())
                                        .fromPage("verifyLoginActivity")
                                        .go();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // In finally so the activity closes on every failure, even if opening
                            // the login page throws.
                            finish();
                        }
                    }
                });
            }
        };

        //获取UMVerifyHelper实例
        umVerifyHelper = UMVerifyHelper.getInstance(this, mTokenResultListener);
        //设置Appsecret
        umVerifyHelper.setAuthSDKInfo(getString(R.string.um_verify_secret));

        // The config is built for the current login type, so each flow gets its own authorization
        // page layout and its own button wording.
        mUIConfig = BaseUIConfig.init(this, magappLoginType, umVerifyHelper);

        // The helper is fetched again with the application context and the same listener;
        // configAuthPage below runs on the instance held after this line.
        umVerifyHelper = UMVerifyHelper.getInstance(getApplicationContext(), mTokenResultListener);
        // The page must be configured before getLoginToken opens it, or the token request would
        // show an unstyled page.
        mUIConfig.configAuthPage();
        // Requests the token with a 5000 ms timeout; the outcome arrives in onTokenSuccess or
        // onTokenFailed above.
        umVerifyHelper.getLoginToken(this, 5000);

        // Handles taps on the SDK page's own controls; code 700000 closes this activity, and
        // 700001 opens the manual screen for the current flow.
        umVerifyHelper.setUIClickListener(new UMAuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonObj) {
                if ("700000".equals(code)) {
                    finish();
                }

                if ("700001".equals(code)) {
                    // 手机快速登录
                    if (magappLoginType == Constants.LOGIN_PHONE) {
                        Intent intent = new Intent(getActivity(), PhoneLoginActivity.class);
                        intent.putExtra("accountType", accountType);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else if (magappLoginType == Constants.LOGIN_WX_BIND_PHONE) { //微信绑定手机号
                        Intent intent = new Intent(context, RegisterPhoneActivity.class);
                        // Keeps "wx_register" when the caller was registering and otherwise asks
                        // the next screen to bind a phone; the QQ branch below does the same with
                        // "qq_register".
                        intent.putExtra("type", "wx_register".equals(type) ? "wx_register" : "type_bind_phone");
                        intent.putExtra("qqWx", "wx");
                        intent.putExtra("openid", openid);
                        intent.putExtra("accessToken", accessToken);
                        intent.putExtra("name", name);
                        intent.putExtra("heardUrl", heardUrl);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else if (magappLoginType == Constants.LOGIN_QQ_BIND_PHONE) { //QQ绑定手机号
                        Intent intent = new Intent(context, RegisterPhoneActivity.class);
                        intent.putExtra("type", "qq_register".equals(type) ? "qq_register" : "type_bind_phone");
                        intent.putExtra("qqWx", "qq");
                        intent.putExtra("openid", openid);
                        intent.putExtra("accessToken", accessToken);
                        intent.putExtra("name", name);
                        intent.putExtra("heardUrl", heardUrl);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else if (magappLoginType == Constants.REGISTER_PHONE) {//手机号注册
                        Intent intent = new Intent(context, RegisterPhoneActivity.class);
                        intent.putExtra("type", "register");
                        intent.putExtra("accountType", accountType);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else if (magappLoginType == Constants.FORGET_LOGIN_PWD) {//忘记登录密码
                        Intent intent = new Intent(context, ChangePasswordActivity.class);
                        intent.putExtra("fromWhere", "forget");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else if (magappLoginType == Constants.CHANGE_PHONE) {//修改手机号使用其他账号登录
                        Intent intent = new Intent(getActivity(), ChangePhoneActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else if (magappLoginType == 8) {//免密码登录
                        // The password-free flow falls back to the normal login page, marked with
                        // the same fromPage value used when the token fails.
                        UrlSchemeProxy
                                .login(getActivity())
                                .fromPage("verifyLoginActivity")
                                .go();
                    } else if (magappLoginType == Constants.CHANGE_PWD) {//修改密码
                        Intent intent = new Intent(context, ChangePasswordActivity.class);
                        intent.putExtra("fromWhere", "change");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }

                    // Every 700001 tap closes this activity after routing, including for a login
                    // type that matched no branch.
                    finish();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mUIConfig is always set here because onCreate runs initVerify before the first onResume.
        mUIConfig.onResume();
    }

    private void changePhone() {
        // Sends only the quick-login token; the server works out the number from it and returns
        // the bound phone in the result JSON.
        Net net = Net.url("https://portal.example/mag/user/v1/User/bindPhone");
        net.param("umeng_quicklogin_token", umengQuickLoginToken);
        // onError closes the screen; a result that is not a success takes no branch, so the SDK
        // page and this activity stay until the countdown ends them.
        net.post(new Task<Result>() {
            @Override
            public void onError() {
                super.onError();
                finish();
            }

            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    UserPreference userPreference = Ioc.get(UserPreference.class);
                    userPreference.setPhone(SafeJsonUtil.getString(result.json(), "phone"));
                    // commit persists the new phone number so later reads of UserPreference see
                    // it.
                    userPreference.commit();
                    Toast.makeText(getActivity(), "绑定手机号成功", Toast.LENGTH_SHORT).show();
                    // Hides the SDK loading indicator and quits the authorization page before this
                    // activity finishes.
                    quitUmengOfficialPage();
                    finish();
                }
            }
        });
    }


    /**
     * Delays 300 ms before notifying loginCall, firing the "loginSuccess" event and finishing; if
     * the activity is destroyed first, onDestroy removes the pending runnable and none of this
     * runs.
     */
    public void finishLoginPage() {

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loginCall != null) {
                    loginCall.onLogin();
                }
                // Broadcast through the shared EventBus so other screens can react to the login
                // without holding a reference here.
                Ioc.get(EventBus.class).fireEvent("loginSuccess");
                finish();
            }
        }, 300);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the static callback so it cannot be invoked for a later, unrelated login.
        loginCall = null;
        // Cancels both the countdown and any pending finishLoginPage runnable, so neither acts on
        // a destroyed activity.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }

    //授权页面销毁
    public void quitUmengOfficialPage() {
        // Hides the loading state first, then removes the page, matching the order used after a
        // successful phone change.
        umVerifyHelper.hideLoginLoading();
        umVerifyHelper.quitLoginPage();
    }

    //qq微信登录与手机号绑定
    public void qqWxLoginBindPhone() {
        // Validates the token's phone number for registration; result code 1005 and a success lead
        // to different paths, and any other code takes neither branch.
        Net net = Net.url("https://portal.example/mag/user/v1/user/registerPhoneCodeValidate");
        net.param("umeng_quicklogin_token", umengQuickLoginToken);
        // No progress dialog is shown because the SDK authorization page is still on screen during
        // this request.
        net.showProgress(false);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // 1005 手机号已绑定其他账号
                if ("1005".equals(result.code())) {
                    // For QQ or WeChat binding the user picks between two items; for plain phone
                    // registration a confirm dialog only offers logging in.
                    if (magappLoginType == Constants.LOGIN_WX_BIND_PHONE || magappLoginType == Constants.LOGIN_QQ_BIND_PHONE) {
                        Ioc.get(IDialog.class).showItemDialog(
                                getActivity(),
                                "该手机号已绑定其他账号,是否用手机号对应的账号登录",
                                new CharSequence[]{"立即登录", "登录并绑定"},
                                new DialogCallBack() {
                                    @Override
                                    public void onClick(int which) {
                                        // Item 0 logs into the existing phone account and leaves
                                        // the third-party account unbound.
                                        if (which == 0) {
                                            UserApi userApi = new UserApi(getActivity());
                                            userApi.loginByPhone("","", umengQuickLoginToken, accountType, new UserApi.LoginCallBack() {
                                                @Override
                                                public void onLogin() {
                                                    finishLoginPage();
                                                }
                                            });
                                        } else {
                                            // The other item logs in first and then binds the
                                            // WeChat or QQ account to it, because binding needs
                                            // the logged-in session.
                                            UserApi userApi = new UserApi(getActivity());
                                            userApi.loginByPhone("","", umengQuickLoginToken, accountType, new UserApi.LoginCallBack() {
                                                @Override
                                                public void onLogin() {
                                                    finishLoginPage();
                                                    // Runs after the bind request returns and refreshes
                                                    // the user info so the new binding shows up.
                                                    Task callBack = new Task() {
                                                        @Override
                                                        public void onResult(Object object) {
                                                            UserApi userApi = new UserApi(getActivity());
                                                            userApi.getUserInfor();
                                                        }
                                                    };
                                                    // Only LOGIN_WX_BIND_PHONE binds WeChat; every other
                                                    // type that reaches here, which can only be QQ
                                                    // binding, binds QQ.
                                                    if (magappLoginType == Constants.LOGIN_WX_BIND_PHONE) {
                                                        UserApi wx_userApi = new UserApi(getActivity());
                                                        wx_userApi.bindWx(openid, accessToken, callBack);
                                                    } else {
                                                        UserApi qq_userApi = new UserApi(getActivity());
                                                        qq_userApi.bindQQ(openid, accessToken, callBack);
                                                    }
                                                }


                                            });
                                        }
                                    }
                                });
                    } else {//注册手机号，已存在
                        Ioc.get(IDialog.class).showDialog(
                                getActivity(),
                                "提示", "该手机号已绑定其他账号,是否用手机号对应的账号登录",
                                new DialogCallBack() {
                                    @Override
                                    public void onClick(int which) {
                                        // Only the positive button logs in; dismissing or
                                        // cancelling leaves the activity open until the countdown
                                        // ends it.
                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                            UserApi userApi = new UserApi(getActivity());
                                            userApi.loginByPhone("","", umengQuickLoginToken, accountType, new UserApi.LoginCallBack() {
                                                @Override
                                                public void onLogin() {
                                                    finishLoginPage();
                                                }
                                            });
                                        }
                                    }
                                });
                    }
                } else if (result.success()) {// 手机号未注册过
                    // With "type_bind_phone" the third-party login carries the token directly, so
                    // the new account is created with that phone number already bound.
                    if ("type_bind_phone".equals(type)) {
                        if (magappLoginType == Constants.LOGIN_WX_BIND_PHONE) {
                            UserApi userApi = new UserApi(getActivity());

                            // The empty strings fill parameters this flow does not supply, leaving
                            // the token and accountType to identify the phone.
                            userApi.wxLogin(openid, accessToken, "", "", umengQuickLoginToken, accountType, "", "", new UserApi.LoginCallBack() {
                                @Override
                                public void onLogin() {
                                    finishLoginPage();
                                }
                            });
                        } else if (magappLoginType == Constants.LOGIN_QQ_BIND_PHONE) {
                            UserApi userApi = new UserApi(getActivity());

                            userApi.qqLogin(openid, accessToken, "", "", umengQuickLoginToken, accountType, "", "", new UserApi.LoginCallBack() {
                                @Override
                                public void onLogin() {
                                    finishLoginPage();
                                }
                            });
                        }
                    } else {
                        // Any other sign type continues to RegisterActivity with the original
                        // extras plus the token so it can finish registration without another
                        // phone check.
                        Intent intent = new Intent(getActivity(), RegisterActivity.class);
                        // Copies every launch extra first; the explicit puts below then overwrite
                        // the keys this screen carries, so the two sets match.
                        intent.putExtras(getIntent().getExtras());
                        intent.putExtra("type", type);
                        intent.putExtra("openid", openid);
                        intent.putExtra("accessToken", accessToken);
                        intent.putExtra("accountType", accountType);
                        intent.putExtra("umengQuickLoginToken", umengQuickLoginToken);
                        intent.putExtra("name", name);
                        intent.putExtra("heardUrl", heardUrl);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Wires the layout's test buttons; only verifyEnvCheck gets no click handler here.
     */
    private void initView() {
        initCheck = findViewById(R.id.button);
        initCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty app key from UMUtils means the SDK was never set up, and the info label
                // reports that instead of success.
                if (TextUtils.isEmpty(UMUtils.getAppkey(mContext))) {
                    info.setText("您还未注册Appkey！");
                } else {
                    info.setText("SDK初始化验证通过！");
                }
            }
        });
        verifyEnvCheck = findViewById(R.id.button4);
        preLogin = findViewById(R.id.button2);
        preLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pre-fetches the number with a 5000 ms timeout so the later page opens faster;
                // the result only updates the info label.
                umVerifyHelper.accelerateLoginPage(5000, new UMPreLoginResultListener() {
                    @Override
                    public void onTokenSuccess(String s) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                info.setText("预取号成功！");
                            }
                        });
                    }

                    @Override
                    public void onTokenFailed(String s, String s1) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                info.setText("预取号失败！" + s1);
                            }
                        });

                    }
                });
            }
        });
        login = findViewById(R.id.button3);
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the previous XML and custom view settings so the plain builder config
                // below fully replaces BaseUIConfig's page layout.
                umVerifyHelper.removeAuthRegisterXmlConfig();
                umVerifyHelper.removeAuthRegisterViewConfig();
                // Light status bar, white nav bar with black text, and two app agreements wrapped
                // in 《 》 like the vendor agreement.
                umVerifyHelper.setAuthUIConfig(new UMAuthUIConfig.Builder()
                        .setLightColor(true)
                        .setNavReturnImgPath("umeng_navi_icon_back")
                        .setNavColor(ContextCompat.getColor(getActivity(), R.color.white))
                        .setNavTextColor(ContextCompat.getColor(getActivity(), R.color.black))
                        .setWebNavTextColor(ContextCompat.getColor(getActivity(), R.color.black))
                        .setVendorPrivacyPrefix("《")
                        .setVendorPrivacySuffix("》")
                        .setAppPrivacyOne("《用户协议》", "https://portal.example/mag/user/v1/user/userAgreement")
                        .setAppPrivacyTwo("《隐私政策》", API.User.privacy)
                        .create());
                // Reuses mTokenResultListener, so a token from this test button still runs the
                // flow for the current magappLoginType.
                umVerifyHelper.getLoginToken(mContext, 5000);

            }
        });
        // Assigned last, but the click handlers above read info only when tapped, which happens
        // after onCreate returns.
        info = findViewById(butterknife.R.id.info);
    }

}
