/*
 * Binds a RegisterLabelFragment's tip, label box, title and register views to its fields, and
 * sends taps on the register view to its onClickRegister method. unbind clears those fields and
 * removes the click listener again.
 */
package net.duohuo.magappx.main.login.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class RegisterLabelFragment_ViewBinding implements Unbinder {
  private RegisterLabelFragment target;

  /**
   * Holds the register view so that unbind can detach the listener added in the constructor.
   */
  private View view2131232272;

  public RegisterLabelFragment_ViewBinding(final RegisterLabelFragment target, View source) {
    this.target = target;

    View view;
    target.labelTipV = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'labelTipV'", TextView.class);
    target.labelBoxV = Utils.findRequiredViewAsType(source, R.id.label_box, "field 'labelBoxV'", ViewGroup.class);
    target.titleV = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleV'", TextView.class);
    // The lookup fails if the layout lacks this view, and the quoted text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.register, "field 'registerV' and method 'onClickRegister'");
    target.registerV = Utils.castView(view, R.id.register, "field 'registerV'", TextView.class);
    view2131232272 = view;
    // The debouncing listener ignores a tap that arrives before the previous one has been handled,
    // so onClickRegister is not entered twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegister();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterLabelFragment target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelTipV = null;
    target.labelBoxV = null;
    target.titleV = null;
    target.registerV = null;

    view2131232272.setOnClickListener(null);
    view2131232272 = null;
  }
}
