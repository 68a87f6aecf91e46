/*
 * Links a QQ account through a server request. onCreate shows a progress indicator and starts
 * Umeng's QQ authorization. A successful authorization sends its access token and openid to the
 * bind endpoint. Each callback path that follows ends in finish, which is overridden to hide the
 * progress first.
 */
package net.duohuo.magappx.main.login;

import android.os.Bundle;
import android.text.TextUtils;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * 绑定qq
 */
public class QQBindActivity extends MagBaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    showProgress("授权中");
    qqOauth();
  }

  public void qqOauth(){
    // Runs the QQ authorization against this activity. The listener's callbacks decide whether to
    // bind or close.
    UMShareAPI.get(getActivity()).doOauthVerify(getActivity(), SHARE_MEDIA.QQ, new UMAuthListener() {
      @Override
      public void onStart(SHARE_MEDIA platform) {
      }

      @Override
      public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        // A non-empty uid counts as success, and access_token and openid are then read and sent as
        // they are.
        if (data != null && !TextUtils.isEmpty(data.get("uid"))) {
          String token = data.get("access_token");
          String openid = data.get("openid");
          bindQQ(token, openid);
        }else{
          showToast("QQ授权失败,请重新授权");
          finish();
        }
      }

      @Override
      public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        showToast("QQ授权失败,请重新授权");
        finish();
      }

      @Override
      public void onCancel(SHARE_MEDIA platform, int action) {
        // A cancel closes the screen without a toast.
        finish();
      }

    });
  }

  private void bindQQ(String token, String openid) {
    Net net = Net.url("https://app.site.example/mag/user/v1/user/bindQQ");
    net.param("access_token",token);
    net.param("openid",openid);
    // Both callbacks finish, so the screen closes once the server answers or the request errors.
    net.post(new Task<Result>(){

      @Override
      public void onError() {
        super.onError();
        finish();
      }

      // The result is not inspected, so the screen closes whatever the server replied.
      @Override
      public void onResult(Result result) {
        finish();
      }
    });

  }

  /**
   * Every exit goes through here, so the progress shown in onCreate is always dismissed before the
   * activity closes.
   */
  @Override
  public void finish() {
    hideProgress();
    super.finish();
  }
}
