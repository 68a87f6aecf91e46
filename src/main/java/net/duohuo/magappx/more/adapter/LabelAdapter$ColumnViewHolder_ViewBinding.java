/*
 * Binds the label holder's name TextView from its item layout and clears it on unbind. The lookup
 * throws if the id is absent, and a second unbind throws because the first call clears the target
 * reference.
 */
package net.duohuo.magappx.more.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class LabelAdapter$ColumnViewHolder_ViewBinding implements Unbinder {
  private LabelAdapter.ColumnViewHolder target;

  public LabelAdapter$ColumnViewHolder_ViewBinding(LabelAdapter.ColumnViewHolder target, View source) {
    this.target = target;

    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
  }

  @Override
  public void unbind() {
    LabelAdapter.ColumnViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameV = null;
  }
}
