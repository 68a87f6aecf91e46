/*
 * Connects the video course detail screen's layout to its activity: the constructor looks up each
 * view by resource id, stores it in the activity's fields, and attaches click listeners that call
 * the activity's handler methods. Views that carry a listener are also kept in this object's own
 * fields, because unbind needs them to detach the listeners after the activity's fields are
 * cleared. The binding must be created after the activity's content view exists, and unbind may
 * run only once.
 */
package net.duohuo.magappx.specialcolumn;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.player.aliyunplayer.widget.AliyunVodPlayerView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.RefreshScollStickyNavLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class VideoCourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the binding as already cleared.
   */
  private VideoCourseDetailActivity target;

  /**
   * Views that have a click listener, kept so unbind can remove each listener; some of them, such
   * as the comment and finish views, have no matching activity field at all.
   */
  private View playIconView;

  private View buyView;

  private View memberFreeView;

  private View rightBoxView;

  private View catalogueView;

  private View commentLocationView;

  private View commentView;

  private View floatButtonView;

  private View finishView;

  /**
   * Binds against the window's decor view, so every id below is searched across the whole window;
   * calling this before the content view is set makes the required lookups fail.
   */
  public VideoCourseDetailActivity_ViewBinding(VideoCourseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoCourseDetailActivity_ViewBinding(VideoCourseDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException when the id is absent under source, and
    // the quoted text names the field or method in that error; the AsType variants also check that
    // the view has the expected class.
    target.statueV = Utils.findRequiredView(source, R.id.statue, "field 'statueV'");
    target.emptyLayout = Utils.findRequiredView(source, R.id.listview_empty, "field 'emptyLayout'");
    target.emptyImageV = Utils.findRequiredViewAsType(source, R.id.list_empty_image, "field 'emptyImageV'", ImageView.class);
    target.emptyTextV = Utils.findRequiredViewAsType(source, R.id.list_empty_text, "field 'emptyTextV'", TextView.class);
    target.videoPayBoxV = Utils.findRequiredViewAsType(source, R.id.video_pay_box, "field 'videoPayBoxV'", ViewGroup.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", AliyunVodPlayerView.class);
    // A view that is both a field and a click target is looked up once as a plain View, then cast
    // to its field type, and the same instance is kept in playIconView for unbind.
    view = Utils.findRequiredView(source, R.id.play_icon, "field 'stopPlayImage' and method 'playIconClick'");
    target.stopPlayImage = Utils.castView(view, R.id.play_icon, "field 'stopPlayImage'", ImageView.class);
    playIconView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so a quick double tap reaches playIconClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playIconClick();
      }
    });
    target.errorTipV = Utils.findRequiredView(source, R.id.error_tip, "field 'errorTipV'");
    target.buylayoutV = Utils.findRequiredView(source, R.id.buy_layout, "field 'buylayoutV'");
    view = Utils.findRequiredView(source, R.id.buy, "field 'buyV' and method 'onBuy'");
    target.buyV = Utils.castView(view, R.id.buy, "field 'buyV'", TextView.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuy();
      }
    });
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    target.videolayoutV = Utils.findRequiredViewAsType(source, R.id.videolayout, "field 'videolayoutV'", ViewGroup.class);
    target.naviLineV = Utils.findRequiredView(source, R.id.navi_line, "field 'naviLineV'");
    target.blankForStatue2V = Utils.findRequiredView(source, R.id.blank_for_statue2, "field 'blankForStatue2V'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'viewPager'", ViewPager.class);
    target.stickyNavLayout = Utils.findRequiredViewAsType(source, R.id.sticky, "field 'stickyNavLayout'", RefreshScollStickyNavLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.placeholderV = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'placeholderV'", ViewGroup.class);
    target.observerV = Utils.findRequiredView(source, R.id.observer, "field 'observerV'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.horizontalscrollview, "field 'scrollView'", HorizontalScrollView.class);
    target.videoAnthologyItemBoxV = Utils.findRequiredViewAsType(source, R.id.video_anthology_box, "field 'videoAnthologyItemBoxV'", ViewGroup.class);
    target.btnBoxV = Utils.findRequiredView(source, R.id.btn_box, "field 'btnBoxV'");
    view = Utils.findRequiredView(source, R.id.member_free, "field 'memberFreeV' and method 'memberOnClick'");
    target.memberFreeV = Utils.castView(view, R.id.member_free, "field 'memberFreeV'", TextView.class);
    memberFreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.memberOnClick();
      }
    });
    // The right box and the buy button both call onBuy, so a change to onBuy affects both views.
    view = Utils.findRequiredView(source, R.id.right_box, "field 'rightBoxV' and method 'onBuy'");
    target.rightBoxV = view;
    rightBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuy();
      }
    });
    target.costV = Utils.findRequiredViewAsType(source, R.id.cost, "field 'costV'", TextView.class);
    target.purchaseV = Utils.findRequiredViewAsType(source, R.id.purchase, "field 'purchaseV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.catalogue, "field 'catalogueV' and method 'catalogueClick'");
    target.catalogueV = Utils.castView(view, R.id.catalogue, "field 'catalogueV'", TextView.class);
    catalogueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.catalogueClick();
      }
    });
    target.verticalLineV = Utils.findRequiredViewAsType(source, R.id.vertical_line, "field 'verticalLineV'", TextView.class);
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.learnNumberV = Utils.findRequiredViewAsType(source, R.id.learn_number, "field 'learnNumberV'", TextView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", TextView.class);
    target.totalHourV = Utils.findRequiredViewAsType(source, R.id.total_hour, "field 'totalHourV'", TextView.class);
    // This id is read from the butterknife library's R class rather than the app's R, unlike the
    // other lookups.
    target.titleV = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleV'", TextView.class);
    target.studyNumberPeopleV = Utils.findRequiredViewAsType(source, R.id.study_number_people, "field 'studyNumberPeopleV'", TextView.class);
    target.videoCoverV = Utils.findRequiredViewAsType(source, R.id.video_cover, "field 'videoCoverV'", FrescoImageView.class);
    // From here on the views have no activity field; only a listener is bound, and this object's
    // field is the one reference unbind has to each of them.
    view = Utils.findRequiredView(source, R.id.comment_view, "method 'commentLocation'");
    commentLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.comment, "method 'commentClick'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.floatButton, "method 'actionSecondClick'");
    floatButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionSecondClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.finish, "method 'naviBackFinish'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.naviBackFinish();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the method null this.target first, so a second call hits the check and
    // throws instead of clearing twice.
    VideoCourseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from referring to the views after unbind; the views
    // themselves are left unchanged.
    target.statueV = null;
    target.emptyLayout = null;
    target.emptyImageV = null;
    target.emptyTextV = null;
    target.videoPayBoxV = null;
    target.videoView = null;
    target.stopPlayImage = null;
    target.errorTipV = null;
    target.buylayoutV = null;
    target.buyV = null;
    target.seekBar = null;
    target.videolayoutV = null;
    target.naviLineV = null;
    target.blankForStatue2V = null;
    target.viewPager = null;
    target.stickyNavLayout = null;
    target.magicIndicator = null;
    target.placeholderV = null;
    target.observerV = null;
    target.scrollView = null;
    target.videoAnthologyItemBoxV = null;
    target.btnBoxV = null;
    target.memberFreeV = null;
    target.rightBoxV = null;
    target.costV = null;
    target.purchaseV = null;
    target.catalogueV = null;
    target.verticalLineV = null;
    target.picV = null;
    target.learnNumberV = null;
    target.nameV = null;
    target.desV = null;
    target.totalHourV = null;
    target.titleV = null;
    target.studyNumberPeopleV = null;
    target.videoCoverV = null;

    // Listeners must be removed too: each anonymous listener captured the constructor's target
    // parameter, so clearing this.target alone would leave the activity reachable from the views.
    playIconView.setOnClickListener(null);
    playIconView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    memberFreeView.setOnClickListener(null);
    memberFreeView = null;
    rightBoxView.setOnClickListener(null);
    rightBoxView = null;
    catalogueView.setOnClickListener(null);
    catalogueView = null;
    commentLocationView.setOnClickListener(null);
    commentLocationView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    floatButtonView.setOnClickListener(null);
    floatButtonView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
