/*
 * Binds the more control of UserHintLoginDataView to its moreClick method through a debouncing
 * click listener, and detaches that listener on unbind.
 */
package net.duohuo.magappx.main.user.dataview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class UserHintLoginDataView_ViewBinding implements Unbinder {
  private UserHintLoginDataView target;

  private View moreView;

  public UserHintLoginDataView_ViewBinding(UserHintLoginDataView target, View source) {
    this.target = target;

    View view;
    // This is a method-only binding, so no field of the target is set; a layout without the more
    // id fails here.
    view = Utils.findRequiredView(source, R.id.more, "method 'moreClick'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    moreView.setOnClickListener(null);
    moreView = null;
  }
}
