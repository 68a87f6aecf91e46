/*
 * Connects VideoGridDataView to its layout. It resolves the title, fills the four parallel arrays
 * of images, titles, durations and boxes, attaches click handlers to six views, and reverses all
 * of that in unbind. Both views on each small side call the same method, so tapping the small
 * image or its title opens the same video. Each clickable view is also kept in its own field so
 * unbind can detach its listener.
 */
package net.duohuo.magappx.video.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;

public class VideoGridDataView_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private VideoGridDataView target;

  /**
   * This field and the five below it are kept only so unbind can remove their listeners. The
   * click-only views are not stored on the target through them.
   */
  private View picCoverView;

  private View picSmallLeftView;

  private View picLeftTitleView;

  private View picSmallRightView;

  private View picRightTitleView;

  private View albumView;

  public VideoGridDataView_ViewBinding(final VideoGridDataView target, View source) {
    this.target = target;

    View view;
    // Looked up through butterknife.R.id.title, matching the id named on the titleV field. Every
    // other id here comes from the app's R class.
    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
    // Only the cover image gets a click handler in the cover slot. Its title and duration views
    // are not clickable.
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.pic_cover, "method 'picCoverClick'");
    picCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picCoverClick();
      }
    });
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.pic_small_left, "method 'picLeftClick'");
    picSmallLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picLeftClick();
      }
    });
    // The left title shares picLeftClick with the left image, so both lead to slot 1.
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.pic_left_title, "method 'picLeftClick'");
    picLeftTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picLeftClick();
      }
    });
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.pic_small_right, "method 'picRightClick'");
    picSmallRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picRightClick();
      }
    });
    // The right title shares picRightClick with the right image, so both lead to slot 2.
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.pic_right_title, "method 'picRightClick'");
    picRightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picRightClick();
      }
    });
    // The album view is looked up only for its click and is not stored on the target.
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.album, "method 'albumClick'");
    albumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.albumClick();
      }
    });
    // This order sets the slot index that bindView and the click methods rely on: 0 is the cover,
    // 1 the left and 2 the right. The same image views already got listeners above; this lookup
    // only fills the array.
    target.picCoverVs = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic_cover, "field 'picCoverVs'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic_small_left, "field 'picCoverVs'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic_small_right, "field 'picCoverVs'", FrescoImageView.class));
    target.titleVs = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic_cover_title, "field 'titleVs'", TextView.class), 
        Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic_left_title, "field 'titleVs'", TextView.class), 
        Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic_right_title, "field 'titleVs'", TextView.class));
    target.durationVs = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic_cover_duration, "field 'durationVs'", TextView.class), 
        Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic_left_duration, "field 'durationVs'", TextView.class), 
        Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic_right_duration, "field 'durationVs'", TextView.class));
    target.boxVs = Utils.arrayFilteringNull(
        Utils.findRequiredView(source, net.duohuo.magapp.R.id.cover_box, "field 'boxVs'"), 
        Utils.findRequiredView(source, net.duohuo.magapp.R.id.pic_left_box, "field 'boxVs'"), 
        Utils.findRequiredView(source, net.duohuo.magapp.R.id.pic_right_box, "field 'boxVs'"));
  }

  @Override
  public void unbind() {
    VideoGridDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields go first, then each clickable view loses its listener.
    target.titleV = null;
    target.picCoverVs = null;
    target.titleVs = null;
    target.durationVs = null;
    target.boxVs = null;

    // Each listener is removed before its field is dropped, so the anonymous listeners stop
    // holding the target.
    picCoverView.setOnClickListener(null);
    picCoverView = null;
    picSmallLeftView.setOnClickListener(null);
    picSmallLeftView = null;
    picLeftTitleView.setOnClickListener(null);
    picLeftTitleView = null;
    picSmallRightView.setOnClickListener(null);
    picSmallRightView = null;
    picRightTitleView.setOnClickListener(null);
    picRightTitleView = null;
    albumView.setOnClickListener(null);
    albumView = null;
  }
}
