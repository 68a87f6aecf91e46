/*
 * Collects an account name and password, checks that both hold text, and posts them to the
 * add-children-account endpoint. When the server reports success, the screen closes with
 * RESULT_OK. Edits to either field run onTextChanged, which shows each clear button only while its
 * field has text and dims the login label until both fields are filled. The LoadingIcon wrapped
 * around loginIcon also marks a request as in flight: onLogin starts it and ignores taps while it
 * runs, and both callbacks stop it.
 */
package net.duohuo.magappx.main.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.nineoldandroids.view.ViewHelper;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.net.LoadingIcon;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.login.model.UserPreference;

public class AddAccountLoginActivity extends MagBaseActivity {
    EventBus bus;
    @BindView(R.id.login_icon)
    ImageView loginIcon;
    @BindView(R.id.name)
    EditText nameV;
    @BindView(R.id.name_clear)
    View nameClearV;
    @BindView(R.id.password)
    EditText passwordV;
    @BindView(R.id.password_clear)
    View passwordClearV;
    @BindView(R.id.login_text)
    TextView loginText;
    /**
     * Wraps loginIcon, so it can only be built in onCreate once that view field is set; its
     * loading state is what blocks a second request.
     */
    LoadingIcon loadingIcon;
    UserPreference preference;
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_add_account_login);
        setSwipeBackEnable(false);
        setTitle("登录");
        getNavigator().setNaviBackTitle("取消");
        loadingIcon = new LoadingIcon(loginIcon);
        // Called once by hand so the clear buttons and label alpha match the fields before the
        // user types anything.
        this.onTextChanged();
        // Places the cursor after any text already in the name field.
        nameV.setSelection(nameV.length());
        bus.clearEvents("loginSuccess");
    }
    @OnClick(R.id.password_show_or_hide)
    public void setPasswordShowOrHide(View v) {
        TextView text = (TextView) v;
        // The label's own text holds the toggle state: while it reads 显示 the password is masked,
        // so a click reveals it and flips the label to 隐藏, and the reverse on the next click.
        if ("显示".equals(text.getText())) {
            text.setText("隐藏");
            passwordV.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            text.setText("显示");
            passwordV.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Keeps the cursor at the end of the password after the display mode changes.
        passwordV.setSelection(passwordV.length());
    }
    @OnClick({R.id.name_clear, R.id.password_clear})
    public void onClear(View v) {
        // the input field is the second child of the clear button's parent
        EditText nameV = (EditText) ((ViewGroup) v.getParent()).getChildAt(1);
        nameV.setText("");
    }
    @OnClick(R.id.login)
    public void onLogin(View v) {
        // A request is already pending, so this tap must not send a second one.
        if (loadingIcon.isLoading()) {
            return;
        }
        String name = nameV.getText().toString();
        // Both fields are required; the first empty one is reported by a toast and no request is
        // made.
        if (TextUtils.isEmpty(name)) {
            showToast("请输入用户名");
            return;
        }
        String password = passwordV.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }
        // Started before the request so that repeat taps are ignored until one of the callbacks
        // stops it.
        loadingIcon.loading();
        Net.url(API.User.addChildrenAccount)
                .param("account",name)
                .param("password", password)
                .post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        // The spinner stops on every answer, so a refused password can be retried;
                        // on success the screen closes with RESULT_OK.
                        loadingIcon.stopLoading();
                        if(result.success()){
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onError() {
                        // Without this the spinner would keep running, and the isLoading check
                        // would ignore every later tap.
                        loadingIcon.stopLoading();
                    }
                });
    }
    @OnTextChanged({R.id.name, R.id.password})
    public void onTextChanged() {
        nameClearV.setVisibility(TextUtils.isEmpty(nameV.getText().toString()) ? View.GONE : View.VISIBLE);
        passwordClearV.setVisibility(TextUtils.isEmpty(passwordV.getText().toString()) ? View.GONE : View.VISIBLE);
        // Example: name "a" with an empty password gives alpha 0.6, and only both non-empty gives
        // 1; the label is only dimmed, and onLogin still checks the fields itself.
        ViewHelper.setAlpha(loginText, !TextUtils.isEmpty(nameV.getText().toString()) && !TextUtils.isEmpty(passwordV.getText().toString()) ? 1f : 0.6f);
    }
    
    @OnClick(R.id.forget)
    public void toForget(View v){
        // Opens the password change screen, tagged as coming from the forget path.
        UrlSchemeProxy.change_pwd(this)
                .fromWhere("forget")
                .go();
    }
}
