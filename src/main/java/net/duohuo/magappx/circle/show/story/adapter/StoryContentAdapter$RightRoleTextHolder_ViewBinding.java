/*
 * Binds the text, head, pendant, name and edit views of a holder for a text row to its fields from
 * the row's root view. unbind nulls those same fields and refuses to run twice, because it clears
 * target first.
 */
package net.duohuo.magappx.circle.show.story.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;

public class StoryContentAdapter$RightRoleTextHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null after unbind.
   */
  private StoryContentAdapter.RightRoleTextHolder target;

  public StoryContentAdapter$RightRoleTextHolder_ViewBinding(StoryContentAdapter.RightRoleTextHolder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
    target.headV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.head, "field 'headV'", FrescoImageView.class);
    target.headPendant = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.head_pendant, "field 'headPendant'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.name, "field 'nameV'", TextView.class);
    // editV is bound as a plain View with no type check, unlike the other fields, so any view type
    // with this id is accepted.
    target.editV = Utils.findRequiredView(source, net.duohuo.magapp.R.id.edit, "field 'editV'");
  }

  @Override
  public void unbind() {
    StoryContentAdapter.RightRoleTextHolder target = this.target;
    // Checking target before clearing it makes a repeated unbind throw rather than touch a
    // released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.headV = null;
    target.headPendant = null;
    target.nameV = null;
    target.editV = null;
  }
}
