/*
 * Binds CircleListFragment's views, colour and click handler, and releases them again in unbind.
 * The constructor looks up each required view by id and casts it to the field type. unbind clears
 * those fields and the click listener, and a second unbind call throws.
 */
package net.duohuo.magappx.circle.circle;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class CircleListFragment_ViewBinding implements Unbinder {
  private CircleListFragment target;

  /**
   * Holds the navi_action view so unbind can remove the click listener it attached.
   */
  private View view7f0807bb;

  @UiThread
  public CircleListFragment_ViewBinding(final CircleListFragment target, View source) {
    this.target = target;

    View view;
    target.naviTabs = Utils.findRequiredViewAsType(source, R.id.navi_tabs, "field 'naviTabs'", LinearLayout.class);
    target.naviTitle = Utils.findRequiredViewAsType(source, R.id.navi_title, "field 'naviTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.navi_action, "field 'naviActionV' and method 'onNavActionClick'");
    target.naviActionV = view;
    view7f0807bb = view;
    // The debouncing listener forwards clicks on navi_action to onNavActionClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNavActionClick(clicked);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
    target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.tabs_box, "field 'tabsLayout'", ViewGroup.class);

    Context context = source.getContext();
    // grey_bg is resolved from the source view's context when binding happens.
    target.grey_bg = ContextCompat.getColor(context, R.color.grey_bg);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleListFragment target = this.target;
    // Once target is null the bindings have been cleared, so calling unbind twice is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.naviTabs = null;
    target.naviTitle = null;
    target.naviActionV = null;
    target.listView = null;
    target.tabsLayout = null;

    // Removing the listener stops the view calling back into a fragment that is already unbound.
    view7f0807bb.setOnClickListener(null);
    view7f0807bb = null;
  }
}
