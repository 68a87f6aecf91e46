/*
 * ButterKnife binder for CircleTabFragment. The constructor finds each required view by id in
 * source, stores it in the fragment's fields, and sends clicks on navi_action to onNavActionClick.
 * unbind reverses this and may be called only once per binder.
 */
package net.duohuo.magappx.circle.circle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.NavibarView;

public class CircleTabFragment_ViewBinding implements Unbinder {
  private CircleTabFragment target;

  /**
   * Holds the clicked view so unbind can remove its listener after the fragment's field has been
   * cleared.
   */
  private View view7f0807bb;

  public CircleTabFragment_ViewBinding(final CircleTabFragment target, View source) {
    this.target = target;

    View view;
    target.pageV = Utils.findRequiredViewAsType(source, R.id.page, "field 'pageV'", ViewPager.class);
    target.naviTabs = Utils.findRequiredViewAsType(source, R.id.navi_tabs, "field 'naviTabs'", LinearLayout.class);
    target.naviTitle = Utils.findRequiredViewAsType(source, R.id.navi_title, "field 'naviTitle'", TextView.class);
    // One lookup fills both the naviActionV field and the click binding. The description string is
    // only used in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.navi_action, "field 'naviActionV' and method 'onNavActionClick'");
    target.naviActionV = view;
    view7f0807bb = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so onNavActionClick does not run twice
    // for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavActionClick(p0);
      }
    });
    target.navibarView = Utils.findRequiredViewAsType(source, R.id.navibar, "field 'navibarView'", NavibarView.class);
    target.normalNaviV = Utils.findRequiredView(source, R.id.navigator_bar, "field 'normalNaviV'");
    // The color is read once at bind time and is not cleared in unbind, because it is a primitive
    // int.
    target.grey_bg = ContextCompat.getColor(source.getContext(), R.color.grey_bg);
  }

  @Override
  public void unbind() {
    CircleTabFragment target = this.target;
    // A second call finds target already null and throws, so each binder unbinds at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageV = null;
    target.naviTabs = null;
    target.naviTitle = null;
    target.naviActionV = null;
    target.navibarView = null;
    target.normalNaviV = null;

    view7f0807bb.setOnClickListener(null);
    view7f0807bb = null;
  }
}
