/*
 * Binds the list view with id listview to AddGroupManagerActivity.listV, looking it up in a given
 * root view or, by default, in the activity window's decor view. unbind() nulls the field and
 * clears the target, so a second call to unbind() throws IllegalStateException.
 */
package net.duohuo.magappx.chat.activity.group;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class AddGroupManagerActivity_ViewBinding implements Unbinder {
  private AddGroupManagerActivity target;

  public AddGroupManagerActivity_ViewBinding(AddGroupManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddGroupManagerActivity_ViewBinding(AddGroupManagerActivity target, View source) {
    this.target = target;

    target.listV = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listV'", MagListView.class);
  }

  @Override
  public void unbind() {
    AddGroupManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listV = null;
  }
}
