/*
 * Binds a RedPacketPopupWindow to its layout with Butterknife. The constructor finds each required
 * view under source, stores it in the target's fields, and attaches debounced click listeners that
 * forward to the target's open, record, detail and close handlers. unbind() reverses all of this
 * in one pass: it nulls the target's view fields and detaches every listener. It may be called
 * only once per binding.
 */
package net.duohuo.magappx.common.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class RedPacketPopupWindow_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null value means the binding has already been
   * cleared.
   */
  private RedPacketPopupWindow target;

  /**
   * Each clickable view is also kept here, apart from the target's fields, so unbind() can still
   * remove its listener after those fields are nulled.
   */
  private View openClickable;
  private View unopenLayoutClickable;
  private View openLayoutClickable;
  private View recordClickable;
  private View detailClickable;
  private View layoutClickable;

  public RedPacketPopupWindow_ViewBinding(RedPacketPopupWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under source; the description string is
    // used only in that error message.
    view = Utils.findRequiredView(source, R.id.open, "field 'openV' and method 'onClick'");
    target.openV = view;
    openClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The open view calls the no-argument onClick(), while the two layout views below call
        // onClick(v) and pass the clicked view.
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.unopenlayout, "field 'unopenLayoutV' and method 'onClick'");
    target.unopenLayoutV = view;
    unopenLayoutClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.openlayout, "field 'openLayoutV' and method 'onClick'");
    target.openLayoutV = view;
    openLayoutClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.explainV = Utils.findRequiredViewAsType(source, R.id.explain, "field 'explainV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.record, "field 'recordV' and method 'toRecord'");
    // castView checks that the view is a TextView and throws if it is not; recordV gets the typed
    // view and recordClickable keeps the plain one.
    target.recordV = Utils.castView(view, R.id.record, "field 'recordV'", TextView.class);
    recordClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toRecord();
      }
    });
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.typeV = Utils.findRequiredViewAsType(source, R.id.type, "field 'typeV'", ImageView.class);
    target.moneylayoutV = Utils.findRequiredView(source, R.id.moneylayout, "field 'moneylayoutV'");
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.statusV = Utils.findRequiredView(source, R.id.status, "field 'statusV'");
    // This id, like the layout id below, comes from another package's R class rather than the
    // app's own.
    target.endV = Utils.findRequiredView(source, com.haodanku.sdk.R.id.end, "field 'endV'");
    target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", TextView.class);
    // Detail and the outer layout are bound only for clicks; the target gets no field for either.
    view = Utils.findRequiredView(source, R.id.detail, "method 'toDetail'");
    detailClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toDetail();
      }
    });
    view = Utils.findRequiredView(source, com.haodanku.sdk.R.id.layout, "method 'onClosed'");
    layoutClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClosed(v);
      }
    });
  }

  @Override
  public void unbind() {
    RedPacketPopupWindow target = this.target;
    // Reading and nulling target first makes a second unbind() fail at once instead of clearing
    // everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.openV = null;
    target.unopenLayoutV = null;
    target.openLayoutV = null;
    target.explainV = null;
    target.recordV = null;
    target.headV = null;
    target.nameV = null;
    target.typeV = null;
    target.moneylayoutV = null;
    target.money = null;
    target.statusV = null;
    target.endV = null;
    target.desV = null;

    // The anonymous listeners capture target, so clearing them stops the views from keeping the
    // popup reachable.
    openClickable.setOnClickListener(null);
    openClickable = null;
    unopenLayoutClickable.setOnClickListener(null);
    unopenLayoutClickable = null;
    openLayoutClickable.setOnClickListener(null);
    openLayoutClickable = null;
    recordClickable.setOnClickListener(null);
    recordClickable = null;
    detailClickable.setOnClickListener(null);
    detailClickable = null;
    layoutClickable.setOnClickListener(null);
    layoutClickable = null;
  }
}
