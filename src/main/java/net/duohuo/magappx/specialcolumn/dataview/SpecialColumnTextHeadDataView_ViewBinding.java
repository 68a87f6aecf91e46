/*
 * Connects a SpecialColumnTextHeadDataView to its layout. The constructor finds the web view,
 * title, avatar, name, buy layout and buy text by id and stores them on the target. The avatar and
 * name each get a debouncing listener that calls toUserHome, and the buy view gets one that calls
 * onBuy. The three clickable views are kept so that unbind can remove their listeners after
 * nulling the target's fields. unbind throws if it is called twice.
 */
package net.duohuo.magappx.specialcolumn.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagWebView;

public class SpecialColumnTextHeadDataView_ViewBinding implements Unbinder {
  private SpecialColumnTextHeadDataView target;

  /**
   * Holds the avatar view for listener removal, because target.headV is cleared before the
   * listeners are removed.
   */
  private View view2131232027;

  private View view2131232674;

  private View view2131231170;

  public SpecialColumnTextHeadDataView_ViewBinding(final SpecialColumnTextHeadDataView target,
      View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", MagWebView.class);
    target.titleV = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleV'", TextView.class);
    // The avatar and name use separate listeners that both call toUserHome.
    view = Utils.findRequiredView(source, R.id.head, "field 'headV' and method 'toUserHome'");
    target.headV = Utils.castView(view, R.id.head, "field 'headV'", FrescoImageView.class);
    view2131232027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toUserHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.name, "field 'nameV' and method 'toUserHome'");
    target.nameV = Utils.castView(view, R.id.name, "field 'nameV'", TextView.class);
    view2131232674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toUserHome();
      }
    });
    target.buyLayoutV = Utils.findRequiredView(source, R.id.buy_layout, "field 'buyLayoutV'");
    target.buyDesV = Utils.findRequiredViewAsType(source, R.id.buy_des, "field 'buyDesV'", TextView.class);
    // Buy has no field on the target, only a click handler, so it is found uncast and kept solely
    // so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.buy, "method 'onBuy'");
    view2131231170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBuy();
      }
    });
  }

  @Override
  public void unbind() {
    SpecialColumnTextHeadDataView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Setting target to null first makes a second unbind throw instead of running again.
    this.target = null;

    target.webView = null;
    target.titleV = null;
    target.headV = null;
    target.nameV = null;
    target.buyLayoutV = null;
    target.buyDesV = null;

    // All three listeners are removed through the held views, since the target no longer
    // references them.
    view2131232027.setOnClickListener(null);
    view2131232027 = null;
    view2131232674.setOnClickListener(null);
    view2131232674 = null;
    view2131231170.setOnClickListener(null);
    view2131231170 = null;
  }
}
