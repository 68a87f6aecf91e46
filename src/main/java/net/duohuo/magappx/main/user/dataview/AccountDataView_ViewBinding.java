/*
 * Finds the head image, name text and current marker of an account row by id inside the source
 * view and stores them in the row's fields; unbind sets the fields back to null. The first unbind
 * also clears the target reference, so a second call throws.
 */
package net.duohuo.magappx.main.user.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class AccountDataView_ViewBinding implements Unbinder {
  private AccountDataView target;

  public AccountDataView_ViewBinding(AccountDataView target, View source) {
    this.target = target;

    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.currentV = Utils.findRequiredView(source, R.id.current, "field 'currentV'");
  }

  @Override
  public void unbind() {
    AccountDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headV = null;
    target.nameV = null;
    target.currentV = null;
  }
}
