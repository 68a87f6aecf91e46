/*
 * Finds the agreement screen's check box, bottom box and web view in a view tree, stores them on
 * the activity, and sends debounced taps on the statement view to onStatementClick. unbind undoes
 * all of this: it clears the fields and removes the listener.
 */
package net.duohuo.magappx.circle.show;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.DhCheckBox;
import net.duohuo.magappx.common.view.MagWebView;

public class OriginalAgreementActivity_ViewBinding implements Unbinder {

    private OriginalAgreementActivity target;

    private View statementView;

    public OriginalAgreementActivity_ViewBinding(OriginalAgreementActivity target) {
        // With no explicit root, the window's decor view is searched, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public OriginalAgreementActivity_ViewBinding(final OriginalAgreementActivity target, View source) {
        this.target = target;

        target.dhCheckBox = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'dhCheckBox'", DhCheckBox.class);
        target.bottomBox = Utils.findRequiredView(source, R.id.bottom_box, "field 'bottomBox'");
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", MagWebView.class);
        View view;
        // The statement view is kept here because the activity has no field for it, and unbind
        // needs it to detach the listener.
        view = Utils.findRequiredView(source, R.id.statement, "method 'onStatementClick'");
        statementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStatementClick();
            }
        });
    }

    @Override
    public void unbind() {
        OriginalAgreementActivity target = this.target;
        // A second unbind finds target null and throws, so each binding can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dhCheckBox = null;
        target.bottomBox = null;
        target.webView = null;

        statementView.setOnClickListener(null);
        statementView = null;
    }
}
