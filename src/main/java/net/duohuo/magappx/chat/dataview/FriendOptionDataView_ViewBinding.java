/*
 * Fills a FriendOptionDataView's fields. The constructor finds the six entry views by id and reads
 * the three counter labels from the resources of the source view's context. unbind clears only the
 * view fields, and only once.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class FriendOptionDataView_ViewBinding implements Unbinder {
  private FriendOptionDataView target;

  public FriendOptionDataView_ViewBinding(FriendOptionDataView target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the layout or the view is not of the
    // stated type.
    target.friendFansTv = Utils.findRequiredViewAsType(source, R.id.friend_fans_tv, "field 'friendFansTv'", TextView.class);
    target.friendFollowTv = Utils.findRequiredViewAsType(source, R.id.friend_follow_tv, "field 'friendFollowTv'", TextView.class);
    target.friendFans = Utils.findRequiredViewAsType(source, R.id.friend_fans, "field 'friendFans'", LinearLayout.class);
    target.friendGroup = Utils.findRequiredViewAsType(source, R.id.friend_group, "field 'friendGroup'", LinearLayout.class);
    target.friendGroupTv = Utils.findRequiredViewAsType(source, R.id.friend_group_tv, "field 'friendGroupTv'", TextView.class);
    target.friendFollow = Utils.findRequiredViewAsType(source, R.id.friend_follow, "field 'friendFollow'", LinearLayout.class);
    // The labels are read through the source view's context, so they resolve with that context's
    // resources and configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.contactFollow = res.getString(R.string.contact_follow);
    target.contactFans = res.getString(R.string.contact_fans);
    target.contactGroup = res.getString(R.string.contact_group);
  }

  @Override
  public void unbind() {
    FriendOptionDataView target = this.target;
    // A second unbind throws here because the first set the target to null; the label strings are
    // left in place.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.friendFansTv = null;
    target.friendFollowTv = null;
    target.friendFans = null;
    target.friendGroup = null;
    target.friendGroupTv = null;
    target.friendFollow = null;
  }
}
