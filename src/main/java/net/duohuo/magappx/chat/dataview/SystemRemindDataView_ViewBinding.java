/*
 * Looks up the reminder row's three views in the inflated layout and assigns them to the target's
 * fields, throwing if a view is missing or has the wrong type. unbind clears them.
 */
package net.duohuo.magappx.chat.dataview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class SystemRemindDataView_ViewBinding implements Unbinder {
  private SystemRemindDataView target;

  public SystemRemindDataView_ViewBinding(SystemRemindDataView target, View source) {
    this.target = target;

    target.systemInformContent = Utils.findRequiredViewAsType(source, R.id.system_inform_content, "field 'systemInformContent'", TextView.class);
    target.systemInformTime = Utils.findRequiredViewAsType(source, R.id.system_inform_time, "field 'systemInformTime'", TextView.class);
    // Unlike the other two ids, this one comes from the sdk's R, matching the annotation on
    // SystemRemindDataView.layout.
    target.layout = Utils.findRequiredViewAsType(source, com.haodanku.sdk.R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SystemRemindDataView target = this.target;
    // The first unbind sets target to null, so a second call fails here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.systemInformContent = null;
    target.systemInformTime = null;
    target.layout = null;
  }
}
