/*
 * Binds UserMemberDataView's views by id, routes clicks on the layout box to layoutBoxClick, and
 * resolves the image_def color from the source view's context; unbind releases them. Each
 * findRequired call throws when its id is missing and uses the quoted field name in the message.
 */
package net.duohuo.magappx.common.dataview;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class UserMemberDataView_ViewBinding implements Unbinder {
  private UserMemberDataView target;

  private View layoutBoxClickView;

  public UserMemberDataView_ViewBinding(final UserMemberDataView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_box, "field 'layoutBoxV' and method 'layoutBoxClick'");
    target.layoutBoxV = view;
    // The box is held here so that unbind can remove its click listener. DebouncingOnClickListener
    // ignores a click that follows too soon after the previous one.
    layoutBoxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layoutBoxClick();
      }
    });
    target.bgV = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bgV'", FrescoImageView.class);
    target.iconV = Utils.findRequiredViewAsType(source, butterknife.R.id.icon, "field 'iconV'", FrescoImageView.class);
    target.memberTitleV = Utils.findRequiredViewAsType(source, R.id.member_title, "field 'memberTitleV'", TextView.class);
    target.endTimeV = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTimeV'", TextView.class);
    target.userMemberV = Utils.findRequiredViewAsType(source, R.id.user_member, "field 'userMemberV'", TextView.class);
    target.padding2V = Utils.findRequiredView(source, R.id.padding2, "field 'padding2V'");
    // The color is a plain int copied once, so unbind has nothing to clear for it.
    target.image_def = ContextCompat.getColor(source.getContext(), R.color.image_def);
  }

  @Override
  public void unbind() {
    UserMemberDataView target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBoxV = null;
    target.bgV = null;
    target.iconV = null;
    target.memberTitleV = null;
    target.endTimeV = null;
    target.userMemberV = null;
    target.padding2V = null;

    layoutBoxClickView.setOnClickListener(null);
    layoutBoxClickView = null;
  }
}
