/*
 * Finds the required title view in source, stores it as the target's titleV, and clears that field
 * again on unbind.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SortDataView_ViewBinding implements Unbinder {
  private SortDataView target;

  public SortDataView_ViewBinding(SortDataView target, View source) {
    this.target = target;

    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
  }

  @Override
  public void unbind() {
    SortDataView target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleV = null;
  }
}
