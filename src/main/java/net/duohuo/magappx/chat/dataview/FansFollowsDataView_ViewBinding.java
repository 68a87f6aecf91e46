/*
 * Connects a FansFollowsDataView to its inflated views. The constructor looks up each child by id,
 * stores it in the matching field, and routes taps on the row box to onClick through a debouncing
 * listener. unbind reverses this once, clearing the fields and the listener.
 */
package net.duohuo.magappx.chat.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class FansFollowsDataView_ViewBinding implements Unbinder {
  private FansFollowsDataView target;

  private View fansFollowsBoxView;

  public FansFollowsDataView_ViewBinding(FansFollowsDataView target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field when the id is missing from the
    // layout or the view has another type.
    target.friendFansAvatar = Utils.findRequiredViewAsType(source, R.id.friend_fans_avatar, "field 'friendFansAvatar'", FrescoImageView.class);
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
    target.headPendant = Utils.findRequiredViewAsType(source, R.id.head_pendant, "field 'headPendant'", FrescoImageView.class);
    target.locationTimeV = Utils.findRequiredViewAsType(source, R.id.tv_location_time, "field 'locationTimeV'", TextView.class);
    target.userInformationV = Utils.findRequiredViewAsType(source, R.id.tv_user_information, "field 'userInformationV'", TextView.class);
    target.tvStateV = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvStateV'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.fans_follows_box, "method 'onClick'");
    fansFollowsBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    FansFollowsDataView target = this.target;
    // Calling unbind twice is an error: the target is cleared first, so later calls hit this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.friendFansAvatar = null;
    target.headTag = null;
    target.headPendant = null;
    target.locationTimeV = null;
    target.userInformationV = null;
    target.tvStateV = null;

    // Removing the listener stops a late tap from reaching the unbound target.
    fansFollowsBoxView.setOnClickListener(null);
    fansFollowsBoxView = null;
  }
}
