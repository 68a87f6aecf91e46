/*
 * Binds the CircleSortView icon, name, description and row views by id, and sends debounced row
 * clicks to its onClick. unbind clears the fields and the row listener, and throws if called a
 * second time.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;

public class CircleSortView_ViewBinding implements Unbinder {
  private CircleSortView target;

  private View view2131232280;

  public CircleSortView_ViewBinding(final CircleSortView target, View source) {
    this.target = target;

    View view;
    target.iconV = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconV'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.name, "field 'nameV'", TextView.class);
    target.desV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.des, "field 'desV'", TextView.class);
    // The row is both a bound field and the click source, so it is kept for unbind.
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.item_view, "field 'itemV' and method 'onClick'");
    target.itemV = view;
    view2131232280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CircleSortView target = this.target;
    // Fails if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconV = null;
    target.nameV = null;
    target.desV = null;
    target.itemV = null;

    // Removes the listener so the row no longer refers to the released view.
    view2131232280.setOnClickListener(null);
    view2131232280 = null;
  }
}
