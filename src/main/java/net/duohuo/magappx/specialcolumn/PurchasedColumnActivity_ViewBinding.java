/*
 * Connects a PurchasedColumnActivity to its layout views. Both tab labels are routed to the same
 * columnListClick handler, which tells them apart by the clicked view. unbind() may run once. It
 * nulls the fields and detaches both listeners.
 */
package net.duohuo.magappx.specialcolumn;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class PurchasedColumnActivity_ViewBinding implements Unbinder {
  private PurchasedColumnActivity target;

  private View columnAlbumClickView;

  private View columnSingleClickView;

  @UiThread
  public PurchasedColumnActivity_ViewBinding(PurchasedColumnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchasedColumnActivity_ViewBinding(final PurchasedColumnActivity target, View source) {
    this.target = target;

    // The lookup throws if navi_box is missing from the layout.
    target.naviBoxV = Utils.findRequiredView(source, R.id.navi_box, "field 'naviBoxV'");
    View view;
    // One lookup supplies both the columnAlbumV field and the view that receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.column_album, "field 'columnAlbumV' and method 'columnListClick'");
    target.columnAlbumV = Utils.castView(view, R.id.column_album, "field 'columnAlbumV'", TextView.class);
    columnAlbumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so columnListClick can switch on its id.
        target.columnListClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.column_single, "field 'columnSingleV' and method 'columnListClick'");
    target.columnSingleV = Utils.castView(view, R.id.column_single, "field 'columnSingleV'", TextView.class);
    columnSingleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.columnListClick(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PurchasedColumnActivity target = this.target;
    // A second unbind() call throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.naviBoxV = null;
    target.columnAlbumV = null;
    target.columnSingleV = null;
    target.viewPager = null;

    // Detaching the listeners drops the references they hold to the activity.
    columnAlbumClickView.setOnClickListener(null);
    columnAlbumClickView = null;
    columnSingleClickView.setOnClickListener(null);
    columnSingleClickView = null;
  }
}
