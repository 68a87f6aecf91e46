/*
 * Wires a ForumMultipleTabDataView to its inflated layout. The constructor looks up the label and
 * the tab row by id and assigns them to the target's fields. It also attaches a debouncing click
 * listener to the order button that calls forumOrderClick. unbind reverses this and works once,
 * because the first call clears the target.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ForumMultipleTabDataView_ViewBinding implements Unbinder {
  private ForumMultipleTabDataView target;

  private View forumOrderView;

  public ForumMultipleTabDataView_ViewBinding(final ForumMultipleTabDataView target, View source) {
    this.target = target;

    // The required lookups throw if an id is missing from source, and the quoted text names the
    // field or method in that error.
    target.orderNameV = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderNameV'", TextView.class);
    target.llForumSelectTabV = Utils.findRequiredView(source, R.id.ll_forum_select_tab, "field 'llForumSelectTabV'");
    View view;
    view = Utils.findRequiredView(source, R.id.forumOrder, "method 'forumOrderClick'");
    // Kept so that unbind can detach the click listener later.
    forumOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.forumOrderClick();
      }
    });
  }

  @Override
  public void unbind() {
    ForumMultipleTabDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderNameV = null;
    target.llForumSelectTabV = null;

    forumOrderView.setOnClickListener(null);
    forumOrderView = null;
  }
}
