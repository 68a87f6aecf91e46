/*
 * Looks up the required container view for UserInforBoxDataView and clears it again in unbind,
 * which throws if called a second time.
 */
package net.duohuo.magappx.main.user.dataview;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haodanku.sdk.R;

public class UserInforBoxDataView_ViewBinding implements Unbinder {
    private UserInforBoxDataView target;

    public UserInforBoxDataView_ViewBinding(UserInforBoxDataView target, View source) {
        this.target = target;

        // Throws if source has no container view or if that view is not a ViewGroup.
        target.containerV = Utils.findRequiredViewAsType(source, R.id.container, "field 'containerV'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        UserInforBoxDataView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.containerV = null;
    }
}
