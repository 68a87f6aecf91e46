/*
 * Binds the tip TextView into SystemPermissionSettingActivity and wires the go-to-settings row to
 * onClickLLGoSetting through a debounced click listener. The row is kept here only so unbind can
 * remove that listener. unbind clears the field and the listener and may run once.
 */
package net.duohuo.magappx.main.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class SystemPermissionSettingActivity_ViewBinding implements Unbinder {
  private SystemPermissionSettingActivity target;

  private View view2131232477;

  public SystemPermissionSettingActivity_ViewBinding(SystemPermissionSettingActivity target) {
    // Searches under the window decor view, so setContentView must run before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  public SystemPermissionSettingActivity_ViewBinding(final SystemPermissionSettingActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvPermissionTipV = Utils.findRequiredViewAsType(source, R.id.tv_permission_tip, "field 'tvPermissionTipV'", TextView.class);
    // The row is required but not stored in any activity field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.ll_go_setting, "method 'onClickLLGoSetting'");
    view2131232477 = view;
    // Debounced, so a rapid double tap opens the settings page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLLGoSetting();
      }
    });
  }

  @Override
  public void unbind() {
    SystemPermissionSettingActivity target = this.target;
    // this.target is nulled next, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPermissionTipV = null;

    view2131232477.setOnClickListener(null);
    view2131232477 = null;
  }
}
