package net.duohuo.magappx.live.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the interaction popup's text view and reply button to their fields and handler, and undoes
 * this in unbind. The constructor must run against the inflated popup view before the popup's
 * constructor uses textV.
 */
public class LiveInteractPopupWindow_ViewBinding implements Unbinder {
    private LiveInteractPopupWindow target;

    private View view2131233264;

    public LiveInteractPopupWindow_ViewBinding(final LiveInteractPopupWindow target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the layout has no view with this id or it is not a
        // TextView, so a layout change fails at bind time.
        target.textV = Utils.findRequiredViewAsType(source, R.id.text, "field 'textV'", TextView.class);
        view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.reply, "method 'onRply'");
        view2131233264 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRply();
            }
        });
    }

    @Override
    public void unbind() {
        LiveInteractPopupWindow target = this.target;
        // A second unbind call throws instead of silently running again, since target is nulled on
        // the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textV = null;

        view2131233264.setOnClickListener(null);
        view2131233264 = null;
    }
}
