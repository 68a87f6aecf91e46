/*
 * Connects LivePicTextFragment's listV to the MagListView found in the source layout, and unbind
 * sets it back to null.
 */
package net.duohuo.magappx.live.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class LivePicTextFragment_ViewBinding implements Unbinder {
  private LivePicTextFragment target;

  public LivePicTextFragment_ViewBinding(LivePicTextFragment target, View source) {
    this.target = target;

    target.listV = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listV'", MagListView.class);
  }

  @Override
  public void unbind() {
    LivePicTextFragment target = this.target;
    // Clearing target on the first call makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listV = null;
  }
}
