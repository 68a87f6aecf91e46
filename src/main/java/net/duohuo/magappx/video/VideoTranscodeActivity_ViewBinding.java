/*
 * Looks up each bound view under a root view, stores it in the activity's fields, and attaches
 * click listeners that call the activity's handler methods. Each clickable view is also kept here
 * so that unbind can detach its listener. The one-argument constructor uses the window's decor
 * view as the root. Clicks go through DebouncingOnClickListener, and unbind clears every field it
 * set.
 */
package net.duohuo.magappx.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class VideoTranscodeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private VideoTranscodeActivity target;

  private View videoPlayV;

  private View radioButtonV;

  private View videoTrimV;

  private View completeV;

  public VideoTranscodeActivity_ViewBinding(VideoTranscodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoTranscodeActivity_ViewBinding(final VideoTranscodeActivity target, View source) {
    this.target = target;

    View view;
    target.navigatorBarV = Utils.findRequiredView(source, R.id.navigator_bar, "field 'navigatorBarV'");
    target.naviBackTextV = Utils.findRequiredView(source, R.id.navi_back_text, "field 'naviBackTextV'");
    target.iconNaviBackV = Utils.findRequiredViewAsType(source, R.id.icon_navi_back, "field 'iconNaviBackV'", ImageView.class);
    // The description string is what ButterKnife reports if no view with this id exists under the
    // root.
    view = Utils.findRequiredView(source, R.id.video_play, "field 'videoPlayV' and method 'videoPlayClick'");
    target.videoPlayV = Utils.castView(view, R.id.video_play, "field 'videoPlayV'", ImageView.class);
    // Kept so unbind can remove this listener later.
    videoPlayV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.videoPlayClick();
      }
    });
    target.naviLineV = Utils.findRequiredView(source, R.id.navi_line, "field 'naviLineV'");
    view = Utils.findRequiredView(source, R.id.radioButton_male, "field 'radioButton' and method 'radioButton_maleClick'");
    target.radioButton = Utils.castView(view, R.id.radioButton_male, "field 'radioButton'", RadioButton.class);
    radioButtonV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.radioButton_maleClick();
      }
    });
    target.mPreview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'mPreview'", VideoView.class);
    target.previewVideoImgV = Utils.findRequiredViewAsType(source, R.id.preview_video_img, "field 'previewVideoImgV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.video_trim, "method 'video_trimClick'");
    videoTrimV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.video_trimClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.complete, "method 'completeClick'");
    completeV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.completeClick();
      }
    });
  }

  @Override
  public void unbind() {
    VideoTranscodeActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigatorBarV = null;
    target.naviBackTextV = null;
    target.iconNaviBackV = null;
    target.videoPlayV = null;
    target.naviLineV = null;
    target.radioButton = null;
    target.mPreview = null;
    target.previewVideoImgV = null;

    // Detaching the listeners drops their references to the activity, which each anonymous
    // listener holds through target.
    videoPlayV.setOnClickListener(null);
    videoPlayV = null;
    radioButtonV.setOnClickListener(null);
    radioButtonV = null;
    videoTrimV.setOnClickListener(null);
    videoTrimV = null;
    completeV.setOnClickListener(null);
    completeV = null;
  }
}
