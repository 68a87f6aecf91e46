/*
 * Binds the fragment's listView field to the MagListView with id R.id.listview inside the given
 * root view, failing fast if that view is missing or of another type. It nulls the field on
 * unbind, and a second unbind throws.
 */
package net.duohuo.magappx.circle.show;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class RecommendTopicListFragment_ViewBinding implements Unbinder {
  private RecommendTopicListFragment target;

  public RecommendTopicListFragment_ViewBinding(RecommendTopicListFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
  }

  @Override
  public void unbind() {
    RecommendTopicListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
