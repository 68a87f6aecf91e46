/*
 * Connects the views of a MeetRankGrildFragment to its fields and clears them again. The
 * constructor looks up four views by id in the given root view and assigns them. unbind() sets
 * those fields back to null and can run only once.
 */
package net.duohuo.magappx.membermakefriends.fragment;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;

public class MeetRankGrildFragment_ViewBinding implements Unbinder {
  private MeetRankGrildFragment target;

  /**
   * Each lookup fails at once if the id is missing from the root view or the view has a different
   * type, so layout and fields must stay in step.
   */
  public MeetRankGrildFragment_ViewBinding(MeetRankGrildFragment target, View source) {
    this.target = target;

    target.viewPargentV = Utils.findRequiredViewAsType(source, R.id.view_pargent, "field 'viewPargentV'", ViewGroup.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", MagScollerRecyclerView.class);
    target.grid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'grid'", MagScollerRecyclerView.class);
  }

  @Override
  public void unbind() {
    MeetRankGrildFragment target = this.target;
    // A second call to unbind() finds the target already cleared and throws instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPargentV = null;
    target.listView = null;
    target.list = null;
    target.grid = null;
  }
}
