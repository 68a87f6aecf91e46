/*
 * Binds the activity's listView field to the MagListView with id listview, searching the window's
 * decor view when no source view is given. unbind clears the field and the stored target, and a
 * second unbind call throws IllegalStateException.
 */
package net.duohuo.magappx.circle.business;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class BusinessMemberActivity_ViewBinding implements Unbinder {
  private BusinessMemberActivity target;

  public BusinessMemberActivity_ViewBinding(BusinessMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BusinessMemberActivity_ViewBinding(BusinessMemberActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
  }

  @Override
  public void unbind() {
    BusinessMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
