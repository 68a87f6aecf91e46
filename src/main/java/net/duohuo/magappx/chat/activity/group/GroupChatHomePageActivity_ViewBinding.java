/*
 * Binds GroupChatHomePageActivity's head image, name, description and apply-button views from a
 * root view, and routes taps on the apply button to the activity's onClick. The apply button is
 * both a field and a click target, so its view is also kept here to drop the listener in unbind.
 * unbind clears every bound field and may run only once.
 */
package net.duohuo.magappx.chat.activity.group;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class GroupChatHomePageActivity_ViewBinding implements Unbinder {
  private GroupChatHomePageActivity target;

  private View applyAddGroupView;

  public GroupChatHomePageActivity_ViewBinding(GroupChatHomePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupChatHomePageActivity_ViewBinding(final GroupChatHomePageActivity target,
      View source) {
    this.target = target;

    View view;
    target.groupHeadV = Utils.findRequiredViewAsType(source, R.id.group_head, "field 'groupHeadV'", FrescoImageView.class);
    target.groupNameV = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupNameV'", TextView.class);
    target.groupDesV = Utils.findRequiredViewAsType(source, R.id.group_des, "field 'groupDesV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apply_add_group, "field 'applyAddGroupV' and method 'onClick'");
    target.applyAddGroupV = Utils.castView(view, R.id.apply_add_group, "field 'applyAddGroupV'", TextView.class);
    applyAddGroupView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, which limits duplicate
    // checkUserApply requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    GroupChatHomePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupHeadV = null;
    target.groupNameV = null;
    target.groupDesV = null;
    target.applyAddGroupV = null;

    // Removing the listener means the view no longer holds a reference to the activity after
    // unbind.
    applyAddGroupView.setOnClickListener(null);
    applyAddGroupView = null;
  }
}
