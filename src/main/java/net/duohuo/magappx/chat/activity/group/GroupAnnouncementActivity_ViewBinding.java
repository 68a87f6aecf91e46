/*
 * Looks up the seven views of GroupAnnouncementActivity's layout and assigns them to its fields.
 * No listeners are bound, so unbind only has to clear those fields.
 */
package net.duohuo.magappx.chat.activity.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.magapp.R;

public class GroupAnnouncementActivity_ViewBinding implements Unbinder {
  private GroupAnnouncementActivity target;

  public GroupAnnouncementActivity_ViewBinding(GroupAnnouncementActivity target) {
    // The decor view is the search root, so the activity's content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public GroupAnnouncementActivity_ViewBinding(GroupAnnouncementActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type,
    // and the message names the field given here.
    target.groupAnnouncementAvatar = Utils.findRequiredViewAsType(source, R.id.group_announcement_avatar, "field 'groupAnnouncementAvatar'", SimpleDraweeView.class);
    target.groupAnnouncementName = Utils.findRequiredViewAsType(source, R.id.group_announcement_name, "field 'groupAnnouncementName'", TextView.class);
    target.groupAnnouncementTime = Utils.findRequiredViewAsType(source, R.id.group_announcement_time, "field 'groupAnnouncementTime'", TextView.class);
    target.groupAnnouncementContent = Utils.findRequiredViewAsType(source, R.id.group_announcement_content, "field 'groupAnnouncementContent'", TextView.class);
    target.listEmptyText = Utils.findRequiredViewAsType(source, R.id.list_empty_text, "field 'listEmptyText'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.list_empty_image, "field 'imageView'", ImageView.class);
    target.listviewEmpty = Utils.findRequiredViewAsType(source, R.id.listview_empty, "field 'listviewEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GroupAnnouncementActivity target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the layout's views once the binding
    // is released.
    target.groupAnnouncementAvatar = null;
    target.groupAnnouncementName = null;
    target.groupAnnouncementTime = null;
    target.groupAnnouncementContent = null;
    target.listEmptyText = null;
    target.imageView = null;
    target.listviewEmpty = null;
  }
}
