/*
 * Binds VideoCoverActivity's views through ButterKnife. The constructor finds each required view
 * in source, casts four of them into the activity's fields, and sets debounced click listeners
 * that call the activity's handlers. The title and the arrow both call onClickNaviTitle. Both
 * cover tabs call onClickCover with the clicked view. The back icon and the action text are
 * listened to but kept only here. unbind reverses all of this and may run only once.
 */
package net.duohuo.magappx.video.videoedit;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.DhCheckBox;

public class VideoCoverActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private VideoCoverActivity target;
  /**
   * The clicked views are kept here so unbind can remove their listeners, including the two views
   * the activity has no field for.
   */
  private View viewnavi_title;
  private View viewtv_upload_video_cover;
  private View viewtv_video_section_cover;
  private View viewarrow;
  private View viewicon_navi_back;
  private View viewnavi_actiontext;

  public VideoCoverActivity_ViewBinding(final VideoCoverActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in source; the description string names the field
    // and method for that error.
    view = Utils.findRequiredView(source, R.id.navi_title, "field 'naviTitleV' and method 'onClickNaviTitle'");
    target.naviTitleV = Utils.castView(view, R.id.navi_title, "field 'naviTitleV'", TextView.class);
    viewnavi_title = view;
    // DebouncingOnClickListener drops a click that comes while an earlier one is still pending, so
    // a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNaviTitle();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload_video_cover, "field 'uploadVideoCoverV' and method 'onClickCover'");
    target.uploadVideoCoverV = Utils.castView(view, R.id.tv_upload_video_cover, "field 'uploadVideoCoverV'", TextView.class);
    viewtv_upload_video_cover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because it is the only thing that differs between the
        // calls from the two cover tabs.
        target.onClickCover(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_section_cover, "field 'videoSectionCoverV' and method 'onClickCover'");
    target.videoSectionCoverV = Utils.castView(view, R.id.tv_video_section_cover, "field 'videoSectionCoverV'", TextView.class);
    viewtv_video_section_cover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCover(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.arrow, "field 'arrowV' and method 'onClickNaviTitle'");
    // The arrow is cast to DhCheckBox, not TextView; castView throws if the layout holds another
    // type under this id.
    target.arrowV = Utils.castView(view, R.id.arrow, "field 'arrowV'", DhCheckBox.class);
    viewarrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNaviTitle();
      }
    });
    // The back icon only gets a listener; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.icon_navi_back, "method 'iconNaviBackClick'");
    viewicon_navi_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iconNaviBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.navi_actiontext, "method 'onClickNaviActionText'");
    viewnavi_actiontext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNaviActionText();
      }
    });
  }

  @Override
  public void unbind() {
    VideoCoverActivity target = this.target;
    // A second unbind throws here instead of failing later on the already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first, then each kept view loses its listener and its
    // reference, so neither object keeps holding the views.
    target.naviTitleV = null;
    target.uploadVideoCoverV = null;
    target.videoSectionCoverV = null;
    target.arrowV = null;
    viewnavi_title.setOnClickListener(null);
    viewnavi_title = null;
    viewtv_upload_video_cover.setOnClickListener(null);
    viewtv_upload_video_cover = null;
    viewtv_video_section_cover.setOnClickListener(null);
    viewtv_video_section_cover = null;
    viewarrow.setOnClickListener(null);
    viewarrow = null;
    viewicon_navi_back.setOnClickListener(null);
    viewicon_navi_back = null;
    viewnavi_actiontext.setOnClickListener(null);
    viewnavi_actiontext = null;
  }
}
