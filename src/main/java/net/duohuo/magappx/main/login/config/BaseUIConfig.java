/*
 * One-tap login page style with a light status bar, a white navigation bar with black text and a
 * back icon named umeng_navi_icon_back. The carrier's privacy name is wrapped in 《》, and the 用户协议
 * and 隐私政策 links are added after it.
 */
package net.duohuo.magappx.main.login.config;

import android.app.Activity;

import androidx.core.content.ContextCompat;

import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.view.UMAuthUIConfig;

import net.duohuo.magapp.R;
import net.duohuo.magappx.API;

public class BaseUIConfig extends AuthPageConfig {

    public BaseUIConfig(Activity activity, int type, UMVerifyHelper authHelper) {
        super(activity, type, authHelper);
    }

    /**
     * Factory that returns this default style for any activity, type and helper passed in.
     */
    public static AuthPageConfig init(Activity activity, int type, UMVerifyHelper authHelper) {
        return new BaseUIConfig(activity, type, authHelper);
    }

    @Override
    public void configAuthPage() {
        // The builder's result is passed straight to the helper, replacing any UI config set
        // before.
        mAuthHelper.setAuthUIConfig(new UMAuthUIConfig.Builder()
                .setLightColor(true)
                .setNavReturnImgPath("umeng_navi_icon_back")
                .setNavColor(ContextCompat.getColor(mActivity, R.color.white))
                .setNavTextColor(ContextCompat.getColor(mActivity, R.color.black))
                .setWebNavTextColor(ContextCompat.getColor(mActivity, R.color.black))
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setAppPrivacyOne("《用户协议》", API.fixUrl("mag/user/v1/user/userAgreement"))
                .setAppPrivacyTwo("《隐私政策》", API.User.privacy)
                .create());
    }
}
