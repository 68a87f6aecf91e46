/*
 * Wires FileMineDataView's fields to views in a source view and sends clicks on the select icon
 * and the file box to its handlers. The select icon is both a field and a click target, so it is
 * fetched once and cast. The file box is only a click target and has no field. unbind clears the
 * fields and both listeners and nulls target, so a later call throws IllegalStateException.
 */
package net.duohuo.magappx.attachment.dataview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class FileMineDataView_ViewBinding implements Unbinder {
    private FileMineDataView target;
    private View view2131624036;
    private View view2131624457;

    public FileMineDataView_ViewBinding(final FileMineDataView target, View source) {
        this.target = target;

        View view;
        target.iconFileV = Utils.findRequiredViewAsType(source, R.id.icon_file, "field 'iconFileV'", FrescoImageView.class);
        target.nameV = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameV'", TextView.class);
        // Each required lookup fails at bind time if its id is missing, so the dataview_file_mine
        // layout must define all five field ids plus file_box.
        target.fileSize = Utils.findRequiredViewAsType(source, R.id.file_size, "field 'fileSize'", TextView.class);
        target.timeV = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelectV' and method 'onClickIvSelect'");
        target.ivSelectV = Utils.castView(view, R.id.iv_select, "field 'ivSelectV'", ImageView.class);
        view2131624036 = view;
        // DebouncingOnClickListener ignores a click that follows another before it is handled, so
        // one quick double tap reaches the selection listener once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickIvSelect();
            }
        });
        view = Utils.findRequiredView(source, R.id.file_box, "method 'onClickSwipeMenuLayout'");
        view2131624457 = view;
        // Taps on the file box call onClickSwipeMenuLayout, which opens the file; the view is kept
        // so unbind can detach this listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSwipeMenuLayout();
            }
        });
    }

    @Override
    public void unbind() {
        FileMineDataView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing means a repeated unbind hits the check above and fails
        // fast instead of clearing twice.
        this.target = null;

        target.iconFileV = null;
        target.nameV = null;
        target.fileSize = null;
        target.timeV = null;
        target.ivSelectV = null;

        view2131624036.setOnClickListener(null);
        view2131624036 = null;
        view2131624457.setOnClickListener(null);
        view2131624457 = null;
    }
}
