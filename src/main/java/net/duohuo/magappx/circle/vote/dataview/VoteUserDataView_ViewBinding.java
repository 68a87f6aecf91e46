/*
 * Butter Knife binding for VoteUserDataView that binds no fields, only a debounced click on the
 * required concerned_item view that calls voteItemClick. That view is kept so that unbind can
 * detach the listener.
 */
package net.duohuo.magappx.circle.vote.dataview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class VoteUserDataView_ViewBinding implements Unbinder {
  private VoteUserDataView target;

  private View voteItemView;

  @UiThread
  public VoteUserDataView_ViewBinding(VoteUserDataView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.concerned_item, "method 'voteItemClick'");
    voteItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.voteItemClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VoteUserDataView target = this.target;
    // Throws on a second unbind because the first unbind already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    voteItemView.setOnClickListener(null);
    voteItemView = null;
  }
}
