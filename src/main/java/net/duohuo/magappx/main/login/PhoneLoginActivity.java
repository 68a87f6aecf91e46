/*
 * Signs in with a phone number and an SMS code. The login button runs getCode, which works out a
 * country code, posts the phone number to request a code, and on success opens
 * ValidatePhoneCodeActivity for a result. The code returned from that screen goes to phoneLogin,
 * which calls UserApi.loginByPhone; on success it fires loginSuccess, returns to IndexTabActivity
 * and finishes. The country list parsed from SiteConfig in onCreate is read by the layout setup,
 * choiceCountry and getCode. onResume registers a pic_captcha_success listener that reruns
 * getCode, and onStop removes it.
 */
package net.duohuo.magappx.main.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.ActivityManager;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.LoadingIcon;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.IndexTabActivity;

public class PhoneLoginActivity extends MagBaseActivity{
  /**
   * Passed unchanged to loginByPhone as the account type.
   */
  @Extra
  String accountType;
  @BindView(R.id.phone)
  EditText phoneV;
  @BindView(R.id.phoneline)
  View phoneLineV;
  @BindView(R.id.phone_clear)
  View phoneClearV;
  /**
   * Request code for CountryChoiceActivity. It differs from get_code (18) so onActivityResult can
   * tell the two results apart.
   */
  private static final int country_choice = 5;

  @BindView(R.id.country)
  TextView countryV;
  @BindView(R.id.region)
  TextView regionV;

  @BindView(R.id.layout)
  View layoutV;

  @BindView(R.id.login)
  View loginV;
  @BindView(R.id.login_icon)
  ImageView loginIcon;
  @BindView(R.id.login_text)
  TextView loginText;
  /**
   * Shows the busy state on loginIcon. Its isLoading flag also stops phoneLogin from starting a
   * second request.
   */
  LoadingIcon loadingIcon;
  EventBus bus;

  @BindView(R.id.phonetips)
  View phonetipsV;

