/*
 * Binds the views of a holder for a picture row to its fields from the row's root view, and clears
 * them again. The constructor must run before the holder's fields are read, and unbind may run
 * only once per binding.
 */
package net.duohuo.magappx.circle.show.story.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class StoryContentAdapter$RightRolePicHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; set to null by unbind so that a second unbind is detected.
   */
  private StoryContentAdapter.RightRolePicHolder target;

  public StoryContentAdapter$RightRolePicHolder_ViewBinding(StoryContentAdapter.RightRolePicHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, so a layout change
    // fails here rather than later.
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", FrescoImageView.class);
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.headPendant = Utils.findRequiredViewAsType(source, R.id.head_pendant, "field 'headPendant'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.editV = Utils.findRequiredView(source, R.id.edit, "field 'editV'");
  }

  @Override
  public void unbind() {
    StoryContentAdapter.RightRolePicHolder target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
    target.headV = null;
    target.headPendant = null;
    target.nameV = null;
    target.editV = null;
  }
}
