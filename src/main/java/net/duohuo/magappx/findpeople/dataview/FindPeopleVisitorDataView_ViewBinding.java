/*
 * Connects FindPeopleVisitorDataView's two TextView fields to the views in source by id. It also
 * routes clicks on tv_operate to onClickOperate and on the row root to toUserhome, each through a
 * DebouncingOnClickListener that filters rapid repeat clicks. unbind clears the fields and
 * detaches both listeners.
 */
package net.duohuo.magappx.findpeople.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class FindPeopleVisitorDataView_ViewBinding implements Unbinder {
    private FindPeopleVisitorDataView target;

    private View view2131232362;
    private View view2131234045;

    public FindPeopleVisitorDataView_ViewBinding(final FindPeopleVisitorDataView target, View source) {
        this.target = target;

        View view;
        target.visitorDesV = Utils.findRequiredViewAsType(source, R.id.tv_visitor_des, "field 'visitorDesV'", TextView.class);
        // The operate button is both a field and a click target, so it is looked up once and then
        // cast.
        view = Utils.findRequiredView(source, R.id.tv_operate, "field 'operateV' and method 'onClickOperate'");
        target.operateV = Utils.castView(view, R.id.tv_operate, "field 'operateV'", TextView.class);
        view2131234045 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOperate();
            }
        });
        // The row root is bound only for its click.
        view = Utils.findRequiredView(source, R.id.layout, "method 'toUserhome'");
        view2131232362 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toUserhome();
            }
        });
    }

    @Override
    public void unbind() {
        FindPeopleVisitorDataView target = this.target;
        // A second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.visitorDesV = null;
        target.operateV = null;

        // Removing the listeners drops the views' hold on the target.
        view2131234045.setOnClickListener(null);
        view2131234045 = null;
        view2131232362.setOnClickListener(null);
        view2131232362 = null;
    }
}
