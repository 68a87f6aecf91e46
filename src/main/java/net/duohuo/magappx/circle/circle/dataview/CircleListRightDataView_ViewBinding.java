/*
 * Binds the CircleListRightDataView fields to views found by id in the row layout, and wires item
 * clicks to itemViewClick and both the add and exit buttons to addClick. The listeners are
 * debounced, so rapid repeat taps collapse into one call. unbind nulls every field and detaches
 * the listeners, and may run only once.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;

public class CircleListRightDataView_ViewBinding implements Unbinder {
  private CircleListRightDataView target;

  /**
   * These three fields keep the views that got click listeners so unbind can detach them.
   */
  private View view2131232280;

  private View view2131230832;

  private View view2131231733;

  public CircleListRightDataView_ViewBinding(final CircleListRightDataView target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The required-view lookup fails on a missing id; the message names the field and method that
    // depend on it.
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.item_view, "field 'itemView' and method 'itemViewClick'");
    target.itemView = view;
    view2131232280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemViewClick();
      }
    });
    target.head = Utils.findRequiredViewAsType(source, R.id.icon, "field 'head'", FrescoImageView.class);
    target.name = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.name, "field 'name'", TextView.class);
    target.des = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.des, "field 'des'", TextView.class);
    target.msgDot = Utils.findRequiredView(source, net.duohuo.magapp.R.id.msg_dot, "field 'msgDot'");
    // The add button is looked up through the core module's R, the same one the annotation in the
    // data view uses.
    view = Utils.findRequiredView(source, net.duohuo.core.R.id.add, "field 'addView' and method 'addClick'");
    target.addView = Utils.castView(view, net.duohuo.core.R.id.add, "field 'addView'", ImageView.class);
    view2131230832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClick();
      }
    });
    // The exit button reuses addClick; the data view decides between joining and leaving.
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.exit, "field 'exitView' and method 'addClick'");
    target.exitView = Utils.castView(view, net.duohuo.magapp.R.id.exit, "field 'exitView'", ImageView.class);
    view2131231733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClick();
      }
    });
    target.defaultView = Utils.findRequiredView(source, net.duohuo.magapp.R.id.default_view, "field 'defaultView'");
    target.defaultText = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.default_text, "field 'defaultText'", TextView.class);
    target.msgCountV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.msg_count, "field 'msgCountV'", TextView.class);
  }

  @Override
  public void unbind() {
    CircleListRightDataView target = this.target;
    // A second unbind throws, because the target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.itemView = null;
    target.head = null;
    target.name = null;
    target.des = null;
    target.msgDot = null;
    target.addView = null;
    target.exitView = null;
    target.defaultView = null;
    target.defaultText = null;
    target.msgCountV = null;

    // Detaching the listeners stops a recycled view from calling back into the released data view.
    view2131232280.setOnClickListener(null);
    view2131232280 = null;
    view2131230832.setOnClickListener(null);
    view2131230832 = null;
    view2131231733.setOnClickListener(null);
    view2131231733 = null;
  }
}
