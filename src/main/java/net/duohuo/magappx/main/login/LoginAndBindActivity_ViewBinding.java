/*
 * Butter Knife binding for LoginAndBindActivity. It sets nameV and passwordV from the name and
 * password ids and sends clicks on the login id to onLogin. viewlogin is kept so that unbind can
 * detach that listener after clearing the fields.
 */
package net.duohuo.magappx.main.login;

import android.view.View;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import net.duohuo.magapp.R;

public class LoginAndBindActivity_ViewBinding implements Unbinder {
  private LoginAndBindActivity target;
  private View viewlogin;

  public LoginAndBindActivity_ViewBinding(final LoginAndBindActivity target, View source) {
    this.target = target;

    View view;
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", EditText.class);
    target.passwordV = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordV'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login, "method 'onLogin'");
    viewlogin = view;
    // Debouncing ignores a click that comes right after a handled one, so a double tap does not
    // start two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
  }

  @Override
  public void unbind() {
    LoginAndBindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the views are cleared, so a second unbind throws instead of touching
    // them again.
    this.target = null;

    target.nameV = null;
    target.passwordV = null;
    viewlogin.setOnClickListener(null);
    viewlogin = null;
  }
}
