/*
 * Binds the reason edit text and the tips view of GroupAddApplyActivity, and routes debounced
 * clicks on the send_apply view to onClick. Only the clicked view is stored, so unbind can remove
 * its listener.
 */
package net.duohuo.magappx.chat.activity.group;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.R;

public class GroupAddApplyActivity_ViewBinding implements Unbinder {
  private GroupAddApplyActivity target;

  private View view2131233446;

  public GroupAddApplyActivity_ViewBinding(GroupAddApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupAddApplyActivity_ViewBinding(final GroupAddApplyActivity target, View source) {
    this.target = target;

    View view;
    // The content id comes from the core R class while tips and send_apply come from the app's R,
    // the same as in the activity's annotations; changing one side without the other breaks the
    // lookup.
    target.contentV = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentV'", EditText.class);
    target.tipsV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.tips, "field 'tipsV'", TextView.class);
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.send_apply, "method 'onClick'");
    view2131233446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    GroupAddApplyActivity target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentV = null;
    target.tipsV = null;

    view2131233446.setOnClickListener(null);
    view2131233446 = null;
  }
}
