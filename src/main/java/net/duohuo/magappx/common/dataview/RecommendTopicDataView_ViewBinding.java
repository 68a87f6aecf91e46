/*
 * Fills RecommendTopicDataView's mRecyclerview with the recyclerview view from the layout and
 * clears it on unbind, which may run only once.
 */
package net.duohuo.magappx.common.dataview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

/**
 * Binds RecommendTopicDataView's mRecyclerview.
 */
public class RecommendTopicDataView_ViewBinding implements Unbinder {
  private RecommendTopicDataView target;

  public RecommendTopicDataView_ViewBinding(RecommendTopicDataView target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecommendTopicDataView target = this.target;
    // A repeated unbind finds the target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
