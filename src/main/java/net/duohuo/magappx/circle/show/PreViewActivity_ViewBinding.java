/*
 * Connects PreViewActivity's fields to views in the given tree and wires four debounced click
 * targets: payment setting, collection add, set cover and content right. Every lookup uses the
 * required variant, so a missing id fails at bind time with the quoted description. Two views
 * serve as both a field and a click target. The set-cover and content-right views have no field,
 * so this class keeps them in order to remove their listeners on unbind, which clears everything
 * and can run only once.
 */
package net.duohuo.magappx.circle.show;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.R;
import net.duohuo.magappx.common.view.LinearListView;

public class PreViewActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; null marks the binding as cleared.
     */
    private PreViewActivity target;

    /**
     * Private references to each clicked view, held so unbind can detach listeners after the
     * activity's fields are nulled.
     */
    private View paymentSettingView;

    private View collectionAddView;

    private View setCoverView;

    private View contentRightView;

    public PreViewActivity_ViewBinding(PreViewActivity target) {
        // Uses the window's decor view as the search root, so setContentView must already have
        // run.
        this(target, target.getWindow().getDecorView());
    }

    public PreViewActivity_ViewBinding(final PreViewActivity target, View source) {
        this.target = target;

        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.titleV = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleV'", TextView.class);
        target.linearListV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.linearlayout, "field 'linearListV'", LinearListView.class);
        target.timeV = Utils.findRequiredViewAsType(source, butterknife.R.id.time, "field 'timeV'", TextView.class);
        target.modeV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.mode, "field 'modeV'", TextView.class);
        View view;
        // This view is stored both in paymentSettingV and in paymentSettingView before its
        // listener is set.
        view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.payment_setting, "field 'paymentSettingV' and method 'toSetPaymentSetting'");
        target.paymentSettingV = view;
        paymentSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toSetPaymentSetting();
            }
        });
        target.paymentDesV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.payment_des, "field 'paymentDesV'", TextView.class);
        target.contentDesV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.content_des, "field 'contentDesV'", TextView.class);
        target.collectionNameV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.collection_name, "field 'collectionNameV'", TextView.class);
        view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.collection_add, "field 'collectionAddV' and method 'onClickCollectionAdd'");
        target.collectionAddV = view;
        collectionAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCollectionAdd();
            }
        });
        // Only toSetCover receives the clicked view; the other handlers take no argument.
        view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.set_cover, "method 'toSetCover'");
        setCoverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toSetCover(p0);
            }
        });
        view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.content_right, "method 'toSetContentRight'");
        contentRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toSetContentRight();
            }
        });
    }

    @Override
    public void unbind() {
        PreViewActivity target = this.target;
        // The check comes before any clearing, so a second call throws instead of touching fields
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scrollView = null;
        target.titleV = null;
        target.linearListV = null;
        target.timeV = null;
        target.modeV = null;
        target.paymentSettingV = null;
        target.paymentDesV = null;
        target.contentDesV = null;
        target.collectionNameV = null;
        target.collectionAddV = null;

        // Listeners are removed through the privately held views because the matching activity
        // fields were just nulled.
        paymentSettingView.setOnClickListener(null);
        paymentSettingView = null;
        collectionAddView.setOnClickListener(null);
        collectionAddView = null;
        setCoverView.setOnClickListener(null);
        setCoverView = null;
        contentRightView.setOnClickListener(null);
        contentRightView = null;
    }
}
