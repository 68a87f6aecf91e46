package net.duohuo.magappx.main.user.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

/**
 * Binds MemberListFragment's views and colours and hooks both tab clicks.
 */
public class MemberListFragment_ViewBinding implements Unbinder {
    private MemberListFragment target;

    private View newestRegisterView;
    private View lastActiveView;

    public MemberListFragment_ViewBinding(final MemberListFragment target, View source) {
        this.target = target;

        // Each required lookup throws if its id is absent from the layout.
        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field \'listView\'", MagListView.class);
        target.newestRegister = Utils.findRequiredViewAsType(source, R.id.nearby_left, "field \'newestRegister\'", TextView.class);
        target.lastActive = Utils.findRequiredViewAsType(source, R.id.nearby_right, "field \'lastActive\'", TextView.class);
        target.stub = Utils.findRequiredViewAsType(source, R.id.empty_box, "field \'stub\'", ViewStub.class);
        target.paddingViews = Utils.findRequiredView(source, R.id.padding_views, "field \'paddingViews\'");
        target.listLineLeft = Utils.findRequiredView(source, R.id.list_line_left, "field \'listLineLeft\'");
        target.listLineRight = Utils.findRequiredView(source, R.id.list_line_right, "field \'listLineRight\'");
        View view;
        // The click targets are separate views from the labels bound above, so only the handlers
        // are kept, not fields.
        view = Utils.findRequiredView(source, R.id.nearby_people, "method \'newestRegisterClick\'");
        newestRegisterView = view;
        // Debouncing stops a double tap from rebuilding the adapter twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.newestRegisterClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.nearby_dynamic, "method \'lastActiveClick\'");
        lastActiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.lastActiveClick();
            }
        });

        // Colours are resolved through the source view's context, so they follow that context's
        // theme and configuration.
        Context context = source.getContext();
        target.grey_dark = ContextCompat.getColor(context, R.color.grey_dark);
        target.grey_shallow = ContextCompat.getColor(context, R.color.grey_shallow);
    }

    @Override
    public void unbind() {
        MemberListFragment target = this.target;
        // A second unbind always throws because target is nulled before views are released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.newestRegister = null;
        target.lastActive = null;
        target.stub = null;
        target.paddingViews = null;
        target.listLineLeft = null;
        target.listLineRight = null;

        // Listeners are removed so the anonymous classes stop holding the fragment after
        // unbinding.
        newestRegisterView.setOnClickListener(null);
        newestRegisterView = null;

        lastActiveView.setOnClickListener(null);
        lastActiveView = null;
    }
}
