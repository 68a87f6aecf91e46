/*
 * Finds the required listview in the activity's window, or in a given root view, and stores it in
 * target.listView, throwing if the layout lacks that id. unbind nulls the field and throws if it
 * is called a second time.
 */
package net.duohuo.magappx.main.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
