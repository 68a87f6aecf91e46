/*
 * Sends a new password, RSA-encrypted, together with the one-tap login token from the intent to
 * the changePassword API. The intent's fromWhere decides the title and whether the user is logged
 * out after success.
 */
package net.duohuo.magappx.main.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.MagRsaEncryptUtil;

/**
 * Sets a new password for the phone verified by one-tap login ("umengQuickLoginToken"). With
 * fromWhere "change" the user is logged out afterwards, as the old session belongs to the old
 * password.
 */
public class ForgetLoginPwdActivity extends MagBaseActivity {

    @BindView(R.id.password)
    EditText passwordV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forget_login_pwd_activity);
        // Only fromWhere "change" gives the 修改密码 title; any other value or none gives 重置密码.
        setTitle("change".equals(getIntent().getStringExtra("fromWhere")) ? "修改密码" : "重置密码");
    }

    @OnClick(R.id.login)
    public void onSubmit() {
        String pswd = passwordV.getText().toString();
        // Only an empty field is rejected; no length or strength rule is checked here.
        if (TextUtils.isEmpty(pswd)) {
            showToast("请输入新密码");
            return;
        }
        Net net = Net.url(API.fixUrl("mag/user/v5/user/changePassword"));
        // The token comes from whoever opened this page; if the extra is missing, null is passed
        // as the parameter.
        net.param("umeng_quicklogin_token", getIntent().getStringExtra("umengQuickLoginToken"));
        net.param("password", MagRsaEncryptUtil.encrypt(pswd));
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // On a failed result the page stays open, so the user can try again.
                if (result.success()) {
                    showToast("重置成功");
                    // Logout runs before finish, because the stored session belongs to the old
                    // password.
                    if ("change".equals(getIntent().getStringExtra("fromWhere"))) {
                        new UserApi(getActivity()).logout();
                    }
                    finish();
                }
            }
        });
    }
}
