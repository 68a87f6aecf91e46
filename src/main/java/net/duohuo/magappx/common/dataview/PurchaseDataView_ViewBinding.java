/*
 * Connects a PurchaseDataView to its layout. The constructor looks up each required view by id,
 * stores it in the target's fields, and attaches a debouncing click listener that calls the
 * matching handler. DebouncingOnClickListener drops clicks that arrive in quick succession. The
 * five clickable views are also kept here so unbind can detach their listeners. unbind clears
 * every target field and may run only once.
 */
package net.duohuo.magappx.common.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class PurchaseDataView_ViewBinding implements Unbinder {
  private PurchaseDataView target;

  private View vipBoxView;

  private View vipPlayView;

  private View trySeeView;

  private View vipOpeningView;

  private View purchaseView;

  public PurchaseDataView_ViewBinding(final PurchaseDataView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.vip_box, "field 'vipBoxV' and method 'vipBoxClick'");
    target.vipBoxV = view;
    vipBoxView = view;
    // The anonymous listener captures target, so it must be removed in unbind to release the data
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vipBoxClick();
      }
    });
    // The toast text has no click handler, so it is only looked up and cast, with no stored copy.
    target.vipToastTextV = Utils.findRequiredViewAsType(source, R.id.vip_toast_text, "field 'vipToastTextV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vip_play, "field 'vipPlayV' and method 'vipPlayClick'");
    // castView checks that the found view really is a TextView before assigning it to the typed
    // field.
    target.vipPlayV = Utils.castView(view, R.id.vip_play, "field 'vipPlayV'", TextView.class);
    vipPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vipPlayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.try_see, "field 'trySeeV' and method 'trySeeClick'");
    target.trySeeV = Utils.castView(view, R.id.try_see, "field 'trySeeV'", TextView.class);
    trySeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.trySeeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_opening, "field 'vipOpeningV' and method 'vipOpeningClcik'");
    target.vipOpeningV = Utils.castView(view, R.id.vip_opening, "field 'vipOpeningV'", TextView.class);
    vipOpeningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vipOpeningClcik();
      }
    });
    view = Utils.findRequiredView(source, R.id.purchase, "field 'purchaseV' and method 'purchaseClick'");
    target.purchaseV = Utils.castView(view, R.id.purchase, "field 'purchaseV'", TextView.class);
    purchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.purchaseClick();
      }
    });
  }

  @Override
  public void unbind() {
    PurchaseDataView target = this.target;
    // The first call nulls target, so a second unbind throws here rather than touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vipBoxV = null;
    target.vipToastTextV = null;
    target.vipPlayV = null;
    target.trySeeV = null;
    target.vipOpeningV = null;
    target.purchaseV = null;

    // Detaching each listener drops its reference to the old target before the stored view is
    // released.
    vipBoxView.setOnClickListener(null);
    vipBoxView = null;
    vipPlayView.setOnClickListener(null);
    vipPlayView = null;
    trySeeView.setOnClickListener(null);
    trySeeView = null;
    vipOpeningView.setOnClickListener(null);
    vipOpeningView = null;
    purchaseView.setOnClickListener(null);
    purchaseView = null;
  }
}
