/*
 * Wires a ShowCircleVideoDataView to the views under a given root. Each clickable child gets a
 * debounced listener that forwards to one of the target's handlers, and the matching views of the
 * first and second item are collected into two-element arrays on the target. The constructor does
 * all lookups at once and throws if any required view is absent. Each view that carries a listener
 * is kept in its own field so unbind can detach it. unbind nulls the target's view fields and may
 * run only once.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ShowCircleVideoDataView_ViewBinding implements Unbinder {
  /**
   * Target whose fields are filled and whose handlers are called. unbind sets it to null, which is
   * how a second unbind call is detected.
   */
  private ShowCircleVideoDataView target;

  /**
   * Holds the covermap view so its click listener can be removed in unbind; each following View
   * field does the same for the view assigned to it in the constructor.
   */
  private View view2131234415;

  private View view2131233032;

  private View view2131230846;

  private View view2131234414;

  private View view2131233031;

  private View view2131230847;

  private View view2131231559;

  private View view2131231558;

  private View view2131234876;

  private View view2131234880;

  private View view2131234879;

  private View view2131234878;

  private View view2131231540;

  private View view2131231536;

  private View view2131231541;

  private View view2131231537;

  public ShowCircleVideoDataView_ViewBinding(final ShowCircleVideoDataView target, View source) {
    this.target = target;

    // findRequiredView throws, with the quoted description, if the id is absent from source, so a
    // layout lacking any of these ids fails here rather than later on a null field.
    target.bigPicListTwoV = Utils.findRequiredView(source, R.id.big_pic_list_two, "field 'bigPicListTwoV'");
    View view;
    // The cover image, description and cover_one views of the first item all route to itemClick,
    // so a tap anywhere on the item acts the same.
    view = Utils.findRequiredView(source, R.id.covermap, "method 'itemClick'");
    view2131234415 = view;
    // The debouncing listener drops a click that arrives before the previous one has been released
    // on the main thread, so a quick double tap calls itemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter captured by this listener, so the listener
        // keeps the data view reachable until unbind clears it.
        target.itemClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.des, "method 'itemClick'");
    view2131233032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cover_one, "method 'itemClick'");
    view2131230846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
    // The second item's covermap_two, des2 and cover_two views route to itemTwoClick, mirroring
    // the first item's three views.
    view = Utils.findRequiredView(source, R.id.covermap_two, "method 'itemTwoClick'");
    view2131234414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemTwoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.des2, "method 'itemTwoClick'");
    view2131233031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemTwoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cover_two, "method 'itemTwoClick'");
    view2131230847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemTwoClick();
      }
    });
    // The avatar, avatar tag and user name of the first item share headClick; the next three views
    // do the same for the second item through headTwoClick.
    view = Utils.findRequiredView(source, R.id.head, "method 'headClick'");
    view2131231559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.head_tag, "method 'headClick'");
    view2131231558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_name, "method 'headClick'");
    view2131234876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.head_two, "method 'headTwoClick'");
    view2131234880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headTwoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.head_tag_two, "method 'headTwoClick'");
    view2131234879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headTwoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_name_two, "method 'headTwoClick'");
    view2131234878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headTwoClick();
      }
    });
    // Each item's applaud icon and applaud count share one handler: applaudboxClick for the first
    // item and applaudboxTwoClick for the second.
    view = Utils.findRequiredView(source, R.id.applaudicon, "method 'applaudboxClick'");
    view2131231540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applaudboxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.applauds_count, "method 'applaudboxClick'");
    view2131231536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applaudboxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.applaudicon_two, "method 'applaudboxTwoClick'");
    view2131231541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applaudboxTwoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.applauds_count_two, "method 'applaudboxTwoClick'");
    view2131231537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applaudboxTwoClick();
      }
    });
    // Each array holds the first item's view at index 0 and the second item's at index 1, so the
    // data view can fill both items by index. arrayFilteringNull drops null entries, but the
    // required lookups throw before they could return null, so every array here has two elements.
    target.picVs = Utils.arrayFilteringNull(Utils.<FrescoImageView>findRequiredViewAsType(source, R.id.covermap, "field 'picVs'", FrescoImageView.class), Utils.<FrescoImageView>findRequiredViewAsType(source, R.id.covermap_two, "field 'picVs'", FrescoImageView.class));
    target.picNumberVs = Utils.arrayFilteringNull(Utils.<TextView>findRequiredViewAsType(source, R.id.pic_number, "field 'picNumberVs'", TextView.class), Utils.<TextView>findRequiredViewAsType(source, R.id.pic_number_two, "field 'picNumberVs'", TextView.class));
    target.covers = Utils.arrayFilteringNull(Utils.findRequiredView(source, R.id.cover_one, "field 'covers'"), Utils.findRequiredView(source, R.id.cover_two, "field 'covers'"));
    target.headVs = Utils.arrayFilteringNull(Utils.<FrescoImageView>findRequiredViewAsType(source, R.id.head, "field 'headVs'", FrescoImageView.class), Utils.<FrescoImageView>findRequiredViewAsType(source, R.id.head_two, "field 'headVs'", FrescoImageView.class));
    target.userNameVs = Utils.arrayFilteringNull(Utils.<TextView>findRequiredViewAsType(source, R.id.user_name, "field 'userNameVs'", TextView.class), Utils.<TextView>findRequiredViewAsType(source, R.id.user_name_two, "field 'userNameVs'", TextView.class));
    target.applaudiconVs = Utils.arrayFilteringNull(Utils.<ImageView>findRequiredViewAsType(source, R.id.applaudicon, "field 'applaudiconVs'", ImageView.class), Utils.<ImageView>findRequiredViewAsType(source, R.id.applaudicon_two, "field 'applaudiconVs'", ImageView.class));
    target.applaudsCountVs = Utils.arrayFilteringNull(Utils.<TextView>findRequiredViewAsType(source, R.id.applauds_count, "field 'applaudsCountVs'", TextView.class), Utils.<TextView>findRequiredViewAsType(source, R.id.applauds_count_two, "field 'applaudsCountVs'", TextView.class));
    // des pairs des and des2, the same views already wired to itemClick and itemTwoClick above.
    target.des = Utils.arrayFilteringNull(Utils.<TextView>findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class), Utils.<TextView>findRequiredViewAsType(source, R.id.des2, "field 'des'", TextView.class));
    target.headTag = Utils.arrayFilteringNull(Utils.<FrescoImageView>findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class), Utils.<FrescoImageView>findRequiredViewAsType(source, R.id.head_tag_two, "field 'headTag'", FrescoImageView.class));
    // icon_play1 and icon_play2 are bound only as fields and get no click listener.
    target.iconPlays = Utils.arrayFilteringNull(Utils.<ImageView>findRequiredViewAsType(source, R.id.icon_play1, "field 'iconPlays'", ImageView.class), Utils.<ImageView>findRequiredViewAsType(source, R.id.icon_play2, "field 'iconPlays'", ImageView.class));
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first means a second unbind call hits the
    // null check and throws instead of clearing twice.
    ShowCircleVideoDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields leaves the data view with no references into a view tree that may be
    // discarded.
    target.bigPicListTwoV = null;
    target.picVs = null;
    target.picNumberVs = null;
    target.covers = null;
    target.headVs = null;
    target.userNameVs = null;
    target.applaudiconVs = null;
    target.applaudsCountVs = null;
    target.des = null;
    target.headTag = null;
    target.iconPlays = null;

    // Each anonymous listener holds target, so removing the listeners stops the views from keeping
    // the data view reachable. These fields are non-null here because the constructor either
    // assigns all of them or throws.
    view2131234415.setOnClickListener(null);
    view2131234415 = null;
    view2131233032.setOnClickListener(null);
    view2131233032 = null;
    view2131230846.setOnClickListener(null);
    view2131230846 = null;
    view2131234414.setOnClickListener(null);
    view2131234414 = null;
    view2131233031.setOnClickListener(null);
    view2131233031 = null;
    view2131230847.setOnClickListener(null);
    view2131230847 = null;
    view2131231559.setOnClickListener(null);
    view2131231559 = null;
    view2131231558.setOnClickListener(null);
    view2131231558 = null;
    view2131234876.setOnClickListener(null);
    view2131234876 = null;
    view2131234880.setOnClickListener(null);
    view2131234880 = null;
    view2131234879.setOnClickListener(null);
    view2131234879 = null;
    view2131234878.setOnClickListener(null);
    view2131234878 = null;
    view2131231540.setOnClickListener(null);
    view2131231540 = null;
    view2131231536.setOnClickListener(null);
    view2131231536 = null;
    view2131231541.setOnClickListener(null);
    view2131231541 = null;
    view2131231537.setOnClickListener(null);
    view2131231537 = null;
  }
}
