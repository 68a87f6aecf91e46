/*
 * Looks up the title text and the row container for UserInfoDataView and stores them on it; unbind
 * clears both and throws if run a second time.
 */
package net.duohuo.magappx.main.user.dataview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class UserInfoDataView_ViewBinding implements Unbinder {
  private UserInfoDataView target;

  public UserInfoDataView_ViewBinding(UserInfoDataView target, View source) {
    this.target = target;

    // bindView uses both fields, so each id must be present, or the lookup fails with an error
    // naming the field.
    target.tytpTitleV = Utils.findRequiredViewAsType(source, R.id.tytp_title, "field 'tytpTitleV'", TextView.class);
    target.items = Utils.findRequiredViewAsType(source, R.id.items, "field 'items'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserInfoDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tytpTitleV = null;
    target.items = null;
  }
}
