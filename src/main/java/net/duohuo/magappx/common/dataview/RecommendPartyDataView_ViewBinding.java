/*
 * ButterKnife binder for RecommendPartyDataView: it assigns the recycler view found in the source
 * to the target's field, and clears that field on unbind.
 */
package net.duohuo.magappx.common.dataview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class RecommendPartyDataView_ViewBinding implements Unbinder {
  private RecommendPartyDataView target;

  @UiThread
  public RecommendPartyDataView_ViewBinding(RecommendPartyDataView target, View source) {
    this.target = target;

    // Throws if the id is absent from the source or the view found is not a RecyclerView.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendPartyDataView target = this.target;
    // After the first unbind the target is null, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
