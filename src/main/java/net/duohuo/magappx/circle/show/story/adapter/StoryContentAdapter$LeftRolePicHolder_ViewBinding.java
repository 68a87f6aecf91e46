/*
 * Binds the five views of a left-side role picture row into its holder: the picture, avatar,
 * avatar pendant, name label and edit button, each looked up in the inflated row by id. unbind
 * nulls each of them and the stored target, so a second unbind throws instead of running again.
 */
package net.duohuo.magappx.circle.show.story.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class StoryContentAdapter$LeftRolePicHolder_ViewBinding implements Unbinder {
  private StoryContentAdapter.LeftRolePicHolder target;

  public StoryContentAdapter$LeftRolePicHolder_ViewBinding(StoryContentAdapter.LeftRolePicHolder target,
      View source) {
    this.target = target;

    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", FrescoImageView.class);
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.headPendant = Utils.findRequiredViewAsType(source, R.id.head_pendant, "field 'headPendant'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    // The edit button is bound as a plain View with no cast, since the holder only sets its
    // visibility and click listener.
    target.editV = Utils.findRequiredView(source, R.id.edit, "field 'editV'");
  }

  @Override
  public void unbind() {
    StoryContentAdapter.LeftRolePicHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
    target.headV = null;
    target.headPendant = null;
    target.nameV = null;
    target.editV = null;
  }
}
