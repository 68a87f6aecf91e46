/*
 * Binds a MoreColumnViewHolder to the name, delete and item views of its layout, using the same
 * three ids as the selected-column holder, and clears them on unbind.
 */
package net.duohuo.magappx.more.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class AllColumnAdapter$MoreColumnViewHolder_ViewBinding implements Unbinder {
  private AllColumnAdapter.MoreColumnViewHolder target;

  public AllColumnAdapter$MoreColumnViewHolder_ViewBinding(
      AllColumnAdapter.MoreColumnViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if source lacks the id, and the quoted field name goes into that
    // error message.
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.deleteV = Utils.findRequiredView(source, R.id.delete, "field 'deleteV'");
    target.itemV = Utils.findRequiredView(source, R.id.item, "field 'itemV'");
  }

  @Override
  public void unbind() {
    AllColumnAdapter.MoreColumnViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameV = null;
    target.deleteV = null;
    target.itemV = null;
  }
}
