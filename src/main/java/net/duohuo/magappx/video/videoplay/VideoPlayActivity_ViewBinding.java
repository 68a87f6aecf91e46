/*
 * Finds the activity's list player view by its id in the given root view, and clears that field
 * again on unbind.
 */
package net.duohuo.magappx.video.videoplay;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.video.videoplay.view.AliyunListPlayerView;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public VideoPlayActivity_ViewBinding(VideoPlayActivity target, View source) {
    this.target = target;

    target.mListPlayerView = Utils.findRequiredViewAsType(source, R.id.list_video_player_view, "field 'mListPlayerView'", AliyunListPlayerView.class);
  }

  @Override
  public void unbind() {
    VideoPlayActivity target = this.target;
    // Calling unbind a second time throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListPlayerView = null;
  }
}
