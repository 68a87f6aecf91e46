/*
 * Connects ShotVideoActivity to the views of its layout. The constructor looks up each view by id,
 * stores it in an activity field, attaches click handlers that call the activity's methods, and
 * reads two colours into int fields. Views that get a click handler are also kept in private
 * fields here, because unbind needs them to remove the listeners after it has nulled the
 * activity's own fields. The binding must be built after the layout exists, and unbind may run
 * only once.
 */
package net.duohuo.magappx.video.videorecord;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.SectionProgressBar;
import net.duohuo.magappx.video.videorecord.view.CircleProgressBar;
import net.duohuo.magappx.video.videorecord.view.FocusIndicator;

public class ShotVideoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private ShotVideoActivity target;

  /**
   * The 18 fields from here down hold every view that was given a click listener. Eight of them
   * have no activity field at all: count down, the count down button, rotate and the five speed
   * buttons. Keeping them here is the only way their listeners can be removed later.
   */
  private View viewDeleteVideo;

  private View viewFlashLamp;

  private View viewConcat;

  private View viewBeautyIcon;

  private View viewBeautyText;

  private View viewFilterIcon;

  private View viewFilterText;

  private View viewClose;

  private View viewVideoShotIconSuspend;

  private View viewIvPhoto;

  private View viewCountDown;

  private View viewCountDownBtnView;

  private View viewRotate;

  private View viewSuperSlowSpeed;

  private View viewSlowSpeed;

  private View viewNormalSpeed;

  private View viewFastSpeed;

  private View viewSuperFastSpeed;

  public ShotVideoActivity_ViewBinding(ShotVideoActivity target) {
    // Searches from the window's decor view, so setContentView must already have run; otherwise
    // the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. Each lookup is required, so a missing id throws
   * IllegalStateException naming the field or method given in the quoted text. castView and
   * findRequiredViewAsType also throw if the view is of another class.
   */
  public ShotVideoActivity_ViewBinding(final ShotVideoActivity target, View source) {
    this.target = target;

    // Reused for each view that gets a listener: the view is stored in the target field, copied
    // into the matching private field, and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.delete_video, "field 'mDeleteBtn' and method 'deleteVideoClick'");
    target.mDeleteBtn = view;
    viewDeleteVideo = view;
    // DebouncingOnClickListener ignores a click while an earlier click from any such listener is
    // still being handled in the same main-thread pass, so two taps delivered together run only
    // one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteVideoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.flash_lamp, "field 'mSwitchFlashBtn' and method 'onClickSwitchFlash'");
    target.mSwitchFlashBtn = view;
    viewFlashLamp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike deleteVideoClick, this handler is passed the tapped view.
        target.onClickSwitchFlash(p0);
      }
    });
    // Fields without a listener are fetched with findRequiredViewAsType, which looks up the view
    // and checks its class in one step; preview must be a GLSurfaceView.
    target.preview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'preview'", GLSurfaceView.class);
    target.mSectionProgressBar = Utils.findRequiredViewAsType(source, R.id.record_progressbar, "field 'mSectionProgressBar'", SectionProgressBar.class);
    target.rlbuttonV = Utils.findRequiredView(source, R.id.video_camera_slider, "field 'rlbuttonV'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.video_camera_progress, "field 'progressBar'", CircleProgressBar.class);
    view = Utils.findRequiredView(source, R.id.concat, "field 'mConcatBtn' and method 'concatClick'");
    // The raw view is kept in viewConcat for unbind, while the activity field gets the checked
    // ImageView cast of the same object.
    target.mConcatBtn = Utils.castView(view, R.id.concat, "field 'mConcatBtn'", ImageView.class);
    viewConcat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.concatClick();
      }
    });
    target.shotTimeV = Utils.findRequiredViewAsType(source, R.id.shot_time, "field 'shotTimeV'", TextView.class);
    // The icon and the text both call onClickBeauty with the clicked view, so tapping either one
    // reaches the same handler. The filter icon and filter text below follow the same pattern with
    // onClickFilter.
    view = Utils.findRequiredView(source, R.id.beauty_icon, "field 'beautyIconV' and method 'onClickBeauty'");
    target.beautyIconV = Utils.castView(view, R.id.beauty_icon, "field 'beautyIconV'", ImageView.class);
    viewBeautyIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBeauty(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.beauty_text, "field 'beautyTextV' and method 'onClickBeauty'");
    target.beautyTextV = Utils.castView(view, R.id.beauty_text, "field 'beautyTextV'", TextView.class);
    viewBeautyText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBeauty(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_icon, "field 'filterIconV' and method 'onClickFilter'");
    target.filterIconV = Utils.castView(view, R.id.filter_icon, "field 'filterIconV'", ImageView.class);
    viewFilterIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFilter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_text, "field 'filterTextV' and method 'onClickFilter'");
    target.filterTextV = Utils.castView(view, R.id.filter_text, "field 'filterTextV'", TextView.class);
    viewFilterText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFilter(p0);
      }
    });
    target.mFocusIndicator = Utils.findRequiredViewAsType(source, R.id.focus_indicator, "field 'mFocusIndicator'", FocusIndicator.class);
    // allSpeedV is looked up as a plain View with no class check, while the five speed labels
    // below must be TextViews.
    target.allSpeedV = Utils.findRequiredView(source, R.id.ll_speed, "field 'allSpeedV'");
    target.superSlowSpeedV = Utils.findRequiredViewAsType(source, R.id.super_slow_speed_text, "field 'superSlowSpeedV'", TextView.class);
    target.slowSpeedV = Utils.findRequiredViewAsType(source, R.id.slow_speed_text, "field 'slowSpeedV'", TextView.class);
    target.normalSpeedV = Utils.findRequiredViewAsType(source, R.id.normal_speed_text, "field 'normalSpeedV'", TextView.class);
    target.fastSlowSpeedV = Utils.findRequiredViewAsType(source, R.id.fast_speed_text, "field 'fastSlowSpeedV'", TextView.class);
    target.superfastSlowSpeedV = Utils.findRequiredViewAsType(source, R.id.super_fast_speed_text, "field 'superfastSlowSpeedV'", TextView.class);
    target.bgViewWhite = Utils.findRequiredView(source, R.id.bg_view_white, "field 'bgViewWhite'");
    // closev is bound as a plain View, so the layout may use any view class for the close control.
    view = Utils.findRequiredView(source, R.id.close, "field 'closev' and method 'closeClick'");
    target.closev = view;
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeClick();
      }
    });
    // The four item containers are kept as plain Views, and no class is checked for them.
    target.topItemV = Utils.findRequiredView(source, R.id.top_item, "field 'topItemV'");
    target.rightItemV = Utils.findRequiredView(source, R.id.right_item, "field 'rightItemV'");
    target.bottomItemV = Utils.findRequiredView(source, R.id.bottom_item, "field 'bottomItemV'");
    target.topItemRightV = Utils.findRequiredView(source, R.id.top_item_right, "field 'topItemRightV'");
    // The suspend button has its own handler. videoShotIconV, bound just after it, gets no
    // listener.
    view = Utils.findRequiredView(source, R.id.video_shot_icon_suspend, "field 'videoShotIconSuspendV' and method 'videoShotIconSuspendClick'");
    target.videoShotIconSuspendV = view;
    viewVideoShotIconSuspend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.videoShotIconSuspendClick();
      }
    });
    target.videoShotIconV = Utils.findRequiredViewAsType(source, R.id.video_shot_icon, "field 'videoShotIconV'", ImageView.class);
    target.countDownImgV = Utils.findRequiredViewAsType(source, R.id.count_down_img, "field 'countDownImgV'", ImageView.class);
    target.timeviewV = Utils.findRequiredView(source, R.id.time_view, "field 'timeviewV'");
    target.countDowntimeV = Utils.findRequiredViewAsType(source, R.id.time, "field 'countDowntimeV'", TextView.class);
    target.videoCameraTip = Utils.findRequiredViewAsType(source, R.id.video_camera_tip, "field 'videoCameraTip'", TextView.class);
    target.countDownTextV = Utils.findRequiredViewAsType(source, R.id.count_down_text, "field 'countDownTextV'", TextView.class);
    target.flashLampTextV = Utils.findRequiredViewAsType(source, R.id.flash_lamp_text, "field 'flashLampTextV'", TextView.class);
    target.rotateTextV = Utils.findRequiredViewAsType(source, R.id.rotate_text, "field 'rotateTextV'", TextView.class);
    // rlView and countDownViewV are plain Views; only the count-down labels above must be
    // TextViews.
    target.rlView = Utils.findRequiredView(source, R.id.rl_button, "field 'rlView'");
    target.countDownViewV = Utils.findRequiredView(source, R.id.count_down_view, "field 'countDownViewV'");
    // ivPhotoV is the last view stored both in an activity field and in a private field for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhotoV' and method 'ivPhotoClick'");
    target.ivPhotoV = view;
    viewIvPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivPhotoClick();
      }
    });
    // From here on, views are bound for clicks only. The description names just a method, and no
    // activity field receives them.
    view = Utils.findRequiredView(source, R.id.count_down, "method 'countDownClick'");
    viewCountDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.countDownClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.count_down_btn_view, "method 'countDownViewClick'");
    viewCountDownBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.countDownViewClick();
      }
    });
    // rotate calls onClickSwitchCamera with the tapped view. Its label rotateTextV, bound earlier,
    // has no listener of its own.
    view = Utils.findRequiredView(source, R.id.rotate, "method 'onClickSwitchCamera'");
    viewRotate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSwitchCamera(p0);
      }
    });
    // All five speed buttons share onSpeedClicked, and p0 carries the view that was tapped. For
    // example, tapping slow_speed delivers that view, not its slow_speed_text label.
    view = Utils.findRequiredView(source, R.id.super_slow_speed, "method 'onSpeedClicked'");
    viewSuperSlowSpeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSpeedClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.slow_speed, "method 'onSpeedClicked'");
    viewSlowSpeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSpeedClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.normal_speed, "method 'onSpeedClicked'");
    viewNormalSpeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSpeedClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fast_speed, "method 'onSpeedClicked'");
    viewFastSpeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSpeedClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.super_fast_speed, "method 'onSpeedClicked'");
    viewSuperFastSpeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSpeedClicked(p0);
      }
    });

    // Colours are resolved once, at bind time, from the source view's context. The activity
    // therefore holds plain ints, and unbind has nothing to clear for them.
    Context context = source.getContext();
    target.white = ContextCompat.getColor(context, R.color.white);
    target.short_red = ContextCompat.getColor(context, R.color.short_red);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling this.target first makes a second unbind throw instead
    // of running the clearing again.
    ShotVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops each view reference the constructor gave the activity. The eight click-only views
    // never had one, and the colour ints are left as they are.
    target.mDeleteBtn = null;
    target.mSwitchFlashBtn = null;
    target.preview = null;
    target.mSectionProgressBar = null;
    target.rlbuttonV = null;
    target.progressBar = null;
    target.mConcatBtn = null;
    target.shotTimeV = null;
    target.beautyIconV = null;
    target.beautyTextV = null;
    target.filterIconV = null;
    target.filterTextV = null;
    target.mFocusIndicator = null;
    target.allSpeedV = null;
    target.superSlowSpeedV = null;
    target.slowSpeedV = null;
    target.normalSpeedV = null;
    target.fastSlowSpeedV = null;
    target.superfastSlowSpeedV = null;
    target.bgViewWhite = null;
    target.closev = null;
    target.topItemV = null;
    target.rightItemV = null;
    target.bottomItemV = null;
    target.topItemRightV = null;
    target.videoShotIconSuspendV = null;
    target.videoShotIconV = null;
    target.countDownImgV = null;
    target.timeviewV = null;
    target.countDowntimeV = null;
    target.videoCameraTip = null;
    target.countDownTextV = null;
    target.flashLampTextV = null;
    target.rotateTextV = null;
    target.rlView = null;
    target.countDownViewV = null;
    target.ivPhotoV = null;

    // Listeners are removed through the private copies, so this part relies on the constructor
    // having filled all 18. Each copy is then nulled so this object stops holding the view.
    viewDeleteVideo.setOnClickListener(null);
    viewDeleteVideo = null;
    viewFlashLamp.setOnClickListener(null);
    viewFlashLamp = null;
    viewConcat.setOnClickListener(null);
    viewConcat = null;
    viewBeautyIcon.setOnClickListener(null);
    viewBeautyIcon = null;
    viewBeautyText.setOnClickListener(null);
    viewBeautyText = null;
    viewFilterIcon.setOnClickListener(null);
    viewFilterIcon = null;
    viewFilterText.setOnClickListener(null);
    viewFilterText = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewVideoShotIconSuspend.setOnClickListener(null);
    viewVideoShotIconSuspend = null;
    viewIvPhoto.setOnClickListener(null);
    viewIvPhoto = null;
    viewCountDown.setOnClickListener(null);
    viewCountDown = null;
    viewCountDownBtnView.setOnClickListener(null);
    viewCountDownBtnView = null;
    viewRotate.setOnClickListener(null);
    viewRotate = null;
    viewSuperSlowSpeed.setOnClickListener(null);
    viewSuperSlowSpeed = null;
    viewSlowSpeed.setOnClickListener(null);
    viewSlowSpeed = null;
    viewNormalSpeed.setOnClickListener(null);
    viewNormalSpeed = null;
    viewFastSpeed.setOnClickListener(null);
    viewFastSpeed = null;
    // This is the last of the speed buttons; after it, no listener set by this binding remains on
    // any view.
    viewSuperFastSpeed.setOnClickListener(null);
    viewSuperFastSpeed = null;
  }
}
