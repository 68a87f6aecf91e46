/*
 * Connects GroupMemberActivity's list field to its view and clears it again. The constructor finds
 * the view with id listview under a root view, which by default is the window's decor view, and
 * stores it in groupMemberLv. unbind nulls that field.
 */
package net.duohuo.magappx.chat.activity.group;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class GroupMemberActivity_ViewBinding implements Unbinder {
  private GroupMemberActivity target;

  public GroupMemberActivity_ViewBinding(GroupMemberActivity target) {
    // Using the decor view as the root means the search covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public GroupMemberActivity_ViewBinding(GroupMemberActivity target, View source) {
    this.target = target;

    // Throws if no view has this id or if the view is not a MagListView. The quoted field name is
    // used in that error message.
    target.groupMemberLv = Utils.findRequiredViewAsType(source, R.id.listview, "field 'groupMemberLv'", MagListView.class);
  }

  @Override
  public void unbind() {
    GroupMemberActivity target = this.target;
    // A second call to unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupMemberLv = null;
  }
}
