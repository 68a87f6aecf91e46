/*
 * Shows a small popup beside an anchor view with two actions: a comment row, and a praise row that
 * either praises or cancels a praise, as fixed by the constructor flag. show() places the window
 * at a fixed offset from the anchor and slides its panel in from the right. The overridden
 * dismiss() slides the panel back out and closes the window through popDismiss() only when that
 * slide ends. Praise actions first pass through UserApi.afterLogin, and praising plays a
 * fade-and-grow animation before it reports to the OnClickCallback, which must be set before any
 * row is tapped.
 */
package net.duohuo.magappx.circle.show.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.main.login.UserApi;

/**
 *@description: 操作弹层
 */
public class CircleItemPopWin extends PopupWindow {
    Context mContext;
    View containV;
    /**
     * Guards praiseCallback(true) so that the praise animation reports to the callback at most
     * once per popup instance.
     */
    boolean isStart = true;
    View praisepicV;
    OnClickCallback onClickCallback;
    boolean ispraise;//true时点击执行点赞、false时点击取消赞

    public CircleItemPopWin(Context context, boolean ispraise) {
        super(LayoutInflater.from(context).inflate(R.layout.item_applaud_pop, null), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.ispraise = ispraise;
        mContext = context;

        containV = getContentView().findViewById(R.id.contain);
        praisepicV = getContentView().findViewById(R.id.praisepic);
        TextView textView = getContentView().findViewById(R.id.text);
        textView.setText(ispraise ? "赞" : "取消");
        getContentView().findViewById(R.id.zanline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is cast to Activity here, so the popup must be built with an
                // Activity context; the praise or cancel work runs only inside onLogin.
                UserApi.afterLogin((Activity) mContext, new UserApi.LoginCallBack() {
                    @Override
                    public void onLogin() {
                        if (ispraise) {
                            doPraiseAnimal();
                        } else {
                            // Cancelling skips the animation: the callback gets false and the
                            // window closes at once, without the slide-out.
                            onClickCallback.praiseCallback(false);
                            popDismiss();
                        }

                    }
                });

            }
        });
        getContentView().findViewById(R.id.commentline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickCallback.commentCallback();
                popDismiss();
            }
        });
        // A background drawable is set, even though it is fully transparent, together with
        // outside-touchable and focusable, so touches outside the window can close it.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void doPraiseAnimal() {
        praisepicV.setVisibility(View.VISIBLE);
        //当前时间内值从1到0（透明度从1到0，缩放从1倍到3倍）
        ObjectAnimator animator = ObjectAnimator.ofFloat(praisepicV, "zhy", 1f, 0f).setDuration(500);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (isStart) {
                    onClickCallback.praiseCallback(true);
                    isStart = false;
                }
                // popDismiss() is used rather than dismiss(), so the window closes directly after
                // the praise animation without also sliding out.
                popDismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                praisepicV.setAlpha(value);
                // Scale runs from 1 to 3 as the value falls; at value 0.5 the view has alpha 0.5
                // and scale 1 + 0.5 × 2 = 2.
                praisepicV.setScaleX(1 + (1 - value) * 2);
                praisepicV.setScaleY(1 + (1 - value) * 2);
            }
        });
    }


    public void show(View anchor) {
        LogUtil.i("zmhwtt", "lllllllvvvvvvvv");
        // The panel starts hidden so it does not show at its final position before the slide-in
        // animator has moved it out to its start.
        containV.setVisibility(View.INVISIBLE);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // The window's top-left corner sits 145 dp left of and 2 dp above the anchor's top-left
        // screen corner.
        showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - IUtil.dip2px(mContext, 145), location[1] - IUtil.dip2px(mContext, 2));

        final float distance = IUtil.dip2px(mContext, 140);
        ValueAnimator animator = ValueAnimator.ofFloat(distance, 0);
        animator.setTarget(containV);
        animator.setDuration(250).start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The panel becomes visible only after it has moved more than 10 px in from its
                // 140 dp start, which happens within the first frames of the 250 ms slide.
                if (((float) animation.getAnimatedValue()) < (distance - 10)) {
                    containV.setVisibility(View.VISIBLE);
                }
                ViewHelper.setTranslationX(containV, (float) animation.getAnimatedValue());
            }
        });

    }

    /**
     * Overrides PopupWindow.dismiss() so that each call slides the panel 140 dp to the right over
     * 250 ms and closes the window only when that animation ends.
     */
    public void dismiss() {
        final float distance = IUtil.dip2px(mContext, 140);
        ValueAnimator animator = ValueAnimator.ofFloat(0, distance);
        animator.setTarget(containV);
        animator.setDuration(250).start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewHelper.setTranslationX(containV, (float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                popDismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

    /**
     * Closes the window immediately through PopupWindow's own dismiss, bypassing the slide-out
     * animation in dismiss().
     */
    public void popDismiss() {
        super.dismiss();

    }

    public void setOnClickCallback(OnClickCallback onClickCallback) {
        this.onClickCallback = onClickCallback;
    }

    public interface OnClickCallback {
        /**
         * Receives true after the praise animation finishes and false when a praise is cancelled.
         */
        void praiseCallback(boolean forSetup);

        void commentCallback();

    }


}
