/*
 * Connects FindPeopleUserDataView's nine view fields to the views in source by id, and routes
 * clicks on the row root to toUserHome through a DebouncingOnClickListener, which filters rapid
 * repeat clicks. Every lookup is required, so a layout missing any id fails when the binding is
 * built. unbind clears the fields and the listener, and it may run only once.
 */
package net.duohuo.magappx.findpeople.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class FindPeopleUserDataView_ViewBinding implements Unbinder {
    private FindPeopleUserDataView target;

    /**
     * Holds the row root so that unbind can remove its click listener.
     */
    private View view2131232362;

    public FindPeopleUserDataView_ViewBinding(final FindPeopleUserDataView target, View source) {
        this.target = target;

        View view;
        target.avatar = Utils.findRequiredViewAsType(source, R.id.head, "field 'avatar'", FrescoImageView.class);
        target.headPendant = Utils.findRequiredViewAsType(source, R.id.head_pendant, "field 'headPendant'", FrescoImageView.class);
        target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
        target.inforV = Utils.findRequiredViewAsType(source, R.id.infor, "field 'inforV'", TextView.class);
        target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", TextView.class);
        target.distanceV = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distanceV'", TextView.class);
        target.timeV = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeV'", TextView.class);
        // These two views are used only for visibility, so they are bound as plain Views with no
        // cast.
        target.blurringV = Utils.findRequiredView(source, R.id.blurring_name, "field 'blurringV'");
        target.nameBoxV = Utils.findRequiredView(source, R.id.name_box, "field 'nameBoxV'");
        // The row root is looked up only to attach the click; it is not stored on the target.
        view = Utils.findRequiredView(source, R.id.layout, "method 'toUserHome'");
        view2131232362 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toUserHome(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FindPeopleUserDataView target = this.target;
        // A second unbind call throws, because the target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avatar = null;
        target.headPendant = null;
        target.headTag = null;
        target.inforV = null;
        target.desV = null;
        target.distanceV = null;
        target.timeV = null;
        target.blurringV = null;
        target.nameBoxV = null;

        // Removing the listener drops the root view's hold on the target.
        view2131232362.setOnClickListener(null);
        view2131232362 = null;
    }
}
