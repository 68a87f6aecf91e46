/*
 * Shows a two-button dialog. Only the positive button starts the login flow with callBack, and
 * Cancel just closes the dialog.
 */
package net.duohuo.magappx.common.util;

import android.app.Activity;
import android.content.DialogInterface;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.login.UserApi;

public class LoginHintUtil {

    public static void showLoginHint(Activity activity, UserApi.LoginCallBack callBack) {
        Ioc.get(IDialog.class).showDialog(activity, "提示", "登录后才能继续观看", "取消", "登录", which -> {
            if (which == DialogInterface.BUTTON_POSITIVE) UserApi.afterLogin(activity, callBack);
        });
    }
}
