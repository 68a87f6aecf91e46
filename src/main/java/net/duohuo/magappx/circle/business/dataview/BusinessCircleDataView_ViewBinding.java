/*
 * Binds BusinessCircleDataView's four fields from a root view the caller supplies and clears them
 * in unbind. No click is bound here, because the data view sets its own listener in bindView. Any
 * id missing from the layout makes construction throw.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class BusinessCircleDataView_ViewBinding implements Unbinder {
  private BusinessCircleDataView target;

  public BusinessCircleDataView_ViewBinding(BusinessCircleDataView target, View source) {
    this.target = target;

    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.name, "field 'titleName'", TextView.class);
    target.connectV = Utils.findRequiredViewAsType(source, R.id.connect, "field 'connectV'", TextView.class);
    // The layout id comes from com.haodanku.sdk.R, the same class the field's annotation uses.
    target.view = Utils.findRequiredView(source, com.haodanku.sdk.R.id.layout, "field 'view'");
  }

  @Override
  public void unbind() {
    BusinessCircleDataView target = this.target;
    // A second unbind throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picV = null;
    target.titleName = null;
    target.connectV = null;
    target.view = null;
  }
}
