/*
 * Connects the views of a MeetRankListFragment to its three fields and clears them again. The
 * constructor looks up each view by id in the given root view. unbind() sets the fields back to
 * null and may run only once.
 */
package net.duohuo.magappx.membermakefriends.fragment;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;

public class MeetRankListFragment_ViewBinding implements Unbinder {
  private MeetRankListFragment target;

  /**
   * Each lookup fails at once if the id is missing from the root view or the view has another
   * type.
   */
  public MeetRankListFragment_ViewBinding(MeetRankListFragment target, View source) {
    this.target = target;

    target.viewPargentV = Utils.findRequiredViewAsType(source, R.id.view_pargent, "field 'viewPargentV'", ViewGroup.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", MagScollerRecyclerView.class);
  }

  @Override
  public void unbind() {
    MeetRankListFragment target = this.target;
    // A second call to unbind() throws, because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPargentV = null;
    target.listView = null;
    target.list = null;
  }
}
