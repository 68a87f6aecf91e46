/*
 * Finds the comment box, header and padding views for ShowHotCommentDataView and stores them in
 * its fields; unbind clears them and throws if it is called a second time.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ShowHotCommentDataView_ViewBinding implements Unbinder {
  private ShowHotCommentDataView target;

  public ShowHotCommentDataView_ViewBinding(ShowHotCommentDataView target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id, and a typed lookup also throws if the view
    // has a different type.
    target.commentBoxV = Utils.findRequiredViewAsType(source, R.id.comment_box, "field 'commentBoxV'", LinearLayout.class);
    target.commentNaviV = Utils.findRequiredViewAsType(source, R.id.comment_navi, "field 'commentNaviV'", TextView.class);
    target.paddingV = Utils.findRequiredView(source, R.id.padding, "field 'paddingV'");
  }

  @Override
  public void unbind() {
    ShowHotCommentDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentBoxV = null;
    target.commentNaviV = null;
    target.paddingV = null;
  }
}
