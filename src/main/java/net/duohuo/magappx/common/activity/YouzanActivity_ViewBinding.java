/*
 * Binds the activity's close text view and web view to its fields after the base web binding has
 * bound its own, and unbind clears both after the base class releases its bindings.
 */
package net.duohuo.magappx.common.activity;

import androidx.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.youzan.sdk.web.plugin.YouzanBrowser;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.web.BaseWebActivity_ViewBinding;

public class YouzanActivity_ViewBinding extends BaseWebActivity_ViewBinding {
    private YouzanActivity target;

    @UiThread
    public YouzanActivity_ViewBinding(YouzanActivity target, View source) {
        super(target, source.getContext());
        this.target = target;

        target.closeV = Utils.findRequiredView(source, R.id.navi_close_text, "field 'closeV'");
        // Throws with the field name in the message if the view is missing or not of the browser
        // type.
        target.mView = Utils.findRequiredViewAsType(source, com.umeng.R.id.webView, "field 'mView'", YouzanBrowser.class);
    }

    @Override
    public void unbind() {
        YouzanActivity target = this.target;

        super.unbind();

        target.closeV = null;
        target.mView = null;
    }
}
