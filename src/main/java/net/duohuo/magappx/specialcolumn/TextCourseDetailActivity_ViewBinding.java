/*
 * Binds TextCourseDetailActivity's list and empty-state views to its fields. It sends taps on
 * comment_view to commentLocation and taps on comment to commentClick. The one-argument
 * constructor searches the window's decor view. Every lookup is required, so a missing id fails at
 * bind time rather than later.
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

public class TextCourseDetailActivity_ViewBinding implements Unbinder {
  private TextCourseDetailActivity target;

  /**
   * These two views are kept so unbind can detach their click listeners.
   */
  private View view2131231435;

  private View view2131231413;

  public TextCourseDetailActivity_ViewBinding(TextCourseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TextCourseDetailActivity_ViewBinding(final TextCourseDetailActivity target, View source) {
    this.target = target;

    View view;
    target.listV = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listV'", MagListView.class);
    target.emptyLayout = Utils.findRequiredView(source, R.id.listview_empty, "field 'emptyLayout'");
    target.emptyImageV = Utils.findRequiredViewAsType(source, R.id.list_empty_image, "field 'emptyImageV'", ImageView.class);
    target.emptyTextV = Utils.findRequiredViewAsType(source, R.id.list_empty_text, "field 'emptyTextV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.comment_view, "method 'commentLocation'");
    view2131231435 = view;
    // The debouncing listener drops rapid repeat taps, so the handler does not fire twice for one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.comment, "method 'commentClick'");
    view2131231413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentClick();
      }
    });
  }

  @Override
  public void unbind() {
    TextCourseDetailActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listV = null;
    target.emptyLayout = null;
    target.emptyImageV = null;
    target.emptyTextV = null;

    // Clearing the listeners lets go of the anonymous classes that reference the activity.
    view2131231435.setOnClickListener(null);
    view2131231435 = null;
    view2131231413.setOnClickListener(null);
    view2131231413 = null;
  }
}
