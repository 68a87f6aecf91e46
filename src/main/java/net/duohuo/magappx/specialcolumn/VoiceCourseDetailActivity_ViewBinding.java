/*
 * Binds the voice course screen's list, empty-state views and two comment buttons to the activity.
 * The constructor fills the activity's four view fields and attaches debounced listeners that call
 * commentLocation and commentClick; unbind clears those fields, detaches both listeners, and
 * throws if it is called a second time.
 */
package net.duohuo.magappx.specialcolumn;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class VoiceCourseDetailActivity_ViewBinding implements Unbinder {
  private VoiceCourseDetailActivity target;

  private View commentLocationView;

  private View commentView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * or the required lookups throw.
   */
  public VoiceCourseDetailActivity_ViewBinding(VoiceCourseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VoiceCourseDetailActivity_ViewBinding(VoiceCourseDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is missing, naming the quoted
    // field in the message.
    target.listV = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listV'", MagListView.class);
    target.emptyLayout = Utils.findRequiredView(source, R.id.listview_empty, "field 'emptyLayout'");
    target.emptyImageV = Utils.findRequiredViewAsType(source, R.id.list_empty_image, "field 'emptyImageV'", ImageView.class);
    target.emptyTextV = Utils.findRequiredViewAsType(source, R.id.list_empty_text, "field 'emptyTextV'", TextView.class);
    // comment_view and comment have no activity field; they are held here only so unbind can
    // remove their listeners.
    view = Utils.findRequiredView(source, R.id.comment_view, "method 'commentLocation'");
    commentLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.comment, "method 'commentClick'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentClick();
      }
    });
  }

  @Override
  public void unbind() {
    VoiceCourseDetailActivity target = this.target;
    // this.target is cleared before anything else, so a repeated unbind fails at this check
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listV = null;
    target.emptyLayout = null;
    target.emptyImageV = null;
    target.emptyTextV = null;

    // The listeners hold the activity through the captured constructor parameter, so they are
    // detached rather than left on the views.
    commentLocationView.setOnClickListener(null);
    commentLocationView = null;
    commentView.setOnClickListener(null);
    commentView = null;
  }
}
