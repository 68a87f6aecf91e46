/*
 * Binds ShowMultipleFragment's view fields by id and routes navi_bar clicks to naviBarClick.
 * unbind clears those fields and the click listener, and it can run only once.
 */
package net.duohuo.magappx.circle.show;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class ShowMultipleFragment_ViewBinding implements Unbinder {
  private ShowMultipleFragment target;

  /**
   * Keeps the navi_bar view so unbind can detach its click listener.
   */
  private View view7f0807ca;

  public ShowMultipleFragment_ViewBinding(final ShowMultipleFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if its id is missing from the source view or the view has the
    // wrong type.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MagListView.class);
    target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.tabs_box, "field 'tabsLayout'", ViewGroup.class);
    target.naviAction = Utils.findRequiredViewAsType(source, R.id.navi_action, "field 'naviAction'", ImageView.class);
    target.floatAdV = Utils.findRequiredViewAsType(source, R.id.floatButton, "field 'floatAdV'", ImageView.class);
    target.shareV = Utils.findRequiredViewAsType(source, R.id.navi_action_second, "field 'shareV'", ImageView.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.navi_action_third, "field 'details'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.navi_bar, "method 'naviBarClick'");
    view7f0807ca = view;
    // The debouncing listener drops rapid repeat clicks before calling naviBarClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.naviBarClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShowMultipleFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.tabsLayout = null;
    target.naviAction = null;
    target.floatAdV = null;
    target.shareV = null;
    target.details = null;

    view7f0807ca.setOnClickListener(null);
    view7f0807ca = null;
  }
}
