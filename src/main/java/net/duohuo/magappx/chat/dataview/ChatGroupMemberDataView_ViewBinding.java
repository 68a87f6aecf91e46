/*
 * Connects ChatGroupMemberDataView to its inflated layout. The constructor looks up each required
 * view by id, assigns it to the matching field and sends taps on the item view to itemClick
 * through a debouncing listener. unbind reverses this by clearing the fields and the listener, and
 * it can succeed only once.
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

public class ChatGroupMemberDataView_ViewBinding implements Unbinder {
  private ChatGroupMemberDataView target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was attached to.
   */
  private View itemView;

  public ChatGroupMemberDataView_ViewBinding(final ChatGroupMemberDataView target, View source) {
    this.target = target;

    View view;
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'nameV'", TextView.class);
    target.forbidV = Utils.findRequiredView(source, R.id.panel_addBlack, "field 'forbidV'");
    target.removeV = Utils.findRequiredView(source, R.id.remove, "field 'removeV'");
    target.swipeMenuLayout = Utils.findRequiredViewAsType(source, R.id.swipe_menu_layout, "field 'swipeMenuLayout'", SwipeMenuLayout.class);
    // findRequiredView fails if the id is missing from the layout, and the quoted text names the
    // method in that failure.
    view = Utils.findRequiredView(source, R.id.item, "method 'itemClick'");
    itemView = view;
    // The debouncing listener ignores a second tap that comes before the first has been handled,
    // so a double tap does not post the manager request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatGroupMemberDataView target = this.target;
    // target is set to null just below on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headV = null;
    target.headTag = null;
    target.nameV = null;
    target.forbidV = null;
    target.removeV = null;
    target.swipeMenuLayout = null;

    itemView.setOnClickListener(null);
    itemView = null;
  }
}
