/*
 * Fills ShowApplaudUserDataView.certDesV from the cert_des view inside a root, failing if that
 * view is missing or not a TextView. unbind clears the field, and a second unbind throws because
 * target is already null.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ShowApplaudUserDataView_ViewBinding implements Unbinder {
  private ShowApplaudUserDataView target;

  public ShowApplaudUserDataView_ViewBinding(ShowApplaudUserDataView target, View source) {
    this.target = target;

    target.certDesV = Utils.findRequiredViewAsType(source, R.id.cert_des, "field 'certDesV'", TextView.class);
  }

  @Override
  public void unbind() {
    ShowApplaudUserDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.certDesV = null;
  }
}
