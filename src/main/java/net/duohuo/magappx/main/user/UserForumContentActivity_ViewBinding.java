/*
 * Wires UserForumContentActivity's annotated fields and click handlers to views found by id, and
 * later undoes that wiring. The constructor looks up each required view under the source view,
 * which is the window's decor view by default, and assigns it to the activity. It also sets
 * debouncing click listeners on the two tab layouts that call liftAdapter and rightAdapter. unbind
 * clears those fields and listeners and can run only once.
 */
package net.duohuo.magappx.main.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class UserForumContentActivity_ViewBinding implements Unbinder {
  private UserForumContentActivity target;

  /**
   * Kept only so unbind can detach the click listener from the forum tab.
   */
  private View forumLayoutView;

  private View showLayoutView;

  public UserForumContentActivity_ViewBinding(UserForumContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserForumContentActivity_ViewBinding(final UserForumContentActivity target,
      View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MagListView.class);
    target.nearbyTextLeft = Utils.findRequiredViewAsType(source, R.id.nearby_left, "field 'nearbyTextLeft'", TextView.class);
    target.listLineLeft = Utils.findRequiredView(source, R.id.list_line_left, "field 'listLineLeft'");
    target.nearbyTextRight = Utils.findRequiredViewAsType(source, R.id.nearby_right, "field 'nearbyTextRight'", TextView.class);
    target.listLineRight = Utils.findRequiredView(source, R.id.list_line_right, "field 'listLineRight'");
    View view;
    // The quoted text names the binding target in the error raised when this id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.forum_layout, "method 'liftAdapter'");
    forumLayoutView = view;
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
    UserForumContentActivity target = this.target;
    // A second unbind fails here because the first call set target to null.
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
