/*
 * Binds ShowHotListActivity's listview and tabsLayout fields to views looked up by id, and unbind
 * clears them again. The one-argument constructor searches the activity window's decor view.
 */
package net.duohuo.magappx.circle.show;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class ShowHotListActivity_ViewBinding implements Unbinder {
  private ShowHotListActivity target;

  public ShowHotListActivity_ViewBinding(ShowHotListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowHotListActivity_ViewBinding(ShowHotListActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has the wrong type; the quoted field name appears in
    // that error.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MagListView.class);
    target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.tabs_box, "field 'tabsLayout'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    ShowHotListActivity target = this.target;
    // unbind works only once: the target is cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.tabsLayout = null;
  }
}
