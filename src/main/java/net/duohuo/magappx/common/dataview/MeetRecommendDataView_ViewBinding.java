/*
 * Assigns MeetRecommendDataView's RecyclerView field from a source view and resolves its
 * grey_light color through ContextCompat. unbind sets the RecyclerView field back to null and
 * throws if it is called a second time.
 */
package net.duohuo.magappx.common.dataview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class MeetRecommendDataView_ViewBinding implements Unbinder {
  private MeetRecommendDataView target;

  @UiThread
  public MeetRecommendDataView_ViewBinding(MeetRecommendDataView target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    // The color is resolved once from the source view's context; as a primitive int, it is not
    // reset by unbind.
    target.grey_light = ContextCompat.getColor(source.getContext(), R.color.grey_light);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetRecommendDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
