/*
 * Connects FileEditDataView's annotated fields to views found in a source view and routes clicks
 * to its two handlers, then undoes all of it in unbind. The constructor fills the icon, name,
 * swipe layout and permission text fields. It keeps the permission view and the remove view so
 * their listeners can be cleared later. unbind may run once; a second call throws
 * IllegalStateException because target is nulled on the first.
 */
package net.duohuo.magappx.attachment.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.SwipeMenuLayout;

public class FileEditDataView_ViewBinding implements Unbinder {
    private FileEditDataView target;
    private View view2131624259;
    private View view2131624897;

    public FileEditDataView_ViewBinding(final FileEditDataView target, View source) {
        this.target = target;

        View view;
        // A required lookup fails when the id is absent, so each of these ids must exist in
        // dataview_file_edit.
        target.iconFileV = Utils.findRequiredViewAsType(source, R.id.icon_file, "field 'iconFileV'", FrescoImageView.class);
        target.nameV = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameV'", TextView.class);
        target.swipeMenuLayoutV = Utils.findRequiredViewAsType(source, R.id.swipe_menu_layout, "field 'swipeMenuLayoutV'", SwipeMenuLayout.class);
        // This view is both a field and a click target, so it is looked up once and then cast.
        view = Utils.findRequiredView(source, R.id.tv_set_permission, "field 'tvSetPermissionV' and method 'onClickTvSetPermission'");
        target.tvSetPermissionV = Utils.castView(view, R.id.tv_set_permission, "field 'tvSetPermissionV'", TextView.class);
        view2131624897 = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled, so a quick double tap does not open two price windows.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTvSetPermission();
            }
        });
        view = Utils.findRequiredView(source, R.id.remove, "method 'onClickRemoved'");
        view2131624259 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRemoved(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FileEditDataView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconFileV = null;
        target.nameV = null;
        target.swipeMenuLayoutV = null;
        target.tvSetPermissionV = null;

        // Clearing the listeners stops the views from holding references back to the target.
        view2131624897.setOnClickListener(null);
        view2131624897 = null;
        view2131624259.setOnClickListener(null);
        view2131624259 = null;
    }
}
