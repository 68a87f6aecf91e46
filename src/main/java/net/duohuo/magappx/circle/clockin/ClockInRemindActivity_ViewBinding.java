/*
 * Binds ClockInRemindActivity's views: the constructor finds the toggle, the reminder text and the
 * reminder layout under the source view, stores the first two in the activity's fields, and gives
 * the toggle and the layout debouncing click listeners that call onCheck and showTimerPicer.
 * unbind reverses all of it.
 */
package net.duohuo.magappx.circle.clockin;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ClockInRemindActivity_ViewBinding implements Unbinder {
  private ClockInRemindActivity target;

  private View clockInReTbView;

  private View remindLayoutView;

  public ClockInRemindActivity_ViewBinding(ClockInRemindActivity target) {
    // Looks the views up under the window's decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ClockInRemindActivity_ViewBinding(final ClockInRemindActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.clockIn_re_tb, "field 'clockInReTb' and method 'onCheck'");
    target.clockInReTb = Utils.castView(view, R.id.clockIn_re_tb, "field 'clockInReTb'", ToggleButton.class);
    clockInReTbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheck();
      }
    });
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.remindlayout, "method 'showTimerPicer'");
    remindLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTimerPicer();
      }
    });
  }

  @Override
  public void unbind() {
    ClockInRemindActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clockInReTb = null;
    target.tvRemind = null;

    clockInReTbView.setOnClickListener(null);
    clockInReTbView = null;
    remindLayoutView.setOnClickListener(null);
    remindLayoutView = null;
  }
}
