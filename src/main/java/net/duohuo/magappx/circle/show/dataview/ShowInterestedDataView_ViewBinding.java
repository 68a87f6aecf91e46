/*
 * Finds the three section views of ShowInterestedDataView by id in the source view and assigns
 * them to its fields. unbind sets those fields back to null.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ShowInterestedDataView_ViewBinding implements Unbinder {
  private ShowInterestedDataView target;

  /**
   * Each lookup fails at bind time if its id is missing from the layout. The message names the
   * field that could not be bound.
   */
  public ShowInterestedDataView_ViewBinding(ShowInterestedDataView target, View source) {
    this.target = target;

    target.recommentsLine = Utils.findRequiredViewAsType(source, R.id.recomments, "field 'recommentsLine'", LinearLayout.class);
    target.textInterested = Utils.findRequiredViewAsType(source, R.id.text_interested, "field 'textInterested'", TextView.class);
    target.layout_3 = Utils.findRequiredView(source, R.id.layout_3, "field 'layout_3'");
  }

  @Override
  public void unbind() {
    ShowInterestedDataView target = this.target;
    // A second unbind call throws, because the target reference is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommentsLine = null;
    target.textInterested = null;
    target.layout_3 = null;
  }
}
