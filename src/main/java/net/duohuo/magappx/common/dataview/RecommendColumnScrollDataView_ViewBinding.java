/*
 * ButterKnife binder for RecommendColumnScrollDataView: it looks up the recycler view in the
 * inflated source, stores it in the target's field, and nulls that field on unbind.
 */
package net.duohuo.magappx.common.dataview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class RecommendColumnScrollDataView_ViewBinding implements Unbinder {
  private RecommendColumnScrollDataView target;

  @UiThread
  public RecommendColumnScrollDataView_ViewBinding(RecommendColumnScrollDataView target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source or is not a RecyclerView.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendColumnScrollDataView target = this.target;
    // Clearing target makes unbind single-use, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