  /**
   * Country entries from SiteConfig.countryCode, each read for its "country" and "code" keys.
   * Every use checks for null.
   */
  JSONArray country;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.login_by_phone_activity);
    findViewById(R.id.navi_back_text).setVisibility(View.INVISIBLE);
    loadingIcon = new LoadingIcon(loginIcon);
    country = JSON.parseArray(Ioc.get(SiteConfig.class).countryCode);
    // The selector shows when more than one country is configured or global coding is on (status
    // 1); otherwise the phone tip shows instead. Example: with two entries, the selector is
    // visible and the first entry is preselected.
    if((country != null && country.size() > 1) || Ioc.get(SiteConfig.class).global_coding_open_status == 1){
      layoutV.setVisibility(View.VISIBLE);
      phonetipsV.setVisibility(View.GONE);
      // With global coding on, the list can still be null or empty, so the prefill happens only
      // when an entry exists.
      if (country != null && country.size() > 0) {
        countryV.setText(country.getJSONObject(0).getString("country").toString());
        regionV.setText(country.getJSONObject(0).getString("code").toString());
      }
    }else{
      layoutV.setVisibility(View.GONE);
      phonetipsV.setVisibility(View.VISIBLE);
    }
    // Clears pic_captcha_success events on the bus before onResume registers the listener for
    // them.
    bus.clearEvents("pic_captcha_success");
  }

  @OnClick(R.id.layout)
  public void choiceCountry() {
    // Uses the same condition as the selector's visibility in onCreate, so with a single fixed
    // country a tap does nothing.
    if((country != null && country.size() > 1)|| Ioc.get(SiteConfig.class).global_coding_open_status == 1){
      Intent intent = new Intent();
      intent.setClass(this, CountryChoiceActivity.class);
      startActivityForResult(intent, country_choice);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only successful results are handled, so a cancelled country choice or code entry leaves the
    // screen unchanged.
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == country_choice) {
        String country = data.getStringExtra("country");
        String region = data.getStringExtra("region");
        // Both extras must be non-empty; a partial result keeps the previous selection.
        if (!TextUtils.isEmpty(country) && !TextUtils.isEmpty(region)) {
          countryV.setText(country);
          regionV.setText(region);
        }
      }else if(requestCode == get_code){
        if(!TextUtils.isEmpty(data.getStringExtra("code"))){
          phoneLogin(data.getStringExtra("code"));
        }
      }
    }
  }

  private void phoneLogin(String code) {
    // Ignores the call while a login request is already running.
    if(loadingIcon.isLoading()) return;
    String phone = phoneV.getText().toString();
    if (TextUtils.isEmpty(phone)) {
      showToast("请输入手机号");
      return;
    }
    loadingIcon.loading();
    // Both callbacks call stopLoading, so the button works again after a failure.
    new UserApi(getActivity()).loginByPhone(phone, code, "", accountType, new UserApi.LoginCallBack() {

      @Override
      public void onLoginFail() {
        super.onLoginFail();
        loadingIcon.stopLoading();
      }

      @Override
      public void onLogin() {
        loadingIcon.stopLoading();
        Ioc.get(EventBus.class).fireEvent("loginSuccess");
        // Returns to IndexTabActivity through ActivityManager, then closes this screen.
        Ioc.get(ActivityManager.class).popUntil(IndexTabActivity.class);
        finish();
      }
    });
  }

  /**
   * Request code for ValidatePhoneCodeActivity, whose result carries the SMS code in the "code"
   * extra.
   */
  private static final int get_code = 18;

  @OnClick(R.id.login)
  public void getCode() {
    // With several countries or global coding on, the user's region text is required. With exactly
    // one country and global coding off, that entry's code is used without reading regionV. With a
    // null list, or an empty list and global coding off, an empty code is sent.
    String regionCode = "";
    if(country!=null){
      if(country.size() > 1 || Ioc.get(SiteConfig.class).global_coding_open_status == 1){
        regionCode = regionV.getText().toString();
        if(TextUtils.isEmpty(regionCode)){
          showToast("请输入区号");
          return;
        }
      }else if(country.size() > 0){
        regionCode = country.getJSONObject(0).getString("code").toString();
        if(TextUtils.isEmpty(regionCode)){
          showToast("请检查后台配置");
          return;
        }
      }
    }
    String mobilePhone = phoneV.getText().toString();
    if (TextUtils.isEmpty(mobilePhone)) {
      showToast("请输入手机号");
      return;
    }
    // The phone number is checked after the region, so an empty region is reported first.
    String uri = "https://app.site.example/mag/user/v1/user/registerPhoneCode";//获取短信验证码
    codeGet(uri,regionCode, mobilePhone);
  }
  /**
   * Set while a code request is in flight. Both onResult and onError clear it, so a failed request
   * does not block later taps.
   */
  boolean isCodeGetting = false;
  private void codeGet(String url, String code, String phone) {
    if (isCodeGetting) {
      return;
    }
    isCodeGetting = true;
    Net request = Net.url(url);
    request.param("country_code", code);
    request.param("phone", phone);
    request.post(new Task<Result>() {
      @Override
      public void onResult(Result result) {
        if (result.success()) {

          // Phone, country code and url are forwarded, and the entered code comes back under
          // get_code.
          Intent intent = new Intent(getActivity(), ValidatePhoneCodeActivity.class);
          intent.putExtra("phone", phone);
          intent.putExtra("code", code);
          intent.putExtra("url", url);
          startActivityForResult(intent, get_code);
        }
        // Reset whether or not the request succeeded, so a rejected request can be retried.
        isCodeGetting = false;
        return;
      }

      @Override
      public void onError() {
        super.onError();
        isCodeGetting = false;
        return;
      }
    });
  }

  @OnFocusChange(R.id.phone)
  public void onFocusChange(View view, boolean b) {
    // The underline is grey_dark while the phone field has focus and hint_color otherwise.
    phoneLineV.setBackgroundColor(ContextCompat.getColor(getActivity(), b ? R.color.grey_dark : R.color.hint_color));
  }

  @OnTextChanged(R.id.phone)
  public void onTextChanged() {
    // The clear button and the login text colour both follow whether the phone field is empty: the
    // button is hidden and the text is grey_light when empty.
    phoneClearV.setVisibility(TextUtils.isEmpty(phoneV.getText().toString()) ? View.GONE : View.VISIBLE);
    loginText.setTextColor(ContextCompat.getColor(getActivity(), TextUtils.isEmpty(phoneV.getText().toString()) ? R.color.grey_light : R.color.grey_dark));
  }

  @OnClick(R.id.phone_clear)
  public void onClear(View view) {
    phoneV.setText("");
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Registered under the class's simple name, the same key onStop uses to remove it. A captcha
    // success reruns getCode, which repeats the region and phone checks.
    bus.registerListener("pic_captcha_success", getClass().getSimpleName(), new OnEventListener() {
      @Override
      public boolean doInUI(Event event) {
        getCode();
        return super.doInUI(event);
      }
    });
  }

  @Override
  protected void onStop() {
    super.onStop();
    // Removed in onStop, not onPause, so the listener stays active while the activity is paused
    // but still visible.
    bus.unregisterListener("pic_captcha_success", getClass().getSimpleName());
  }
}
