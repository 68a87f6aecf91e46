/*
 * Binds TotalFileDataView's five view fields from the source view and clears them in unbind.
 * Unlike the other bindings in this package it registers no click listener. It therefore holds
 * only the target, and unbind has nothing to detach. A second unbind throws IllegalStateException.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class TotalFileDataView_ViewBinding implements Unbinder {
  private TotalFileDataView target;

  public TotalFileDataView_ViewBinding(TotalFileDataView target, View source) {
    this.target = target;

    // Kept as a plain View, since bindView only toggles its visibility.
    target.fileTotalGroup = Utils.findRequiredView(source, R.id.file_total_group, "field 'fileTotalGroup'");
    target.iconFileV = Utils.findRequiredViewAsType(source, R.id.icon_file, "field 'iconFileV'", FrescoImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.fileTipV = Utils.findRequiredViewAsType(source, R.id.file_tip, "field 'fileTipV'", TextView.class);
    target.fileSizeV = Utils.findRequiredViewAsType(source, R.id.file_size, "field 'fileSizeV'", TextView.class);
  }

  @Override
  public void unbind() {
    TotalFileDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fileTotalGroup = null;
    target.iconFileV = null;
    target.tvName = null;
    target.fileTipV = null;
    target.fileSizeV = null;
  }
}
