/*
 * Shows a registration form whose account details (type, account type, openid, access token, name,
 * head URL, mail) come from the fragment arguments, and submits nickname, password, mail, sex and
 * invite code through UserApi.registerMail. onCreateView reads the arguments and onViewCreated
 * prefills the views from them, so the arguments must be set before the view is built. Registering
 * is blocked until the agreement box is checked. After login, the SiteConfig isOpenMoreData flag
 * decides whether the flow goes on to UserMoreInfoActivity or fires loginSuccess and returns to
 * IndexTabActivity.
 */
package net.duohuo.magappx.main.login.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import java.util.HashMap;

import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.ActivityManager;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.util.AppPreference;
import net.duohuo.magappx.common.view.DhCheckBox;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.dialog.AgreeProtocolDialog;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.UserMoreInfoActivity;

public class RegisterMailFragment extends TabFragment {

  @BindView(R.id.sex_man)
  DhCheckBox sexMan;
  @BindView(R.id.sex_woman)
  DhCheckBox sexWoman;
  @BindView(R.id.name)
  EditText nameV;
  @BindView(R.id.password)
  EditText passwordV;
  @BindView(R.id.mail)
  EditText mailV;
  @BindView(R.id.name_clear)
  ImageView nameClearV;
  @BindView(R.id.register)
  TextView registerV;
  @BindView(R.id.password_show_or_hide)
  ImageView passwordShowOrHide;
  @BindView(R.id.invite_box)
  View inviteBoxV;

  @BindView(R.id.invite_tip)
  TextView inviteTipV;
  @BindView(R.id.iv_check)
  DhCheckBox dhCheckBox;
  @BindView(R.id.invite_code)
  EditText inviteCodeV;

  /**
   * These values are copied from the arguments in onCreateView, and each is null when its key is
   * absent. name and mail only prefill the form, while the others are sent as they are.
   */
  private String name;
  private String headUrl;
  private String mail;
  private String openid;
  private String type;
  private String accessToken;
  private String accountType;
  private boolean inviteCodeRequired;

  /**
   * This is true while the password is masked, and setPasswordShowOrHide flips it on each tap.
   */
  private boolean isPswd = true;//密码当前是否为隐藏状态

  @Override
  public View onCreateView(LayoutInflater inflate, ViewGroup container,
      Bundle savedInstanceState) {
    // The view is inflated without a parent. getArguments() must be non-null here, or the reads
    // below throw.
    View view = inflate.inflate(R.layout.fragment_register_email, null);
    ButterKnife.bind(this, view);
    type = getArguments().getString("type");
    accountType = getArguments().getString("accountType");
    openid = getArguments().getString("openid");
    accessToken = getArguments().getString("accessToken");
    name = getArguments().getString("name");
    headUrl = getArguments().getString("headUrl");
    mail = getArguments().getString("mail");
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    SiteConfig config = Ioc.get(SiteConfig.class);
    // The first drawable is for the checked state and the second is for the unchecked state.
    dhCheckBox.setCheckBg(R.drawable.check_agree_f, R.drawable.check_agree_n);
    AppPreference appPreference = Ioc.get(AppPreference.class);
    // When this preference flag is set, the agreement box starts out checked, so the check in
    // onClickRegister passes without an extra tap.
    if (appPreference.needCheckAgreeAndPrivacy) {
      dhCheckBox.setChecked(true);
    }

    if (!TextUtils.isEmpty(name)) {
      nameV.setText(name);
      // The cursor goes to the end of the prefilled name, so for "Tom" it sits at position 3.
      nameV.setSelection(name.length());
    }
    if (!TextUtils.isEmpty(mail)) {
      mailV.setText(mail);
    }
    // The button shows the next-step text when isOpenMoreData is 1 and the login text otherwise.
    // This matches the branch in onLogin that opens the extra info screen.
    registerV.setText(config.isOpenMoreData == 1 ? "下一步" : "登录");
    sexMan.setCheckBg(R.drawable.shape_login_checked, R.drawable.shape_login_unchecked);
    // Male starts out selected. Each box's listener sets the other box to the opposite state, so
    // the two stay complementary and the sex sent is 1 for male and 2 for female.
    sexMan.setChecked(true);
    sexMan.setOnCheckChangeListener(new DhCheckBox.OnCheckChangeListener() {
      @Override
      public void onChange(View v, boolean isCheck) {
        sexWoman.setChecked(!isCheck);
      }
    });

    sexWoman.setCheckBg(R.drawable.shape_login_checked, R.drawable.shape_login_unchecked);
    sexWoman.setOnCheckChangeListener(new DhCheckBox.OnCheckChangeListener() {
      @Override
      public void onChange(View v, boolean isCheck) {
        sexMan.setChecked(!isCheck);
      }
    });
  }

