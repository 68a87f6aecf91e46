/*
 * ButterKnife binding for the video recording screen. It finds each view by id into the activity's
 * fields and wires two debounced click handlers. unbind nulls those fields and detaches the
 * listeners. The two clickable views are also held here, because the target's fields are already
 * cleared when the listeners must be removed.
 */
package net.duohuo.magappx.findpeople;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.tencent.rtmp.ui.TXCloudVideoView;
import net.duohuo.magapp.R;

public class AvatarIdentifyVideoActivity_ViewBinding implements Unbinder {
  private AvatarIdentifyVideoActivity target;
  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View viewtv_record_cancel_or_upload;
  private View viewtv_record_again;

  public AvatarIdentifyVideoActivity_ViewBinding(final AvatarIdentifyVideoActivity target, View source) {
    this.target = target;

    // Reused for both clickable views.
    View view;
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_record, "field 'mVideoView'", TXCloudVideoView.class);
    target.videoPlayV = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'videoPlayV'", VideoView.class);
    target.mMaskLayout = Utils.findRequiredViewAsType(source, R.id.mask, "field 'mMaskLayout'", FrameLayout.class);
    target.imageCenterBgV = Utils.findRequiredView(source, R.id.iv_image_center_bg, "field 'imageCenterBgV'");
    target.videoPlayIconV = Utils.findRequiredView(source, R.id.video_play_icon, "field 'videoPlayIconV'");
    target.recordDurationV = Utils.findRequiredViewAsType(source, R.id.tv_record_duration, "field 'recordDurationV'", TextView.class);
    // The description string only appears in the exception thrown when the id is not found.
    view = Utils.findRequiredView(source, R.id.tv_record_cancel_or_upload, "field 'recordCancelOrUploadV' and method 'onClickRecordCancelOrUpload'");
    // castView checks that the view found is a TextView before it is assigned.
    target.recordCancelOrUploadV = Utils.castView(view, R.id.tv_record_cancel_or_upload, "field 'recordCancelOrUploadV'", TextView.class);
    viewtv_record_cancel_or_upload = view;
    // A debouncing listener drops a click that comes right after another one, so a double tap does
    // not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRecordCancelOrUpload();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record_again, "field 'recordAgainV' and method 'onClickRecordAgain'");
    // recordAgainV is a plain View, so no cast is needed.
    target.recordAgainV = view;
    viewtv_record_again = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRecordAgain();
      }
    });
    target.loadingV = Utils.findRequiredView(source, R.id.loading, "field 'loadingV'");
    // The ProgressBar is bound from the tv_record_progress id.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.tv_record_progress, "field 'progressBar'", ProgressBar.class);
    target.videoRecordTipV = Utils.findRequiredViewAsType(source, R.id.tv_video_record_tip, "field 'videoRecordTipV'", TextView.class);
  }

  @Override
  public void unbind() {
    AvatarIdentifyVideoActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.videoPlayV = null;
    target.mMaskLayout = null;
    target.imageCenterBgV = null;
    target.videoPlayIconV = null;
    target.recordDurationV = null;
    target.recordCancelOrUploadV = null;
    target.recordAgainV = null;
    target.loadingV = null;
    target.progressBar = null;
    target.videoRecordTipV = null;
    // Removing the listeners stops the views from holding the activity through the handlers after
    // unbind.
    viewtv_record_cancel_or_upload.setOnClickListener(null);
    viewtv_record_cancel_or_upload = null;
    viewtv_record_again.setOnClickListener(null);
    viewtv_record_again = null;
  }
}
