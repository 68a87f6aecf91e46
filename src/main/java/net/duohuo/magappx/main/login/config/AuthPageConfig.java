/*
 * Base for setting up the look of the UMVerify one-tap login page. It holds the activity, a login
 * type and the helper; subclasses push their settings to the helper in configAuthPage. release
 * removes the page's XML and view registrations from the helper.
 */
package net.duohuo.magappx.main.login.config;

import android.app.Activity;

import com.umeng.umverify.UMVerifyHelper;

/**
 * Look of the one-tap login page for one login type.
 */
public abstract class AuthPageConfig {
    protected Activity mActivity;
    protected UMVerifyHelper mAuthHelper;
    protected int mType;

    public AuthPageConfig(Activity activity, int type, UMVerifyHelper authHelper) {
        mActivity = activity;
        mType = type;
        mAuthHelper = authHelper;
    }

    public abstract void configAuthPage();

    public void onResume() {
    }

    /**
     * Both registration kinds are removed, so a config set up later does not inherit the views of
     * this one.
     */
    public void release() {
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();
    }
}
