/*
 * Shows a centered popup card built from a JSON object's "pic", "title" and "link" values. It
 * slides up and fades in when shown, and plays the reverse animation before it really closes. The
 * constructor binds the views and then runs init, which fills the card and empties the clipboard.
 * Callers create it with the data and call show with an activity; tapping the outer layout or the
 * close button dismisses it.
 */
package net.duohuo.magappx.common.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

import net.duohuo.core.R;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.UrlScheme;

public class WordOfCommandPopwindow extends PopupWindow {

    @BindView(net.duohuo.magapp.R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.content)
    TextView contentV;
    Context mContext;

    public WordOfCommandPopwindow(Context context, JSONObject data) {
        // The content is inflated without a parent and sized to the display width and the full
        // window height.
        super(LayoutInflater.from(context).inflate(net.duohuo.magapp.R.layout.word_of_command_popwindow, null), IUtil.getDisplayWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this, getContentView());
        // Focusable, so the popup receives touches and the back key instead of the window beneath
        // it.
        this.setFocusable(true);
        mContext = context;
        init(data);
    }


    public void init(final JSONObject data) {
        // The card is filled only when data has entries; in every case the clipboard is still
        // overwritten below.
        if (data != null && data.size() > 0) {
            picV.loadView(SafeJsonUtil.getString(data, "pic"), net.duohuo.magapp.R.drawable.icon_256x256);
            contentV.setText(SafeJsonUtil.getString(data, "title"));
            getContentView().findViewById(net.duohuo.magapp.R.id.look).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the link through UrlScheme, then starts the dismiss animation.
                    UrlScheme.toUrl(mContext, SafeJsonUtil.getString(data, "link"));
                    dismiss();
                }
            });
        }

        // Replaces the clipboard's primary clip with an empty plain-text clip each time the popup
        // is built.
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(null, "");
        cm.setPrimaryClip(clipData);


    }

    public void show(Activity attachtoactivity) {
        try {
            // Any exception while attaching or animating is only logged, so a failed show leaves
            // no popup and no crash.
            showAtLocation(attachtoactivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            View v = getContentView().findViewById(com.haodanku.sdk.R.id.layout);
            // The 250dp slide-up and the fade-in run together over 200 ms.
            ObjectAnimator rise = ObjectAnimator.ofFloat(v, "translationY",
                    new float[]{
                       IUtil.dip2px(attachtoactivity, 250), 0});
            rise.setDuration(200).start();
            ObjectAnimator alpha = ObjectAnimator.ofFloat(v, "alpha",
                    new float[]{0.f, 1.f});
            alpha.setDuration(200).start();

        } catch (Exception e) {
            LogUtil.i("xsx", "ERROR: " + e.getMessage());
        }
    }

    /**
     * The card box has its own click handler, so a tap on it is consumed there and does not reach
     * the outer layout, which would dismiss.
     */
    @OnClick(net.duohuo.magapp.R.id.box)
    public void boxClick(){

    }

    @OnClick({com.haodanku.sdk.R.id.layout, net.duohuo.magapp.R.id.close})
    public void layoutClicl() {

        dismiss();
    }

    @Override
    public void dismiss() {
        View v = getContentView().findViewById(com.haodanku.sdk.R.id.layout);
        ObjectAnimator animatorDown = ObjectAnimator.ofFloat(
                v, "translationY",
                new float[]{0f, IUtil.dip2px(mContext, 250)})
                .setDuration(200);
        ObjectAnimator.ofFloat(v, "alpha", new float[]{1.f, 0.f})
                .setDuration(200).start();
        animatorDown.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                superDismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        animatorDown.start();

    }

    /**
     * Gives the animation listener access to PopupWindow.dismiss, since dismiss itself is
     * overridden.
     */
    private void superDismiss() {
        super.dismiss();
    }

}
