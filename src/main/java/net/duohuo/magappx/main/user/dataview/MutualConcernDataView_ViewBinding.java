/*
 * Wires a MutualConcernDataView to its inflated layout. The constructor looks up six views by
 * resource id and stores them in the target's fields, and unbind clears them again. Construction
 * must come first. unbind works only once: it drops the target reference, so a second call throws.
 */
package net.duohuo.magappx.main.user.dataview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class MutualConcernDataView_ViewBinding implements Unbinder {
  private MutualConcernDataView target;

  public MutualConcernDataView_ViewBinding(MutualConcernDataView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description when an id is absent or has
    // the wrong view type, so the layout must contain every one of these ids.
    target.friendFansAvatar = Utils.findRequiredViewAsType(source, R.id.friend_fans_avatar, "field 'friendFansAvatar'", FrescoImageView.class);
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
    target.friendFansName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'friendFansName'", TextView.class);
    target.itemPlaceholder = Utils.findRequiredViewAsType(source, R.id.item_placeholder, "field 'itemPlaceholder'", LinearLayout.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    target.listLine = Utils.findRequiredView(source, R.id.list_line, "field 'listLine'");
  }

  @Override
  public void unbind() {
    MutualConcernDataView target = this.target;
    // Nulling the stored target before clearing the fields makes a repeated unbind fail at once
    // instead of touching an already released view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.friendFansAvatar = null;
    target.headTag = null;
    target.friendFansName = null;
    target.itemPlaceholder = null;
    target.item = null;
    target.listLine = null;
  }
}
