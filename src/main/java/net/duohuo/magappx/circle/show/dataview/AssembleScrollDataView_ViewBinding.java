/*
 * Binds AssembleScrollDataView's label box, right shadow and container fields to views under
 * source by id. It throws if any id is missing or the label box is not a LinearLayout. unbind
 * nulls the three fields once and throws IllegalStateException on a second call.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class AssembleScrollDataView_ViewBinding implements Unbinder {
  private AssembleScrollDataView target;

  public AssembleScrollDataView_ViewBinding(AssembleScrollDataView target, View source) {
    this.target = target;

    target.labelBoxV = Utils.findRequiredViewAsType(source, R.id.label_box, "field 'labelBoxV'", LinearLayout.class);
    target.shadowRightV = Utils.findRequiredView(source, R.id.shadow_right, "field 'shadowRightV'");
    target.assembleBoxV = Utils.findRequiredView(source, R.id.assemble_box, "field 'assembleBoxV'");
  }

  @Override
  public void unbind() {
    AssembleScrollDataView target = this.target;
    // A null target means unbind already ran; this check keeps a second call from reaching the
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelBoxV = null;
    target.shadowRightV = null;
    target.assembleBoxV = null;
  }
}
