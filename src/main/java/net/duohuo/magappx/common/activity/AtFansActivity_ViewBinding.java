/*
 * Butter Knife binding that assigns the activity's listView from its layout and clears it again on
 * unbind.
 */
package net.duohuo.magappx.common.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class AtFansActivity_ViewBinding implements Unbinder {
  private AtFansActivity target;

  public AtFansActivity_ViewBinding(AtFansActivity target) {
    // With no root given, it binds against the window's decor view, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  public AtFansActivity_ViewBinding(AtFansActivity target, View source) {
    this.target = target;

    // Throws when the layout has no listview of type MagListView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
  }

  @Override
  public void unbind() {
    AtFansActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
