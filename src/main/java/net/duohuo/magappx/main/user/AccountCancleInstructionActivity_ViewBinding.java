/*
 * Sends clicks on the commit view through a debouncing listener to onCommit, and removes that
 * listener in unbind.
 */
package net.duohuo.magappx.main.user;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import net.duohuo.magapp.R;

public class AccountCancleInstructionActivity_ViewBinding implements Unbinder {
  private AccountCancleInstructionActivity target;
  /**
   * Kept only so unbind can detach the listener.
   */
  private View viewcommit;

  public AccountCancleInstructionActivity_ViewBinding(final AccountCancleInstructionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.commit, "method 'onCommit'");
    viewcommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommit();
      }
    });
  }

  @Override
  public void unbind() {
    AccountCancleInstructionActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewcommit.setOnClickListener(null);
    viewcommit = null;
  }
}
