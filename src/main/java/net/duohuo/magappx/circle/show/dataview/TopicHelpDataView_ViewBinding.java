/*
 * Fills TopicHelpDataView's five text-view fields from the source view and hooks the action button
 * to onClickToHelpAction through a debouncing click listener. Each lookup is required, so a
 * missing id fails here at bind time instead of leaving a null field. unbind clears the fields and
 * detaches the listener, and calling it twice throws IllegalStateException.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class TopicHelpDataView_ViewBinding implements Unbinder {
  private TopicHelpDataView target;

  private View view7f080396;

  public TopicHelpDataView_ViewBinding(final TopicHelpDataView target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field binding and the click binding. The same view is cast
    // to TextView and also kept in view7f080396 so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.to_help_action, "field 'toHelpActionV' and method 'onClickToHelpAction'");
    target.toHelpActionV = Utils.castView(view, R.id.to_help_action, "field 'toHelpActionV'", TextView.class);
    view7f080396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToHelpAction();
      }
    });
    target.helpTitleV = Utils.findRequiredViewAsType(source, R.id.help_title, "field 'helpTitleV'", TextView.class);
    target.haveHotNumberV = Utils.findRequiredViewAsType(source, R.id.have_hot_number, "field 'haveHotNumberV'", TextView.class);
    target.totalHotNumberV = Utils.findRequiredViewAsType(source, R.id.total_hot_number, "field 'totalHotNumberV'", TextView.class);
    target.topicDesV = Utils.findRequiredViewAsType(source, R.id.topic_des, "field 'topicDesV'", TextView.class);
  }

  @Override
  public void unbind() {
    TopicHelpDataView target = this.target;
    // target is nulled before the fields are cleared, so any later unbind call fails at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toHelpActionV = null;
    target.helpTitleV = null;
    target.haveHotNumberV = null;
    target.totalHotNumberV = null;
    target.topicDesV = null;

    view7f080396.setOnClickListener(null);
    view7f080396 = null;
  }
}
