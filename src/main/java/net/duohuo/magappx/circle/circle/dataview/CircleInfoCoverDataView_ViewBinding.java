/*
 * Wires a CircleInfoCoverDataView to its layout by finding the required picture and description
 * views and storing them in picV and desV. unbind() nulls both fields and throws if the bindings
 * were already cleared.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class CircleInfoCoverDataView_ViewBinding implements Unbinder {
  private CircleInfoCoverDataView target;

  public CircleInfoCoverDataView_ViewBinding(CircleInfoCoverDataView target, View source) {
    this.target = target;

    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", TextView.class);
  }

  @Override
  public void unbind() {
    CircleInfoCoverDataView target = this.target;
    // The target doubles as the bound flag, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picV = null;
    target.desV = null;
  }
}
