/*
 * An AlertDialog that cannot be cancelled and offers two buttons; their clicks reach the callback
 * as BUTTON_POSITIVE or BUTTON_NEUTRAL. The click listeners are attached in onShow, once the
 * buttons exist.
 */
package net.duohuo.magappx.common.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import net.duohuo.core.dialog.DialogCallBack;

/**
 * 隐私政策提示: 同意回调 DialogInterface.BUTTON_POSITIVE(-1), 查看协议回调其他值; 不能点外部取消
 */
public class PrivacyDialog extends AlertDialog {

    public PrivacyDialog(Context context, String title, String msg, final DialogCallBack callBack) {
        super(context);
        setTitle(title);
        setMessage(msg);
        setCancelable(false);
        // The null listeners here only create the buttons; their real handlers are attached when
        // the dialog is shown.
        setButton(DialogInterface.BUTTON_POSITIVE, "同意", (OnClickListener) null);
        setButton(DialogInterface.BUTTON_NEUTRAL, "查看协议", (OnClickListener) null);
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                // Setting the button's View listener replaces the default handler, so a click does
                // not close the dialog; the callback must dismiss it if needed.
                getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callBack.onClick(DialogInterface.BUTTON_POSITIVE);
                    }
                });
                getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callBack.onClick(DialogInterface.BUTTON_NEUTRAL);
                    }
                });
            }
        });
    }
}
