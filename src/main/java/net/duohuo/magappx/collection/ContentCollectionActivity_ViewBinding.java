/*
 * Wires a ContentCollectionActivity to its layout. The constructor looks up each required view by
 * id, stores it in the matching activity field, and gives each clickable view a debouncing
 * listener that calls an activity method. Some handlers are shared: head, userlayout and
 * user_home_info all lead to bigUserBoxClick, and big_icon and timeline_icon_left both lead to
 * iconClick. The private view fields keep every clicked view so unbind can remove its listener,
 * including views the activity has no field for. unbind nulls the activity's fields and listeners
 * and can run only once.
 */
package net.duohuo.magappx.collection;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.StickyNavLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class ContentCollectionActivity_ViewBinding implements Unbinder {
  private ContentCollectionActivity target;
  /**
   * These eleven fields each hold a view that got a click listener. Four of them
   * (timeline_icon_left, big_nvi_back, stickynavlayout_indicator, user_home_info) have no field on
   * the activity, so these fields are the only way unbind can reach them.
   */
  private View viewhead;
  private View viewsort_text;
  private View viewswitch_icon;
  private View viewsubscribe_box;
  private View viewsubscribe_view;
  private View viewuserlayout;
  private View viewbig_icon;
  private View viewtimeline_icon_left;
  private View viewbig_nvi_back;
  private View viewstickynavlayout_indicator;
  private View viewuser_home_info;

  /**
   * target is declared final because every anonymous listener below captures it and calls the
   * activity through it.
   */
  public ContentCollectionActivity_ViewBinding(final ContentCollectionActivity target, View source) {
    this.target = target;

    // view is reused for each clickable lookup, so each result is saved into its own field before
    // the next lookup overwrites it.
    View view;
    // findRequiredViewAsType throws IllegalStateException if source has no view with this id or
    // the view is not the given class; the quoted text names the field in that message.
    target.iconV = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconV'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.picBgV = Utils.findRequiredViewAsType(source, R.id.pic_bg, "field 'picBgV'", FrescoImageView.class);
    // findRequiredView returns a plain View, so fields typed as View need no cast.
    target.blankStatueV = Utils.findRequiredView(source, R.id.blank_statue, "field 'blankStatueV'");
    target.naviTitleV = Utils.findRequiredViewAsType(source, R.id.navi_title, "field 'naviTitleV'", TextView.class);
    // Three similar ids are bound: indicator here for tabBox, id_stickynavlayout_indicator for
    // stickynavlayoutIndicatorV, and stickynavlayout_indicator only as a click target. They are
    // different views, so keep them apart when editing the layout.
    target.tabBox = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'tabBox'", MagicIndicator.class);
    // A view that is both a field and a click target is found once as a plain View, then cast for
    // the field, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.head, "field 'headV' and method 'bigUserBoxClick'");
    target.headV = Utils.castView(view, R.id.head, "field 'headV'", FrescoImageView.class);
    viewhead = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run again after
    // the first, so a fast double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is not passed on, so bigUserBoxClick cannot tell whether head,
        // userlayout or user_home_info was tapped.
        target.bigUserBoxClick();
      }
    });
    // The pager's id is id_stickynavlayout_viewpager, not a name matching the field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'viewPager'", ViewPager.class);
    target.collectionNameV = Utils.findRequiredViewAsType(source, R.id.collection_name, "field 'collectionNameV'", TextView.class);
    target.topboxV = Utils.findRequiredViewAsType(source, R.id.topbox, "field 'topboxV'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.sort_text, "field 'sortTextV' and method 'sortTextClick'");
    target.sortTextV = Utils.castView(view, R.id.sort_text, "field 'sortTextV'", TextView.class);
    viewsort_text = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortTextClick();
      }
    });
    target.readNumV = Utils.findRequiredViewAsType(source, R.id.read_num, "field 'readNumV'", TextView.class);
    target.introduceV = Utils.findRequiredViewAsType(source, R.id.introduce, "field 'introduceV'", TextView.class);
    target.updateTimeV = Utils.findRequiredViewAsType(source, R.id.update_time, "field 'updateTimeV'", TextView.class);
    target.blankForStatueV = Utils.findRequiredView(source, R.id.blank_for_statue, "field 'blankForStatueV'");
    view = Utils.findRequiredView(source, R.id.switch_icon, "field 'switchIconV' and method 'switchListBtnClick'");
    target.switchIconV = Utils.castView(view, R.id.switch_icon, "field 'switchIconV'", ImageView.class);
    viewswitch_icon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchListBtnClick();
      }
    });
    target.stickyNavLayout = Utils.findRequiredViewAsType(source, R.id.sticky, "field 'stickyNavLayout'", StickyNavLayout.class);
    target.bgShadeV = Utils.findRequiredView(source, R.id.bg_shade, "field 'bgShadeV'");
    target.headTagV = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTagV'", FrescoImageView.class);
    target.bidHeadTagV = Utils.findRequiredViewAsType(source, R.id.bid_head_tag, "field 'bidHeadTagV'", FrescoImageView.class);
    view = Utils.findRequiredView(source, R.id.subscribe_box, "field 'subscribeBoxV' and method 'subscribeBoxClick'");
    // subscribeBoxV, subscribeV and userlayoutV are stored as plain Views with no cast, so their
    // activity fields must accept View.
    target.subscribeBoxV = view;
    viewsubscribe_box = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subscribeBoxClick();
      }
    });
    target.subscribeStateV = Utils.findRequiredViewAsType(source, R.id.subscribe_state, "field 'subscribeStateV'", TextView.class);
    target.subscribeStateIconV = Utils.findRequiredViewAsType(source, R.id.subscribe_state_icon, "field 'subscribeStateIconV'", ImageView.class);
    target.bigPicBgV = Utils.findRequiredViewAsType(source, R.id.big_pic_bg, "field 'bigPicBgV'", FrescoImageView.class);
    view = Utils.findRequiredView(source, R.id.subscribe_view, "field 'subscribeV' and method 'subscribeViewClick'");
    target.subscribeV = view;
    viewsubscribe_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subscribeViewClick();
      }
    });
    // Second of three views wired to bigUserBoxClick.
    view = Utils.findRequiredView(source, R.id.userlayout, "field 'userlayoutV' and method 'bigUserBoxClick'");
    target.userlayoutV = view;
    viewuserlayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bigUserBoxClick();
      }
    });
    // big_icon and timeline_icon_left both call iconClick, so changing that method affects both
    // views.
    view = Utils.findRequiredView(source, R.id.big_icon, "field 'bigIconV' and method 'iconClick'");
    target.bigIconV = Utils.castView(view, R.id.big_icon, "field 'bigIconV'", FrescoImageView.class);
    viewbig_icon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iconClick();
      }
    });
    target.bigHeadv = Utils.findRequiredViewAsType(source, R.id.big_head, "field 'bigHeadv'", FrescoImageView.class);
    target.bigBoxV = Utils.findRequiredView(source, R.id.big_box, "field 'bigBoxV'");
    target.userNameV = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNameV'", TextView.class);
    target.bigIntroduceV = Utils.findRequiredViewAsType(source, R.id.big_introduce, "field 'bigIntroduceV'", TextView.class);
    target.contentPayIconV = Utils.findRequiredViewAsType(source, R.id.content_pay_icon, "field 'contentPayIconV'", FrescoImageView.class);
    target.stickynavlayoutIndicatorV = Utils.findRequiredView(source, R.id.id_stickynavlayout_indicator, "field 'stickynavlayoutIndicatorV'");
    target.bigCreatTimeV = Utils.findRequiredViewAsType(source, R.id.big_creat_time, "field 'bigCreatTimeV'", TextView.class);
    target.bidCollectionNameV = Utils.findRequiredViewAsType(source, R.id.bid_collection_name, "field 'bidCollectionNameV'", TextView.class);
    target.bidUserNameV = Utils.findRequiredViewAsType(source, R.id.bid_user_name, "field 'bidUserNameV'", TextView.class);
    // The description names only the method because the activity has no field for this view; it is
    // kept only in viewtimeline_icon_left for unbind.
    view = Utils.findRequiredView(source, R.id.timeline_icon_left, "method 'iconClick'");
    viewtimeline_icon_left = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iconClick();
      }
    });
    // big_nvi_back is click-only and runs bigNviBackClick; it is held only in viewbig_nvi_back.
    view = Utils.findRequiredView(source, R.id.big_nvi_back, "method 'bigNviBackClick'");
    viewbig_nvi_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bigNviBackClick();
      }
    });
    // Click-only view with id stickynavlayout_indicator, separate from the
    // id_stickynavlayout_indicator view bound as a field above.
    view = Utils.findRequiredView(source, R.id.stickynavlayout_indicator, "method 'stickynavlayout_indicatorClick'");
    viewstickynavlayout_indicator = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stickynavlayout_indicatorClick();
      }
    });
    // Third view leading to bigUserBoxClick; it is click-only and held in viewuser_home_info.
    view = Utils.findRequiredView(source, R.id.user_home_info, "method 'bigUserBoxClick'");
    viewuser_home_info = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bigUserBoxClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local lets this.target be nulled before the fields are cleared, so a repeat
    // call reaches the check and throws.
    ContentCollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields read null, so activity code that runs after unbind
    // must not use them.
    target.iconV = null;
    target.nameV = null;
    target.picBgV = null;
    target.blankStatueV = null;
    target.naviTitleV = null;
    target.tabBox = null;
    target.headV = null;
    target.viewPager = null;
    target.collectionNameV = null;
    target.topboxV = null;
    target.sortTextV = null;
    target.readNumV = null;
    target.introduceV = null;
    target.updateTimeV = null;
    target.blankForStatueV = null;
    target.switchIconV = null;
    target.stickyNavLayout = null;
    target.bgShadeV = null;
    target.headTagV = null;
    target.bidHeadTagV = null;
    target.subscribeBoxV = null;
    target.subscribeStateV = null;
    target.subscribeStateIconV = null;
    target.bigPicBgV = null;
    target.subscribeV = null;
    target.userlayoutV = null;
    target.bigIconV = null;
    target.bigHeadv = null;
    target.bigBoxV = null;
    target.userNameV = null;
    target.bigIntroduceV = null;
    target.contentPayIconV = null;
    target.stickynavlayoutIndicatorV = null;
    target.bigCreatTimeV = null;
    target.bidCollectionNameV = null;
    target.bidUserNameV = null;
    // Each listener captures the activity, so removing it from the view stops the view from
    // keeping the activity reachable; the stored view is then dropped.
    viewhead.setOnClickListener(null);
    viewhead = null;
    viewsort_text.setOnClickListener(null);
    viewsort_text = null;
    viewswitch_icon.setOnClickListener(null);
    viewswitch_icon = null;
    viewsubscribe_box.setOnClickListener(null);
    viewsubscribe_box = null;
    viewsubscribe_view.setOnClickListener(null);
    viewsubscribe_view = null;
    viewuserlayout.setOnClickListener(null);
    viewuserlayout = null;
    viewbig_icon.setOnClickListener(null);
    viewbig_icon = null;
    viewtimeline_icon_left.setOnClickListener(null);
    viewtimeline_icon_left = null;
    viewbig_nvi_back.setOnClickListener(null);
    viewbig_nvi_back = null;
    viewstickynavlayout_indicator.setOnClickListener(null);
    viewstickynavlayout_indicator = null;
    viewuser_home_info.setOnClickListener(null);
    viewuser_home_info = null;
  }
}
