/*
 * Binds ContentAuthSettingActivity's five checkbox fields from a view, and throws if any id is
 * missing or is not a CheckBox. The one-argument constructor searches the activity's window decor
 * view, so it must run after the content view is set. unbind nulls the five fields and rejects a
 * second call.
 */
package net.duohuo.magappx.circle.show;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ContentAuthSettingActivity_ViewBinding implements Unbinder {
  private ContentAuthSettingActivity target;

  public ContentAuthSettingActivity_ViewBinding(ContentAuthSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContentAuthSettingActivity_ViewBinding(ContentAuthSettingActivity target, View source) {
    this.target = target;

    target.forbidCopyV = Utils.findRequiredViewAsType(source, R.id.forbid_copy, "field 'forbidCopyV'", CheckBox.class);
    target.forbidDownV = Utils.findRequiredViewAsType(source, R.id.forbid_down, "field 'forbidDownV'", CheckBox.class);
    target.declareOriginV = Utils.findRequiredViewAsType(source, R.id.declare_origin, "field 'declareOriginV'", CheckBox.class);
    target.originPicV = Utils.findRequiredViewAsType(source, R.id.origin_pic, "field 'originPicV'", CheckBox.class);
    target.syncUserHomeV = Utils.findRequiredViewAsType(source, R.id.sync_user_home, "field 'syncUserHomeV'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ContentAuthSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw instead of touching a
    // released activity again.
    this.target = null;

    target.forbidCopyV = null;
    target.forbidDownV = null;
    target.declareOriginV = null;
    target.originPicV = null;
    target.syncUserHomeV = null;
  }
}
