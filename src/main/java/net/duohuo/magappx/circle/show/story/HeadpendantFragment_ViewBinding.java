/*
 * Binds the fragment's recyclerView field to the RecyclerView with id recyclerView inside the
 * given root when constructed, and clears that field when unbind runs.
 */
package net.duohuo.magappx.circle.show.story;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class HeadpendantFragment_ViewBinding implements Unbinder {
  private HeadpendantFragment target;

  public HeadpendantFragment_ViewBinding(HeadpendantFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if source has no view with this id or the view is not a
    // RecyclerView; the quoted text names the field in that message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HeadpendantFragment target = this.target;
    // The first unbind nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
