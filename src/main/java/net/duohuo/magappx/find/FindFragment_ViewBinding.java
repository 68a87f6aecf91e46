/*
 * Binds FindFragment's list view, tab navibar and plain navigation bar from the inflated view,
 * failing if a required view is missing. unbind nulls the three fields, clears the target, and
 * throws if it is called again.
 */
package net.duohuo.magappx.find;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.NavibarView;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  public FindFragment_ViewBinding(FindFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
    target.navibarView = Utils.findRequiredViewAsType(source, R.id.navibar, "field 'navibarView'", NavibarView.class);
    target.normalNaviV = Utils.findRequiredView(source, R.id.navigator_bar, "field 'normalNaviV'");
  }

  @Override
  public void unbind() {
    FindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.navibarView = null;
    target.normalNaviV = null;
  }
}
