/*
 * Binds UserAuthenticationActivity's list view from the window's view tree. It has no click
 * bindings, so unbind only nulls that field and throws if called a second time.
 */
package net.duohuo.magappx.main.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class UserAuthenticationActivity_ViewBinding implements Unbinder {
  private UserAuthenticationActivity target;

  public UserAuthenticationActivity_ViewBinding(UserAuthenticationActivity target) {
    // Searches under the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public UserAuthenticationActivity_ViewBinding(UserAuthenticationActivity target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MagListView.class);
  }

  @Override
  public void unbind() {
    UserAuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
  }
}
