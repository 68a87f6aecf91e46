/*
 * Fills an aside text row's holder with its text and edit views from the inflated row, and nulls
 * them on unbind.
 */
package net.duohuo.magappx.circle.show.story.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StoryContentAdapter$AsideTextHolder_ViewBinding implements Unbinder {
  private StoryContentAdapter.AsideTextHolder target;

  public StoryContentAdapter$AsideTextHolder_ViewBinding(StoryContentAdapter.AsideTextHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType both checks that the view exists and casts it to TextView, putting
    // the quoted field name in its error message when the row lacks the id.
    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
    target.editV = Utils.findRequiredView(source, net.duohuo.magapp.R.id.edit, "field 'editV'");
  }

  @Override
  public void unbind() {
    StoryContentAdapter.AsideTextHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.editV = null;
  }
}
