/*
 * Shows the account cancellation instructions. The commit button asks for confirmation in a
 * dialog, and only the positive button posts the cancel request. On a successful result the user
 * is logged out through UserApi and the screen closes; on failure it stays open.
 */
package net.duohuo.magappx.main.user;

import android.content.DialogInterface;
import android.os.Bundle;

import butterknife.OnClick;

import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.login.UserApi;

/**
 * Explains what cancelling the account means; once confirmed, the account is cancelled and the
 * user is logged out.
 */
public class AccountCancleInstructionActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_cancle_instruction_activity);
        setTitle("注销账号");
    }

    @OnClick(R.id.commit)
    public void onCommit() {
        Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "注销后账号将无法恢复，确定注销？", new DialogCallBack() {
            @Override
            public void onClick(int which) {
                // Any other button leaves the account untouched.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    writeOff();
                }
            }
        });
    }

    private void writeOff() {
        // The request sends only the URL; no parameters are added here.
        Net.url(API.fixUrl("mag/user/v1/user/userWriteOff")).post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // Logout and finish both run only on success.
                    new UserApi(getActivity()).logout();
                    finish();
                }
            }
        });
    }
}
