/*
 * Fills RecommendCircleDataView's circleBoxV with the circle_box LinearLayout and clears it on
 * unbind, which may run only once.
 */
package net.duohuo.magappx.common.dataview;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

/**
 * Binds RecommendCircleDataView's circleBoxV.
 */
public class RecommendCircleDataView_ViewBinding implements Unbinder {
  private RecommendCircleDataView target;

  public RecommendCircleDataView_ViewBinding(RecommendCircleDataView target, View source) {
    this.target = target;

    target.circleBoxV = Utils.findRequiredViewAsType(source, R.id.circle_box, "field 'circleBoxV'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecommendCircleDataView target = this.target;
    // A repeated unbind finds the target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleBoxV = null;
  }
}
