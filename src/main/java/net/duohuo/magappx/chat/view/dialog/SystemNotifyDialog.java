/*
 * Shows a bottom sheet with three actions for system notifications. It can clear all stored
 * SystemNotifyDbBean rows after a confirmation, open the notification settings screen through
 * UrlSchemeProxy, or cancel. Construction builds the window and binds the three controls. Clearing
 * goes through an IDialog prompt whose callback deletes from the caller's DhDB and notifies the
 * OnClearListener. Settings and cancel close the sheet at once.
 */
package net.duohuo.magappx.chat.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.SystemNotifyDbBean;

public class SystemNotifyDialog extends Dialog {

    private Activity context;
    private OnClearListener listener;
    DhDB db;

    public SystemNotifyDialog(Activity context, DhDB db) {
        super(context);
        this.context = context;
        this.db = db;
        init();
    }


    private void init() {
        Window menuDialogWindow = this.getWindow();
        menuDialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.system_notify_dialog);
        ButterKnife.bind(this, menuDialogWindow.getDecorView());
        menuDialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = menuDialogWindow.getAttributes();
        lp.windowAnimations = R.style.AnimBottom;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        menuDialogWindow.setAttributes(lp);
    }

    @OnClick({R.id.panel_clearNotify, R.id.panel_cancel, R.id.panel_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.panel_clearNotify:
                IUtil.touchAlpha(view);
                Ioc.get(IDialog.class).showDialog(context, "提示", "确定清空系统通知？", new DialogCallBack() {
                    @Override
                    public void onClick(int clickId) {
                        // Only clickId -1 deletes the rows and notifies the listener. The listener
                        // must be registered beforehand, because it is called without a null
                        // check.
                        if (clickId == -1) {
                            db.deleteAll(SystemNotifyDbBean.class);
                            listener.OnClearSuccess();
                        }
                        // Reached for every answer, so the sheet closes even when the prompt is
                        // declined.
                        dismiss();
                    }
                });
                break;
            case R.id.panel_setting:
                IUtil.touchAlpha(view);
                // Builds the navigation from the activity context and starts it, then closes the
                // sheet. No confirmation is asked for this action.
                UrlSchemeProxy.infoNotification(context).go();
                dismiss();
                break;
            case R.id.panel_cancel:
                IUtil.touchAlpha(view);
                dismiss();
                break;
            default:
                break;
        }
    }
    public interface OnClearListener {
        public void OnClearSuccess();
    }

    public void setOnClearListener(OnClearListener listener) {
        this.listener = listener;
    }
}
