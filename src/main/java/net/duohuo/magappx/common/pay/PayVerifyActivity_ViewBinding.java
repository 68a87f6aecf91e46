/*
 * Butter Knife binder. The constructor looks up the three views, fills the activity's fields and
 * wires the tips click to codeGet. unbind clears the fields and removes the listener. The
 * findRequired lookups throw at bind time if a view id is missing from the layout.
 */
package net.duohuo.magappx.common.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.VerificationCodeView;

/**
 * Binds the pay verification screen's views; the tips label also sends the code again.
 */
public class PayVerifyActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private PayVerifyActivity target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View viewTips;

  public PayVerifyActivity_ViewBinding(PayVerifyActivity target) {
    // Binding against the decor view covers the whole content of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public PayVerifyActivity_ViewBinding(final PayVerifyActivity target, View source) {
    this.target = target;

    View view;
    target.phoneV = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneV'", TextView.class);
    // One lookup serves both the field and the click handler, and the description text names both
    // for the error message.
    view = Utils.findRequiredView(source, R.id.tips, "field 'tipsV' and method 'codeGet'");
    target.tipsV = Utils.castView(view, R.id.tips, "field 'tipsV'", TextView.class);
    viewTips = view;
    // The debouncing listener drops a click that comes right after one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.codeGet();
      }
    });
    target.codeView = Utils.findRequiredViewAsType(source, R.id.codeview, "field 'codeView'", VerificationCodeView.class);
  }

  @Override
  public void unbind() {
    PayVerifyActivity target = this.target;
    // A second call fails fast instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneV = null;
    target.tipsV = null;
    target.codeView = null;

    // Removing the listener drops the view's reference to the target, which the anonymous class
    // holds.
    viewTips.setOnClickListener(null);
    viewTips = null;
  }
}
