/*
 * Runs the login screen in one of three modes taken from the site config value global_clw. Mode 1
 * shows a WeChat-first panel and slides the account/password panel over it. Mode 2 shows the
 * account panel directly. Mode 3 hands off at once to the one-tap verification screen. onCreate
 * picks the mode, then styles both panels from TabConfig: dark or light text, an image or a
 * looping muted video background, and a middle title or logo. The password, SMS, forgot-password,
 * QQ and WeChat actions each require the panel's agreement checkbox first. Each successful login
 * notifies the static loginCall and fires "loginSuccess", whose handler finishes the activity;
 * finish then clears loginCall.
 */
package net.duohuo.magappx.main.login;

import android.Manifest;
import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.aliyun.player.IPlayer;
import com.aliyun.player.aliyunplayer.widget.AliyunVideoView;
import com.aliyun.player.source.UrlSource;
import com.nineoldandroids.view.ViewHelper;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.OnEvent;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.LoadingIcon;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.util.AppPreference;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.Constants;
import net.duohuo.magappx.common.util.LoginVideoHelper;
import net.duohuo.magappx.common.view.DhCheckBox;
import net.duohuo.magappx.main.login.dialog.AgreeProtocolDialog;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.remote.helper.NavibarHelper;

public class LoginActivity extends MagBaseActivity{

  static final String[] PERMISSIONS = new String[]{Manifest.permission.READ_PHONE_STATE};

  @BindView(R.id.name)
  EditText nameV;
  @BindView(R.id.name_clear)
  ImageView nameClearV;
  @BindView(R.id.nameline)
  View nameLineV;
  @BindView(R.id.password)
  EditText passwordV;
  @BindView(R.id.pswdline)
  View pswdlineV;
  @BindView(R.id.forget)
  TextView forgetV;
  @BindView(R.id.qq_login)
  View qqLoginV;
  @BindView(R.id.wx_login)
  View wxLoginV;
  @BindView(R.id.weixin_login)
  View weixinLoginV;
  @BindView(R.id.phone_login)
  TextView phoneLoginV;
  @BindView(R.id.login_text)
  TextView loginText;
  @BindView(R.id.login_icon)
  ImageView loginIcon;
  @BindView(R.id.videoView)
  AliyunVideoView videoView;
  @BindView(R.id.imagebg) ImageView imagebg;
  @BindView(R.id.accout_layout) View accoutLayout;
  @BindView(R.id.login)
  View loginV;
  @BindView(R.id.iv_check)
  DhCheckBox dhCheckBox;
  @BindView(R.id.iv_check_wxfirst)
  DhCheckBox dhCheckBoxWxFirst;
  @BindView(R.id.weixin_layout)
  View weixinlayout;
  /**
   * Defaults to "loginAccount" and is passed through to the password, QQ and WeChat login calls
   * and to most screens started from here.
   */
  @Extra(def = "loginAccount")
  String accountType;
  EventBus bus;
  UserPreference preference;
  LoadingIcon loadingIcon;
  int loginCount = 0;
  @Extra(def = "normal")
  String fromPage; //来自核身页面时，不再拉起核身
  TabConfig tabConfig;
  /**
   * Both dark-mode flags start true and are recomputed only in onCreate when TabConfig and its
   * config exist, so with no config both panels get the white-on-dark styling.
   */
  boolean accoutLoginDarkMode = true;
  boolean weixinLoginDarkMode = true;
  boolean isAtWeixin = true;
  /**
   * Copied from config.global_clw in onCreate and lowered from 3 to 2 when one-tap login can't be
   * used. Any value other than 1 makes naviBack close the screen instead of sliding the account
   * panel away.
   */
  private int globalClw;//1：先显示微信登录界面 2：显示账号登录界面 3：直接拉起一键登录界面
  SiteConfig config;

  /**
   * Static callback shared with whoever opens this screen. It gets onLogin after each successful
   * login path and onLoginCanceled on back navigation, and finish resets it to null.
   */
  public static UserApi.LoginCallBack loginCall;

  /**
   * Read by manageLayer, which skips all layer-type calls below API 11.
   */
  private static final boolean API_11 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
  /**
   * Used only by onLoginSuccess to post a delayed finish.
   */
  Handler handler = new Handler();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    hasNavigatorBar(false);
    setContentView(R.layout.activity_login);
    globalClw = config.global_clw;
    // Mode 3 is lowered to mode 2 in two cases: the caller is the verification screen, or
    // UserApi.checkFastUmengLogin reports that one-tap login is unavailable.
    if (globalClw == 3 && ("verifyLoginActivity".equals(fromPage) || !UserApi.checkFastUmengLogin(getActivity()))) {
      globalClw = 2;
    }

