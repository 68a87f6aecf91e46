/*
 * Binds GroupSetManagerDataView's five view fields from its row layout. Clicks on the cancel view
 * go to cancelClick and clicks on the member layout go to layoutClick, each through a debouncing
 * listener. The two click views are stored so unbind can remove their listeners. unbind clears the
 * target and its fields, and it throws IllegalStateException if the bindings were already cleared.
 */
package net.duohuo.magappx.chat.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.SwipeMenuLayout;

public class GroupSetManagerDataView_ViewBinding implements Unbinder {
  private GroupSetManagerDataView target;

  private View cancelView;

  private View memberLayoutView;

  public GroupSetManagerDataView_ViewBinding(final GroupSetManagerDataView target, View source) {
    this.target = target;

    View view;
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    // Cancel is both a field and a click source, so it is found once, cast for the field and kept
    // in cancelView.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancelV' and method 'cancelClick'");
    target.cancelV = Utils.castView(view, R.id.cancel, "field 'cancelV'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
    target.swipeMenuLayoutV = Utils.findRequiredViewAsType(source, R.id.swipe_menu_layout, "field 'swipeMenuLayoutV'", SwipeMenuLayout.class);
    // The member layout has no field on the target, so this binding holds the only reference to it
    // in memberLayoutView.
    view = Utils.findRequiredView(source, R.id.memberlayout, "method 'layoutClick'");
    memberLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layoutClick();
      }
    });
  }

  @Override
  public void unbind() {
    GroupSetManagerDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headV = null;
    target.headTag = null;
    target.nameV = null;
    target.cancelV = null;
    target.swipeMenuLayoutV = null;

    // The listeners are detached through the stored views, since the target's fields are already
    // null at this point.
    cancelView.setOnClickListener(null);
    cancelView = null;
    memberLayoutView.setOnClickListener(null);
    memberLayoutView = null;
  }
}
