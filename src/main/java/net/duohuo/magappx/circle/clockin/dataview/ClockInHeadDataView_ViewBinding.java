/*
 * Assigns ClockInHeadDataView's head and headTag image fields from a root view and clears them on
 * unbind; no click handling is set up.
 */
package net.duohuo.magappx.circle.clockin.dataview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ClockInHeadDataView_ViewBinding implements Unbinder {
  private ClockInHeadDataView target;

  public ClockInHeadDataView_ViewBinding(ClockInHeadDataView target, View source) {
    this.target = target;

    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", FrescoImageView.class);
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
  }

  /**
   * A second call throws IllegalStateException, because the first call sets target to null.
   */
  @Override
  public void unbind() {
    ClockInHeadDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.headTag = null;
  }
}
