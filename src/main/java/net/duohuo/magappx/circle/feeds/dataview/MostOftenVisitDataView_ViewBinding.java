/*
 * Generated view binding for MostOftenVisitDataView. The constructor looks up the visit box, six
 * user boxes, five head images and five name labels in the source view, and stores them on the
 * target. It also wires the "more" box to userBoxClick. unbind() undoes this once, and a second
 * call throws.
 */
package net.duohuo.magappx.circle.feeds.dataview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class MostOftenVisitDataView_ViewBinding implements Unbinder {
  private MostOftenVisitDataView target;

  /**
   * Holds the user_box_more view so that unbind can detach the click listener attached in the
   * constructor.
   */
  private View view2131234172;

  public MostOftenVisitDataView_ViewBinding(MostOftenVisitDataView target, View source) {
    this.target = target;

    // Required lookups fail with an exception when the id is absent, so the layout must contain
    // every id used here.
    target.oftenVisitBoxV = Utils.findRequiredView(source, R.id.often_visit_box, "field 'oftenVisitBoxV'");
    View view;
    view = Utils.findRequiredView(source, R.id.user_box_more, "method 'userBoxClick'");
    view2131234172 = view;
    // The debouncing listener drops rapid repeat clicks, so userBoxClick is not run twice for one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userBoxClick();
      }
    });
    // userBox gets six entries, and the sixth is the same user_box_more view that carries the
    // click handler. Each lookup is required and cannot yield null, so the null filtering keeps
    // all six.
    target.userBox = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.user_box_1, "field 'userBox'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.user_box_2, "field 'userBox'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.user_box_3, "field 'userBox'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.user_box_4, "field 'userBox'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.user_box_5, "field 'userBox'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.user_box_more, "field 'userBox'", LinearLayout.class));
    // headV and nameV have five entries each, one fewer than userBox, because the "more" box has
    // no head image or name.
    target.headV = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.head1, "field 'headV'", FrescoImageView.class),
        Utils.findRequiredViewAsType(source, R.id.head2, "field 'headV'", FrescoImageView.class),
        Utils.findRequiredViewAsType(source, R.id.head3, "field 'headV'", FrescoImageView.class),
        Utils.findRequiredViewAsType(source, R.id.head4, "field 'headV'", FrescoImageView.class),
        Utils.findRequiredViewAsType(source, R.id.head5, "field 'headV'", FrescoImageView.class));
    target.nameV = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.name1, "field 'nameV'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.name2, "field 'nameV'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.name3, "field 'nameV'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.name4, "field 'nameV'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.name5, "field 'nameV'", TextView.class));
  }

  @Override
  public void unbind() {
    MostOftenVisitDataView target = this.target;
    // The target is cleared before the fields, so a repeated unbind fails here instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oftenVisitBoxV = null;
    target.userBox = null;
    target.headV = null;
    target.nameV = null;

    // Removing the listener drops the anonymous class's reference to the target.
    view2131234172.setOnClickListener(null);
    view2131234172 = null;
  }
}
