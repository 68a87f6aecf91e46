/*
 * Binds a RecommendUserDataView to its inflated view: the constructor copies the recycler view and
 * the grey_light color into the target, and unbind clears the view reference.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class RecommendUserDataView_ViewBinding implements Unbinder {
  private RecommendUserDataView target;

  public RecommendUserDataView_ViewBinding(RecommendUserDataView target, View source) {
    this.target = target;

    // Throws if the source has no recyclerview of type RecyclerView, naming the field in the
    // message.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);

    Context context = source.getContext();
    target.grey_light = ContextCompat.getColor(context, R.color.grey_light);
  }

  @Override
  public void unbind() {
    RecommendUserDataView target = this.target;
    // A second unbind throws; grey_light is a plain int and stays set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
