/*
 * Fills RecommendTopicTwoDataView's mRecyclerview with the recyclerview view from its layout and
 * clears it on unbind, which may run only once.
 */
package net.duohuo.magappx.common.dataview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

/**
 * Binds RecommendTopicTwoDataView's mRecyclerview.
 */
public class RecommendTopicTwoDataView_ViewBinding implements Unbinder {
  private RecommendTopicTwoDataView target;

  public RecommendTopicTwoDataView_ViewBinding(RecommendTopicTwoDataView target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecommendTopicTwoDataView target = this.target;
    // A repeated unbind finds the target already null and throws IllegalStateException instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
