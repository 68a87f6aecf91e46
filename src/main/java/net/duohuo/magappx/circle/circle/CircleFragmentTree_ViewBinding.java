/*
 * Binds the views of CircleFragmentTree by id into its fields and sends clicks on navi_action to
 * onNavActionClick. unbind() clears those fields and the click listener, and a second call throws
 * IllegalStateException.
 */
package net.duohuo.magappx.circle.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.NavibarView;

public class CircleFragmentTree_ViewBinding implements Unbinder {
  private CircleFragmentTree target;

  /**
   * Kept so that unbind() can detach the click listener after the target field is cleared.
   */
  private View naviActionView;

  public CircleFragmentTree_ViewBinding(CircleFragmentTree target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the quoted text names the
    // field in that error.
    target.naviBack = Utils.findRequiredView(source, R.id.navi_back, "field 'naviBack'");
    target.naviBackText = Utils.findRequiredViewAsType(source, R.id.navi_back_text, "field 'naviBackText'", TextView.class);
    target.naviTitle = Utils.findRequiredViewAsType(source, R.id.navi_title, "field 'naviTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.navi_action, "field 'naviActionV' and method 'onNavActionClick'");
    target.naviActionV = Utils.castView(view, R.id.navi_action, "field 'naviActionV'", ImageView.class);
    naviActionView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNavActionClick(v);
      }
    });
    target.listLeft = Utils.findRequiredViewAsType(source, R.id.listleft, "field 'listLeft'", ListView.class);
    target.listRight = Utils.findRequiredViewAsType(source, R.id.listright, "field 'listRight'", MagListView.class);
    target.navibarView = Utils.findRequiredViewAsType(source, R.id.navibar, "field 'navibarView'", NavibarView.class);
    target.normalNaviV = Utils.findRequiredView(source, R.id.navi_bar, "field 'normalNaviV'");
    target.defaultView = Utils.findRequiredView(source, R.id.default_view, "field 'defaultView'");
  }

  @Override
  public void unbind() {
    CircleFragmentTree target = this.target;
    // A null target means unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.naviBack = null;
    target.naviBackText = null;
    target.naviTitle = null;
    target.naviActionV = null;
    target.listLeft = null;
    target.listRight = null;
    target.navibarView = null;
    target.normalNaviV = null;
    target.defaultView = null;

    naviActionView.setOnClickListener(null);
    naviActionView = null;
  }
}
