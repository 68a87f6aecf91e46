/*
 * Connects a PushPopupWindow's view fields to the views in its content and routes the go button to
 * its go method. unbind reverses this and can run only once.
 */
package net.duohuo.magappx.common.view.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class PushPopupWindow_ViewBinding implements Unbinder {
  private PushPopupWindow target;

  private View goView;

  public PushPopupWindow_ViewBinding(PushPopupWindow target) {
    // Without an explicit source view, the dialog's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public PushPopupWindow_ViewBinding(final PushPopupWindow target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the view to exist, and a missing id fails here with the field name in
    // the message.
    target.boxV = Utils.findRequiredView(source, R.id.box, "field 'boxV'");
    target.titleV = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleV'", TextView.class);
    target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go, "method 'go'");
    goView = view;
    // The debouncing listener filters rapid repeat taps before go runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go();
      }
    });
  }

  @Override
  public void unbind() {
    PushPopupWindow target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boxV = null;
    target.titleV = null;
    target.desV = null;

    goView.setOnClickListener(null);
    goView = null;
  }
}
