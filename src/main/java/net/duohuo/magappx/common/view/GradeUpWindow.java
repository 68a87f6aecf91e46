/*
 * A bottom popup showing a level-up message. Its close button and its "grade description" link are
 * bound through ButterKnife. Closing through dismiss() also fires a GET request to the user-group
 * page and ignores the result. The description link instead opens that page through UrlScheme and
 * closes via superDismiss, which skips the request.
 */
package net.duohuo.magappx.common.view;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;

public class GradeUpWindow extends PopupWindow{
    Activity mActivity;
    public GradeUpWindow(Activity context, String describe) {
        super(LayoutInflater.from(context).inflate(R.layout.layout_grade_up, null), IUtil.getDisplayWidth(),ViewGroup.LayoutParams.MATCH_PARENT);
        mActivity = context;
        // Connects the close and gradedes clicks to the annotated methods below.
        ButterKnife.bind(this, getContentView());
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
         TextView des = getContentView().findViewById(R.id.des);
        des.setText(describe);
    }

    public void show(Activity context) {

        showAtLocation(context.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        View view = getContentView().findViewById(R.id.layout);
        // Fades the panel in over 200 ms after it is shown.
        ObjectAnimator a = ObjectAnimator.ofFloat(view,"alpha",0,1);
        a.setDuration(200).start();

    }

    @OnClick(R.id.close)
    public void onClickLayout(){
        dismiss();
    }

    @OnClick(R.id.gradedes)
    public void toGradeDes(){
        UrlScheme.toUrl(mActivity,API.User.aboutusergroup+mActivity.getResources().getString(R.string.link));
        superDismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Requests the same page address that toGradeDes opens, and the response is ignored.
        Net.url(API.User.aboutusergroup+mActivity.getResources().getString(R.string.link)).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {

            }
        });
    }

    /**
     * Closes without the request sent by the overridden dismiss.
     */
    public void superDismiss(){
         super.dismiss();
    }
}
