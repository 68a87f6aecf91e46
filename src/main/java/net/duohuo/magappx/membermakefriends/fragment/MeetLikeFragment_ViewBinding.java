/*
 * Finds the fragment's list and empty-state stub by ID in the inflated layout and assigns them to
 * its fields, then nulls both fields on unbind.
 */
package net.duohuo.magappx.membermakefriends.fragment;

import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;

public class MeetLikeFragment_ViewBinding implements Unbinder {
  private MeetLikeFragment target;

  public MeetLikeFragment_ViewBinding(MeetLikeFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", MagScollerRecyclerView.class);
    target.stub = Utils.findRequiredViewAsType(source, R.id.empty_box, "field 'stub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    MeetLikeFragment target = this.target;
    // Calling unbind a second time throws, since target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing both fields drops the fragment's references to the inflated views.
    target.listView = null;
    target.stub = null;
  }
}
