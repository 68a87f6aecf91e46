/*
 * Binds VideoRecordActivity's layout views to its fields and clears them again. Each lookup uses
 * ButterKnife's required-view helpers, so a missing id or a view of the wrong class fails at bind
 * time, naming the quoted field in the error. No click listeners are set here, so unbind only
 * drops the references.
 */
package net.duohuo.magappx.video.videorecord;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.rtmp.ui.TXCloudVideoView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.video.videorecord.view.CircleProgressBar;

public class VideoRecordActivity_ViewBinding implements Unbinder {
  private VideoRecordActivity target;

  public VideoRecordActivity_ViewBinding(VideoRecordActivity target) {
    // Searches from the window's decor view, so the content view must already be set or every
    // lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public VideoRecordActivity_ViewBinding(VideoRecordActivity target, View source) {
    this.target = target;

    target.mMaskLayout = Utils.findRequiredViewAsType(source, R.id.mask, "field 'mMaskLayout'", FrameLayout.class);
    // The view with id video_view must be a TXCloudVideoView; any other class makes the bind fail
    // here.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", TXCloudVideoView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.video_camera_progress, "field 'progressBar'", CircleProgressBar.class);
    target.rlButton = Utils.findRequiredViewAsType(source, R.id.rl_button, "field 'rlButton'", RelativeLayout.class);
    target.videoCameraSlider = Utils.findRequiredViewAsType(source, R.id.video_camera_slider, "field 'videoCameraSlider'", ImageView.class);
    target.videoShowView = Utils.findRequiredViewAsType(source, R.id.video_show_view, "field 'videoShowView'", RelativeLayout.class);
    target.videoCameraView = Utils.findRequiredViewAsType(source, R.id.video_camera_view, "field 'videoCameraView'", RelativeLayout.class);
    target.btnSwitchCameraV = Utils.findRequiredViewAsType(source, R.id.btn_switch_camera, "field 'btnSwitchCameraV'", ImageView.class);
    target.videoCameraTip = Utils.findRequiredViewAsType(source, R.id.video_camera_tip, "field 'videoCameraTip'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoRecordActivity target = this.target;
    // A second unbind call throws here, because the first call set target to null before clearing
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMaskLayout = null;
    target.mVideoView = null;
    target.progressBar = null;
    target.rlButton = null;
    target.videoCameraSlider = null;
    target.videoShowView = null;
    target.videoCameraView = null;
    target.btnSwitchCameraV = null;
    target.videoCameraTip = null;
  }
}
