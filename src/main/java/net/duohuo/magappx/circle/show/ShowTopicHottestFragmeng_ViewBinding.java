/*
 * Assigns the MagListView with id listview to ShowTopicHottestFragmeng's listView field, and nulls
 * it on unbind so the fragment drops the view.
 */
package net.duohuo.magappx.circle.show;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class ShowTopicHottestFragmeng_ViewBinding implements Unbinder {
  private ShowTopicHottestFragmeng target;

  public ShowTopicHottestFragmeng_ViewBinding(ShowTopicHottestFragmeng target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
  }

  @Override
  public void unbind() {
    ShowTopicHottestFragmeng target = this.target;
    // target is nulled before the field, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
