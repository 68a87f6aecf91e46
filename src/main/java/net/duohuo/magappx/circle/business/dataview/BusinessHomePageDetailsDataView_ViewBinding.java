/*
 * Binds the single required TextView with id test into the target's test field, throwing if the
 * layout lacks it, and unbind clears that field once, throwing on a second call.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class BusinessHomePageDetailsDataView_ViewBinding implements Unbinder {
  private BusinessHomePageDetailsDataView target;

  public BusinessHomePageDetailsDataView_ViewBinding(BusinessHomePageDetailsDataView target,
      View source) {
    this.target = target;

    target.test = Utils.findRequiredViewAsType(source, R.id.test, "field 'test'", TextView.class);
  }

  @Override
  public void unbind() {
    BusinessHomePageDetailsDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.test = null;
  }
}
