/*
 * Performs ButterKnife-style binding for ShowVideoViewHolder. The constructor looks up twelve
 * views under the source view by id and assigns them to the holder's fields. unbind clears those
 * same fields and drops the holder reference. Each lookup is required, so a missing id or a view
 * of the wrong type fails during binding instead of later, and unbind may run only once.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ShowVideoViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while the holder is bound; unbind sets it to null, which marks the binding as already
   * cleared.
   */
  private ShowVideoViewHolder target;

  public ShowVideoViewHolder_ViewBinding(ShowVideoViewHolder target, View source) {
    this.target = target;

    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    // playV, layoutV and contentLayoutV are fetched as plain View, so no type check applies to
    // them.
    target.playV = Utils.findRequiredView(source, R.id.icon_play, "field 'playV'");
    // The content id comes from the core library's R class, not the app's.
    target.contentV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.content, "field 'contentV'", TextView.class);
    target.headTagV = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTagV'", FrescoImageView.class);
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.layoutV = Utils.findRequiredView(source, R.id.layout, "field 'layoutV'");
    target.applaudV = Utils.findRequiredViewAsType(source, R.id.applaud_layout, "field 'applaudV'", LinearLayout.class);
    target.applaudIconV = Utils.findRequiredViewAsType(source, R.id.applaud_icon, "field 'applaudIconV'", ImageView.class);
    target.clickV = Utils.findRequiredViewAsType(source, R.id.click, "field 'clickV'", TextView.class);
    target.numV = Utils.findRequiredViewAsType(source, R.id.num, "field 'numV'", TextView.class);
    target.contentLayoutV = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayoutV'");
  }

  @Override
  public void unbind() {
    ShowVideoViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field releases the holder's hold on the views, even if the holder itself
    // stays reachable.
    target.picV = null;
    target.playV = null;
    target.contentV = null;
    target.headTagV = null;
    target.headV = null;
    target.nameV = null;
    target.layoutV = null;
    target.applaudV = null;
    target.applaudIconV = null;
    target.clickV = null;
    target.numV = null;
    target.contentLayoutV = null;
  }
}
