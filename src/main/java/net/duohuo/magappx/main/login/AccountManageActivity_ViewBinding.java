/*
 * Butter Knife binding for AccountManageActivity. It sets listView from the listview id and routes
 * clicks on add_account and add_child_account to addAccount and addChildAccount. It keeps both
 * clickable views so that unbind can detach their listeners.
 */
package net.duohuo.magappx.main.login;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class AccountManageActivity_ViewBinding implements Unbinder {
  private AccountManageActivity target;

  private View addAccountView;
  private View addChildAccountView;

  public AccountManageActivity_ViewBinding(final AccountManageActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    addAccountView = Utils.findRequiredView(source, R.id.add_account, "method 'addAccount'");
    // DebouncingOnClickListener passes a click on to doClick only when no other click was just
    // handled, so a double tap does not start two logins.
    addAccountView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAccount();
      }
    });
    addChildAccountView = Utils.findRequiredView(source, R.id.add_child_account, "method 'addChildAccount'");
    addChildAccountView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addChildAccount();
      }
    });
  }

  @Override
  public void unbind() {
    AccountManageActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    addAccountView.setOnClickListener(null);
    addAccountView = null;
    addChildAccountView.setOnClickListener(null);
    addChildAccountView = null;
  }
}
