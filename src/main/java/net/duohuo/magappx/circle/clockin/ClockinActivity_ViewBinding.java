/*
 * Butter Knife binding for ClockinActivity. It looks up the list, the tab box and the
 * navigation-bar views, and attaches debounced click listeners that forward to onNavActionClick,
 * detail, shareClick and naviBarClick. Each clickable view is also kept in a field of this
 * binding, so that unbind can remove its listener. unbind nulls both the activity's fields and
 * these references, and it may run only once.
 */
package net.duohuo.magappx.circle.clockin;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class ClockinActivity_ViewBinding implements Unbinder {
  private ClockinActivity target;

  /**
   * These view fields exist only so unbind can detach the listeners; the activity's own fields are
   * nulled separately.
   */
  private View view7f080cdf;

  private View view7f080ce1;

  private View view7f080ce0;

  private View view7f0807ca;

  public ClockinActivity_ViewBinding(ClockinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClockinActivity_ViewBinding(final ClockinActivity target, View source) {
    this.target = target;

    // Every lookup is required, so a layout missing any of these ids makes the constructor throw
    // rather than leave a field null.
    target.clockListview = Utils.findRequiredViewAsType(source, R.id.clock_listview, "field 'clockListview'", MagListView.class);
    target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.tabs_box, "field 'tabsLayout'", ViewGroup.class);
    target.iconNaviBack = Utils.findRequiredViewAsType(source, R.id.icon_navi_back, "field 'iconNaviBack'", ImageView.class);
    target.naviLine = Utils.findRequiredView(source, R.id.navi_line, "field 'naviLine'");
    target.naviBackText = Utils.findRequiredViewAsType(source, R.id.navi_back_text, "field 'naviBackText'", TextView.class);
    target.navigatorBar = Utils.findRequiredViewAsType(source, R.id.navigator_bar, "field 'navigatorBar'", LinearLayout.class);
    // Reused for each clickable lookup, so one object is both cast into the activity field and
    // stored for unbinding.
    View view;
    view = Utils.findRequiredView(source, R.id.navi_action, "field 'search' and method 'onNavActionClick'");
    target.search = Utils.castView(view, R.id.navi_action, "field 'search'", ImageView.class);
    view7f080cdf = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks on any debounced view until
    // its re-enable runnable has run on the main thread, so a fast double tap calls
    // onNavActionClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only this handler gets the clicked view passed on; the other three call their methods
        // with no arguments.
        target.onNavActionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.navi_action_third, "field 'details' and method 'detail'");
    target.details = Utils.castView(view, R.id.navi_action_third, "field 'details'", ImageView.class);
    view7f080ce1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detail();
      }
    });
    view = Utils.findRequiredView(source, R.id.navi_action_second, "field 'shareV' and method 'shareClick'");
    target.shareV = Utils.castView(view, R.id.navi_action_second, "field 'shareV'", ImageView.class);
    view7f080ce0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick();
      }
    });
    // navi_bar is bound only for its click method and no activity field receives it, so unbind
    // only removes its listener.
    view = Utils.findRequiredView(source, R.id.navi_bar, "method 'naviBarClick'");
    view7f0807ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.naviBarClick();
      }
    });
  }

  @Override
  public void unbind() {
    ClockinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clockListview = null;
    target.tabsLayout = null;
    target.iconNaviBack = null;
    target.naviLine = null;
    target.naviBackText = null;
    target.navigatorBar = null;
    target.search = null;
    target.shareV = null;
    target.details = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity once it is unbound.
    view7f080cdf.setOnClickListener(null);
    view7f080cdf = null;
    view7f080ce1.setOnClickListener(null);
    view7f080ce1 = null;
    view7f080ce0.setOnClickListener(null);
    view7f080ce0 = null;
    view7f0807ca.setOnClickListener(null);
    view7f0807ca = null;
  }
}
