/*
 * Binds ShowMemberActivity's listView to R.id.listview with ButterKnife, searching the window's
 * decor view when no source view is given. unbind clears the field once and throws if it is called
 * again.
 */
package net.duohuo.magappx.circle.show;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class ShowMemberActivity_ViewBinding implements Unbinder {
  private ShowMemberActivity target;

  public ShowMemberActivity_ViewBinding(ShowMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowMemberActivity_ViewBinding(ShowMemberActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
  }

  @Override
  public void unbind() {
    ShowMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
