/*
 * Looks up the empty-state box, text and image of a second empty view by id and stores them on the
 * target; unbind nulls them once and throws if called again.
 */
package net.duohuo.magappx.main.user.dataview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class UserHomeSecondEmptyDataView_ViewBinding implements Unbinder {
  private UserHomeSecondEmptyDataView target;

  public UserHomeSecondEmptyDataView_ViewBinding(UserHomeSecondEmptyDataView target, View source) {
    this.target = target;

    // Each id must exist in the inflated layout, or the lookup fails with an error naming the
    // field.
    target.emptyBoxV = Utils.findRequiredView(source, R.id.second_empty, "field 'emptyBoxV'");
    target.emptyTextV = Utils.findRequiredViewAsType(source, R.id.second_empty_text, "field 'emptyTextV'", TextView.class);
    target.emptyImageV = Utils.findRequiredViewAsType(source, R.id.second_empty_image, "field 'emptyImageV'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local before nulling the field lets the clears below still reach it.
    UserHomeSecondEmptyDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyBoxV = null;
    target.emptyTextV = null;
    target.emptyImageV = null;
  }
}
