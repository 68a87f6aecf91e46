/*
 * Butter Knife binder that looks up the activity's views by id and stores them in its fields. It
 * attaches debounced click listeners that call videoPlayClick, radioButtonCheck and completeClick.
 * The clicked views are kept in fields so unbind can detach their listeners. unbind then clears
 * every bound field and refuses a second call.
 */
package net.duohuo.magappx.video.videoedit;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class VideoCompressActivity_ViewBinding implements Unbinder {
  private VideoCompressActivity target;

  /**
   * Views kept only so unbind can remove their click listeners.
   */
  private View view7f080dca;

  private View view7f08099b;

  private View view7f0802d0;

  public VideoCompressActivity_ViewBinding(VideoCompressActivity target) {
    // With no explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public VideoCompressActivity_ViewBinding(final VideoCompressActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes Butter Knife throw, with the quoted field description in the message.
    target.naviLineV = Utils.findRequiredView(source, R.id.navi_line, "field 'naviLineV'");
    target.iconNaviBackV = Utils.findRequiredViewAsType(source, R.id.icon_navi_back, "field 'iconNaviBackV'", ImageView.class);
    target.mPreview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'mPreview'", VideoView.class);
    // One lookup serves both the field cast and the click listener.
    view = Utils.findRequiredView(source, R.id.video_play, "field 'videoPlayV' and method 'videoPlayClick'");
    target.videoPlayV = Utils.castView(view, R.id.video_play, "field 'videoPlayV'", ImageView.class);
    view7f080dca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.videoPlayClick();
      }
    });
    target.previewVideoImgV = Utils.findRequiredViewAsType(source, R.id.preview_video_img, "field 'previewVideoImgV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.radioButton_male, "field 'radioButton' and method 'radioButtonCheck'");
    target.radioButton = Utils.castView(view, R.id.radioButton_male, "field 'radioButton'", RadioButton.class);
    view7f08099b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.radioButtonCheck();
      }
    });
    view = Utils.findRequiredView(source, R.id.complete, "method 'completeClick'");
    view7f0802d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.completeClick();
      }
    });
  }

  @Override
  public void unbind() {
    VideoCompressActivity target = this.target;
    // A second unbind throws, because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.naviLineV = null;
    target.iconNaviBackV = null;
    target.mPreview = null;
    target.videoPlayV = null;
    target.previewVideoImgV = null;
    target.radioButton = null;

    view7f080dca.setOnClickListener(null);
    view7f080dca = null;
    view7f08099b.setOnClickListener(null);
    view7f08099b = null;
    view7f0802d0.setOnClickListener(null);
    view7f0802d0 = null;
  }
}
