/*
 * Links a FriendSearchHeaderDataView to its header layout. It finds the search box, fans entry,
 * fans label and option container by id, and sends debounced taps on the search box to onclick.
 * unbind clears those fields and the listener, and can run only once.
 */
package net.duohuo.magappx.chat.dataview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class FriendSearchHeaderDataView_ViewBinding implements Unbinder {
  private FriendSearchHeaderDataView target;

  private View friendSearchView;

  public FriendSearchHeaderDataView_ViewBinding(final FriendSearchHeaderDataView target,
      View source) {
    this.target = target;

    View view;
    // The search box is both a field and a click target, so it is found once, type-checked by
    // castView, and kept so its listener can be detached later.
    view = Utils.findRequiredView(source, R.id.friend_search, "field 'friendSearch' and method 'onclick'");
    target.friendSearch = Utils.castView(view, R.id.friend_search, "field 'friendSearch'", LinearLayout.class);
    friendSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick();
      }
    });
    target.friendFansTv = Utils.findRequiredViewAsType(source, R.id.friend_fans_tv, "field 'friendFansTv'", TextView.class);
    target.friendFans = Utils.findRequiredViewAsType(source, R.id.friend_fans, "field 'friendFans'", LinearLayout.class);
    target.dataViewOption = Utils.findRequiredViewAsType(source, R.id.data_view_option, "field 'dataViewOption'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FriendSearchHeaderDataView target = this.target;
    // The target is nulled before clearing, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.friendSearch = null;
    target.friendFansTv = null;
    target.friendFans = null;
    target.dataViewOption = null;

    friendSearchView.setOnClickListener(null);
    friendSearchView = null;
  }
}
