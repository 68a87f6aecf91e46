/*
 * Binds AtGroupMemberListActivity's listview and toast views from a root view, or from the
 * window's decor view when none is given. Each lookup uses findRequiredViewAsType with the field
 * name as its description, so a missing or wrongly typed view fails when binding. unbind() clears
 * both fields and the target, and calling it twice throws IllegalStateException.
 */
package net.duohuo.magappx.chat.activity.group;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class AtGroupMemberListActivity_ViewBinding implements Unbinder {
  private AtGroupMemberListActivity target;

  public AtGroupMemberListActivity_ViewBinding(AtGroupMemberListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AtGroupMemberListActivity_ViewBinding(AtGroupMemberListActivity target, View source) {
    this.target = target;

    target.groupMemberLv = Utils.findRequiredViewAsType(source, R.id.listview, "field 'groupMemberLv'", MagListView.class);
    target.toast = Utils.findRequiredViewAsType(source, R.id.toast, "field 'toast'", TextView.class);
  }

  @Override
  public void unbind() {
    AtGroupMemberListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupMemberLv = null;
    target.toast = null;
  }
}
