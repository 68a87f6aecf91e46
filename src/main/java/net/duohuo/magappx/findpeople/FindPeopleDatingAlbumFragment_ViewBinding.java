/*
 * Assigns the fragment's two @BindView fields from the inflated layout and nulls them again on
 * unbind. ButterKnife's findRequired lookups throw if either view id is absent from the layout.
 */
package net.duohuo.magappx.findpeople;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class FindPeopleDatingAlbumFragment_ViewBinding implements Unbinder {
  private FindPeopleDatingAlbumFragment target;

  public FindPeopleDatingAlbumFragment_ViewBinding(FindPeopleDatingAlbumFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.userDatingBoxV = Utils.findRequiredView(source, R.id.user_dating_box, "field 'userDatingBoxV'");
  }

  @Override
  public void unbind() {
    FindPeopleDatingAlbumFragment target = this.target;
    // A second unbind call throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.userDatingBoxV = null;
  }
}
