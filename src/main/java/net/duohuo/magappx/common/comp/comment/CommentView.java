/*
 * Handles taps on picuploadlayout, which the generated binder routes to picupLoadLayoutCilck,
 * passing the tapped view to IUtil.touchAlpha.
 */
package net.duohuo.magappx.common.comp.comment;

import android.app.Activity;
import android.view.View;

import butterknife.OnClick;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;

public class CommentView {
    @OnClick(R.id.picuploadlayout)
    public void picupLoadLayoutCilck(View v){
        IUtil.touchAlpha(v);
    }

    public static CommentView init(Activity activity) {
        return null;
    }
}
