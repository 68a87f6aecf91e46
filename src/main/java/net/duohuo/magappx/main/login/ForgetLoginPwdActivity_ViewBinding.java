/*
 * Butter Knife binding for ForgetLoginPwdActivity. It sets passwordV from the password id and
 * sends clicks on the login id to onSubmit. It keeps that view in viewlogin, so that unbind can
 * remove the listener and then drop both references.
 */
package net.duohuo.magappx.main.login;

import android.view.View;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import net.duohuo.magapp.R;

public class ForgetLoginPwdActivity_ViewBinding implements Unbinder {
  private ForgetLoginPwdActivity target;
  private View viewlogin;

  public ForgetLoginPwdActivity_ViewBinding(final ForgetLoginPwdActivity target, View source) {
    this.target = target;

    View view;
    target.passwordV = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordV'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login, "method 'onSubmit'");
    viewlogin = view;
    // The debouncing listener drops a click that follows a handled one too closely, so a double
    // tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    ForgetLoginPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.passwordV = null;
    viewlogin.setOnClickListener(null);
    viewlogin = null;
  }
}
