/*
 * Binds the edit TextView of the header holder for the selected section and clears it on unbind;
 * the binding can be released only once.
 */
package net.duohuo.magappx.more.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class AllColumnAdapter$MyTitleColumnViewHolder_ViewBinding implements Unbinder {
  private AllColumnAdapter.MyTitleColumnViewHolder target;

  public AllColumnAdapter$MyTitleColumnViewHolder_ViewBinding(
      AllColumnAdapter.MyTitleColumnViewHolder target, View source) {
    this.target = target;

    target.editV = Utils.findRequiredViewAsType(source, R.id.edit, "field 'editV'", TextView.class);
  }

  @Override
  public void unbind() {
    AllColumnAdapter.MyTitleColumnViewHolder target = this.target;
    // Setting this.target to null before the field is cleared makes any later unbind call throw
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editV = null;
  }
}
