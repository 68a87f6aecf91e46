/*
 * Connects a WeiBoInfoListDataView to the views of its layout and wires their click handlers, then
 * undoes both in unbind. The constructor looks up each id under source, casts the view to the
 * field's type and stores it on the target. For each clickable view it attaches a Butter Knife
 * DebouncingOnClickListener that forwards to a method on the target. Each view that gets a
 * listener is also kept in a field of this class, so unbind can detach it even where the target
 * has no field for it. The target's view fields are valid only between construction and unbind,
 * and unbind may run only once.
 */
package net.duohuo.magappx.info.dataview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.textview.QMUISpanTouchFixTextView;

public class WeiBoInfoListDataView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released, which is how a second unbind call is caught.
   */
  private WeiBoInfoListDataView target;

  /**
   * One field per view that received a click listener, held only so unbind can call
   * setOnClickListener(null) on it; circle_name, top and pic1 to pic3 have no matching field on
   * the target, so these are their only references here.
   */
  private View headClickView;
  private View picClickView;
  private View shareClickView;
  private View commentClickView;
  private View thumbsUpClickView;
  private View maskClickView;
  private View contentClickView;
  private View coverClickView;
  private View circleNameClickView;
  private View topClickView;
  private View pic1ClickView;
  private View pic2ClickView;
  private View pic3ClickView;

  /**
   * Every lookup is required: if source has no view with an id, findRequiredView throws
   * IllegalStateException naming the field or method from the description string, and a view of
   * the wrong class fails in castView, so a layout change must keep every id and type listed here.
   */
  public WeiBoInfoListDataView_ViewBinding(final WeiBoInfoListDataView target, View source) {
    this.target = target;

    View view;
    // The head view is both stored as headV and made clickable; the same steps of find, cast,
    // remember and set listener repeat for each view that is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.head, "field 'headV' and method 'headClick'");
    target.headV = Utils.castView(view, R.id.head, "field 'headV'", FrescoImageView.class);
    headClickView = view;
    // DebouncingOnClickListener ignores repeat clicks that come in too quickly, so a fast double
    // tap normally reaches headClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headClick();
      }
    });
    target.headPendant = Utils.findRequiredViewAsType(source, R.id.head_pendant, "field 'headPendant'", FrescoImageView.class);
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
    // The time and title ids come from butterknife.R, and content and top below come from
    // net.duohuo.core.R and com.haodanku.sdk.R; each lookup succeeds only if the layout's view
    // carries the id value that class holds.
    target.timeV = Utils.findRequiredViewAsType(source, butterknife.R.id.time, "field 'timeV'", TextView.class);
    target.titleV = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleV'", TextView.class);
    target.layoutPicBoxV = Utils.findRequiredViewAsType(source, R.id.pic_box, "field 'layoutPicBoxV'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.pic_layout_single_pic, "field 'bigPicV' and method 'picClick'");
    target.bigPicV = Utils.castView(view, R.id.pic_layout_single_pic, "field 'bigPicV'", FrescoImageView.class);
    picClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // picClick receives the clicked view p0, unlike the other handlers, so the target can tell
        // the single large picture from pic1, pic2 and pic3, which call the same method below.
        target.picClick(p0);
      }
    });
    target.picBoxV = Utils.findRequiredViewAsType(source, R.id.pic_layout_picboxs, "field 'picBoxV'", LinearLayout.class);
    target.imageViewV = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'imageViewV'", ImageView.class);
    target.imageView1V = Utils.findRequiredViewAsType(source, R.id.pic_layout_single_play_1, "field 'imageView1V'", ImageView.class);
    target.imageView2V = Utils.findRequiredViewAsType(source, R.id.pic_layout_single_play_2, "field 'imageView2V'", ImageView.class);
    target.imageView3V = Utils.findRequiredViewAsType(source, R.id.pic_layout_single_play_3, "field 'imageView3V'", ImageView.class);
    target.clickNumberV = Utils.findRequiredViewAsType(source, R.id.click_number, "field 'clickNumberV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share, "field 'shareV' and method 'shareClick'");
    target.shareV = Utils.castView(view, R.id.share, "field 'shareV'", LinearLayout.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick();
      }
    });
    // The comment button, mask, content text, cover and top views all forward to the same
    // itemClick, so a tap on any of them takes the same path in the target.
    view = Utils.findRequiredView(source, R.id.comment, "field 'comment' and method 'itemClick'");
    target.comment = Utils.castView(view, R.id.comment, "field 'comment'", LinearLayout.class);
    commentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.thumbs_up, "field 'thumbsUp' and method 'applaudClick'");
    target.thumbsUp = Utils.castView(view, R.id.thumbs_up, "field 'thumbsUp'", LinearLayout.class);
    thumbsUpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applaudClick();
      }
    });
    target.zanV = Utils.findRequiredViewAsType(source, R.id.applaudicon, "field 'zanV'", ImageView.class);
    target.numnberZan = Utils.findRequiredViewAsType(source, R.id.pic_zan, "field 'numnberZan'", TextView.class);
    // maskViewV and coverV are kept as plain View, so findRequiredView is enough and no cast is
    // needed.
    view = Utils.findRequiredView(source, R.id.mask_view, "field 'maskViewV' and method 'itemClick'");
    target.maskViewV = view;
    maskClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
    target.imageNumV = Utils.findRequiredViewAsType(source, R.id.image_num, "field 'imageNumV'", TextView.class);
    view = Utils.findRequiredView(source, net.duohuo.core.R.id.content, "field 'contentV' and method 'itemClick'");
    target.contentV = Utils.castView(view, net.duohuo.core.R.id.content, "field 'contentV'", QMUISpanTouchFixTextView.class);
    contentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
    target.goodsContentBoxV = Utils.findRequiredView(source, R.id.goods_content_box, "field 'goodsContentBoxV'");
    target.longcontentV = Utils.findRequiredViewAsType(source, R.id.longcontent, "field 'longcontentV'", TextView.class);
    target.audioCoverBoxV = Utils.findRequiredView(source, R.id.audio_cover_box, "field 'audioCoverBoxV'");
    target.voicePaddingV = Utils.findRequiredView(source, R.id.voice_padding, "field 'voicePaddingV'");
    target.singlePicV = Utils.findRequiredViewAsType(source, R.id.single_pic, "field 'singlePicV'", FrescoImageView.class);
    target.audioNoPicBoxV = Utils.findRequiredViewAsType(source, R.id.audio_no_pic_box, "field 'audioNoPicBoxV'", LinearLayout.class);
    target.audioPicBoxv = Utils.findRequiredViewAsType(source, R.id.audio_pic_box, "field 'audioPicBoxv'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cover, "field 'coverV' and method 'itemClick'");
    target.coverV = view;
    coverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_name, "method 'circleNameClick'");
    circleNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.circleNameClick();
      }
    });
    view = Utils.findRequiredView(source, com.haodanku.sdk.R.id.top, "method 'itemClick'");
    topClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
    // pic1 to pic3 are looked up twice, here for their listeners and again below for picVs; both
    // lookups return the same view, so the listeners and the array refer to the same three images.
    view = Utils.findRequiredView(source, R.id.pic1, "method 'picClick'");
    pic1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pic2, "method 'picClick'");
    pic2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pic3, "method 'picClick'");
    pic3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picClick(p0);
      }
    });
    // arrayFilteringNull builds the array without null entries; since each required lookup either
    // returns a view or throws, picVs always holds three elements, in the order pic1, pic2, pic3.
    target.picVs = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.pic1, "field 'picVs'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic2, "field 'picVs'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic3, "field 'picVs'", FrescoImageView.class));
  }

  @Override
  public void unbind() {
    WeiBoInfoListDataView target = this.target;
    // Throws on a second call, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field on the target is nulled so it no longer references the layout's views; code
    // in the target that reads them after unbind sees null.
    target.headV = null;
    target.headPendant = null;
    target.headTag = null;
    target.timeV = null;
    target.titleV = null;
    target.layoutPicBoxV = null;
    target.bigPicV = null;
    target.picBoxV = null;
    target.imageViewV = null;
    target.imageView1V = null;
    target.imageView2V = null;
    target.imageView3V = null;
    target.clickNumberV = null;
    target.shareV = null;
    target.comment = null;
    target.thumbsUp = null;
    target.zanV = null;
    target.numnberZan = null;
    target.maskViewV = null;
    target.imageNumV = null;
    target.contentV = null;
    target.goodsContentBoxV = null;
    target.longcontentV = null;
    target.audioCoverBoxV = null;
    target.voicePaddingV = null;
    target.singlePicV = null;
    target.audioNoPicBoxV = null;
    target.audioPicBoxv = null;
    target.coverV = null;
    target.picVs = null;

    // Listeners are removed through the stored views rather than the target's fields, which are
    // already null here and do not exist for circle_name, top and pic1 to pic3; each stored view
    // is then nulled.
    headClickView.setOnClickListener(null);
    headClickView = null;
    picClickView.setOnClickListener(null);
    picClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    commentClickView.setOnClickListener(null);
    commentClickView = null;
    thumbsUpClickView.setOnClickListener(null);
    thumbsUpClickView = null;
    maskClickView.setOnClickListener(null);
    maskClickView = null;
    contentClickView.setOnClickListener(null);
    contentClickView = null;
    coverClickView.setOnClickListener(null);
    coverClickView = null;
    circleNameClickView.setOnClickListener(null);
    circleNameClickView = null;
    topClickView.setOnClickListener(null);
    topClickView = null;
    pic1ClickView.setOnClickListener(null);
    pic1ClickView = null;
    pic2ClickView.setOnClickListener(null);
    pic2ClickView = null;
    pic3ClickView.setOnClickListener(null);
    pic3ClickView = null;
  }
}
