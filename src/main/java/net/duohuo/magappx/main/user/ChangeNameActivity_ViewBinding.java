/*
 * Binds ChangeNameActivity's label, input field and confirm button from a root view, which is the
 * window's decor view by default. Confirm taps go through ButterKnife's debouncing listener to
 * toConfirm(). unbind() clears the three fields and the button's listener, and throws if it is
 * called a second time.
 */
package net.duohuo.magappx.main.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ChangeNameActivity_ViewBinding implements Unbinder {
  private ChangeNameActivity target;

  private View boundConfirmView;

  @UiThread
  public ChangeNameActivity_ViewBinding(ChangeNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeNameActivity_ViewBinding(ChangeNameActivity target, View source) {
    this.target = target;

    View view;
    target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", TextView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", EditText.class);
    // The confirm view is kept both in the activity's plain View field and in boundConfirmView, so
    // unbind() can still reach it after the activity's fields are nulled.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirmV' and method 'toConfirm'");
    target.confirmV = view;
    boundConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.desV = null;
    target.nameV = null;
    target.confirmV = null;

    boundConfirmView.setOnClickListener(null);
    boundConfirmView = null;
  }
}
