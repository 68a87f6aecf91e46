/*
 * Provides screen and input helpers: dp, px and sp conversion using a given context's display
 * metrics, and screen size from metrics cached by init, falling back to system metrics before
 * init. It also gives the status bar height, a touch listener that fades a view while pressed, and
 * calls to show or hide the soft keyboard.
 */
package net.duohuo.core.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 界面常用工具：尺寸换算、屏幕尺寸、软键盘、按下变透明
 */
public class IUtil {

    /**
     * 设计稿宽度（dp）
     */
    public static final float designWidth = 360f;

    /**
     * A 375 dp design width, as an alternative to designWidth.
     */
    public static final float design375Width = 375f;

    /**
     * Set by init. Until then, metrics() falls back to Resources.getSystem.
     */
    static DisplayMetrics metrics;

    public static void init(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }

    static DisplayMetrics metrics() {
        return metrics != null ? metrics : Resources.getSystem().getDisplayMetrics();
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest integer. For
        // example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        // scaledDensity includes the user's font scale, so the result follows the system font size
        // setting.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getDisplayWidth() {
        return metrics().widthPixels;
    }

    public static int getDisplayHeight() {
        return metrics().heightPixels;
    }

    /**
     * 屏幕宽度（dp）
     */
    public static float getAndroiodScreenProperty(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // For example, 1080 px at density 3 gives 360 dp, the same as designWidth.
        return dm.widthPixels / dm.density;
    }

    public static int getStatusHeight() {
        Resources res = Resources.getSystem();
        // Looks up the framework's status_bar_height dimen by name and returns 0 when the resource
        // is not found.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static float getTextViewWidth(Paint paint, String text) {
        return paint.measureText(text);
    }

    /**
     * 按下时半透明，抬起或取消时恢复
     */
    public static void touchAlpha(View view) {
        if (view == null) {
            return;
        }
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    v.setAlpha(0.6f);
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    // CANCEL also restores the alpha, so a gesture taken over by a parent, such as
                    // a scroll, does not leave the view faded.
                    v.setAlpha(1f);
                }
                // Returning false leaves the event unconsumed, so the view's own click and
                // long-click handling still run.
                return false;
            }
        });
    }

    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showSoftInput(View view) {
        // The input method only shows for a focused view, so focus is requested first.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void delayShowSoftInput(final View view) {
        // Posts to the view's queue and runs showSoftInput 200 ms later, after the current layout
        // and focus changes have been handled.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                showSoftInput(view);
            }
        }, 200);
    }
}
