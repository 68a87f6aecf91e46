/*
 * Looks up the views of a clock-in content item under a source view, assigns them to the target's
 * fields, and wires click listeners that forward to the target's itemClick, onClick or
 * locationBoxClick. The constructor does all lookups and wiring, and unbind undoes them, so unbind
 * only works after the constructor has run. The six View fields keep each clicked view so unbind
 * can detach its listener. A second unbind call throws IllegalStateException because the target
 * reference is already null.
 */
package net.duohuo.magappx.circle.clockin.dataview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.R;

public class ClockInContentDataView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects that the
   * bindings were already cleared.
   */
  private ClockInContentDataView target;

  /**
   * Keeps the view that got a listener (here the content view) so unbind can remove that listener;
   * the other five View fields play the same role for their views.
   */
  private View view2131231453;

  private View view2131231465;

  private View view2131232507;

  private View view2131231428;

  private View view2131232627;

  private View view2131232280;

  /**
   * Every lookup here is required, so a layout that lacks any of these ids fails during binding
   * instead of leaving a null field to fail later.
   */
  public ClockInContentDataView_ViewBinding(final ClockInContentDataView target, View source) {
    this.target = target;

    View view;
    // The content view is both a field and a click target; a tap on it calls itemClick, the same
    // handler that item_view gets below.
    view = Utils.findRequiredView(source, R.id.content, "field 'content' and method 'itemClick'");
    target.content = Utils.castView(view, R.id.content, "field 'content'", TextView.class);
    view2131231453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
    // onClick receives the clicked view p0, so content_more, comment_more and more can share one
    // handler that tells them apart by that view.
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.content_more, "field 'contentMore' and method 'onClick'");
    target.contentMore = Utils.castView(view, net.duohuo.magapp.R.id.content_more, "field 'contentMore'", TextView.class);
    view2131231465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a handler go through findRequiredViewAsType, which finds and casts in one
    // call, and no View field is kept for them because there is no listener to detach.
    target.locationName = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.location_name, "field 'locationName'", TextView.class);
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.location_box, "field 'locationBox' and method 'locationBoxClick'");
    target.locationBox = Utils.castView(view, net.duohuo.magapp.R.id.location_box, "field 'locationBox'", LinearLayout.class);
    view2131232507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.locationBoxClick();
      }
    });
    target.time = Utils.findRequiredViewAsType(source, butterknife.R.id.time, "field 'time'", TextView.class);
    target.commentboxtop = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.commentboxtop, "field 'commentboxtop'", ImageView.class);
    target.applaudsCount = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.applauds_count, "field 'applaudsCount'", TextView.class);
    target.applaudbox = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.applauds, "field 'applaudbox'", LinearLayout.class);
    // commentLine is stored as a plain View with no cast, so any view type with that id is
    // accepted.
    target.commentLine = Utils.findRequiredView(source, net.duohuo.magapp.R.id.comment_line, "field 'commentLine'");
    target.firstComment = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.first_comment, "field 'firstComment'", TextView.class);
    target.secondComment = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.second_comment, "field 'secondComment'", TextView.class);
    target.thirdComment = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.third_comment, "field 'thirdComment'", TextView.class);
    target.forthComment = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.forth_comment, "field 'forthComment'", TextView.class);
    target.fifthComment = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.fifth_comment, "field 'fifthComment'", TextView.class);
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.comment_more, "field 'commentMore' and method 'onClick'");
    target.commentMore = Utils.castView(view, net.duohuo.magapp.R.id.comment_more, "field 'commentMore'", TextView.class);
    view2131231428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.commentBox = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.comment_box, "field 'commentBox'", LinearLayout.class);
    target.llBox = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.ll_box, "field 'llBox'", LinearLayout.class);
    // more and item_view are bound only to a method, so the target has no field for them and the
    // stored View is the only reference unbind can use.
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.more, "method 'onClick'");
    view2131232627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.item_view, "method 'itemClick'");
    view2131232280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
  }

  /**
   * The target is read and nulled first so a repeat call throws. The target's fields are nulled
   * next so it holds no views. Last, the listeners are cleared, because each one captured the
   * target.
   */
  @Override
  public void unbind() {
    ClockInContentDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.contentMore = null;
    target.locationName = null;
    target.locationBox = null;
    target.time = null;
    target.commentboxtop = null;
    target.applaudsCount = null;
    target.applaudbox = null;
    target.commentLine = null;
    target.firstComment = null;
    target.secondComment = null;
    target.thirdComment = null;
    target.forthComment = null;
    target.fifthComment = null;
    target.commentMore = null;
    target.commentBox = null;
    target.llBox = null;

    // Setting the listener to null removes the anonymous DebouncingOnClickListener, which is what
    // tied this view back to the target.
    view2131231453.setOnClickListener(null);
    view2131231453 = null;
    view2131231465.setOnClickListener(null);
    view2131231465 = null;
    view2131232507.setOnClickListener(null);
    view2131232507 = null;
    view2131231428.setOnClickListener(null);
    view2131231428 = null;
    view2131232627.setOnClickListener(null);
    view2131232627 = null;
    view2131232280.setOnClickListener(null);
    view2131232280 = null;
  }
}
