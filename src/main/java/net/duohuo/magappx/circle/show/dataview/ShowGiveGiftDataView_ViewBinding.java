/*
 * Binds ShowGiveGiftDataView's fields to the views of its layout and sends clicks on gift_head_all
 * and icon to giftHeadAllClick and iconClick; unbind clears the fields and both listeners. Those
 * two views are each both a field and a click target, so each is looked up once, cast to its field
 * type and then given a listener.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ShowGiveGiftDataView_ViewBinding implements Unbinder {
  private ShowGiveGiftDataView target;

  /**
   * Kept only so unbind can detach the listener from the gift_head_all view; view2131232107 does
   * the same for the icon.
   */
  private View view2131231909;

  private View view2131232107;

  public ShowGiveGiftDataView_ViewBinding(final ShowGiveGiftDataView target, View source) {
    this.target = target;

    View view;
    target.itemV = Utils.findRequiredView(source, R.id.item, "field 'itemV'");
    target.giftView = Utils.findRequiredView(source, R.id.gift_view, "field 'giftView'");
    target.lineV = Utils.findRequiredView(source, R.id.line, "field 'lineV'");
    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gift_head_all, "field 'giftHeadAllV' and method 'giftHeadAllClick'");
    // castView throws if the view under gift_head_all is not an ImageView, and the error message
    // names the field.
    target.giftHeadAllV = Utils.castView(view, R.id.gift_head_all, "field 'giftHeadAllV'", ImageView.class);
    view2131231909 = view;
    // Debouncing drops a second tap that comes before the first one's reset runs, so one double
    // tap does not run giftHeadAllClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.giftHeadAllClick();
      }
    });
    target.giftEmpty = Utils.findRequiredView(source, R.id.gift_empty, "field 'giftEmpty'");
    view = Utils.findRequiredView(source, R.id.icon, "field 'iconV' and method 'iconClick'");
    target.iconV = Utils.castView(view, R.id.icon, "field 'iconV'", FrescoImageView.class);
    view2131232107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iconClick();
      }
    });
    target.paddingV = Utils.findRequiredView(source, R.id.padding, "field 'paddingV'");
    target.fiipperV = Utils.findRequiredViewAsType(source, R.id.flipper, "field 'fiipperV'", ViewFlipper.class);
    // All six lookups are required, so giftHeadsv has six entries in id order, which bindView
    // relies on when it indexes up to position five.
    target.giftHeadsv = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.gift_head1, "field 'giftHeadsv'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.gift_head2, "field 'giftHeadsv'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.gift_head3, "field 'giftHeadsv'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.gift_head4, "field 'giftHeadsv'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.gift_head5, "field 'giftHeadsv'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.gift_head6, "field 'giftHeadsv'", FrescoImageView.class));
  }

  @Override
  public void unbind() {
    ShowGiveGiftDataView target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemV = null;
    target.giftView = null;
    target.lineV = null;
    target.textView = null;
    target.giftHeadAllV = null;
    target.giftEmpty = null;
    target.iconV = null;
    target.paddingV = null;
    target.fiipperV = null;
    target.giftHeadsv = null;

    // Removing the listeners drops their hold on the data view, so the views no longer keep it
    // reachable after unbind.
    view2131231909.setOnClickListener(null);
    view2131231909 = null;
    view2131232107.setOnClickListener(null);
    view2131232107 = null;
  }
}
