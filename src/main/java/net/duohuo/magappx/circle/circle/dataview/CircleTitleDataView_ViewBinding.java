/*
 * Binds the title text and the no-mode layout of a CircleTitleDataView by id; it attaches no
 * listeners, so unbind only nulls the two fields and rejects a repeated call.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CircleTitleDataView_ViewBinding implements Unbinder {
  private CircleTitleDataView target;

  public CircleTitleDataView_ViewBinding(CircleTitleDataView target, View source) {
    this.target = target;

    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
    target.noModeLayout = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.no_mode_layout, "field 'noModeLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CircleTitleDataView target = this.target;
    // Throws on a second unbind because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleV = null;
    target.noModeLayout = null;
  }
}
