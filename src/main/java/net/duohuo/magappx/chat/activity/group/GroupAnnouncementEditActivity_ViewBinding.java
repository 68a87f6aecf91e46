/*
 * Binds GroupAnnouncementEditActivity.groupEditAnnouncement to the EditText
 * R.id.group_edit_announcement. The single-argument constructor searches the window's decor view,
 * so it must run after setContentView. findRequiredViewAsType fails on a missing view. unbind
 * nulls the field, and a second call throws IllegalStateException.
 */
package net.duohuo.magappx.chat.activity.group;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class GroupAnnouncementEditActivity_ViewBinding implements Unbinder {
  private GroupAnnouncementEditActivity target;

  public GroupAnnouncementEditActivity_ViewBinding(GroupAnnouncementEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupAnnouncementEditActivity_ViewBinding(GroupAnnouncementEditActivity target, View source) {
    this.target = target;

    target.groupEditAnnouncement = Utils.findRequiredViewAsType(source, R.id.group_edit_announcement, "field 'groupEditAnnouncement'", EditText.class);
  }

  @Override
  public void unbind() {
    GroupAnnouncementEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupEditAnnouncement = null;
  }
}
