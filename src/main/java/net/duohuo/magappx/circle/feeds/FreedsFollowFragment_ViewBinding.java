/*
 * Binds FreedsFollowFragment's list, login overlay and login button to views found in a source
 * view, wires the button's clicks to onLoginClick, and undoes all of this in unbind.
 */
package net.duohuo.magappx.circle.feeds;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class FreedsFollowFragment_ViewBinding implements Unbinder {
    private FreedsFollowFragment target;

    /**
     * Kept so unbind can remove the click listener after the target's fields are nulled.
     */
    private View loginView;

    public FreedsFollowFragment_ViewBinding(final FreedsFollowFragment target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
        target.loginEmptyV = Utils.findRequiredView(source, R.id.login_empty_view, "field 'loginEmptyV'");
        // A single lookup fills both the loginV field and the click binding. If the id is missing,
        // findRequiredView fails with this description.
        View view = Utils.findRequiredView(source, R.id.login, "field 'loginV' and method 'onLoginClick'");
        target.loginV = view;
        loginView = view;
        // The debouncing listener drops rapid repeat clicks before calling onLoginClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoginClick();
            }
        });
    }

    @Override
    public void unbind() {
        FreedsFollowFragment target = this.target;
        // A second unbind call throws, because target is nulled by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.listView = null;
        target.loginEmptyV = null;
        target.loginV = null;

        loginView.setOnClickListener(null);
        loginView = null;
    }
}
