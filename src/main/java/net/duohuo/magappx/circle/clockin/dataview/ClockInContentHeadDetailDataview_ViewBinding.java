/*
 * Looks up the detail header's views under a source view and assigns them to the target's fields.
 * It wires three clicks: location_box to locationBoxClick, attention to attionV, and circle_line
 * to circleClick. It also resolves the white and link colors from the source's context. unbind
 * clears the view fields and the listeners, and throws if it is called twice.
 */
package net.duohuo.magappx.circle.clockin.dataview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ClockInContentHeadDetailDataview_ViewBinding implements Unbinder {
  private ClockInContentHeadDetailDataview target;

  /**
   * Keeps each clicked view so unbind can detach the listener that captured the target;
   * circle_line has no target field, so this is its only reference.
   */
  private View view2131232507;

  private View view2131230981;

  private View view2131231334;

  /**
   * Every lookup is required, so binding fails at once when the layout lacks one of these ids.
   */
  public ClockInContentHeadDetailDataview_ViewBinding(final ClockInContentHeadDetailDataview target,
      View source) {
    this.target = target;

    View view;
    target.circleIconV = Utils.findRequiredViewAsType(source, R.id.circle_icon, "field 'circleIconV'", FrescoImageView.class);
    target.circleNameV = Utils.findRequiredViewAsType(source, R.id.circle_name, "field 'circleNameV'", TextView.class);
    target.timeV = Utils.findRequiredViewAsType(source, butterknife.R.id.time, "field 'timeV'", TextView.class);
    target.contentV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.content, "field 'contentV'", TextView.class);
    target.locationNameV = Utils.findRequiredViewAsType(source, R.id.location_name, "field 'locationNameV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.location_box, "field 'locationBoxV' and method 'locationBoxClick'");
    target.locationBoxV = Utils.castView(view, R.id.location_box, "field 'locationBoxV'", LinearLayout.class);
    view2131232507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.locationBoxClick();
      }
    });
    target.applaudsV = Utils.findRequiredViewAsType(source, R.id.applauds, "field 'applaudsV'", TextView.class);
    // attionV gets the clicked view p0, while the other two handlers take no argument.
    view = Utils.findRequiredView(source, R.id.attention, "field 'attentionV' and method 'attionV'");
    target.attentionV = Utils.castView(view, R.id.attention, "field 'attentionV'", TextView.class);
    view2131230981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.attionV(p0);
      }
    });
    target.smallTopV = Utils.findRequiredView(source, R.id.commentboxtop, "field 'smallTopV'");
    target.ipAddressV = Utils.findRequiredViewAsType(source, R.id.address, "field 'ipAddressV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.circle_line, "method 'circleClick'");
    view2131231334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.circleClick();
      }
    });
    // Colors are resolved once, from the source view's context, so later changes to resources are
    // not picked up until the next bind.
    Context context = source.getContext();
    target.white = ContextCompat.getColor(context, R.color.white);
    target.link = ContextCompat.getColor(context, R.color.link);
  }

  /**
   * Only view fields are nulled; the color ints hold no references and stay on the target after
   * unbind.
   */
  @Override
  public void unbind() {
    ClockInContentHeadDetailDataview target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleIconV = null;
    target.circleNameV = null;
    target.timeV = null;
    target.contentV = null;
    target.locationNameV = null;
    target.locationBoxV = null;
    target.applaudsV = null;
    target.attentionV = null;
    target.smallTopV = null;
    target.ipAddressV = null;

    // Removing each listener drops the anonymous class that referenced the target from that view.
    view2131232507.setOnClickListener(null);
    view2131232507 = null;
    view2131230981.setOnClickListener(null);
    view2131230981 = null;
    view2131231334.setOnClickListener(null);
    view2131231334 = null;
  }
}
