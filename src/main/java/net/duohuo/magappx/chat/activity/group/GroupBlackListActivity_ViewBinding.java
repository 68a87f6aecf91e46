/*
 * Binds GroupBlackListActivity's list view from the given root view, which defaults to the
 * window's decor view, and releases it again in unbind.
 */
package net.duohuo.magappx.chat.activity.group;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class GroupBlackListActivity_ViewBinding implements Unbinder {
  private GroupBlackListActivity target;

  public GroupBlackListActivity_ViewBinding(GroupBlackListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupBlackListActivity_ViewBinding(GroupBlackListActivity target, View source) {
    this.target = target;

    target.groupBlackListLv = Utils.findRequiredViewAsType(source, R.id.group_black_list_lv, "field 'groupBlackListLv'", MagListView.class);
  }

  @Override
  public void unbind() {
    GroupBlackListActivity target = this.target;
    // A second unbind is an error, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupBlackListLv = null;
  }
}
