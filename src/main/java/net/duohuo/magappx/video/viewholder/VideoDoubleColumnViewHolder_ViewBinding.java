/*
 * Fills the holder's three view fields by id from the item view, and each lookup fails when a view
 * is missing or of the wrong type. unbind clears the fields and the target.
 */
package net.duohuo.magappx.video.viewholder;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class VideoDoubleColumnViewHolder_ViewBinding implements Unbinder {
  private VideoDoubleColumnViewHolder target;

  public VideoDoubleColumnViewHolder_ViewBinding(final VideoDoubleColumnViewHolder target, View source) {
    this.target = target;
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.timeV = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeV'", TextView.class);
    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoDoubleColumnViewHolder target = this.target;
    // A second unbind throws, because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picV = null;
    target.timeV = null;
    target.titleV = null;
  }
}
