/*
 * Connects JoinGroupApplysActivity's list field to its view and clears it again. The constructor
 * finds the view with id listview under a root view, which by default is the window's decor view,
 * and stores it in listV. unbind nulls that field.
 */
package net.duohuo.magappx.chat.activity.group;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class JoinGroupApplysActivity_ViewBinding implements Unbinder {
  private JoinGroupApplysActivity target;

  public JoinGroupApplysActivity_ViewBinding(JoinGroupApplysActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JoinGroupApplysActivity_ViewBinding(JoinGroupApplysActivity target, View source) {
    this.target = target;

    // Throws if no view has this id or if the view is not a MagListView.
    target.listV = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listV'", MagListView.class);
  }

  @Override
  public void unbind() {
    JoinGroupApplysActivity target = this.target;
    // A second call to unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listV = null;
  }
}
