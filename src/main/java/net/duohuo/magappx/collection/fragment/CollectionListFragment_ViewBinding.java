/*
 * Butter Knife binding for the fragment: it finds the view with id listview in the fragment's
 * root, assigns it to listView, and nulls that field again on unbind.
 */
package net.duohuo.magappx.collection.fragment;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class CollectionListFragment_ViewBinding implements Unbinder {
  private CollectionListFragment target;

  public CollectionListFragment_ViewBinding(final CollectionListFragment target, View source) {
    this.target = target;
    // Throws when the layout has no listview or when that view is not a MagListView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
  }

  @Override
  public void unbind() {
    CollectionListFragment target = this.target;
    // Because target is nulled below, a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
