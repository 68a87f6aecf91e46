/*
 * Base popup that inflates a layout to fill the whole screen, binds the subclass's
 * ButterKnife-annotated views and handlers to it, and shows it at the bottom of an activity's
 * decor view. The context passed in must be an Activity, because it is cast and kept for show()
 * and showToast(). getAnimationController builds a layout animation a subclass can set on a
 * ViewGroup so its children slide and fade in one after another.
 */
package net.duohuo.magappx.common.view.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.Toast;

import butterknife.ButterKnife;

/**
 * 铺满窗口的弹窗基类: 内容布局用 ButterKnife 绑定到子类, show 时盖在 Activity 上
 */
public class MagBasePopWindow extends PopupWindow {

    protected Activity mActivity;

    public MagBasePopWindow(Context context, int layoutId) {
        this(context, layoutId, true);
    }

    public MagBasePopWindow(Context context, int layoutId, boolean focusable) {
        super(LayoutInflater.from(context).inflate(layoutId, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, focusable);
        // The cast throws ClassCastException for a non-Activity context such as the application
        // context.
        mActivity = (Activity) context;
        // A non-null transparent background lets outside touches and the back key dismiss the
        // popup.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        ButterKnife.bind(this, getContentView());
    }

    public void show() {
        show(mActivity);
    }

    public void show(Activity activity) {
        // Showing on a finishing activity would fail with a bad window token, so the call is
        // dropped.
        if (activity == null || activity.isFinishing()) return;
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void showToast(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    /** 子项依次淡入并从 "x"(右侧) 或 "y"(下方) 滑入 */
    public LayoutAnimationController getAnimationController(String direction) {
        AnimationSet set = new AnimationSet(true);
        boolean x = "x".equals(direction);
        // With "x" each child starts one own width to the right; with anything else it starts one
        // own height below. Both end at their place.
        set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, x ? 1f : 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, x ? 0f : 1f, Animation.RELATIVE_TO_SELF, 0f));
        set.addAnimation(new AlphaAnimation(0f, 1f));
        set.setDuration(300);
        // A delay of 0.2 of the 300 ms duration makes each child start 60 ms after the one before
        // it.
        LayoutAnimationController controller = new LayoutAnimationController(set, 0.2f);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        return controller;
    }
}
