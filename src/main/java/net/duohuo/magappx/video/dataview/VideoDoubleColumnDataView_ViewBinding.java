/*
 * Binds the two item containers of VideoDoubleColumnDataView into viewGroups: index 0 comes from
 * video_one and index 1 from video_two. unbind clears the array, and a second unbind throws.
 */
package net.duohuo.magappx.video.dataview;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class VideoDoubleColumnDataView_ViewBinding implements Unbinder {
  private VideoDoubleColumnDataView target;

  public VideoDoubleColumnDataView_ViewBinding(VideoDoubleColumnDataView target, View source) {
    this.target = target;

    // Both lookups are required and cast to ViewGroup, so a missing id or a view of another type
    // fails at bind time.
    target.viewGroups = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.video_one, "field 'viewGroups'", ViewGroup.class), 
        Utils.findRequiredViewAsType(source, R.id.video_two, "field 'viewGroups'", ViewGroup.class));
  }

  @Override
  public void unbind() {
    VideoDoubleColumnDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewGroups = null;
  }
}
