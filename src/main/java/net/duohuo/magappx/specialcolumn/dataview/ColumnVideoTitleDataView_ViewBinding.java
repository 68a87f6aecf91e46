/*
 * Wires a ColumnVideoTitleDataView to its layout. The constructor finds the title and name text
 * views in source and stores them in the target's fields, and a click on the name calls toUserHome
 * through a debouncing listener. unbind undoes this once, clearing the fields and the listener.
 */
package net.duohuo.magappx.specialcolumn.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ColumnVideoTitleDataView_ViewBinding implements Unbinder {
  private ColumnVideoTitleDataView target;

  /**
   * Keeps the name view so unbind can still remove its listener after the target's nameV field is
   * cleared.
   */
  private View view2131232674;

  public ColumnVideoTitleDataView_ViewBinding(final ColumnVideoTitleDataView target, View source) {
    this.target = target;

    View view;
    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.name, "field 'nameV' and method 'toUserHome'");
    target.nameV = Utils.castView(view, net.duohuo.magapp.R.id.name, "field 'nameV'", TextView.class);
    view2131232674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toUserHome();
      }
    });
  }

  @Override
  public void unbind() {
    ColumnVideoTitleDataView target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound at most
    // once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleV = null;
    target.nameV = null;

    view2131232674.setOnClickListener(null);
    view2131232674 = null;
  }
}
