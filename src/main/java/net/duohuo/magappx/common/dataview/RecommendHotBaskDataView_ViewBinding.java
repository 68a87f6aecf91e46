/*
 * ButterKnife binder for RecommendHotBaskDataView: it finds the recycler view in the inflated
 * source, assigns it to the target's field, and nulls that field on unbind.
 */
package net.duohuo.magappx.common.dataview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class RecommendHotBaskDataView_ViewBinding implements Unbinder {
  private RecommendHotBaskDataView target;

  @UiThread
  public RecommendHotBaskDataView_ViewBinding(RecommendHotBaskDataView target, View source) {
    this.target = target;

    // Throws if the source has no view with this id, or if that view is not a RecyclerView.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendHotBaskDataView target = this.target;
    // A cleared target marks the bindings as released, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
