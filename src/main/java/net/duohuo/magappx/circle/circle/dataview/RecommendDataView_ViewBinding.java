/*
 * Connects a RecommendDataView to its layout by assigning the row container, icon, name,
 * description and select checkbox to the target's fields. No click listeners are registered here,
 * so unbind only clears these five fields. A second unbind call throws because target is already
 * null.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class RecommendDataView_ViewBinding implements Unbinder {
  private RecommendDataView target;

  public RecommendDataView_ViewBinding(RecommendDataView target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing one of these ids fails during binding.
    target.layoutV = Utils.findRequiredView(source, R.id.item_view, "field 'layoutV'");
    target.iconV = Utils.findRequiredViewAsType(source, butterknife.R.id.icon, "field 'iconV'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", TextView.class);
    target.selectV = Utils.findRequiredViewAsType(source, R.id.select, "field 'selectV'", CheckBox.class);
  }

  @Override
  public void unbind() {
    RecommendDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutV = null;
    target.iconV = null;
    target.nameV = null;
    target.desV = null;
    target.selectV = null;
  }
}
