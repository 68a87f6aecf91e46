/*
 * Binds the activity's list view by id; findRequiredViewAsType fails if the view is missing or of
 * another type. unbind clears the field and throws if it is called twice.
 */
package net.duohuo.magappx.main.user;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class BlackListActivity_ViewBinding implements Unbinder {
  private BlackListActivity target;

  public BlackListActivity_ViewBinding(final BlackListActivity target, View source) {
    this.target = target;
    target.listV = Utils.findRequiredViewAsType(source, R.id.group_black_list_lv, "field 'listV'", MagListView.class);
  }

  @Override
  public void unbind() {
    BlackListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listV = null;
  }
}
