/*
 * Connects VerifyMailFragment to the views of its layout: it fills the fragment's view fields and
 * routes text changes on the mail field to onTextChanged. Taps on the clear and login views go to
 * onClear and getCode. unbind reverses all of this and can run only once.
 */
package net.duohuo.magappx.main.login.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class VerifyMailFragment_ViewBinding implements Unbinder {
  private VerifyMailFragment target;

  private View mailView;
  private TextWatcher mailTextWatcher;
  private View mailClearView;
  private View loginView;

  public VerifyMailFragment_ViewBinding(final VerifyMailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.mail, "field 'mailV' and method 'onTextChanged'");
    target.mailV = Utils.castView(view, R.id.mail, "field 'mailV'", EditText.class);
    mailView = view;
    // Only onTextChanged forwards to the fragment; the before and after callbacks are left empty.
    mailTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(mailTextWatcher);
    view = Utils.findRequiredView(source, R.id.mail_clear, "field 'mailClearV' and method 'onClear'");
    target.mailClearV = view;
    mailClearView = view;
    // The debouncing listener ignores a tap that arrives while an earlier tap is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear(p0);
      }
    });
    target.loginTextV = Utils.findRequiredViewAsType(source, R.id.login_text, "field 'loginTextV'", TextView.class);
    target.tipsV = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tipsV'", TextView.class);
    target.loginTitleV = Utils.findRequiredViewAsType(source, R.id.login_title, "field 'loginTitleV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login, "method 'getCode'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
  }

  @Override
  public void unbind() {
    VerifyMailFragment target = this.target;
    // A second unbind fails fast instead of detaching listeners that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared so the fragment holds no views. The watcher and click listeners are
    // then detached through the view references stored at bind time.
    target.mailV = null;
    target.mailClearV = null;
    target.loginTextV = null;
    target.tipsV = null;
    target.loginTitleV = null;

    ((TextView) mailView).removeTextChangedListener(mailTextWatcher);
    mailTextWatcher = null;
    mailView = null;
    mailClearView.setOnClickListener(null);
    mailClearView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
