/*
 * Butter Knife binding for VideoDoubleColumnFragment. The constructor finds the required
 * empty-state stub and list by id in the source view and assigns them to the fragment, and unbind
 * clears both fields; a second unbind throws IllegalStateException.
 */
package net.duohuo.magappx.video.fragment;

import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;

public class VideoDoubleColumnFragment_ViewBinding implements Unbinder {
  private VideoDoubleColumnFragment target;

  public VideoDoubleColumnFragment_ViewBinding(VideoDoubleColumnFragment target, View source) {
    this.target = target;

    target.stub = Utils.findRequiredViewAsType(source, R.id.empty_box, "field 'stub'", ViewStub.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", MagScollerRecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoDoubleColumnFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stub = null;
    target.listView = null;
  }
}
