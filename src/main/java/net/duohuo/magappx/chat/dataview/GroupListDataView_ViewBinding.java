/*
 * Wires the three views of GroupListDataView from its inflated layout and sends clicks on the
 * group layout to onclick through a debouncing listener. The layout view is also kept in
 * groupListLayoutView so that unbind can detach the listener. unbind clears the target and every
 * field, and a second call throws IllegalStateException.
 */
package net.duohuo.magappx.chat.dataview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.magapp.R;

public class GroupListDataView_ViewBinding implements Unbinder {
  private GroupListDataView target;

  private View groupListLayoutView;

  public GroupListDataView_ViewBinding(final GroupListDataView target, View source) {
    this.target = target;

    View view;
    target.groupAvatar = Utils.findRequiredViewAsType(source, R.id.group_avatar, "field 'groupAvatar'", SimpleDraweeView.class);
    target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", TextView.class);
    // This view is both a field and the click source, so it is looked up once, cast for the field
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.group_list_layout, "field 'groupListLayout' and method 'onclick'");
    target.groupListLayout = Utils.castView(view, R.id.group_list_layout, "field 'groupListLayout'", LinearLayout.class);
    groupListLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick();
      }
    });
  }

  @Override
  public void unbind() {
    GroupListDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupAvatar = null;
    target.groupName = null;
    target.groupListLayout = null;

    // The listener is removed through this binding's own reference, because the target's field was
    // nulled just above.
    groupListLayoutView.setOnClickListener(null);
    groupListLayoutView = null;
  }
}
