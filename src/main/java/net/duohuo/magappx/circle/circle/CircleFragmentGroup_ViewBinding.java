/*
 * Connects CircleFragmentGroup's annotated fields to the views under the root passed in, which is
 * the view inflated in onCreateView. It stores six required views in the target and sends
 * navi_action clicks to onNavActionClick. unbind clears the fields and the click listener and
 * throws if it is called again.
 */
package net.duohuo.magappx.circle.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.NavibarView;

public class CircleFragmentGroup_ViewBinding implements Unbinder {
  private CircleFragmentGroup target;

  /**
   * The navigation action view is kept so that unbind can detach its click listener.
   */
  private View view2131232699;

  public CircleFragmentGroup_ViewBinding(final CircleFragmentGroup target, View source) {
    this.target = target;

    View view;
    target.naviTabs = Utils.findRequiredViewAsType(source, R.id.navi_tabs, "field 'naviTabs'", LinearLayout.class);
    target.naviTitle = Utils.findRequiredViewAsType(source, R.id.navi_title, "field 'naviTitle'", TextView.class);
    // A required lookup throws, naming the field, when the id is absent. One lookup serves both
    // the field and the click handler.
    view = Utils.findRequiredView(source, R.id.navi_action, "field 'naviActionV' and method 'onNavActionClick'");
    target.naviActionV = Utils.castView(view, R.id.navi_action, "field 'naviActionV'", ImageView.class);
    view2131232699 = view;
    // Debouncing drops rapid repeat clicks, so a double tap does not start the login-and-post flow
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavActionClick(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
    target.navibarView = Utils.findRequiredViewAsType(source, R.id.navibar, "field 'navibarView'", NavibarView.class);
    target.normalNaviV = Utils.findRequiredView(source, R.id.navigator_bar, "field 'normalNaviV'");
  }

  @Override
  public void unbind() {
    CircleFragmentGroup target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.naviTabs = null;
    target.naviTitle = null;
    target.naviActionV = null;
    target.listView = null;
    target.navibarView = null;
    target.normalNaviV = null;

    // Detaching the listener drops its reference to the fragment.
    view2131232699.setOnClickListener(null);
    view2131232699 = null;
  }
}
