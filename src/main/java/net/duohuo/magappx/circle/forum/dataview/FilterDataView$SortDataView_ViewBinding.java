/*
 * Binds a FilterDataView.SortDataView's order box, title and order text views from its inflated
 * layout, and sends taps on the order box to orderClick, which opens the choice sheet. unbind
 * clears the fields and detaches the listener through orderBoxView, the only reference left once
 * target has been nulled.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class FilterDataView$SortDataView_ViewBinding implements Unbinder {
  private FilterDataView.SortDataView target;

  private View orderBoxView;

  public FilterDataView$SortDataView_ViewBinding(final FilterDataView.SortDataView target,
      View source) {
    this.target = target;

    // The box is found once as a plain View for the listener and then cast to LinearLayout, which
    // throws if the layout declares another class under that id.
    View view = Utils.findRequiredView(source, R.id.order_box, "field 'orderBox' and method 'orderClick'");
    target.orderBox = Utils.castView(view, R.id.order_box, "field 'orderBox'", LinearLayout.class);
    orderBoxView = view;
    // Debounced, so rapid repeated taps open the action sheet once rather than stacking several
    // sheets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.orderClick(clicked);
      }
    });
    target.titleV = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleV'", TextView.class);
    target.orderItemV = Utils.findRequiredViewAsType(source, R.id.order_item, "field 'orderItemV'", LinearLayout.class);
    target.orderTextV = Utils.findRequiredViewAsType(source, R.id.order_text, "field 'orderTextV'", TextView.class);
  }

  @Override
  public void unbind() {
    FilterDataView.SortDataView target = this.target;
    // The first unbind drops target, so calling unbind again fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderBox = null;
    target.titleV = null;
    target.orderItemV = null;
    target.orderTextV = null;

    orderBoxView.setOnClickListener(null);
    orderBoxView = null;
  }
}
