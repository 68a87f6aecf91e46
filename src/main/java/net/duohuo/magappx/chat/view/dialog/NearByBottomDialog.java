/*
 * Shows a bottom sheet with three filter choices and a cancel button. Tapping a choice reports an
 * int code through the onSexChosen callback and then closes the sheet. The constructor builds the
 * window and binds the four buttons through ButterKnife right away. The caller must register its
 * callback with getSex before showing the dialog.
 */
package net.duohuo.magappx.chat.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;

public class NearByBottomDialog extends Dialog {
    @BindView(R.id.pop_layout)
    LinearLayout popLayout;
    @BindView(R.id.dialog_only_girl)
    TextView dialogOnlyGirl;
    private Activity context;
    @BindView(R.id.dialog_only_boy)
    TextView dialogOnlyBoy;
    @BindView(R.id.dialog_all)
    TextView dialogAll;
    @BindView(R.id.dialog_cancel)
    TextView dialogCancel;

    /**
     * Callback that receives the chosen code: 2 from dialog_only_girl, 1 from dialog_only_boy and
     * 0 from dialog_all. The cancel button never calls it.
     */
    public interface onSexChosen {
        void setSex(int i);
    }

    private onSexChosen onSexChosen;

    public NearByBottomDialog(Activity context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        Window menuDialogWindow = this.getWindow();
        // The title feature must be requested before setContentView, because Android rejects the
        // request once content has been set. This keeps the sheet without a title bar.
        menuDialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.near_by_bottom_dialog);
        ButterKnife.bind(this, menuDialogWindow.getDecorView());
        // Clearing the decor padding and using MATCH_PARENT width below makes the sheet span the
        // full screen width at the bottom edge.
        menuDialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        //获得window窗口的属性
        WindowManager.LayoutParams lp = menuDialogWindow.getAttributes();
        // The AnimBottom style supplies the window's enter and exit animations.
        lp.windowAnimations = R.style.AnimBottom;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        menuDialogWindow.setAttributes(lp);
    }

    /**
     * getSex must be called before the user can tap a choice, since the three choice branches call
     * onSexChosen without a null check.
     */
    @OnClick({R.id.dialog_all, R.id.dialog_cancel, R.id.dialog_only_boy, R.id.dialog_only_girl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_only_girl:
                IUtil.touchAlpha(view);
                this.onSexChosen.setSex(2);
                dismiss();
                break;
            case R.id.dialog_only_boy:
                IUtil.touchAlpha(view);
                this.onSexChosen.setSex(1);
                dismiss();
                break;
            case R.id.dialog_all:
                IUtil.touchAlpha(view);
                this.onSexChosen.setSex(0);
                dismiss();
                break;
            case R.id.dialog_cancel:
                IUtil.touchAlpha(view);
                dismiss();
                break;

        }
    }

    /**
     * Only stores the callback that onClick uses. A later call replaces the earlier one.
     */
    public void getSex(onSexChosen onSexChosen) {
        this.onSexChosen = onSexChosen;
    }
}
