/*
 * Connects a ColumnViewHolder to the views inside its item layout and later releases them. The
 * constructor looks up the name, delete and item views in source by id and stores them in the
 * holder's fields, and unbind drops the holder and clears those fields.
 */
package net.duohuo.magappx.more.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class AllColumnAdapter$ColumnViewHolder_ViewBinding implements Unbinder {
  private AllColumnAdapter.ColumnViewHolder target;

  public AllColumnAdapter$ColumnViewHolder_ViewBinding(AllColumnAdapter.ColumnViewHolder target,
      View source) {
    this.target = target;

    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.deleteV = Utils.findRequiredView(source, R.id.delete, "field 'deleteV'");
    target.itemV = Utils.findRequiredView(source, R.id.item, "field 'itemV'");
  }

  @Override
  public void unbind() {
    AllColumnAdapter.ColumnViewHolder target = this.target;
    // A second unbind call fails here because the target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameV = null;
    target.deleteV = null;
    target.itemV = null;
  }
}
