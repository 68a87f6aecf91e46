/*
 * Butter Knife binding that finds the required title view inside the given view and stores it in
 * the target's titleV field, failing at bind time if the id is absent.
 */
package net.duohuo.magappx.common.dataview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class AtFansHeadView_ViewBinding implements Unbinder {
  private AtFansHeadView target;

  public AtFansHeadView_ViewBinding(AtFansHeadView target, View view) {
    this.target = target;

    target.titleV = Utils.findRequiredView(view, R.id.title, "field 'titleV'");
  }

  @Override
  public void unbind() {
    AtFansHeadView target = this.target;
    // The target is nulled on the first unbind, so a second call finds null and throws; callers
    // must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleV = null;
  }
}
