/*
 * Connects the seven view fields of AllCircleDataView to views in its inflated row and sends
 * debounced clicks on item_view to onClick. The icon id comes from the butterknife R import and
 * the add id from the core module's R, while the rest use the app's R, matching the ids the data
 * view declares. unbind clears every field and detaches the listener, and a second call throws.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;

public class AllCircleDataView_ViewBinding implements Unbinder {
  private AllCircleDataView target;

  private View view2131232280;

  @UiThread
  public AllCircleDataView_ViewBinding(final AllCircleDataView target, View source) {
    this.target = target;

    View view;
    target.iconV = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconV'", FrescoImageView.class);
    target.msgDotV = Utils.findRequiredView(source, net.duohuo.magapp.R.id.msg_dot, "field 'msgDotV'");
    target.nameV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.name, "field 'nameV'", TextView.class);
    target.desV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.des, "field 'desV'", TextView.class);
    target.addV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.add, "field 'addV'", ImageView.class);
    target.exitV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.exit, "field 'exitV'", ImageView.class);
    // item_view is looked up once and serves as both the itemV field and the click target.
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.item_view, "field 'itemV' and method 'onClick'");
    target.itemV = view;
    view2131232280 = view;
    // The debouncing listener keeps a fast double tap from running onClick twice, which would set
    // the result and finish the activity a second time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AllCircleDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconV = null;
    target.msgDotV = null;
    target.nameV = null;
    target.desV = null;
    target.addV = null;
    target.exitV = null;
    target.itemV = null;

    // Detaching the listener stops later taps from reaching onClick on a data view whose fields
    // are now null.
    view2131232280.setOnClickListener(null);
    view2131232280 = null;
  }
}
