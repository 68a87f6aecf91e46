/*
 * Binds FansFollowsActivity.listView to R.id.listview and clears it on unbind. The one-argument
 * constructor searches the window's decor view, so it must run after setContentView.
 * findRequiredViewAsType fails on a missing view rather than leaving the field null. A second
 * unbind throws.
 */
package net.duohuo.magappx.chat.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class FansFollowsActivity_ViewBinding implements Unbinder {
  private FansFollowsActivity target;

  public FansFollowsActivity_ViewBinding(FansFollowsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FansFollowsActivity_ViewBinding(FansFollowsActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
  }

  @Override
  public void unbind() {
    FansFollowsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
