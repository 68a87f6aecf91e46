package net.duohuo.magappx.circle.show;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;

/**
 * Ties ShowNearByGridFragment's mRecyclerView to the MagScollerRecyclerView with id list under the
 * root view. unbind clears the field so the fragment stops referencing the view.
 */
public class ShowNearByGridFragment_ViewBinding implements Unbinder {
  private ShowNearByGridFragment target;

  public ShowNearByGridFragment_ViewBinding(ShowNearByGridFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", MagScollerRecyclerView.class);
  }

  @Override
  public void unbind() {
    ShowNearByGridFragment target = this.target;
    // Because target is set to null first, a repeated unbind fails here rather than nulling the
    // field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
