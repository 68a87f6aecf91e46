/*
 * Wires a WheelViewPopwindow to its inflated layout. The constructor looks up the container and
 * title views and stores them in the target's fields, then attaches a debounced click listener
 * that forwards confirm taps to confirmClikc. unbind reverses this and can run only once.
 */
package net.duohuo.magappx.membermakefriends.popuview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class WheelViewPopwindow_ViewBinding implements Unbinder {
  private WheelViewPopwindow target;

  private View confirmView;

  public WheelViewPopwindow_ViewBinding(WheelViewPopwindow target, View source) {
    this.target = target;

    View view;
    target.layout = Utils.findRequiredViewAsType(source, R.id.view, "field 'layout'", LinearLayout.class);
    target.titlevV = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titlevV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "method 'confirmClikc'");
    // Kept so unbind can detach the listener later.
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirmClikc();
      }
    });
  }

  @Override
  public void unbind() {
    WheelViewPopwindow target = this.target;
    // A second unbind finds target already null and throws, so the binding must be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.titlevV = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
