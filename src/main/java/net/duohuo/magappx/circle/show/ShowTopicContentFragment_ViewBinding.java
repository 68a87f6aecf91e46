/*
 * Binds ShowTopicContentFragment's listview and containV fields to views found by id in the given
 * source view, failing if either view is missing or has the wrong type.
 */
package net.duohuo.magappx.circle.show;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class ShowTopicContentFragment_ViewBinding implements Unbinder {
  private ShowTopicContentFragment target;

  public ShowTopicContentFragment_ViewBinding(ShowTopicContentFragment target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MagListView.class);
    target.containV = Utils.findRequiredViewAsType(source, R.id.contain, "field 'containV'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShowTopicContentFragment target = this.target;
    // unbind clears both fields and may run only once, because a second call finds target null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.containV = null;
  }
}
