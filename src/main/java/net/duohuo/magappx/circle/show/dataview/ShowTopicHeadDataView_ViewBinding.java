/*
 * Connects the header view's fields to views in the inflated layout and routes taps on the open
 * view to openClick. The constructor assigns every field. unbind clears the fields and the stored
 * click listener, and a second call throws IllegalStateException.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;

public class ShowTopicHeadDataView_ViewBinding implements Unbinder {
  private ShowTopicHeadDataView target;

  /**
   * Kept only so unbind can remove the listener set on the open view.
   */
  private View view7f080834;

  public ShowTopicHeadDataView_ViewBinding(final ShowTopicHeadDataView target, View source) {
    this.target = target;

    View view;
    target.iconV = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconV'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.name, "field 'nameV'", TextView.class);
    target.infoV = Utils.findRequiredViewAsType(source, R.id.info, "field 'infoV'", TextView.class);
    target.picV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic, "field 'picV'", FrescoImageView.class);
    target.desV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.des, "field 'desV'", TextView.class);
    // The open view is both a field and a click target, so it is looked up once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.open, "field 'openV' and method 'openClick'");
    target.openV = Utils.castView(view, net.duohuo.magapp.R.id.open, "field 'openV'", TextView.class);
    view7f080834 = view;
    // The debouncing listener drops rapid repeat taps, so one tap flips the state once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openClick();
      }
    });
    target.createTimeV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.create_time, "field 'createTimeV'", TextView.class);
  }

  @Override
  public void unbind() {
    ShowTopicHeadDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconV = null;
    target.nameV = null;
    target.infoV = null;
    target.picV = null;
    target.desV = null;
    target.openV = null;
    target.createTimeV = null;

    // Removing the listener drops the view's reference back to the data view.
    view7f080834.setOnClickListener(null);
    view7f080834 = null;
  }
}
