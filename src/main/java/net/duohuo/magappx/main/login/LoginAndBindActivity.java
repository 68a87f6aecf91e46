/*
 * Logs in with the typed name and password through UserApi. In the login callback it binds the QQ
 * or WeChat identity from the intent extras to that account, closes the page and fires
 * "loginSuccess". Once the bind request returns, the user info is fetched again.
 */
package net.duohuo.magappx.main.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * Logs in to an existing account, then binds the QQ ("qq") or WeChat ("wx") login given in
 * "qqWx", "openid" and "accessToken" to it.
 */
public class LoginAndBindActivity extends MagBaseActivity {

    @BindView(R.id.name)
    EditText nameV;
    @BindView(R.id.password)
    EditText passwordV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_and_bind_activity);
        setTitle("登录并绑定");
    }

    @OnClick(R.id.login)
    public void onLogin() {
        String name = nameV.getText().toString();
        String password = passwordV.getText().toString();
        // Both fields must be non-empty before any request is sent.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(password)) {
            showToast("请输入账号和密码");
            return;
        }
        new UserApi(getActivity()).login(name, password, "", new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                String qqWx = getIntent().getStringExtra("qqWx");
                String openid = getIntent().getStringExtra("openid");
                String accessToken = getIntent().getStringExtra("accessToken");
                // The task does not check the bind result: user info is refreshed whether the bind
                // succeeded or failed.
                Task task = new Task() {
                    @Override
                    public void onResult(Object result) {
                        new UserApi(getActivity()).getUserInfor();
                    }
                };
                // Any qqWx value other than "qq" or "wx" skips binding, but the login still
                // completes below.
                if ("qq".equals(qqWx)) {
                    new UserApi(getActivity()).bindQQ(openid, accessToken, task);
                } else if ("wx".equals(qqWx)) {
                    new UserApi(getActivity()).bindWx(openid, accessToken, task);
                }
                // finish and the event run right after the bind request is sent, without waiting
                // for it to return. "loginSuccess" is the event that LoginActivity's proxy listens
                // for.
                finish();
                Ioc.get(EventBus.class).fireEvent("loginSuccess");
            }
        });
    }
}
