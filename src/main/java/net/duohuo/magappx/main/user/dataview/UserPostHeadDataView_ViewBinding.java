/*
 * Fills UserPostHeadDataView's four view fields from the given source view and routes a click on
 * the post box to its post method. unbind clears every field and the listener and can run only
 * once per binding.
 */
package net.duohuo.magappx.main.user.dataview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class UserPostHeadDataView_ViewBinding implements Unbinder {
    private UserPostHeadDataView target;

    private View userPostBoxClickView;

    public UserPostHeadDataView_ViewBinding(final UserPostHeadDataView target, View source) {
        this.target = target;

        target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
        // One lookup serves both the userPostBoxV field and the click listener, and the view is
        // kept so unbind can detach that listener.
        View view = Utils.findRequiredView(source, R.id.user_post_box, "field 'userPostBoxV' and method 'post'");
        target.userPostBoxV = Utils.castView(view, R.id.user_post_box, "field 'userPostBoxV'", LinearLayout.class);
        userPostBoxClickView = view;
        // Repeat clicks are ignored until a re-enable step posted to the view has run, so a quick
        // double tap calls post once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.post();
            }
        });
        target.postIconV = Utils.findRequiredViewAsType(source, R.id.post_icon, "field 'postIconV'", ImageView.class);
        target.blankV = Utils.findRequiredView(source, R.id.blank, "field 'blankV'");
    }

    @Override
    public void unbind() {
        UserPostHeadDataView target = this.target;
        // A second unbind finds target already null and throws.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.headV = null;
        target.userPostBoxV = null;
        target.postIconV = null;
        target.blankV = null;

        userPostBoxClickView.setOnClickListener(null);
        userPostBoxClickView = null;
    }
}
