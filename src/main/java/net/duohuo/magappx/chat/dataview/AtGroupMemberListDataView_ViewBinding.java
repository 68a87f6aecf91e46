/*
 * Butter Knife binding for AtGroupMemberListDataView. It looks up each required view in the
 * inflated layout, assigns it to the target's field and routes taps on the row container to
 * onclick. unbind reverses all of this: it clears the fields, detaches the listener and refuses a
 * second call.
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

public class AtGroupMemberListDataView_ViewBinding implements Unbinder {
  private AtGroupMemberListDataView target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View fansItemClickView;

  public AtGroupMemberListDataView_ViewBinding(AtGroupMemberListDataView target, View source) {
    this.target = target;

    View view;
    target.friendFansAvatar = Utils.findRequiredViewAsType(source, R.id.friend_fans_avatar, "field 'friendFansAvatar'", SimpleDraweeView.class);
    target.friendFansName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'friendFansName'", TextView.class);
    // A single lookup serves both the field and the click handler. The description strings appear
    // in the error thrown if the id is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.fans_item, "field 'fansItem' and method 'onclick'");
    target.fansItem = Utils.castView(view, R.id.fans_item, "field 'fansItem'", LinearLayout.class);
    fansItemClickView = view;
    // DebouncingOnClickListener filters rapid repeated taps, so onclick does not finish the
    // Activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick();
      }
    });
    target.levelV = Utils.findRequiredViewAsType(source, R.id.level, "field 'levelV'", SimpleDraweeView.class);
    target.llMemberGroup = Utils.findRequiredViewAsType(source, R.id.ll_member_group, "field 'llMemberGroup'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AtGroupMemberListDataView target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.friendFansAvatar = null;
    target.friendFansName = null;
    target.fansItem = null;
    target.levelV = null;
    target.llMemberGroup = null;

    fansItemClickView.setOnClickListener(null);
    fansItemClickView = null;
  }
}
