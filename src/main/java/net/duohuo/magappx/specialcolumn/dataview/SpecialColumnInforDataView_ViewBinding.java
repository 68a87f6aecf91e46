/*
 * Connects a SpecialColumnInforDataView to its layout. The constructor finds the cover, title,
 * description, price and buy views by id and stores them on the target, and the layout view also
 * gets a debouncing listener that calls toColumnHome. unbind nulls these fields, removes the
 * listener from the held layout view, and throws if it is called a second time.
 */
package net.duohuo.magappx.specialcolumn.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class SpecialColumnInforDataView_ViewBinding implements Unbinder {
  private SpecialColumnInforDataView target;

  /**
   * Holds the clickable layout view so its listener can be removed after target.layoutV is
   * cleared.
   */
  private View view2131232362;

  public SpecialColumnInforDataView_ViewBinding(final SpecialColumnInforDataView target,
      View source) {
    this.target = target;

    View view;
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.titleV = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleV'", TextView.class);
    target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", TextView.class);
    target.priceV = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceV'", TextView.class);
    target.buyV = Utils.findRequiredViewAsType(source, R.id.buy, "field 'buyV'", TextView.class);
    // The layout is stored as a plain View with no cast, and it is the only view here with a click
    // listener; buy shows text but does not handle clicks.
    view = Utils.findRequiredView(source, com.haodanku.sdk.R.id.layout, "field 'layoutV' and method 'toColumnHome'");
    target.layoutV = view;
    view2131232362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toColumnHome();
      }
    });
  }

  @Override
  public void unbind() {
    SpecialColumnInforDataView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Setting target to null first makes a repeated unbind throw.
    this.target = null;

    target.picV = null;
    target.titleV = null;
    target.desV = null;
    target.priceV = null;
    target.buyV = null;
    target.layoutV = null;

    // The listener is detached through the held view, because the target field is already null.
    view2131232362.setOnClickListener(null);
    view2131232362 = null;
  }
}
