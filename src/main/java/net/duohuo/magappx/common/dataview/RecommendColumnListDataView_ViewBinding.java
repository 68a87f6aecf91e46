/*
 * Looks up the required LinearLayout by id into the target's container field, throwing if it is
 * absent. unbind nulls it and throws on a second call.
 */
package net.duohuo.magappx.common.dataview;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class RecommendColumnListDataView_ViewBinding implements Unbinder {
  private RecommendColumnListDataView target;

  public RecommendColumnListDataView_ViewBinding(RecommendColumnListDataView target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecommendColumnListDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
