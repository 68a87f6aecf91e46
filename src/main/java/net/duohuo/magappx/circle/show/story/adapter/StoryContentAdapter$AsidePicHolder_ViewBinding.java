/*
 * Fills an aside picture row's holder with its picture and edit views, looked up in the inflated
 * row, and clears those fields again on unbind so the holder drops its view references.
 */
package net.duohuo.magappx.circle.show.story.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class StoryContentAdapter$AsidePicHolder_ViewBinding implements Unbinder {
  private StoryContentAdapter.AsidePicHolder target;

  public StoryContentAdapter$AsidePicHolder_ViewBinding(StoryContentAdapter.AsidePicHolder target,
      View source) {
    this.target = target;

    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", FrescoImageView.class);
    target.editV = Utils.findRequiredView(source, R.id.edit, "field 'editV'");
  }

  @Override
  public void unbind() {
    StoryContentAdapter.AsidePicHolder target = this.target;
    // Unbinding twice throws here, since the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
    target.editV = null;
  }
}
