/*
 * Attaches a LabelBoxDataView to its layout by looking up the flow layout and title views by id
 * and storing them on the target. unbind nulls both fields and throws IllegalStateException if
 * called a second time, because it clears its own target reference first.
 */
package net.duohuo.magappx.main.user.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.FlowLayout;

public class LabelBoxDataView_ViewBinding implements Unbinder {
  private LabelBoxDataView target;

  public LabelBoxDataView_ViewBinding(LabelBoxDataView target, View source) {
    this.target = target;

    target.labellayoutV = Utils.findRequiredViewAsType(source, R.id.labellayout, "field 'labellayoutV'", FlowLayout.class);
    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
  }

  @Override
  public void unbind() {
    LabelBoxDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labellayoutV = null;
    target.titleV = null;
  }
}
