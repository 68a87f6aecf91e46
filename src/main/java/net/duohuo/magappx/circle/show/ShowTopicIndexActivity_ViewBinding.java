/*
 * Connects ShowTopicIndexActivity to its layout. The constructor looks up each required view by id
 * under a root view, stores it in the activity's fields, and attaches debounced click listeners
 * that forward to the activity's handler methods. Views that carry a listener are also kept in
 * this object's own fields so unbind can detach them. unbind clears every bound activity field and
 * listener, and calling it twice throws. Three separate views, floatButton, topic_participate and
 * release_box, all route to floatButtonClick.
 */
package net.duohuo.magappx.circle.show;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.view.BlurringView;
import net.duohuo.magappx.circle.show.view.MagNestedScrollView;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShowTopicIndexActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind; a null value marks the bindings as
   * already cleared.
   */
  private ShowTopicIndexActivity target;

  /**
   * Each of these holds a view whose click listener was set here, kept only so unbind can remove
   * it; some, such as navBackBoxView, have no matching activity field.
   */
  private View naviActionView;
  private View floatButtonView;
  private View topicParticipateView;
  private View navBackBoxView;
  private View searchBoxView;
  private View userBoxView;
  private View naviActionSecondView;
  private View releaseBoxView;
  private View naviBarView;

  /**
   * Uses the window's decor view as the lookup root, so it must run after the activity's content
   * view is set or the required lookups fail.
   */
  public ShowTopicIndexActivity_ViewBinding(ShowTopicIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id not found under source throws at once, and a view of the wrong class throws on cast, so
   * a layout change that drops or retypes one of these views fails here rather than later with a
   * null field.
   */
  public ShowTopicIndexActivity_ViewBinding(final ShowTopicIndexActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.imageV = Utils.findRequiredView(source, net.duohuo.core.R.id.image, "field 'imageV'");
    target.tabBox = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'tabBox'", MagicIndicator.class);
    // The id is taken from a library R class; the lookup still requires a view with that id under
    // source.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, com.haodanku.sdk.R.id.coordinator, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", MagNestedScrollView.class);
    target.bottomBox = Utils.findRequiredViewAsType(source, R.id.botoom_box, "field 'bottomBox'", ViewGroup.class);
    target.design_bottom_sheet = Utils.findRequiredViewAsType(source, com.haodanku.sdk.R.id.design_bottom_sheet, "field 'design_bottom_sheet'", ViewGroup.class);
    target.naviBackImgV = Utils.findRequiredViewAsType(source, R.id.navi_back_img, "field 'naviBackImgV'", ImageView.class);
    target.titleV = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleV'", TextView.class);
    View naviActionV;
    naviActionV = Utils.findRequiredView(source, R.id.navi_action_img, "field 'naviActionV' and method 'naviActionClick'");
    // The view is found once and then cast, so the same instance serves both the ImageView field
    // and the click listener.
    target.naviActionV = Utils.castView(naviActionV, R.id.navi_action_img, "field 'naviActionV'", ImageView.class);
    naviActionView = naviActionV;
    // DebouncingOnClickListener ignores further clicks on any debounced view until its posted
    // re-enable runs, so a quick double tap calls naviActionClick once.
    naviActionV.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.naviActionClick();
      }
    });
    target.forgroundV = Utils.findRequiredViewAsType(source, R.id.forground, "field 'forgroundV'", ImageView.class);
    View floatButtonV;
    floatButtonV = Utils.findRequiredView(source, R.id.floatButton, "field 'floatButtonV' and method 'floatButtonClick'");
    target.floatButtonV = floatButtonV;
    floatButtonView = floatButtonV;
    floatButtonV.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.floatButtonClick();
      }
    });
    View topicParticipateV;
    // Shares floatButtonClick with floatButton and release_box, so all three trigger the same
    // handler.
    topicParticipateV = Utils.findRequiredView(source, R.id.topic_participate, "field 'topicParticipateV' and method 'floatButtonClick'");
    target.topicParticipateV = topicParticipateV;
    topicParticipateView = topicParticipateV;
    topicParticipateV.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.floatButtonClick();
      }
    });
    target.totalBoxV = Utils.findRequiredView(source, R.id.total_box, "field 'totalBoxV'");
    target.statueViewV = Utils.findRequiredView(source, R.id.statue_view, "field 'statueViewV'");
    target.navigatorBoxV = Utils.findRequiredView(source, R.id.navigator_box, "field 'navigatorBoxV'");
    target.topBarV = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBarV'", RelativeLayout.class);
    target.topBgV = Utils.findRequiredViewAsType(source, R.id.top_bg, "field 'topBgV'", FrescoImageView.class);
    target.blurringViewv = Utils.findRequiredViewAsType(source, R.id.top_blurring_view, "field 'blurringViewv'", BlurringView.class);
    target.titleBoxV = Utils.findRequiredView(source, R.id.title_box, "field 'titleBoxV'");
    target.layoutV = Utils.findRequiredView(source, com.haodanku.sdk.R.id.layout, "field 'layoutV'");
    target.userHeadV = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHeadV'", FrescoImageView.class);
    target.floatButton2V = Utils.findRequiredView(source, R.id.floatButton_2, "field 'floatButton2V'");
    target.userHead2V = Utils.findRequiredViewAsType(source, R.id.user_head_2, "field 'userHead2V'", FrescoImageView.class);
    View view;
    // From here on, each view is bound only for its click; the activity has no field for it, so
    // the shared local is reused and only the binding's own field keeps it.
    view = Utils.findRequiredView(source, R.id.navi_back_box, "method 'navbbackBoxClick'");
    navBackBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navbbackBoxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_box, "method 'searchBoxClick'");
    searchBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchBoxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_box, "method 'userBoxClick'");
    userBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userBoxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.navi_action_second, "method 'naviActionSecondClick'");
    naviActionSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.naviActionSecondClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.release_box, "method 'floatButtonClick'");
    releaseBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.floatButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.navi_bar, "method 'naviBarClick'");
    naviBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.naviBarClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShowTopicIndexActivity target = this.target;
    // Reading target into a local and nulling the field first makes a second unbind fail fast
    // instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree; activity code that
    // reads these fields after unbind sees null.
    target.viewPager = null;
    target.imageV = null;
    target.tabBox = null;
    target.coordinatorLayout = null;
    target.scrollView = null;
    target.bottomBox = null;
    target.design_bottom_sheet = null;
    target.naviBackImgV = null;
    target.titleV = null;
    target.naviActionV = null;
    target.forgroundV = null;
    target.floatButtonV = null;
    target.topicParticipateV = null;
    target.totalBoxV = null;
    target.statueViewV = null;
    target.navigatorBoxV = null;
    target.topBarV = null;
    target.topBgV = null;
    target.blurringViewv = null;
    target.titleBoxV = null;
    target.layoutV = null;
    target.userHeadV = null;
    target.floatButton2V = null;
    target.userHead2V = null;

    // The listeners capture target, so removing them stops the views from reaching the activity;
    // the stored view references are then dropped too.
    naviActionView.setOnClickListener(null);
    naviActionView = null;
    floatButtonView.setOnClickListener(null);
    floatButtonView = null;
    topicParticipateView.setOnClickListener(null);
    topicParticipateView = null;
    navBackBoxView.setOnClickListener(null);
    navBackBoxView = null;
    searchBoxView.setOnClickListener(null);
    searchBoxView = null;
    userBoxView.setOnClickListener(null);
    userBoxView = null;
    naviActionSecondView.setOnClickListener(null);
    naviActionSecondView = null;
    releaseBoxView.setOnClickListener(null);
    releaseBoxView = null;
    naviBarView.setOnClickListener(null);
    naviBarView = null;
  }
}
