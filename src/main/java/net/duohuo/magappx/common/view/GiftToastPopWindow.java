/*
 * Shows a short confirmation after a gift is sent, with the current user's avatar, the gift's
 * popularity and price text, a line made of a fixed prefix and the gift name, and the gift image.
 * show() places it in the center, grows and slides it up from below over 300 ms, and dismisses it
 * one second after the animation ends.
 */
package net.duohuo.magappx.common.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * 送礼物成功后提示框
 */
public class GiftToastPopWindow extends PopupWindow {

    public GiftToastPopWindow(Context context, JSONObject object) {
        // The width leaves an 80 dp margin in total across the screen width.
        super(LayoutInflater.from(context).inflate(R.layout.give_gift_toast, null), IUtil.getDisplayWidth() - IUtil.dip2px(context, 80), ViewGroup.LayoutParams.MATCH_PARENT);
        FrescoImageView head = getContentView().findViewById(R.id.head);

        UserPreference userPreference = Ioc.get(UserPreference.class);
        head.loadView(userPreference.getHead(), R.drawable.default_avatar, true);

        TextView text = getContentView().findViewById(R.id.text);
        TextView textView = getContentView().findViewById(R.id.gift_name);
        text.setText(object.getString("gift_renqi") + "(" + object.getString("gift_jifen") + ")");
        textView.setText("送出" + object.getString("gift_name"));
        FrescoImageView frescoImageView = getContentView().findViewById(R.id.gift_icon);
        frescoImageView.loadView(object.getString("gift_pic"), R.color.image_def);

        this.setFocusable(true);
        // The start offset is half the screen height. With a 1920 px screen and 50 dp equal to 150
        // px, the content moves from 960 - 150 = 810 px down to -150 px, ending slightly above
        // center.
        height = IUtil.getDisplayHeight() / 2;
        moveHeight = IUtil.dip2px(context, 50);
    }

    private int height;
    private int moveHeight;

    public void show(Activity context) {

        showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        View view = getContentView().findViewById(R.id.layout);

        // The content scales from 0 to 1 on both axes and fades from half to full opacity while
        // sliding.
        PropertyValuesHolder translationHolder = PropertyValuesHolder.ofFloat("translationY", height - moveHeight, -moveHeight);
        PropertyValuesHolder scaleYHolder = PropertyValuesHolder.ofFloat("scaleY", 0, 1);
        ObjectAnimator a = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("scaleX", 0, 1), scaleYHolder, translationHolder, PropertyValuesHolder.ofFloat("alpha", 0.5f, 1f));
        a.setDuration(300).start();
        a.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The self-dismissal is what ends the sender's send gate, through the sender's
                // dismiss listener.
                getContentView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 1000);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

}
