/*
 * Starts a WEIXIN OAuth request through UMShareAPI as soon as the activity is created, showing a
 * progress dialog meanwhile. It then posts the returned access_token and openid to a bind
 * endpoint. Every path ends in finish, including cancel, an auth error and either outcome of the
 * bind request. The finish override hides the progress dialog.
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

public class WxBindActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showProgress("授权中");
        wxOauth();
    }

    public void wxOauth(){
        UMShareAPI.get(getActivity()).doOauthVerify(getActivity(), SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // Authorization counts as successful only when the result map has a non-empty uid;
                // the token and openid are not checked before they are sent.
                if(map!=null&&!TextUtils.isEmpty(map.get("uid"))){
                    String token = map.get("access_token");
                    String openid = map.get("openid");
                    bindWx(token,openid);
                }else{
                    showToast("微信授权失败,请重新授权");
                    finish();
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                showToast("微信授权失败,请重新授权");
                finish();
            }

            // Cancelling closes the screen without a toast.
            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
               finish();
            }
        });
    }

    private void bindWx(String token ,String openid){
        Net request = Net.url("https://app.site.example/mag/user/v1/user/bindWx");
        request.param("access_token",token);
        request.param("openid",openid);
        request.post(new Task<net.duohuo.core.net.Result>() {

            @Override
            public void onError() {
                super.onError();
                finish();
            }

            // The result is not inspected: the screen closes whether or not the bind succeeded,
            // and no message is shown.
            @Override
            public void onResult(Result result) {
                finish();
            }
        });
    }

    @Override
    public void finish() {
        // Hiding the progress dialog here covers every exit path, since all of them call finish.
        hideProgress();
        super.finish();
    }
}
