/*
 * Assigns the MagListView with id listview to TopicListNewFragment's listView field and sets it
 * back to null on unbind.
 */
package net.duohuo.magappx.circle.show;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class TopicListNewFragment_ViewBinding implements Unbinder {
  private TopicListNewFragment target;

  public TopicListNewFragment_ViewBinding(TopicListNewFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
  }

  @Override
  public void unbind() {
    TopicListNewFragment target = this.target;
    // target is cleared before the field, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
