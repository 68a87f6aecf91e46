/*
 * Binds a left-side role text row's holder to its message text, avatar, avatar pendant, name label
 * and edit button in the inflated row, and nulls them all on unbind. The target is cleared first,
 * so calling unbind a second time throws IllegalStateException.
 */
package net.duohuo.magappx.circle.show.story.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;

public class StoryContentAdapter$LeftRoleTextHolder_ViewBinding implements Unbinder {
  private StoryContentAdapter.LeftRoleTextHolder target;

  public StoryContentAdapter$LeftRoleTextHolder_ViewBinding(
      StoryContentAdapter.LeftRoleTextHolder target, View source) {
    this.target = target;

    // Each typed lookup throws when the id is missing or the view has another class, with the
    // quoted field name in the message.
    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
    target.headV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.head, "field 'headV'", FrescoImageView.class);
    target.headPendant = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.head_pendant, "field 'headPendant'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.name, "field 'nameV'", TextView.class);
    target.editV = Utils.findRequiredView(source, net.duohuo.magapp.R.id.edit, "field 'editV'");
  }

  @Override
  public void unbind() {
    StoryContentAdapter.LeftRoleTextHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.headV = null;
    target.headPendant = null;
    target.nameV = null;
    target.editV = null;
  }
}
