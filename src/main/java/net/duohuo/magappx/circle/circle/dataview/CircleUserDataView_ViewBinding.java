/*
 * Binds the CircleUserDataView icon, name, flipper, update count and row views by id. The row gets
 * a debounced click listener calling onClick and a long-click listener calling onLongClick. unbind
 * nulls the fields, removes both listeners from the kept row view, and throws if called twice.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;

public class CircleUserDataView_ViewBinding implements Unbinder {
  private CircleUserDataView target;

  private View view2131232280;

  public CircleUserDataView_ViewBinding(final CircleUserDataView target, View source) {
    this.target = target;

    View view;
    target.iconV = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconV'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.name, "field 'nameV'", TextView.class);
    target.fiipperV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.flipper, "field 'fiipperV'", ViewFlipper.class);
    target.updatecountV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.updatecount, "field 'updatecountV'", TextView.class);
    // One required lookup serves the field and both handlers, so a missing item_view breaks all
    // three with one error.
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.item_view, "field 'itemV', method 'onClick', and method 'onLongClick'");
    target.itemV = view;
    view2131232280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The long-click listener is not debounced, and it returns the target's result, which tells
    // Android whether the long press was consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick();
      }
    });
  }

  @Override
  public void unbind() {
    CircleUserDataView target = this.target;
    // Throws if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconV = null;
    target.nameV = null;
    target.fiipperV = null;
    target.updatecountV = null;
    target.itemV = null;

    // Both the click and the long-click listener are removed before the reference is dropped.
    view2131232280.setOnClickListener(null);
    view2131232280.setOnLongClickListener(null);
    view2131232280 = null;
  }
}
