/*
 * Looks up XinyuegouListAcitivity's views in a root view and sends clicks on its three navigation
 * buttons to their handlers. The one-argument constructor uses the window's decor view as that
 * root. Each clickable view is kept in a field so unbind can remove its listener. unbind clears
 * the activity's view fields and those listeners. It throws if called a second time.
 */
package net.duohuo.magappx.circle.xinyuegou;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class XinyuegouListAcitivity_ViewBinding implements Unbinder {
  private XinyuegouListAcitivity target;

  private View selectView;
  private View shareView;
  private View detailsView;

  public XinyuegouListAcitivity_ViewBinding(XinyuegouListAcitivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XinyuegouListAcitivity_ViewBinding(final XinyuegouListAcitivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with a message naming the field, when the id is not found in
    // source.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MagListView.class);
    view = Utils.findRequiredView(source, R.id.navi_action, "field 'select' and method 'onNavActionClick'");
    target.select = Utils.castView(view, R.id.navi_action, "field 'select'", ImageView.class);
    selectView = view;
    // Butterknife's debouncing listener drops a click that follows another too quickly, so one tap
    // cannot open search twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavActionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.navi_action_second, "field 'shareV' and method 'shareClick'");
    target.shareV = Utils.castView(view, R.id.navi_action_second, "field 'shareV'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.navi_action_third, "field 'details' and method 'detail'");
    target.details = Utils.castView(view, R.id.navi_action_third, "field 'details'", ImageView.class);
    detailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detail();
      }
    });
    target.floatButtonV = Utils.findRequiredViewAsType(source, R.id.floatButton, "field 'floatButtonV'", ImageView.class);
  }

  @Override
  public void unbind() {
    XinyuegouListAcitivity target = this.target;
    // target is nulled before cleanup, so a second unbind call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.select = null;
    target.shareV = null;
    target.details = null;
    target.floatButtonV = null;

    selectView.setOnClickListener(null);
    selectView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    detailsView.setOnClickListener(null);
    detailsView = null;
  }
}
