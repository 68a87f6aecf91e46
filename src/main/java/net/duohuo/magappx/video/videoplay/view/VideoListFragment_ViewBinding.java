/*
 * ButterKnife binding that assigns the fragment's player view from the inflated layout and nulls
 * it on unbind.
 */
package net.duohuo.magappx.video.videoplay.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class VideoListFragment_ViewBinding implements Unbinder {
  private VideoListFragment target;

  public VideoListFragment_ViewBinding(VideoListFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is not an AliyunListPlayerView.
    target.mListPlayerView = Utils.findRequiredViewAsType(source, R.id.list_video_player_view, "field 'mListPlayerView'", AliyunListPlayerView.class);
  }

  @Override
  public void unbind() {
    VideoListFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListPlayerView = null;
  }
}
