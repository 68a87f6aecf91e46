/*
 * Wires the views and the colour of CircleFragmentList for ButterKnife: the constructor looks up
 * each required view in the inflated layout, assigns it to the fragment's field and attaches a
 * debounced click handler that calls onNavActionClick. unbind clears those fields and the
 * listener, and may run only once per binding.
 */
package net.duohuo.magappx.circle.circle;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.NavibarView;

public class CircleFragmentList_ViewBinding implements Unbinder {
  private CircleFragmentList target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View view7f0807bb;

  public CircleFragmentList_ViewBinding(final CircleFragmentList target, View source) {
    this.target = target;

    View view;
    target.naviTabs = Utils.findRequiredViewAsType(source, R.id.navi_tabs, "field 'naviTabs'", LinearLayout.class);
    target.naviTitle = Utils.findRequiredViewAsType(source, R.id.navi_title, "field 'naviTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.navi_action, "field 'naviActionV' and method 'onNavActionClick'");
    target.naviActionV = Utils.castView(view, R.id.navi_action, "field 'naviActionV'", ImageView.class);
    view7f0807bb = view;
    // The debouncing listener forwards the click to the fragment and drops repeated clicks that
    // arrive too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNavActionClick(clicked);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
    target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.tabs_box, "field 'tabsLayout'", ViewGroup.class);
    target.navibarView = Utils.findRequiredViewAsType(source, R.id.navibar, "field 'navibarView'", NavibarView.class);
    target.normalNaviV = Utils.findRequiredView(source, R.id.navigator_bar, "field 'normalNaviV'");
    // The colour is resolved once from the source view's context; unbind leaves it untouched
    // because it is a plain int.
    target.grey_bg = ContextCompat.getColor(source.getContext(), R.color.grey_bg);
  }

  @Override
  public void unbind() {
    CircleFragmentList target = this.target;
    // A second unbind call throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.naviTabs = null;
    target.naviTitle = null;
    target.naviActionV = null;
    target.listView = null;
    target.tabsLayout = null;
    target.navibarView = null;
    target.normalNaviV = null;

    // Removing the listener stops later clicks from reaching the unbound fragment.
    view7f0807bb.setOnClickListener(null);
    view7f0807bb = null;
  }
}
