/*
 * Binds BuyContentFragment's list and stub fields to views in the inflated layout and clears them
 * again on unbind.
 */
package net.duohuo.magappx.specialcolumn.fragment;

import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class BuyContentFragment_ViewBinding implements Unbinder {
  private BuyContentFragment target;

  public BuyContentFragment_ViewBinding(BuyContentFragment target, View source) {
    this.target = target;

    // Fails with the quoted field name if the id is missing from the layout or has another view
    // type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
    target.stub = Utils.findRequiredViewAsType(source, R.id.empty_box, "field 'stub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    BuyContentFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.stub = null;
  }
}
