/*
 * Connects a ReleaseRewardDataView to its layout by looking up the avatar, name and line container
 * by id and storing them in the target's fields; no click handler is attached. unbind clears the
 * three fields and can run only once.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ReleaseRewardDataView_ViewBinding implements Unbinder {
  private ReleaseRewardDataView target;

  public ReleaseRewardDataView_ViewBinding(ReleaseRewardDataView target, View source) {
    this.target = target;

    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.layoutV = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layoutV'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReleaseRewardDataView target = this.target;
    // A second call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headV = null;
    target.nameV = null;
    target.layoutV = null;
  }
}
