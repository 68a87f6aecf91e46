/*
 * Binds ShowPositionDataView's name and address text views by id through ButterKnife; with no
 * listeners, unbind only clears the two fields and throws if it is called twice.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ShowPositionDataView_ViewBinding implements Unbinder {
  private ShowPositionDataView target;

  public ShowPositionDataView_ViewBinding(ShowPositionDataView target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is not a TextView.
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.addressV = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressV'", TextView.class);
  }

  @Override
  public void unbind() {
    ShowPositionDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameV = null;
    target.addressV = null;
  }
}
