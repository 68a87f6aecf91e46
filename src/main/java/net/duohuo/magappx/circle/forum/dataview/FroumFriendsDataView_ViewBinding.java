/*
 * Binds the views of a friends-feed item layout into the fields of a FroumFriendsDataView and
 * routes their clicks to its handler methods, using ButterKnife's Unbinder contract. The
 * constructor does all the lookups against the inflated source view and attaches debounced click
 * listeners, keeping each clicked view in a field of its own. unbind() reverses this by nulling
 * every bound field on the target and detaching each listener, and it may run only once per
 * binding.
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

public class FroumFriendsDataView_ViewBinding implements Unbinder {
  /**
   * The view being bound; it stays set from construction until unbind(), and null afterwards marks
   * the binding as cleared.
   */
  private FroumFriendsDataView target;

  /**
   * Each of these view fields keeps a view that received a click listener, so unbind() can detach
   * it later; they are not exposed to the target.
   */
  private View view2131624137;

  private View view2131624819;

  private View view2131624820;

  private View view2131624821;

  private View view2131624479;

  private View view2131624481;

  private View view2131624482;

  public FroumFriendsDataView_ViewBinding(final FroumFriendsDataView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source layout, and the quoted
    // description names the field and method in that error. The same view is then cast for the
    // field and given the click handler.
    view = Utils.findRequiredView(source, R.id.head, "field 'headV' and method 'toUserHomeClick'");
    target.headV = Utils.castView(view, R.id.head, "field 'headV'", FrescoImageView.class);
    view2131624137 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // dispatched, so quick double taps call toUserHomeClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toUserHomeClick(p0);
      }
    });
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
    target.contentV = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentV'", TextView.class);
    target.layoutPicBoxV = Utils.findRequiredViewAsType(source, R.id.pic_box, "field 'layoutPicBoxV'", LinearLayout.class);
    // The single large picture shares picClick with pic1 to pic3, so picClick receives the clicked
    // view and must tell them apart itself.
    view = Utils.findRequiredView(source, R.id.pic_layout_single_pic, "field 'bigPicV' and method 'picClick'");
    target.bigPicV = Utils.castView(view, R.id.pic_layout_single_pic, "field 'bigPicV'", FrescoImageView.class);
    view2131624819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picClick(p0);
      }
    });
    target.picBoxV = Utils.findRequiredViewAsType(source, R.id.pic_layout_picboxs, "field 'picBoxV'", LinearLayout.class);
    target.imageViewV = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'imageViewV'", ImageView.class);
    target.timeV = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeV'", TextView.class);
    target.applaudsCount = Utils.findRequiredViewAsType(source, R.id.applauds_count, "field 'applaudsCount'", TextView.class);
    target.applaudboxs = Utils.findRequiredViewAsType(source, R.id.applauds, "field 'applaudboxs'", LinearLayout.class);
    target.firstComment = Utils.findRequiredViewAsType(source, R.id.first_comment, "field 'firstComment'", TextView.class);
    target.secondComment = Utils.findRequiredViewAsType(source, R.id.second_comment, "field 'secondComment'", TextView.class);
    target.thirdComment = Utils.findRequiredViewAsType(source, R.id.third_comment, "field 'thirdComment'", TextView.class);
    target.forthComment = Utils.findRequiredViewAsType(source, R.id.forth_comment, "field 'forthComment'", TextView.class);
    target.fifthComment = Utils.findRequiredViewAsType(source, R.id.fifth_comment, "field 'fifthComment'", TextView.class);
    target.commentMore = Utils.findRequiredViewAsType(source, R.id.comment_more, "field 'commentMore'", TextView.class);
    // commentLineV and llBoxV are bound as plain View with no cast, so any widget type is accepted
    // for these ids.
    target.commentLineV = Utils.findRequiredView(source, R.id.comment_line, "field 'commentLineV'");
    target.commentBox = Utils.findRequiredViewAsType(source, R.id.comment_box, "field 'commentBox'", LinearLayout.class);
    target.llBoxV = Utils.findRequiredView(source, R.id.ll_box, "field 'llBoxV'");
    // pic1, pic2 and pic3 are looked up twice: here only for their click handlers, and again below
    // to fill the picsV array.
    view = Utils.findRequiredView(source, R.id.pic1, "method 'picClick'");
    view2131624820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pic2, "method 'picClick'");
    view2131624821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pic3, "method 'picClick'");
    view2131624479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picClick(p0);
      }
    });
    // item_view forwards to linkClick and more forwards to moreClick, and neither view is stored
    // on the target as a field.
    view = Utils.findRequiredView(source, R.id.item_view, "method 'linkClick'");
    view2131624481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linkClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "method 'moreClick'");
    view2131624482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreClick(p0);
      }
    });
    // The array keeps the order pic1, pic2, pic3, so picsV[0] is pic1; null entries would be
    // dropped, which would shift the indexes.
    target.picsV = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.pic1, "field 'picsV'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic2, "field 'picsV'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic3, "field 'picsV'", FrescoImageView.class));
    // videoPlay holds the three play overlay icons in the same order as the three pictures in
    // picsV.
    target.videoPlay = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.pic_layout_single_play_1, "field 'videoPlay'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic_layout_single_play_2, "field 'videoPlay'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic_layout_single_play_3, "field 'videoPlay'", ImageView.class));
  }

  @Override
  public void unbind() {
    FroumFriendsDataView target = this.target;
    // A second unbind() on the same binding fails here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, so the binding no longer references the target even while the
    // steps below run.
    this.target = null;

    target.headV = null;
    target.headTag = null;
    target.contentV = null;
    target.layoutPicBoxV = null;
    target.bigPicV = null;
    target.picBoxV = null;
    target.imageViewV = null;
    target.timeV = null;
    target.applaudsCount = null;
    target.applaudboxs = null;
    target.firstComment = null;
    target.secondComment = null;
    target.thirdComment = null;
    target.forthComment = null;
    target.fifthComment = null;
    target.commentMore = null;
    target.commentLineV = null;
    target.commentBox = null;
    target.llBoxV = null;
    target.picsV = null;
    target.videoPlay = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // data view reachable after unbind.
    view2131624137.setOnClickListener(null);
    view2131624137 = null;
    view2131624819.setOnClickListener(null);
    view2131624819 = null;
    view2131624820.setOnClickListener(null);
    view2131624820 = null;
    view2131624821.setOnClickListener(null);
    view2131624821 = null;
    view2131624479.setOnClickListener(null);
    view2131624479 = null;
    view2131624481.setOnClickListener(null);
    view2131624481 = null;
    view2131624482.setOnClickListener(null);
    view2131624482 = null;
  }
}
