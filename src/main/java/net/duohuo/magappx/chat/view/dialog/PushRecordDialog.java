/*
 * Shows a bottom sheet whose one action deletes every stored PushRecordBean row from the DhDB
 * passed in, then tells the registered OnClearListener. The deletion only happens after a
 * confirmation prompt. The constructor sets up the window and the binding right away. The delete
 * runs inside the prompt's callback, not in the tap handler itself.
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
import net.duohuo.magappx.chat.bean.PushRecordBean;

public class PushRecordDialog extends Dialog {

    private Activity context;
    private OnClearListener listener;
    /**
     * Database handle supplied by the caller; this dialog never opens or closes it.
     */
    DhDB db;

    public PushRecordDialog(Activity context, DhDB db) {
        super(context);
        this.context = context;
        this.db = db;
        init();
    }


    private void init() {
        Window menuDialogWindow = this.getWindow();
        menuDialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pushrecord_dialog);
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
                // The confirmation dialog comes from the IDialog service resolved through Ioc,
                // shown over the stored activity.
                Ioc.get(IDialog.class).showDialog(context, "提示", "确定清空推送记录？", new DialogCallBack() {
                    @Override
                    public void onClick(int clickId) {
                        // Rows are deleted and the listener notified only when the callback
                        // reports clickId -1; with any other id the sheet just closes.
                        // setOnClearListener must be called before this point, because listener is
                        // used without a null check.
                        if (clickId == -1) {
                            db.deleteAll(PushRecordBean.class);
                            listener.OnClearSuccess();
                        }

                        // Runs for every button of the prompt, so the sheet closes whatever the
                        // answer.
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
