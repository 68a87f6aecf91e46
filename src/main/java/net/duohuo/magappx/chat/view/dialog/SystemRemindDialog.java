/*
 * Shows a bottom sheet with one action that, once confirmed, erases all SystemRemindDbBean rows in
 * the caller's DhDB and reports this through OnClearListener. Its window setup matches the other
 * bottom dialogs here: no title, full width, anchored to the bottom with the AnimBottom animation.
 * It is bound through ButterKnife in the constructor.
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

import net.duohuo.core.db.DhDB;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.SystemRemindDbBean;

public class SystemRemindDialog extends Dialog {

    private Activity context;
    private OnClearListener listener;
    DhDB db;

    public SystemRemindDialog(Activity context, DhDB db) {
        super(context);
        this.context = context;
        this.db = db;
        init();
    }


    private void init() {
        Window menuDialogWindow = this.getWindow();
        // requestFeature has to come before setContentView, because Android throws if the feature
        // is requested after content is set.
        menuDialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.system_remind_dialog);
        ButterKnife.bind(this, menuDialogWindow.getDecorView());
        menuDialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = menuDialogWindow.getAttributes();
        lp.windowAnimations = R.style.AnimBottom;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        menuDialogWindow.setAttributes(lp);
    }

    @OnClick({R.id.panel_clearNotify})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.panel_clearNotify:
                IUtil.touchAlpha(view);
                // The deletion is deferred to the prompt's callback, so the tap itself changes
                // nothing in the database.
                Ioc.get(IDialog.class).showDialog(context, "提示", "确定清空系统提醒？", new DialogCallBack() {
                    @Override
                    public void onClick(int clickId) {
                        // Only clickId -1 clears the table and calls the listener, which must
                        // already have been set through setOnClearListener.
                        if (clickId == -1) {
                            db.deleteAll(SystemRemindDbBean.class);
                            listener.OnClearSuccess();
                        }
                        // Closes the sheet for any answer.
                        dismiss();
                    }
                });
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
