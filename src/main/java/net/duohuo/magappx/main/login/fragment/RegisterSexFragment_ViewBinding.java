/*
 * Binds the fragment's four views by id and sends birthday and register clicks through debouncing
 * listeners to onClickBirthday and onClickRegister. unbind clears the fields, detaches both
 * listeners, and throws if it is called twice.
 */
package net.duohuo.magappx.main.login.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import net.duohuo.magapp.R;

public class RegisterSexFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks that the bindings are already cleared.
   */
  private RegisterSexFragment target;
  /**
   * Kept only so unbind can detach the click listener from the view.
   */
  private View viewbirthday;
  private View viewregister;

  public RegisterSexFragment_ViewBinding(final RegisterSexFragment target, View source) {
    this.target = target;

    View view;
    target.titleV = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleV'", TextView.class);
    target.desV = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'desV'", TextView.class);
    target.optionsV = Utils.findRequiredViewAsType(source, R.id.options, "field 'optionsV'", LinearLayout.class);
    // A single lookup serves both the birthdayV field and the click target; castView then checks
    // the view's type.
    view = Utils.findRequiredView(source, R.id.birthday, "field 'birthdayV' and method 'onClickBirthday'");
    target.birthdayV = Utils.castView(view, R.id.birthday, "field 'birthdayV'", TextView.class);
    viewbirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBirthday();
      }
    });
    // The register view is only a click target, so no field is assigned.
    view = Utils.findRequiredView(source, R.id.register, "method 'onClickRegister'");
    viewregister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegister();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the listener fields can be cleared after this.target is nulled.
    RegisterSexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleV = null;
    target.desV = null;
    target.optionsV = null;
    target.birthdayV = null;
    viewbirthday.setOnClickListener(null);
    viewbirthday = null;
    viewregister.setOnClickListener(null);
    viewregister = null;
  }
}
