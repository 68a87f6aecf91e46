package net.duohuo.magappx.common.view.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

/**
 * 从底部弹出、铺满宽度的弹窗基类
 */
public class MagBasePopWindow extends PopupWindow {

    protected Activity mActivity;

    public MagBasePopWindow(Context context, int layoutId) {
        this(context, layoutId, true);
    }

    public MagBasePopWindow(Context context, int layoutId, boolean focusable) {
        super(LayoutInflater.from(context).inflate(layoutId, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, focusable);
        mActivity = (Activity) context;
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
    }

    public void show() {
        if (mActivity.isFinishing()) return;
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void showToast(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }
}