    // In the WeChat-first mode the account panel gets a white background. After 500 ms it is
    // shifted one display width to the right and made visible, so it waits off-screen until
    // animal(true) slides it in.
    if (globalClw == 1) {
      accoutLayout.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.white) );
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          ViewHelper.setTranslationX(accoutLayout, IUtil.getDisplayWidth());
          accoutLayout.setVisibility(View.VISIBLE);
        }
      }, 500);
    }else if (globalClw == 2) {
      ((ViewGroup) videoView.getParent()).removeView(videoView);
      // In account-first mode the video and image backgrounds are moved out of their original
      // parent into bglayout1 and the WeChat panel is hidden, so the backgrounds sit behind the
      // account panel.
      isAtWeixin = false;
      ((ViewGroup) (findViewById(R.id.bglayout1))).addView(videoView);

      ((ViewGroup) (imagebg.getParent())).removeView(imagebg);
      ((ViewGroup) (findViewById(R.id.bglayout1))).addView(imagebg);
      accoutLayout.setVisibility(View.VISIBLE);
      weixinlayout.setVisibility(View.GONE);
    }else if (globalClw == 3) {
      // The one-tap screen is started with login type 8 and the account type. Finish and return
      // then skip every step of setup below.
      Intent intent = new Intent(LoginActivity.this, UVerifyLoginActivity.class);
      intent.putExtra("magapp_login_type", 8);
      intent.putExtra("accountType", accountType);
      startActivity(intent);
      finish();
      return;
    }

    // The empty listener makes the panel clickable, so taps on its blank areas are consumed by it
    // and don't reach views underneath.
    accoutLayout.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {

      }
    });
    tabConfig = TabConfig.getInstance();
    if (tabConfig != null && tabConfig.getConfig() != null) {
      //             两种登录方式的背景和文字
      weixinLoginDarkMode = tabConfig.getConfig().getPicType() == 2;
      accoutLoginDarkMode = tabConfig.getConfig().getPicType() == 2 && (globalClw == 2);
      //        中间部分的配置
      if (tabConfig.getConfig().getMiddleType() == 2) {
        TextView title = findViewById(R.id.wxtitle);
        title.setText(tabConfig.getConfig().getMiddleText());
        title.setTextColor(Color.parseColor(tabConfig.getConfig().getMiddleTextColor()));
        title.setVisibility(View.VISIBLE);
      }
      if (tabConfig.getConfig().getMiddleType() == 3) {
        ImageView logo = findViewById(R.id.logo);
        logo.setVisibility(View.VISIBLE);
        NavibarHelper.setImageRes(logo, "bg_middle_logo");
      }

      // The video is copied first so that getLoginbgVideoPath names a local file, which setVideo
      // plays through setLocalSource.
      if (tabConfig.getConfig().getType() == 3) {
        // 准备视频信息
        // 取出视频文件
        LoginVideoHelper.copyVideo();
        videoView.setVisibility(View.VISIBLE);
        setVideo(LoginVideoHelper.getLoginbgVideoPath());
      }

      // The configured image replaces the layout's default background only for a remote config;
      // otherwise the image view just becomes visible with whatever the layout supplies.
      if (tabConfig.getConfig().getType() == 2) {
        imagebg.setVisibility(View.VISIBLE);
        // 是否是配置文件的配置信息
        if (TabConfig.isRemoteConfig()) {
          NavibarHelper.setImageRes(imagebg, "bg_style_pic");
        }
      }

    }
    dhCheckBox.setCheckBg(R.drawable.check_agree_f, R.drawable.check_agree_n);
    dhCheckBoxWxFirst.setCheckBg(R.drawable.check_agree_f, R.drawable.check_agree_n);
    // When agreement is pre-accepted both checkboxes start ticked, so the protocol dialog appears
    // only if the user unticks one.
    if (Ioc.get(AppPreference.class).needCheckAgreeAndPrivacy) {
      dhCheckBoxWxFirst.setChecked(true);
      dhCheckBox.setChecked(true);
    }
    // The status bar style matches the panel that is visible first.
    if (globalClw == 1) {
      setStatusBar(1);
    } else {
      setStatusBar(2);
    }
    setSwipeBackEnable(false);
    loadingIcon = new LoadingIcon(loginIcon);
    // The navigation action text becomes a register button. Registration must be enabled ("1"),
    // otherwise the configured tip is shown. Mail sites go to email registration; others use the
    // one-tap register screen when available and the phone register flow otherwise.
    TextView text = (TextView) findViewById(R.id.navi_action_text);
    text.setVisibility(View.VISIBLE);
    text.setText("注册");
    text.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        SiteConfig siteConfig = Ioc.get(SiteConfig.class);

        if ("1".equals(siteConfig.registAble)) {
          if("mail".equals(siteConfig.registerTypeConfig)) {
            UrlSchemeProxy.email(getActivity())
               .type("register")
               .accountType(accountType)
               .go();
          }else {

            if (UserApi.checkFastUmengLogin(getActivity())) {
              Intent intent = new Intent(getActivity(), UVerifyLoginActivity.class);
              intent.putExtra("accountType", accountType);
              intent.putExtra("magapp_login_type", Constants.REGISTER_PHONE);
              intent.putExtra("type", "register");
              startActivity(intent);
            } else {
              UrlSchemeProxy.registerPhone(getActivity())
                            .type("register")
                            .accountType(accountType)
                            .go();
            }
          }

        } else {
          showToast(siteConfig.unregistAbleTips);
        }
      }
    });

    // On KitKat and up, the two status-bar spacers are shown and given the status bar height. The
    // height is applied only if it lies strictly between 18 dp and 50 dp: a 24 dp bar is applied,
    // a zero reading is not. Any exception leaves the layout heights in place.
    if (VERSION.SDK_INT >= VERSION_CODES.KITKAT) {
      View blank_statue1 = findViewById(R.id.blank_for_statue1);
      blank_statue1.setVisibility(View.VISIBLE);
      View blank_statue2 = findViewById(R.id.blank_for_statue2);
      blank_statue2.setVisibility(View.VISIBLE);
      try {
        LayoutParams param = blank_statue1.getLayoutParams();
        param.height = IUtil.getStatusHeight();
        if (param.height < IUtil.dip2px(getActivity(), 50) && param.height > IUtil.dip2px(getActivity(), 18)) {
            blank_statue1.setLayoutParams(param);
        }
        LayoutParams param2 = blank_statue2.getLayoutParams();
        param2.height = IUtil.getStatusHeight();
        if (param2.height < IUtil.dip2px(getActivity(), 50) && param2.height > IUtil.dip2px(getActivity(), 18)) {
            blank_statue2.setLayoutParams(param2);
        }
      }catch (Exception e) {

      }
    }
    // This back button always reports a cancel and closes the screen, whatever the mode.
    View back = findViewById(R.id.navi_back2);
    back.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        // 点击返回时回调登录取消
        if (loginCall != null) {
          loginCall.onLoginCanceled();
        }
        LoginActivity.this.finish();
      }
    });

    // Dark account styling: white text and icons, half-white hints, explanatory text and field
    // underlines, and the white variant of the login button background.
    if (accoutLoginDarkMode) {
      ((ImageView)findViewById(R.id.icon_navi_back)).setImageResource(R.drawable.navi_icon__white_back);
      text.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
      ((TextView) findViewById(R.id.account_title)).setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
      nameV.setHintTextColor(ContextCompat.getColor(getActivity(), R.color.white_50));
      nameV.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
      passwordV.setHintTextColor(ContextCompat.getColor(getActivity(), R.color.white_50));
      passwordV.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
      phoneLoginV.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
      forgetV.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
      ((TextView) findViewById(R.id.elselogin)).setTextColor(ContextCompat.getColor(getActivity(), R.color.white));

      TextView to_apply =  (TextView) findViewById(R.id.to_apply);
      TextView to_privacy = (TextView) findViewById(R.id.to_privacy);
      to_apply.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
      to_privacy.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
      TextView text1 = (TextView)findViewById(R.id.text1);
      TextView texto = (TextView)findViewById(R.id.text2);
      text1.setTextColor(ContextCompat.getColor(getActivity(), R.color.white_50));
      texto.setTextColor(ContextCompat.getColor(getActivity(), R.color.white_50));

      loginV.setBackgroundResource(R.drawable.btn_circle_while_48);
      nameClearV.setImageResource(R.drawable.icon_clear);
      nameLineV.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white_50));
      pswdlineV.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white_50));

      passwordShowOrHide.setImageResource(R.drawable.white_form_btn_hide_f);
    }

    // Dark WeChat-panel styling: white back icon and link text, a light button with a dark WeChat
    // icon and grey label.
    if (weixinLoginDarkMode) {
      ((ImageView)findViewById(R.id.back_image)).setImageResource(R.drawable.navi_icon__white_back);
      ((RelativeLayout)findViewById(R.id.weixin_login)).setBackgroundResource(R.drawable.btn_circle_while_48);
      ((ImageView)findViewById(R.id.wx_login_icon)).setImageResource(R.drawable.btn_icon_wechat_black);
      ((TextView) findViewById(R.id.wx_login_text)).setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_dark));
      ((TextView) findViewById(R.id.otherlogin)).setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
      TextView to_apply =  (TextView) findViewById(R.id.wx_to_apply);
      TextView to_privacy = (TextView) findViewById(R.id.wx_to_privacy);
      to_apply.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
      to_privacy.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
      TextView text1 = (TextView)findViewById(R.id.wx_text1);
      TextView texto = (TextView)findViewById(R.id.wx_text2);
      text1.setTextColor(ContextCompat.getColor(getActivity(), R.color.white_50));
      texto.setTextColor(ContextCompat.getColor(getActivity(), R.color.white_50));
    }

    // Brings the clear icon and login text colour in line with the fields' current contents.
    onTextChanged();
    // A cached "hostAccount" takes priority over the stored preference name. The cursor is then
    // placed after the prefilled text.
    String account = CacheUtils.getString(this, "hostAccount");
    if (!TextUtils.isEmpty(account)) {
      nameV.setText(account);
    } else if (!TextUtils.isEmpty(preference.name)) {
      nameV.setText(preference.name);
    }
    // When registration is mail-based, the SMS-login link and the account hint switch to their
    // email wording.
    phoneLoginV.setText(getString("mail".equals(config.registerTypeConfig)? R.string.email_login: R.string.sms_login));
    nameV.setHint(getString("mail".equals(config.registerTypeConfig)? R.string.account_email_hint :R.string.account_hint));
    nameV.setSelection(nameV.length());

    initView();
    bus.clearEvents("loginSuccess");
  }

  /**
   * Slides the account panel sideways over 300 ms. With isOtherLogin true the offset factor runs
   * from 1 to 0, bringing the panel in from the right; with false it runs from 0 to 1, moving it
   * out again. Each frame multiplies the factor by the panel's measured width, so a 1080-pixel
   * panel at factor 0.5 sits 540 pixels right. The status bar is switched first to match the panel
   * that ends up showing.
   */
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public void animal(boolean isOtherLogin) {
    setStatusBar(isOtherLogin ? 2 : 1);
    ValueAnimator animator = ValueAnimator.ofFloat(isOtherLogin ? 1.0f : 0.0f, isOtherLogin ? 0.0f : 1.0f);
    animator.setDuration(300);
    animator.setStartDelay(0);
    animator.setRepeatCount(0);
    animator.setRepeatMode(ValueAnimator.RESTART);
    animator.addUpdateListener(new AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        float x = (float) animation.getAnimatedValue();
        // Puts the panel on a hardware layer during the animation. manageLayer only calls
        // setLayerType when the type differs, so calling it on every frame is cheap.
        manageLayer(accoutLayout, true);
        float xLocation = x * accoutLayout.getMeasuredWidth();
        ViewHelper.setTranslationX(accoutLayout, xLocation);
        accoutLayout.setVisibility(View.VISIBLE);
      }
    });
    animator.start();
  }

  /**
   * Expects a local file path, since the source is handed to setLocalSource. Playback is set to
   * loop, fill the view while keeping aspect ratio, start automatically and stay muted.
   */
  public void setVideo(String url) {
    //点播方式
    UrlSource urlSource = new UrlSource();
    //循环播放设置
    videoView.setLoop(true);
    //视频铺满屏幕设置
    videoView.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
    //自动播放设置
    videoView.setAutoPlay(true);
    //关闭声音
    videoView.setCurrentVolume(0.0f);
    //点播地址
    urlSource.setUri(url);
    //点播方式赋值给播放器
    videoView.setLocalSource(urlSource);

  }

  /**
   * Switches a view to a hardware layer or back to none. It does nothing below API 11, and nothing
   * when the view already has the requested type.
   */
  private void manageLayer(View target, boolean toLayer) {
    if (!API_11) {
      return;
    }
    int layerType = toLayer ? View.LAYER_TYPE_HARDWARE : View.LAYER_TYPE_NONE;
    int currentLayerType = target.getLayerType();
    if (layerType != currentLayerType) {
      target.setLayerType(layerType, null);
    }
  }

  /**
   * @param style 1：微信登录界面 2：账号登录界面
   */
  private void setStatusBar(int style) {
    // Below Android M the status bar is left untouched.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
    // Dark status-bar icons are used when the panel being shown is not dark. Style 1 checks the
    // WeChat flag, style 2 the account flag, and any other style always gets dark icons. For
    // example, style 2 with accoutLoginDarkMode true gives false, so the icons stay light.
    boolean isBlackBar =
      style == 1 ? !weixinLoginDarkMode : (style != 2 || !accoutLoginDarkMode);
    if (isBlackBar) {
      getWindow().getDecorView().setSystemUiVisibility(
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }else {
      getWindow().getDecorView().setSystemUiVisibility(
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
  }



  /**
   * Each switch changes only when its config value is non-empty: "1" shows the entry, any other
   * non-empty value hides it, and empty keeps the layout default. The "other login" header is
   * hidden whenever neither QQ nor WeChat is exactly "1", including when both are empty.
   */
  private void initView() {
    SiteConfig config = Ioc.get(SiteConfig.class);
    if (!TextUtils.isEmpty(config.wxLoginAble)) {
      wxLoginV.setVisibility("1".equals(config.wxLoginAble) ? View.VISIBLE : View.GONE);
    }
    if (!TextUtils.isEmpty(config.qqLoginAble)) {
      qqLoginV.setVisibility("1".equals(config.qqLoginAble) ? View.VISIBLE : View.GONE);
    }
    //微信和QQ都隐藏
    if (!"1".equals(config.qqLoginAble) && !"1".equals(config.wxLoginAble)) {
      findViewById(R.id.elselogin).setVisibility(View.GONE);
    }

    if (!TextUtils.isEmpty(config.smsLoginAble)) {
      phoneLoginV.setVisibility("1".equals(config.smsLoginAble) ? View.VISIBLE : View.GONE);
    }

  }

  @OnClick(R.id.name_clear)
  public void onClear(View v) {
    nameV.setText("");
  }

  private AgreeProtocolDialog agreeProtocolDialog;

  /**
   * Creates the dialog once and reuses it. Every caller replaces the agree listener, so only the
   * action that opened it last is rerun.
   */
  private AgreeProtocolDialog getAgreeProtocolDialog() {
    if (agreeProtocolDialog == null) {
      agreeProtocolDialog = new AgreeProtocolDialog(getActivity());
    }
    return agreeProtocolDialog;
  }

  @OnClick(R.id.login)
  public void onLogin() {

    // Agreement gate: if the box is unticked, the keyboard is hidden and the dialog shown.
    // Agreeing ticks the box and calls this method again, which then passes the gate. The other
    // action handlers follow the same pattern.
    if (!dhCheckBox.isChecked()) {
      IUtil.hideSoftInput(loginV);
      getAgreeProtocolDialog()
        .setOnAgreeClickListener(() -> {
          dhCheckBox.setChecked(true);
          onLogin();
        }).show();
      return;
    }
    // Ignores taps while an earlier request is still loading.
    if (loadingIcon.isLoading()) {
      return;
    }
    final String name = nameV.getText().toString();
    if (TextUtils.isEmpty(name)) {
      showToast("请输入用户名");
      return;
    }
    final String password = passwordV.getText().toString();
    if (TextUtils.isEmpty(password)) {
      showToast("请输入密码");
      return;
    }
    IUtil.hideSoftInput(passwordV);
    loadingIcon.loading();
    // On success the stored password is blanked and committed before "loginSuccess" fires. The
    // loading icon is stopped on both success and failure.
    userLogin = new UserApi(getActivity());
    userLogin.login(name, password, accountType, new UserApi.LoginCallBack() {
      @Override
      public void onLogin() {
        if (loginCall != null) {
          loginCall.onLogin();
        }
        loadingIcon.stopLoading();
        preference.pswd = "";
        preference.commit();
        Ioc.get(EventBus.class).fireEvent("loginSuccess");
      }

      @Override
      public void onLoginFail() {
        super.onLoginFail();
        loadingIcon.stopLoading();
        // Failures are counted for the activity's whole lifetime and never reset, so the hint
        // dialog appears on exactly the third failure. Its button value -1 leads to toPhoneLogin,
        // which runs its own agreement check.
        loginCount++;
        if (loginCount == 3) {
          //提示找回密码或短信登录
          Ioc.get(IDialog.class)
            .showDialog(getActivity(), "提示",
                  "密码输入错误可以找回密码,绑定手机号的账户也可以短信快捷登录", "再试试", "找回密码",
                  new DialogCallBack() {
                    @Override
                    public void onClick(int which) {
                      if (which == -1) {
                        toPhoneLogin();
                      }
                    }
                  });
        }
      }
    });
  }


  /**
   * Runs on the "loginSuccess" event and is also called directly with a null event by the QQ and
   * WeChat paths, so it must not read event. finish runs immediately in every case; when loginCall
   * is set, another finish is also posted for 100 ms later. AppPreference is committed only when
   * agreement checking is off.
   */
  @OnEvent(name = "loginSuccess")
  public boolean onLoginSuccess(Event event) {
    //  有登录回调时延迟100ms再finish该页面
    if(loginCall != null) {
      handler.postDelayed(new Runnable() {
        @Override
        public void run() {
          finish();
        }
      }, 100);
    }

    AppPreference appPreference = Ioc.get(AppPreference.class);
    if(!appPreference.needCheckAgreeAndPrivacy){
      appPreference.commit();
    }

    finish();
    return true;
  }

  /**
   * Mail sites go to the email login flow. Others go to the one-tap screen with type LOGIN_PHONE
   * when one-tap login is available, and to PhoneLoginActivity otherwise; both pass the account
   * type.
   */
  @OnClick(R.id.phone_login)
  public void toPhoneLogin() {

    if (!dhCheckBox.isChecked()) {
      IUtil.hideSoftInput(nameV);
      getAgreeProtocolDialog()
        .setOnAgreeClickListener(() -> {
          dhCheckBox.setChecked(true);
          toPhoneLogin();
        }).show();
      return;
    }

    if("mail".equals(config.registerTypeConfig)) {
      UrlSchemeProxy.email(getActivity())
        .type("type_email_login")
        .accountType(accountType)
        .go();
    }else {
      //如果开启了minix 则拉起minix登录页面
      if (UserApi.checkFastUmengLogin(getActivity())) {
        Intent intent = new Intent(LoginActivity.this, UVerifyLoginActivity.class);
        intent.putExtra("accountType", accountType);
        intent.putExtra("magapp_login_type", Constants.LOGIN_PHONE);
        startActivity(intent);
      } else {
        Intent intent = new Intent(LoginActivity.this, PhoneLoginActivity.class);
        intent.putExtra("accountType", accountType);
        startActivity(intent);
      }
    }
  }

  /**
   * Mail sites get the email password-reset flow. Others get the one-tap screen with type
   * FORGET_LOGIN_PWD when available, or the change-password flow marked "forget".
   */
  @OnClick(R.id.forget)
  public void toForget() {
    if (!dhCheckBox.isChecked()) {
      IUtil.hideSoftInput(nameV);
      getAgreeProtocolDialog()
        .setOnAgreeClickListener(() -> {
          dhCheckBox.setChecked(true);
          toForget();
        }).show();
      return;
    }
    if("mail".equals(config.registerTypeConfig)) {
      UrlSchemeProxy.email(getActivity())
                    .type("type_email_forget_pwd")
                    .accountType(accountType)
                    .go();
    }else{
      //如果开启了minix 则拉起minix登录页面
      if (UserApi.checkFastUmengLogin(getActivity())) {
        Intent intent = new Intent(LoginActivity.this, UVerifyLoginActivity.class);
        intent.putExtra("magapp_login_type", Constants.FORGET_LOGIN_PWD);
        startActivity(intent);
      } else {
        UrlSchemeProxy.change_pwd(this)
                      .fromWhere("forget")
                      .go();
      }
    }

  }

  /**
   * Asks the share SDK for the user's QQ profile. A missing map or empty openid counts as failure.
   * Otherwise the access token, openid, name and avatar go to qqLogin with three empty strings.
   * deleteAuthorize runs right after the request starts, without waiting for the login to finish.
   */
  @OnClick(R.id.qq_login)
  public void onQQLogin() {
    if (!dhCheckBox.isChecked()) {
      IUtil.hideSoftInput(dhCheckBox);
      getAgreeProtocolDialog()
        .setOnAgreeClickListener(() -> {
          dhCheckBox.setChecked(true);
          onQQLogin();
        }).show();
      return;
    }
    UMShareAPI mShareAPI = UMShareAPI.get(getActivity());
    mShareAPI.getPlatformInfo(getActivity(), SHARE_MEDIA.QQ, new UMAuthListener() {
      @Override
      public void onStart(SHARE_MEDIA share_media) {

      }

      @Override
      public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        if (map == null || TextUtils.isEmpty(map.get("openid"))) {
          showToast("QQ授权失败,请重新授权");
        } else {
          String accessToken = map.get("access_token");
          String openid = map.get("openid");
          String name = map.get("name");
          String headUrl = map.get("profile_image_url");
          new UserApi(getActivity()).qqLogin(openid, accessToken, "", "", "", accountType, name,
            headUrl, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
              if (loginCall != null) {
                loginCall.onLogin();
              }
              onLoginSuccess(null);
              Ioc.get(EventBus.class).fireEvent("loginSuccess");
            }
          });
          deleteAuthorize(mShareAPI, SHARE_MEDIA.QQ);
        }
      }

      @Override
      public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        showToast("QQ授权失败,请重新授权");
      }

      @Override
      public void onCancel(SHARE_MEDIA share_media, int i) {
        showToast("取消");
      }
    });
  }

  /**
   * Holds the most recent password-login request; it is assigned only in onLogin.
   */
  UserApi userLogin;

  @Override
  protected void onResume() {
    super.onResume();
  }

  /**
   * Each WeChat button has its own checkbox: weixin_login is gated by dhCheckBoxWxFirst, wx_login
   * by dhCheckBox. The rerun passes the same view back, so it hits the same checkbox. After the
   * gate, the flow matches the QQ path with wxLogin.
   */
  @OnClick({R.id.weixin_login,R.id.wx_login})
  public void onWxLogin(View view) {
    //首页登录和直接登录两个页面要选择两个条款
    if (view.getId() == R.id.weixin_login) {
      if (!dhCheckBoxWxFirst.isChecked()) {
        IUtil.hideSoftInput(view);
        getAgreeProtocolDialog()
          .setOnAgreeClickListener(() -> {
            dhCheckBoxWxFirst.setChecked(true);
            onWxLogin(weixinLoginV);
          })
          .show();
        return;
      }
    }else {
      if (!dhCheckBox.isChecked()) {
        IUtil.hideSoftInput(view);
        getAgreeProtocolDialog()
          .setOnAgreeClickListener(() -> {
            dhCheckBox.setChecked(true);
            onWxLogin(wxLoginV);
          }).show();
        return;
      }
    }

    UMShareAPI mShareAPI = UMShareAPI.get(getActivity());
    mShareAPI.getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, new UMAuthListener() {
      @Override
      public void onStart(SHARE_MEDIA share_media) {

      }

      @Override
      public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        if (map == null || TextUtils.isEmpty(map.get("openid"))) {
          showToast("微信授权失败,请重新授权");
        } else {
          String accessToken = map.get("access_token");
          String openid = map.get("openid");
          String name = map.get("name");
          String headUrl = map.get("profile_image_url");
          new UserApi(getActivity()).wxLogin(openid, accessToken, "", "", "", accountType, name,
            headUrl, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
              if (loginCall != null) {
                loginCall.onLogin();
              }
              onLoginSuccess(null);
              Ioc.get(EventBus.class).fireEvent("loginSuccess");
            }
          });
          deleteAuthorize(mShareAPI, SHARE_MEDIA.WEIXIN);
        }
      }

      @Override
      public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        showToast("微信授权失败,请重新授权");
      }

      @Override
      public void onCancel(SHARE_MEDIA share_media, int i) {
        showToast("取消");
      }
    });
  }

  /**
   * Revokes the SDK authorization only when one currently exists. All callbacks are empty, so the
   * outcome is ignored.
   */
  public void deleteAuthorize(UMShareAPI mShareAPI, SHARE_MEDIA type) {
    if (mShareAPI.isAuthorize(this, type)) {
      mShareAPI.deleteOauth(this, type, new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

        }
      });
    }


  }

  /**
   * A result with request code 1010 and RESULT_OK counts as a completed login. It notifies
   * loginCall, commits the user preference and fires "loginSuccess" so this screen closes.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 1010 && resultCode == Activity.RESULT_OK) {
      if (loginCall != null) {
        loginCall.onLogin();
      }
      preference.commit();
      Ioc.get(EventBus.class).fireEvent("loginSuccess");
    }
  }

  /**
   * The clear icon shows only when the name is non-empty. The login text turns grey_dark only when
   * both fields have text: name "a" with an empty password stays grey_light. The button stays
   * clickable either way, and onLogin checks the fields itself.
   */
  @OnTextChanged({R.id.name, R.id.password})
  public void onTextChanged() {
    nameClearV.setVisibility(TextUtils.isEmpty(nameV.getText().toString()) ? View.GONE : View.VISIBLE);
    loginText.setTextColor(ContextCompat.getColor(getActivity(),
      TextUtils.isEmpty(nameV.getText().toString()) || TextUtils.isEmpty(
        passwordV.getText().toString()) ? R.color.grey_light : R.color.grey_dark));
  }

  /**
   * The underline uses full white or grey_dark while focused and half-white or the hint colour
   * otherwise, with the dark-mode flag choosing between each pair.
   */
  @OnFocusChange(R.id.name)
  public void onNameFocusChange(View view, boolean focus) {
    nameLineV.setBackgroundColor(ContextCompat.getColor(getActivity(),
      focus ? (accoutLoginDarkMode ? R.color.white : R.color.grey_dark) : (accoutLoginDarkMode ?R.color.white_50:R.color.hint_color)));
  }

  @OnFocusChange(R.id.password)
  public void onpswdFocusChange(View view, boolean focus) {
    pswdlineV.setBackgroundColor(ContextCompat.getColor(getActivity(),
      focus ? (accoutLoginDarkMode ? R.color.white : R.color.grey_dark) : (accoutLoginDarkMode ?R.color.white_50:R.color.hint_color)));
  }


  @BindView(R.id.password_show_or_hide)
  ImageView passwordShowOrHide;
  /**
   * True while the password is masked; each toggle flips it.
   */
  boolean isPswd = true;

  /**
   * Switches the password field between plain and masked text, swaps the icon to the variant for
   * the current mode, and puts the cursor back at the end of the text.
   */
  @OnClick(R.id.password_show_or_hide)
  public void setPasswordShowOrHide(View view) {
    if (isPswd) {
      passwordV.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
      passwordShowOrHide.setImageResource(accoutLoginDarkMode? R.drawable.white_form_btn_hide_f : R.drawable.form_btn_hide_f);
    } else {
      passwordV.setTransformationMethod(PasswordTransformationMethod.getInstance());
      passwordShowOrHide.setImageResource(accoutLoginDarkMode? R.drawable.white_form_btn_hide_b : R.drawable.form_btn_hide_b);
    }
    isPswd = !isPswd;
    passwordV.setSelection(passwordV.length());
  }

  /**
   * In the WeChat-first mode this only slides the account panel back out, with no cancel callback.
   * In other modes it reports a cancel and closes the screen.
   */
  @OnClick(R.id.navi_back)
  public void naviBack() {
    if(globalClw == 1) {
      animal(false);
    } else {
      if (loginCall != null) {
        loginCall.onLoginCanceled();
      }
      finish();
    }
  }

  /**
   * Reports a cancel before the default handling, which closes the screen, even when the account
   * panel is showing in mode 1.
   */
  @Override public void onBackPressed() {
    //点击返回执行登录取消回调
    if (loginCall != null) {
      loginCall.onLoginCanceled();
    }
    super.onBackPressed();
  }

  /**
   * Clearing after super.finish means every path that closes through finish drops the static
   * callback, and later calls on this class see null.
   */
  @Override public void finish() {
    super.finish();
    loginCall = null;
  }

  /**
   * The privacy links on both panels open the same page.
   */
  @OnClick({R.id.wx_to_privacy, R.id.to_privacy})
  public void toPrivacy() {
    UrlScheme.toUrl(getActivity(), API.User.privacy);
  }

  /**
   * The agreement links on both panels open the same fixed URL.
   */
  @OnClick({R.id.wx_to_apply, R.id.to_apply})
  public void toAgree() {
    UrlScheme.toUrl(getActivity(),"https://app.portal.example/mag/user/v1/user/userAgreement");
  }

  /**
   * Slides the account panel in from the right and switches the status bar to the account style.
   */
  @OnClick(R.id.elselogin)
  public void otherLogin() {
    animal(true);
  }

  @Override
  protected void onDestroy() {
    // Releases the player and nulls the field, so a second call skips the release.
    super.onDestroy();
    if (videoView != null) {
      videoView.onDestroy();
      videoView = null;
    }
  }
}
