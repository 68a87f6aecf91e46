/*
 * Attaches VideoDetailActivity's layout views to its fields and routes taps on eight views to its
 * handler methods. The constructor looks up each view by resource ID under a root view, checks its
 * type where a typed field needs one, and stores it in the activity. Every view that gets a click
 * listener is also kept in a private field of this binder, because the activity may hold no field
 * for it. unbind uses those private references to detach the listeners and nulls the activity's
 * fields. It may run only once; a second call throws.
 */
package net.duohuo.magappx.video;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.player.aliyunplayer.widget.AliyunVodPlayerView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.LocalListView;
import net.duohuo.magappx.common.view.MagWebView;

public class VideoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here marks the bindings as already
   * released.
   */
  private VideoDetailActivity target;

  /**
   * One reference for each clicked view, so unbind can remove its listener even when the activity
   * keeps no field for that view.
   */
  private View purchaseView;
  private View vipOpeningView;
  private View trySeeView;
  private View vipPlayView;
  private View naviActionSecondView;
  private View commentView;
  private View commentLocationView;
  private View naviBackView;

  /**
   * Uses the window's decor view as the root, so IDs are searched across the whole window content.
   */
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is missing under source, and its error message uses the
    // quoted description; a layout without this ID fails at bind time, not at first use.
    target.blankForStatueV = Utils.findRequiredView(source, R.id.blank_for_statue, "field 'blankForStatueV'");
    // findRequiredViewAsType also checks the found view against the given class, so a layout that
    // uses another widget type under this ID fails here.
    target.videoPayBoxV = Utils.findRequiredViewAsType(source, R.id.video_pay_box, "field 'videoPayBoxV'", ViewGroup.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", AliyunVodPlayerView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", MagWebView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", LocalListView.class);
    target.errorTipV = Utils.findRequiredView(source, R.id.error_tip, "field 'errorTipV'");
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    target.vipBoxV = Utils.findRequiredView(source, R.id.vip_box, "field 'vipBoxV'");
    target.vipToastTextV = Utils.findRequiredViewAsType(source, R.id.vip_toast_text, "field 'vipToastTextV'", TextView.class);
    // This view fills a field and gets a click handler, so it is found once, cast for the field,
    // and then kept for unbind.
    view = Utils.findRequiredView(source, R.id.purchase, "field 'purchaseV' and method 'purchaseClick'");
    target.purchaseV = Utils.castView(view, R.id.purchase, "field 'purchaseV'", TextView.class);
    purchaseView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled, so a double tap calls purchaseClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.purchaseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_opening, "field 'vipOpeningV' and method 'vipOpeningClcik'");
    target.vipOpeningV = Utils.castView(view, R.id.vip_opening, "field 'vipOpeningV'", TextView.class);
    vipOpeningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.vipOpeningClcik();
      }
    });
    view = Utils.findRequiredView(source, R.id.try_see, "field 'trySeeV' and method 'trySeeClick'");
    target.trySeeV = Utils.castView(view, R.id.try_see, "field 'trySeeV'", TextView.class);
    trySeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.trySeeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_play, "field 'vipPlayV' and method 'vipPlayClick'");
    target.vipPlayV = Utils.castView(view, R.id.vip_play, "field 'vipPlayV'", TextView.class);
    vipPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.vipPlayClick();
      }
    });
    target.vipBgV = Utils.findRequiredViewAsType(source, R.id.vip_bg, "field 'vipBgV'", FrescoImageView.class);
    target.videolayoutV = Utils.findRequiredViewAsType(source, R.id.videolayout, "field 'videolayoutV'", ViewGroup.class);
    target.naviLineV = Utils.findRequiredView(source, R.id.navi_line, "field 'naviLineV'");
    target.blankForStatue2V = Utils.findRequiredView(source, R.id.blank_for_statue2, "field 'blankForStatue2V'");
    target.layoutV = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layoutV'", ViewGroup.class);
    // Only a handler is bound to this view and no activity field, so the binder's private field is
    // the only reference to it.
    view = Utils.findRequiredView(source, R.id.navi_action_second, "method 'actionSecondClick'");
    naviActionSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionSecondClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.comment, "method 'commentClick'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commentClick();
      }
    });
    // The comment_view ID calls commentLocation, while the separate comment ID above calls
    // commentClick; they are two different views with different handlers.
    view = Utils.findRequiredView(source, R.id.comment_view, "method 'commentLocation'");
    commentLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commentLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_navi_back, "method 'naviBackFinish'");
    naviBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.naviBackFinish();
      }
    });
  }

  @Override
  public void unbind() {
    VideoDetailActivity target = this.target;
    // Reading target into a local and clearing the field first makes a repeated unbind fail fast
    // instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blankForStatueV = null;
    target.videoPayBoxV = null;
    target.videoView = null;
    target.webView = null;
    target.listview = null;
    target.errorTipV = null;
    target.seekBar = null;
    target.vipBoxV = null;
    target.vipToastTextV = null;
    target.purchaseV = null;
    target.vipOpeningV = null;
    target.trySeeV = null;
    target.vipPlayV = null;
    target.vipBgV = null;
    target.videolayoutV = null;
    target.naviLineV = null;
    target.blankForStatue2V = null;
    target.layoutV = null;

    // Removing the listener matters because each anonymous listener holds the activity; a view
    // that outlives the activity would otherwise keep it alive.
    purchaseView.setOnClickListener(null);
    purchaseView = null;
    vipOpeningView.setOnClickListener(null);
    vipOpeningView = null;
    trySeeView.setOnClickListener(null);
    trySeeView = null;
    vipPlayView.setOnClickListener(null);
    vipPlayView = null;
    naviActionSecondView.setOnClickListener(null);
    naviActionSecondView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    commentLocationView.setOnClickListener(null);
    commentLocationView = null;
    naviBackView.setOnClickListener(null);
    naviBackView = null;
  }
}
