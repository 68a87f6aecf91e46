/*
 * Connects UserReplyActivity's fields to the views in its layout and routes clicks on the two tab
 * containers to liftAdapter and rightAdapter. The clicked views are kept so unbind can clear their
 * listeners and null every bound field.
 */
package net.duohuo.magappx.main.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class UserReplyActivity_ViewBinding implements Unbinder {
  private UserReplyActivity target;

  private View forumLayoutView;
  private View showLayoutView;

  public UserReplyActivity_ViewBinding(UserReplyActivity target) {
    // Uses the window's decor view as the search root, so this must run after setContentView has
    // set the layout.
    this(target, target.getWindow().getDecorView());
  }

  public UserReplyActivity_ViewBinding(final UserReplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequired lookups throw if a view is missing or has the wrong type, naming the field in
    // the message.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MagListView.class);
    target.nearbyTextLeft = Utils.findRequiredViewAsType(source, R.id.nearby_left, "field 'nearbyTextLeft'", TextView.class);
    target.listLineLeft = Utils.findRequiredView(source, R.id.list_line_left, "field 'listLineLeft'");
    target.nearbyTextRight = Utils.findRequiredViewAsType(source, R.id.nearby_right, "field 'nearbyTextRight'", TextView.class);
    target.listLineRight = Utils.findRequiredView(source, R.id.list_line_right, "field 'listLineRight'");
    view = Utils.findRequiredView(source, R.id.forum_layout, "method 'liftAdapter'");
    // Stored so unbind can remove this click listener later.
    forumLayoutView = view;
    // The debouncing listener drops a second click that arrives straight after the first, so a
    // double tap switches tabs only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.liftAdapter();
      }
    });
    view = Utils.findRequiredView(source, R.id.show_layout, "method 'rightAdapter'");
    showLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightAdapter();
      }
    });
  }

  @Override
  public void unbind() {
    UserReplyActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.nearbyTextLeft = null;
    target.listLineLeft = null;
    target.nearbyTextRight = null;
    target.listLineRight = null;

    forumLayoutView.setOnClickListener(null);
    forumLayoutView = null;
    showLayoutView.setOnClickListener(null);
    showLayoutView = null;
  }
}
