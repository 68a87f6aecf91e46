/*
 * Looks up ValidatePhoneCodeActivity's views from the decor view or a given root, stores them in
 * its fields and routes clicks on the tips label to reSend. unbind clears the fields and that
 * click listener, and it may be called only once.
 */
package net.duohuo.magappx.main.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.VerificationCodeView;

public class ValidatePhoneCodeActivity_ViewBinding implements Unbinder {
  private ValidatePhoneCodeActivity target;

  /**
   * Holds the tips label only so unbind can remove its click listener.
   */
  private View view7f090546;

  public ValidatePhoneCodeActivity_ViewBinding(ValidatePhoneCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ValidatePhoneCodeActivity_ViewBinding(final ValidatePhoneCodeActivity target,
      View source) {
    this.target = target;

    View view;
    target.phoneV = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneV'", TextView.class);
    target.timerV = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timerV'", TextView.class);
    // The tips label is both a field and the resend trigger, so it is looked up once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.tips, "field 'tipsV' and method 'reSend'");
    target.tipsV = Utils.castView(view, R.id.tips, "field 'tipsV'", TextView.class);
    view7f090546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reSend();
      }
    });
    target.codeView = Utils.findRequiredViewAsType(source, R.id.codeview, "field 'codeView'", VerificationCodeView.class);
  }

  @Override
  public void unbind() {
    ValidatePhoneCodeActivity target = this.target;
    // Throws on a second unbind, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneV = null;
    target.timerV = null;
    target.tipsV = null;
    target.codeView = null;

    view7f090546.setOnClickListener(null);
    view7f090546 = null;
  }
}
