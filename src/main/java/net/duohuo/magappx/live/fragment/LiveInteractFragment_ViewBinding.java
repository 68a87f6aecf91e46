/*
 * Connects LiveInteractFragment's listV and fragment fields to the ListView and RelativeLayout
 * found in the source layout. unbind sets both back to null.
 */
package net.duohuo.magappx.live.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class LiveInteractFragment_ViewBinding implements Unbinder {
  private LiveInteractFragment target;

  public LiveInteractFragment_ViewBinding(LiveInteractFragment target, View source) {
    this.target = target;

    target.listV = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listV'", ListView.class);
    // The RelativeLayout bound here is the container that LiveInteractFragment inserts its ad view
    // into.
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LiveInteractFragment target = this.target;
    // Clearing target on the first call makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listV = null;
    target.fragment = null;
  }
}
