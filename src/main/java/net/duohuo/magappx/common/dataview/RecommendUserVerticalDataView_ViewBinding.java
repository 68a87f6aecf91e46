/*
 * Binds a RecommendUserVerticalDataView to its inflated view: the constructor copies the recycler
 * view and the grey_light color into the target, and unbind drops the view reference.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class RecommendUserVerticalDataView_ViewBinding implements Unbinder {
  private RecommendUserVerticalDataView target;

  public RecommendUserVerticalDataView_ViewBinding(RecommendUserVerticalDataView target, View source) {
    this.target = target;

    // Throws if the source has no recyclerview of type RecyclerView; the message names the field.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);

    Context context = source.getContext();
    target.grey_light = ContextCompat.getColor(context, R.color.grey_light);
  }

  @Override
  public void unbind() {
    RecommendUserVerticalDataView target = this.target;
    // Calling unbind twice throws; only mRecyclerview is cleared, and the color int keeps its
    // value.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
