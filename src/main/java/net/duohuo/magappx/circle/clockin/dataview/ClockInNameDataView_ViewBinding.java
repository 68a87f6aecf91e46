/*
 * Connects a ClockInNameDataView to its layout by finding the user name text and sex image under
 * the given root view and storing them in the view's fields; unbind later clears both.
 */
package net.duohuo.magappx.circle.clockin.dataview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ClockInNameDataView_ViewBinding implements Unbinder {
  private ClockInNameDataView target;

  public ClockInNameDataView_ViewBinding(ClockInNameDataView target, View source) {
    this.target = target;

    target.userNameV = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNameV'", TextView.class);
    target.sexV = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sexV'", ImageView.class);
  }

  @Override
  public void unbind() {
    ClockInNameDataView target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userNameV = null;
    target.sexV = null;
  }
}
