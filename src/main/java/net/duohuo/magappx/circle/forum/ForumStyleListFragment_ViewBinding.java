/*
 * Binds the ForumStyleListFragment's listview and containV fields from the inflated view by id,
 * requiring both views to be present, and clears both fields on unbind.
 */
package net.duohuo.magappx.circle.forum;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class ForumStyleListFragment_ViewBinding implements Unbinder {
  private ForumStyleListFragment target;

  public ForumStyleListFragment_ViewBinding(ForumStyleListFragment target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MagListView.class);
    target.containV = Utils.findRequiredViewAsType(source, R.id.contain, "field 'containV'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ForumStyleListFragment target = this.target;
    // A second unbind throws, because the target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.containV = null;
  }
}
