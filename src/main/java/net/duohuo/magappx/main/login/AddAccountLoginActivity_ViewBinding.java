/*
 * Connects AddAccountLoginActivity's layout to its fields and handlers. The constructor looks up
 * each required view by id and stores it in the activity. It attaches a text watcher to both input
 * fields and a debouncing click listener to the clear, show/hide, login and forget views, each
 * forwarding to the matching activity method. The views that get listeners are also kept in this
 * binding's own fields so unbind can detach exactly what was added. unbind nulls the activity's
 * view fields and removes those listeners, and a second call throws.
 */
package net.duohuo.magappx.main.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class AddAccountLoginActivity_ViewBinding implements Unbinder {
  private AddAccountLoginActivity target;

  private View nameView;
  private TextWatcher nameTextWatcher;
  private View nameClearView;
  private View passwordView;
  private TextWatcher passwordTextWatcher;
  private View passwordClearView;
  private View passwordShowOrHideView;
  private View loginView;
  private View forgetView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's window can be
   * found.
   */
  public AddAccountLoginActivity_ViewBinding(AddAccountLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView call throws if the id is missing under source; the quoted text names the
   * field or method and goes into that error message.
   */
  public AddAccountLoginActivity_ViewBinding(final AddAccountLoginActivity target, View source) {
    this.target = target;

    View view;
    target.loginIcon = Utils.findRequiredViewAsType(source, R.id.login_icon, "field 'loginIcon'", ImageView.class);
    // One view both fills the nameV field and drives onTextChanged, hence the combined
    // description.
    view = Utils.findRequiredView(source, R.id.name, "field 'nameV' and method 'onTextChanged'");
    target.nameV = Utils.castView(view, R.id.name, "field 'nameV'", EditText.class);
    nameView = view;
    // Only onTextChanged forwards to the activity; the before and after callbacks do nothing.
    nameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(nameTextWatcher);
    view = Utils.findRequiredView(source, R.id.name_clear, "field 'nameClearV' and method 'onClear'");
    target.nameClearV = view;
    nameClearView = view;
    // Debouncing drops taps that land in quick succession, so a double tap reaches the handler
    // once; both clear views share onClear, which finds its input from the clicked view's parent,
    // not from the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.password, "field 'passwordV' and method 'onTextChanged'");
    target.passwordV = Utils.castView(view, R.id.password, "field 'passwordV'", EditText.class);
    passwordView = view;
    passwordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(passwordTextWatcher);
    view = Utils.findRequiredView(source, R.id.password_clear, "field 'passwordClearV' and method 'onClear'");
    target.passwordClearV = view;
    passwordClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear(p0);
      }
    });
    // loginText gets no listener, so only the field is set and unbind has nothing to detach for
    // it.
    target.loginText = Utils.findRequiredViewAsType(source, R.id.login_text, "field 'loginText'", TextView.class);
    // The show/hide view has no field in the activity; its handler receives it as the clicked view
    // and casts it to TextView.
    view = Utils.findRequiredView(source, R.id.password_show_or_hide, "method 'setPasswordShowOrHide'");
    passwordShowOrHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPasswordShowOrHide(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "method 'onLogin'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget, "method 'toForget'");
    forgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toForget(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAccountLoginActivity target = this.target;
    // Nulling target right after this check makes a repeated unbind fail here instead of running
    // the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, activity code that touches these view fields would hit null.
    target.loginIcon = null;
    target.nameV = null;
    target.nameClearV = null;
    target.passwordV = null;
    target.passwordClearV = null;
    target.loginText = null;

    ((TextView) nameView).removeTextChangedListener(nameTextWatcher);
    nameTextWatcher = null;
    nameView = null;
    // Clearing the click listener stops further clicks from reaching the activity.
    nameClearView.setOnClickListener(null);
    nameClearView = null;
    ((TextView) passwordView).removeTextChangedListener(passwordTextWatcher);
    passwordTextWatcher = null;
    passwordView = null;
    passwordClearView.setOnClickListener(null);
    passwordClearView = null;
    passwordShowOrHideView.setOnClickListener(null);
    passwordShowOrHideView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    forgetView.setOnClickListener(null);
    forgetView = null;
  }
}
