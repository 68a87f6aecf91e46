/*
 * Links ForumItemDataView to its inflated layout: fills each annotated field with the view of the
 * matching id and sends clicks from eleven views to target.click. Every listener is a
 * DebouncingOnClickListener, so a quick second tap right after the first is ignored. The
 * constructor must run before any field is read, and unbind releases everything it set up.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ForumItemDataView_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the fields; it becomes null after the first unbind.
   */
  private ForumItemDataView target;

  /**
   * Each of the eleven View fields keeps a view that got a click listener, so unbind can remove
   * that listener later.
   */
  private View view7f090f81;

  private View view7f0901ee;

  private View view7f09059b;

  private View view7f0901f5;

  private View view7f0901c8;

  private View view7f090133;

  private View view7f0902af;

  private View view7f090111;

  private View view7f0900fa;

  private View view7f09096a;

  private View view7f090af6;

  public ForumItemDataView_ViewBinding(final ForumItemDataView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, so a missing head view fails
    // here rather than later in bindView; the string is used only in that error message.
    view = Utils.findRequiredView(source, R.id.head, "field 'headV' and method 'click'");
    target.headV = Utils.castView(view, R.id.head, "field 'headV'", FrescoImageView.class);
    view7f090f81 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Views that are only displayed are looked up and cast in one call and get no listener.
    target.timeV = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeV'", TextView.class);
    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
    // The large picture is both a field and a click source, so it is looked up once, cast, and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.pic_layout_single_pic, "field 'bigPicV' and method 'click'");
    target.bigPicV = Utils.castView(view, R.id.pic_layout_single_pic, "field 'bigPicV'", FrescoImageView.class);
    view7f0901ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.picBoxV = Utils.findRequiredViewAsType(source, R.id.pic_layout_picboxs, "field 'picBoxV'", LinearLayout.class);
    target.imageViewV = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'imageViewV'", ImageView.class);
    target.imageView1V = Utils.findRequiredViewAsType(source, R.id.pic_layout_single_play_1, "field 'imageView1V'", ImageView.class);
    target.imageView2V = Utils.findRequiredViewAsType(source, R.id.pic_layout_single_play_2, "field 'imageView2V'", ImageView.class);
    target.imageView3V = Utils.findRequiredViewAsType(source, R.id.pic_layout_single_play_3, "field 'imageView3V'", ImageView.class);
    // The three row pictures follow the same pattern; their tags, set in bindView, tell click
    // which index to open.
    view = Utils.findRequiredView(source, R.id.pic1, "field 'pic1V' and method 'click'");
    target.pic1V = Utils.castView(view, R.id.pic1, "field 'pic1V'", FrescoImageView.class);
    view7f0902af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pic2, "field 'pic2V' and method 'click'");
    target.pic2V = Utils.castView(view, R.id.pic2, "field 'pic2V'", FrescoImageView.class);
    view7f090111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pic3, "field 'pic3V' and method 'click'");
    target.pic3V = Utils.castView(view, R.id.pic3, "field 'pic3V'", FrescoImageView.class);
    view7f0900fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.clickNumberV = Utils.findRequiredViewAsType(source, R.id.click_number, "field 'clickNumberV'", TextView.class);
    target.applaudsCountV = Utils.findRequiredViewAsType(source, R.id.applauds_count, "field 'applaudsCountV'", TextView.class);
    target.zanV = Utils.findRequiredViewAsType(source, R.id.pic_zan, "field 'zanV'", ImageView.class);
    // Share, comment, thumbs up, pic_box, layout and top have no field in the target; only their
    // listeners matter, so just the view reference is kept.
    view = Utils.findRequiredView(source, R.id.share, "method 'click'");
    view7f09059b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment, "method 'click'");
    view7f0901f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.thumbs_up, "method 'click'");
    view7f0901c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // pic_box sends its clicks to the same picture branch as the individual pictures even though
    // bindView gives it no tag.
    view = Utils.findRequiredView(source, R.id.pic_box, "method 'click'");
    view7f090133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout, "method 'click'");
    view7f09096a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top, "method 'click'");
    view7f090af6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Can be called once per binding: a second call finds target null and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    ForumItemDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first so a failure in the lines below cannot lead to a second unbind
    // running.
    this.target = null;

    // Every field set in the constructor is cleared so the target no longer holds its views.
    target.headV = null;
    target.timeV = null;
    target.titleV = null;
    target.bigPicV = null;
    target.picBoxV = null;
    target.imageViewV = null;
    target.imageView1V = null;
    target.imageView2V = null;
    target.imageView3V = null;
    target.pic1V = null;
    target.pic2V = null;
    target.pic3V = null;
    target.clickNumberV = null;
    target.applaudsCountV = null;
    target.zanV = null;

    // Removing each listener drops the anonymous class's reference to target as well.
    view7f090f81.setOnClickListener(null);
    view7f090f81 = null;
    view7f0901ee.setOnClickListener(null);
    view7f0901ee = null;
    view7f0902af.setOnClickListener(null);
    view7f0902af = null;
    view7f090111.setOnClickListener(null);
    view7f090111 = null;
    view7f0900fa.setOnClickListener(null);
    view7f0900fa = null;
    view7f09059b.setOnClickListener(null);
    view7f09059b = null;
    view7f0901f5.setOnClickListener(null);
    view7f0901f5 = null;
    view7f0901c8.setOnClickListener(null);
    view7f0901c8 = null;
    view7f090133.setOnClickListener(null);
    view7f090133 = null;
    view7f09096a.setOnClickListener(null);
    view7f09096a = null;
    view7f090af6.setOnClickListener(null);
    view7f090af6 = null;
  }
}
