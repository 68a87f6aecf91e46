/*
 * Connects ClockInContentDetailActivity to its layout. The two-argument constructor looks up the
 * list and manage views in the given root and stores them in the activity's fields. It also routes
 * clicks on the comment view to commentClick through a debouncing listener. unbind reverses this
 * once; a second call throws IllegalStateException because target is already null.
 */
package net.duohuo.magappx.circle.clockin;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class ClockInContentDetailActivity_ViewBinding implements Unbinder {
  private ClockInContentDetailActivity target;

  private View view2131231413;

  public ClockInContentDetailActivity_ViewBinding(ClockInContentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClockInContentDetailActivity_ViewBinding(final ClockInContentDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MagListView.class);
    target.manageV = Utils.findRequiredView(source, R.id.manage, "field 'manageV'");
    view = Utils.findRequiredView(source, R.id.comment, "method 'commentClick'");
    view2131231413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.commentClick();
      }
    });
  }

  @Override
  public void unbind() {
    ClockInContentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.manageV = null;

    // The saved view reference is what lets unbind detach the click listener after the fields are
    // cleared.
    view2131231413.setOnClickListener(null);
    view2131231413 = null;
  }
}
