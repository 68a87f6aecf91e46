/*
 * Wires GiftBoxDataView to its layout: it fills titleV and giftsV from the source view, and it
 * sends debounced clicks on the R.id.layout view to the target's onClick. unbind reverses this,
 * and it may run only once after the constructor.
 */
package net.duohuo.magappx.main.user.dataview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import net.duohuo.magapp.R;

public class GiftBoxDataView_ViewBinding implements Unbinder {
  private GiftBoxDataView target;
  /**
   * Held so that unbind can remove the click listener set in the constructor.
   */
  private View viewlayout;

  public GiftBoxDataView_ViewBinding(final GiftBoxDataView target, View source) {
    this.target = target;

    View view;
    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
    target.giftsV = Utils.findRequiredViewAsType(source, R.id.gifts, "field 'giftsV'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout, "method 'onClick'");
    viewlayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    GiftBoxDataView target = this.target;
    // target is cleared on the first call, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleV = null;
    target.giftsV = null;
    viewlayout.setOnClickListener(null);
    viewlayout = null;
  }
}
