/*
 * A popup that asks the user to type the code from an image and checks it with the server. The
 * constructor inflates and binds the layout and loads the first image. show places it at the
 * bottom of the screen, fades it in and raises the keyboard, and tapping the image loads a fresh
 * one. Next posts the typed code: on success it shows a toast, fires the "pic_captcha_success"
 * event and dismisses; on failure it shows the error view. The Next button is dimmed and not
 * clickable while the field is empty.
 */
package net.duohuo.magappx.common.view;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.nineoldandroids.view.ViewHelper;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.LoadingIcon;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.util.FrescoResizeUtil;

public class PicCaptchaWindow extends PopupWindow {

    @BindView(R.id.next)
    TextView nextV;
    @BindView(R.id.edit)
    TextView editV;
    @BindView(R.id.piccode)
    FrescoImageView piccodeV;
    @BindView(R.id.error)
    View errorV;

    @BindView(R.id.loading)
    View
            loadingV;
    /**
     * Wraps loadingV; its loading state also blocks a second submission while a request is
     * pending.
     */
    LoadingIcon loadingIcon;

    Activity mActivity;

    public PicCaptchaWindow(Activity activity) {
        // Width is the display width and height is match_parent.
        super(LayoutInflater.from(activity).inflate(R.layout.layout_pic_captcha, null), IUtil.getDisplayWidth(), WindowManager.LayoutParams.MATCH_PARENT);
        this.mActivity = activity;
        ButterKnife.bind(this, getContentView());
        loadingIcon = new LoadingIcon(loadingV);

        setFocusable(true); //可获得焦点
        setBackgroundDrawable(new BitmapDrawable());// 设置弹出框背景
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);//设置软键盘模式

        // Run once directly because the text watcher fires only on changes; it also has to come
        // after bind, since setting the click listener makes Next clickable again.
        onCaptchaChange();
        // Appending the current time gives each load a new URL, so a cached image is not reused.
        FrescoResizeUtil.loadPic(piccodeV, "https://app.captcha-host.example/captcha?time=" + System.currentTimeMillis());

    }

    public void show() {
        // Skips showing over an activity that is finishing.
        if (mActivity.isFinishing())
            return;
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // Fades the view with id layout from 0 to 1 over 200 ms; the keyboard is raised after the
        // same delay.
        ObjectAnimator.ofFloat(getContentView().findViewById(R.id.layout), "alpha", 0f, 1f).setDuration(200).start();
        editV.postDelayed(new Runnable() {
            @Override
            public void run() {
                IUtil.showSoftInput(editV);
            }
        }, 200);
    }


    @OnTextChanged(R.id.edit)
    public void onCaptchaChange() {
        // Called on each text change with the new text already in the field; an empty field gives
        // alpha 0.8.
        nextV.setClickable(!TextUtils.isEmpty(editV.getText().toString()));
        ViewHelper.setAlpha(nextV, TextUtils.isEmpty(editV.getText().toString()) ? 0.8f : 1);
    }

    @OnClick(R.id.piccode)
    public void onRefreshPic() {
        FrescoResizeUtil.loadPic(piccodeV, "https://app.captcha-host.example/captcha?time=" + System
                .currentTimeMillis());
    }


    @OnClick(R.id.next)
    public void onNext() {
        // Ignores taps while a verification request is still running.
        if (loadingIcon.isLoading())
            return;
        if (TextUtils.isEmpty(editV.getText().toString())) {
            Ioc.get(IDialog.class).showToastShort(mActivity, "请填写验证码");
            return;
        }
        loadingIcon.loading();
        Net net = Net.url("https://app.captcha-host.example/mag/user/v1/User/verifyPicSecurityCode");
        net.param("security_code", editV.getText().toString());
        // The popup's own loading icon stands in for the shared progress display.
        net.showProgress(false);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // The loading state is stopped on both the result path and the error path, so Next
                // works again afterwards.
                loadingIcon.stopLoading();
                if (result.success()) {
                    errorV.setVisibility(View.GONE);
                    Ioc.get(IDialog.class).showToastShort(mActivity, "验证成功");
                    // Listeners registered for this event name react to the passed check.
                    Ioc.get(EventBus.class).fireEvent("pic_captcha_success");
                    dismiss();
                } else {
                    // The error view stays visible until a later check succeeds.
                    errorV.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onError() {
                super.onError();
                loadingIcon.stopLoading();
            }
        });

    }


}
