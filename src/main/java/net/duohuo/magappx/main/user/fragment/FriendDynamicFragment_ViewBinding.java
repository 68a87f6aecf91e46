/*
 * Binds the fragment's annotated view fields to views in the inflated layout and wires the login
 * view's click to loginClick. Each lookup fails with an exception if the id is missing or has the
 * wrong type. unbind reverses the binding.
 */
package net.duohuo.magappx.main.user.fragment;

import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class FriendDynamicFragment_ViewBinding implements Unbinder {
    private FriendDynamicFragment target;

    /**
     * Kept so that unbind can detach the click listener from the same view.
     */
    private View loginClickView;

    public FriendDynamicFragment_ViewBinding(final FriendDynamicFragment target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
        target.navigatorBarV = Utils.findRequiredView(source, R.id.navigator_bar, "field 'navigatorBarV'");
        target.stub = Utils.findRequiredViewAsType(source, R.id.empty_box, "field 'stub'", ViewStub.class);
        target.loginEmptyV = Utils.findRequiredView(source, R.id.login_empty_view, "field 'loginEmptyV'");
        // One view serves as both the loginV field and the click target for loginClick.
        View view = Utils.findRequiredView(source, R.id.login, "field 'loginV' and method 'loginClick'");
        target.loginV = view;
        loginClickView = view;
        // The debouncing listener ignores repeated clicks that come in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.loginClick();
            }
        });
    }

    @Override
    public void unbind() {
        FriendDynamicFragment target = this.target;
        // A second unbind throws, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.navigatorBarV = null;
        target.stub = null;
        target.loginEmptyV = null;
        target.loginV = null;

        // Removing the listener releases the listener's reference to the fragment.
        loginClickView.setOnClickListener(null);
        loginClickView = null;
    }
}
