/*
 * Wires SendApplyActivity to its layout: it fills the two text fields from the given root view and
 * forwards clicks on the finish view to the activity's onClick. unbind() clears those fields and
 * the listener. The content id comes from the core R class, while the des and finish ids come from
 * the app's R class.
 */
package net.duohuo.magappx.chat.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.R;

public class SendApplyActivity_ViewBinding implements Unbinder {
    private SendApplyActivity target;

    private View finishView;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be set
     * or the required lookups fail.
     */
    public SendApplyActivity_ViewBinding(SendApplyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SendApplyActivity_ViewBinding(final SendApplyActivity target, View source) {
        this.target = target;

        View view;
        target.contentV = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentV'", TextView.class);
        target.desV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.des, "field 'desV'", TextView.class);
        view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.finish, "method 'onClick'");
        finishView = view;
        // A debouncing listener drops a click that arrives right after another one, so quick
        // repeated taps call onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        SendApplyActivity target = this.target;
        // Unbinding is allowed once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentV = null;
        target.desV = null;

        finishView.setOnClickListener(null);
        finishView = null;
    }
}
