/*
 * Lets a logged-in user submit a new username. onCreate closes the screen for guests and shows the
 * current name. The confirm tap validates the input, shows the old and new names in a confirmation
 * dialog, and then sends the change request. The stored preference name is updated only when the
 * response's is_audit is false; any success closes the screen, and a failure shows the server
 * message.
 */
package net.duohuo.magappx.main.user;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

public class ChangeNameActivity extends MagBaseActivity {

    @BindView(R.id.des)
    TextView desV;
    @BindView(R.id.name)
    EditText nameV;
    @BindView(R.id.confirm)
    View confirmV;

    UserPreference preference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changename);
        // Returning right after finish() keeps the name label from being filled for a user who is
        // not logged in.
        if (!UserApi.checkLogin()){
            finish();
            showToast("请先登录");
            return;
        }
        desV.setText("原用户名：" + preference.name);
    }

    @SuppressLint("ResourceType")
    @OnClick(R.id.confirm)
    public void toConfirm() {
        // The input is compared exactly as typed, so a name of only spaces passes both checks, and
        // only an exact repeat of the current name is rejected.
        if(TextUtils.isEmpty(nameV.getText().toString())){
            showToast("请输入新用户名");
            return;
        }
        if(nameV.getText().toString().equals(preference.name)){
            showToast("用户名不能相同");
            return;
        }
        IUtil.hideSoftInput(nameV);
        Ioc.get(IDialog.class).showDialog(getActivity(), "改名提示", "旧用户名：" + preference.name + "\n新用户名：" + nameV.getText().toString(), new DialogCallBack() {
            @Override
            public void onClick(int which) {
                if(DialogInterface.BUTTON_POSITIVE == which) {
                    // The name is read from the field again at send time, after the dialog closes,
                    // rather than captured when the button was pressed.
                    Net.url(API.User.usernameChange).param("user_name", nameV.getText().toString()).get(new Task<Result>() {
                        @Override
                        public void onResult(Result result) {
                            if(result.success()) {
                                // When is_audit is true the local name stays unchanged, even
                                // though the request succeeded and the screen still closes.
                                if(!SafeJsonUtil.getBoolean(result.json(), "is_audit")){
                                   //修改本地数据
                                    preference.name =  nameV.getText().toString();
                                    preference.commit();
                                }
                                finish();
                            } else {
                                showToast(result.msg());
                            }
                        }
                    });
                }
            }
        });
    }


}