  @OnClick(R.id.register_text_line)
  public void onClickRegisterTipLine() {
    // Tapping the agreement text line toggles the box, just as tapping the box itself does.
    dhCheckBox.setChecked(!dhCheckBox.isChecked());
  }

  @OnClick(R.id.to_apply)
  public void onClick(View v) {
    UrlScheme.toUrl(getActivity(), "https://app.example/mag/user/v1/user/userAgreement");
  }

  @OnClick(R.id.to_privacy)
  public void toPrivacy() {
    UrlScheme.toUrl(getActivity(), API.User.privacy);
  }

  @OnClick(R.id.register)
  public void onClickRegister() {
    IUtil.hideSoftInput(nameV);
    // If the agreement box is unchecked, a dialog is shown and the method stops. Agreeing checks
    // the box and calls this method again, which then passes this check and goes on to validation.
    if (!dhCheckBox.isChecked()) {
      new AgreeProtocolDialog(getActivity())
          .setOnAgreeClickListener(() -> {
            dhCheckBox.setChecked(true);
            onClickRegister();
          })
          .show();
      return;
    }
    // These locals shadow the name and mail fields, so the request and the callback below use what
    // the user typed rather than the argument values.
    String name = nameV.getText().toString();
    String password = passwordV.getText().toString();
    String mail = mailV.getText().toString();
    // Only name and password are required. Mail and the invite code are sent as typed, even when
    // they are empty.
    if (TextUtils.isEmpty(name)) {
      showToast("请输入账号");
      return;
    }
    if (TextUtils.isEmpty(password)) {
      showToast("请输入密码");
      return;
    }
    HashMap<String, Object> data = new HashMap<String, Object>();
    data.put("type", type);
    data.put("nickname", name);
    data.put("head", headUrl);
    data.put("openid", openid);
    data.put("access_token", accessToken);
    data.put("mail", mail);
    // The value is 1 when the male box is checked and 2 otherwise.
    data.put("sex", sexMan.isChecked() ? 1 : 2);
    data.put("password", password);
    data.put("invitecode", inviteCodeV.getText().toString());
    new UserApi(getActivity()).registerMail(data, accountType, new UserApi.LoginCallBack() {
      @Override
      public void onLogin() {
        SiteConfig config = Ioc.get(SiteConfig.class);
        // This is the same flag that chose the button label in onViewCreated.
        if (config.isOpenMoreData == 1) {
          Intent it = new Intent();
          it.setClass(getActivity(), UserMoreInfoActivity.class);
          it.putExtra("name", name);
          // The password handed on is the one stored in UserPreference, not the local password
          // text.
          it.putExtra("pswd", Ioc.get(UserPreference.class).pswd);
          it.putExtra("accountType", accountType);
          startActivity(it);
        } else {
          // Without the extra info step, the loginSuccess event is broadcast and the activity
          // stack is popped back to IndexTabActivity.
          Ioc.get(EventBus.class).fireEvent("loginSuccess");
          Ioc.get(ActivityManager.class).popUntil(IndexTabActivity.class);
        }
        // Both branches finish the hosting activity.
        getActivity().finish();
      }
    });
  }

  @OnTextChanged(value = {R.id.name, R.id.password}, callback = OnTextChanged.Callback.TEXT_CHANGED)
  public void onTextChanged() {
    // This runs on edits to either the name or the password field. The clear icon shows only while
    // the name has text. The register text turns dark only when both fields are non-empty; for
    // example, name "a" with an empty password gives grey_light.
    nameClearV.setVisibility(TextUtils.isEmpty(nameV.getText().toString()) ? View.GONE : View.VISIBLE);
    registerV.setTextColor(ContextCompat.getColor(getActivity(),
        TextUtils.isEmpty(nameV.getText().toString()) || TextUtils
            .isEmpty(passwordV.getText().toString()) ? R.color.grey_light : R.color.grey_dark));
  }

  @OnClick(R.id.name_clear)
  public void onClear(View v) {
    // Setting empty text fires the name watcher, which runs onTextChanged and hides the clear icon
    // again.
    nameV.setText("");
  }

  @OnClick(R.id.password_show_or_hide)
  public void setPasswordShowOrHide(View v) {
    // When the password is masked, it is shown as plain text and the icon switches. Otherwise
    // masking is restored.
    if (isPswd) {
      passwordV.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
      passwordShowOrHide.setImageResource(R.drawable.form_btn_hide_f);
    } else {
      passwordV.setTransformationMethod(PasswordTransformationMethod.getInstance());
      passwordShowOrHide.setImageResource(R.drawable.form_btn_hide_b);
    }
    isPswd = !isPswd;
    // Swapping the transformation method can move the cursor, so it is put back at the end of the
    // password.
    passwordV.setSelection(passwordV.length());
  }

}
