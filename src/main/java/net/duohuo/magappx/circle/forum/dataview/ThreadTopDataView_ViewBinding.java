/*
 * Binds ThreadTopDataView's name view, routes its clicks to the target's onClick, and undoes both
 * on unbind.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ThreadTopDataView_ViewBinding implements Unbinder {
  private ThreadTopDataView target;

  /**
   * Keeps the clicked view so unbind can still detach its listener after the target reference is
   * cleared.
   */
  private View view7f080ce7;

  public ThreadTopDataView_ViewBinding(final ThreadTopDataView target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler: the view is found once, then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.name, "field 'nameV' and method 'onClick'");
    target.nameV = Utils.castView(view, R.id.name, "field 'nameV'", TextView.class);
    view7f080ce7 = view;
    // Clicks pass through butterknife's DebouncingOnClickListener before reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ThreadTopDataView target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameV = null;

    view7f080ce7.setOnClickListener(null);
    view7f080ce7 = null;
  }
}
