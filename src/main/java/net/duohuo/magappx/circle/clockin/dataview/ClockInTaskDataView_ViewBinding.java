/*
 * Fills a ClockInTaskDataView's task type text, task count text and task container by id lookup
 * under the given root view; unbind later sets the three fields back to null.
 */
package net.duohuo.magappx.circle.clockin.dataview;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ClockInTaskDataView_ViewBinding implements Unbinder {
  private ClockInTaskDataView target;

  public ClockInTaskDataView_ViewBinding(ClockInTaskDataView target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the layout or the view there has another type.
    target.tvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_taskType, "field 'tvTaskType'", TextView.class);
    target.tvTaskNum = Utils.findRequiredViewAsType(source, R.id.tv_taskNum, "field 'tvTaskNum'", TextView.class);
    target.layoutTask = Utils.findRequiredViewAsType(source, R.id.layout_task, "field 'layoutTask'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ClockInTaskDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTaskType = null;
    target.tvTaskNum = null;
    target.layoutTask = null;
  }
}
