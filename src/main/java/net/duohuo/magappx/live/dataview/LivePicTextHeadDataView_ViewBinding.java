/*
 * Looks up the dot, time and top views in the inflated header layout and assigns them to
 * LivePicTextHeadDataView; it fails if any id is missing or if time is not a TextView. The ids
 * come from three different R classes, matching the annotations on the target fields. unbind nulls
 * all three, and a second call throws IllegalStateException.
 */
package net.duohuo.magappx.live.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class LivePicTextHeadDataView_ViewBinding implements Unbinder {
  private LivePicTextHeadDataView target;

  public LivePicTextHeadDataView_ViewBinding(LivePicTextHeadDataView target, View source) {
    this.target = target;

    target.dotV = Utils.findRequiredView(source, R.id.dot, "field 'dotV'");
    target.timeV = Utils.findRequiredViewAsType(source, butterknife.R.id.time, "field 'timeV'", TextView.class);
    target.topV = Utils.findRequiredView(source, com.haodanku.sdk.R.id.top, "field 'topV'");
  }

  @Override
  public void unbind() {
    LivePicTextHeadDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dotV = null;
    target.timeV = null;
    target.topV = null;
  }
}
