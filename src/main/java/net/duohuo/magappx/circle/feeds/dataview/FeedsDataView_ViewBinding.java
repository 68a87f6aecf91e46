/*
 * ButterKnife binding for FeedsDataView. The constructor looks up each required view in the
 * inflated source, stores it into the target's fields and wires click views to target methods
 * through debouncing listeners. unbind undoes all of this, so the two must run in that order and
 * unbind only once. The constructor throws if a listed id is missing or has the wrong type, and a
 * second unbind throws because target is already null. Several views share one handler, so the
 * target gets the same call, for example itemClick, from more than one view.
 */
package net.duohuo.magappx.circle.feeds.dataview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.textview.QMUISpanTouchFixTextView;

public class FeedsDataView_ViewBinding implements Unbinder {
  /**
   * Holds the view being bound until unbind; it becomes null there, which is how a repeated unbind
   * is detected.
   */
  private FeedsDataView target;

  /**
   * Each of these click fields keeps the exact view whose listener was set, so that unbind can
   * detach it. For views bound only to a method, such as share_view or item_view, this is the only
   * reference the binding keeps.
   */
  private View streamlineBoxClickView;

  private View divineThumbsNumClickView;

  private View divineZanClickView;

  private View divineVideoIconClickView;

  private View divinePicOneClickView;

  private View divinePicTwoClickView;

  private View divinePicThreeClickView;

  private View divineMaskClickView;

  private View coverClickView;

  private View divineHeadBoxClickView;

  private View itemClickView;

  private View maskBoxClickView;

  private View shareClickView;

  private View commentClickView;

  private View thumbsClickView;

  /**
   * Runs every lookup at once, so the target's annotated fields are all non-null once this
   * returns. A single id missing from the layout aborts binding with an exception that carries the
   * quoted field or method description.
   */
  public FeedsDataView_ViewBinding(FeedsDataView target, View source) {
    this.target = target;

    // Reused scratch variable for every view that also gets a click listener. It must be read into
    // the click field before the next lookup overwrites it.
    View view;
    target.topicPartivipationCover = Utils.findRequiredViewAsType(source, R.id.topic_participation_cover, "field 'topicPartivipationCover'", FrescoImageView.class);
    target.time = Utils.findRequiredViewAsType(source, butterknife.R.id.time, "field 'time'", TextView.class);
    target.voicePaddingTopV = Utils.findRequiredView(source, R.id.voice_padding_top, "field 'voicePaddingTopV'");
    target.forwardingContentV = Utils.findRequiredViewAsType(source, R.id.forwarding_content, "field 'forwardingContentV'", TextView.class);
    target.contentV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.content, "field 'contentV'", TextView.class);
    target.audioCoverBoxV = Utils.findRequiredView(source, R.id.audio_cover_box, "field 'audioCoverBoxV'");
    target.audioNoPicBoxV = Utils.findRequiredViewAsType(source, R.id.audio_no_pic_box, "field 'audioNoPicBoxV'", LinearLayout.class);
    target.contentDescV = Utils.findRequiredViewAsType(source, R.id.content_desc, "field 'contentDescV'", QMUISpanTouchFixTextView.class);
    target.contentMoreV = Utils.findRequiredViewAsType(source, R.id.content_more, "field 'contentMoreV'", TextView.class);
    target.audioPicBoxv = Utils.findRequiredViewAsType(source, R.id.audio_pic_box, "field 'audioPicBoxv'", LinearLayout.class);
    target.abnormalViewV = Utils.findRequiredView(source, R.id.abnormalView, "field 'abnormalViewV'");
    target.abnormalTextV = Utils.findRequiredViewAsType(source, R.id.abnormal_text, "field 'abnormalTextV'", TextView.class);
    target.connectViewV = Utils.findRequiredView(source, R.id.connectView, "field 'connectViewV'");
    target.tileBoxV = Utils.findRequiredView(source, R.id.tile_box, "field 'tileBoxV'");
    // The target field is a plain View here, so no cast is needed. The same object goes into the
    // field and into streamlineBoxClickView.
    view = Utils.findRequiredView(source, R.id.streamline_box, "field 'streamlineBoxV' and method 'maskBoxClick'");
    target.streamlineBoxV = view;
    streamlineBoxClickView = view;
    // The debouncing listener drops a tap that arrives before the earlier tap's re-enable has been
    // posted back to the main thread. This keeps a quick double tap from calling the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.maskBoxClick();
      }
    });
    target.streamlineSingleTagV = Utils.findRequiredViewAsType(source, R.id.streamline_single_tag, "field 'streamlineSingleTagV'", TextView.class);
    target.leftStreamlineV = Utils.findRequiredViewAsType(source, R.id.left_streamline, "field 'leftStreamlineV'", ViewGroup.class);
    target.streamlinePicV = Utils.findRequiredViewAsType(source, R.id.streamline_pic, "field 'streamlinePicV'", FrescoImageView.class);
    target.streamlinePlayV = Utils.findRequiredView(source, R.id.streamline_play, "field 'streamlinePlayV'");
    target.streamlineContentTitleV = Utils.findRequiredViewAsType(source, R.id.streamline_content_title, "field 'streamlineContentTitleV'", TextView.class);
    target.llBoxV = Utils.findRequiredView(source, R.id.ll_box, "field 'llBoxV'");
    target.commentBox = Utils.findRequiredViewAsType(source, R.id.comment_box, "field 'commentBox'", LinearLayout.class);
    target.firstComment = Utils.findRequiredViewAsType(source, R.id.first_comment, "field 'firstComment'", TextView.class);
    target.secondComment = Utils.findRequiredViewAsType(source, R.id.second_comment, "field 'secondComment'", TextView.class);
    target.thirdComment = Utils.findRequiredViewAsType(source, R.id.third_comment, "field 'thirdComment'", TextView.class);
    target.forthComment = Utils.findRequiredViewAsType(source, R.id.forth_comment, "field 'forthComment'", TextView.class);
    target.fifthComment = Utils.findRequiredViewAsType(source, R.id.fifth_comment, "field 'fifthComment'", TextView.class);
    target.commentMore = Utils.findRequiredViewAsType(source, R.id.comment_more, "field 'commentMore'", TextView.class);
    target.commentDivineBoxV = Utils.findRequiredViewAsType(source, R.id.comment_divine_box, "field 'commentDivineBoxV'", ViewGroup.class);
    target.divineHeadv = Utils.findRequiredViewAsType(source, R.id.divine_head, "field 'divineHeadv'", FrescoImageView.class);
    target.divineHeadTagV = Utils.findRequiredViewAsType(source, R.id.divine_head_tag, "field 'divineHeadTagV'", FrescoImageView.class);
    target.divineuserNameV = Utils.findRequiredViewAsType(source, R.id.divine_user_name, "field 'divineuserNameV'", TextView.class);
    target.divinelevelV = Utils.findRequiredViewAsType(source, R.id.divine_level, "field 'divinelevelV'", SimpleDraweeView.class);
    target.divinemedalV = Utils.findRequiredViewAsType(source, R.id.divine_medal, "field 'divinemedalV'", SimpleDraweeView.class);
    target.divinellMemberGroup = Utils.findRequiredViewAsType(source, R.id.divine_ll_member_group, "field 'divinellMemberGroup'", LinearLayout.class);
    // Looks the view up once and casts it to TextView separately. A wrong widget type in the
    // layout fails here with the field description, and the uncast view is what gets the listener.
    view = Utils.findRequiredView(source, R.id.divine_thumbs_num, "field 'divineThumbsNumV' and method 'divineZanClick'");
    target.divineThumbsNumV = Utils.castView(view, R.id.divine_thumbs_num, "field 'divineThumbsNumV'", TextView.class);
    divineThumbsNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.divineZanClick();
      }
    });
    // The like icon and the like count beside it both call divineZanClick, so tapping either
    // triggers one action.
    view = Utils.findRequiredView(source, R.id.divine_zan, "field 'divineZanV' and method 'divineZanClick'");
    target.divineZanV = Utils.castView(view, R.id.divine_zan, "field 'divineZanV'", ImageView.class);
    divineZanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.divineZanClick();
      }
    });
    target.divineComentV = Utils.findRequiredViewAsType(source, R.id.divine_coment, "field 'divineComentV'", TextView.class);
    target.divineVideoBoxV = Utils.findRequiredViewAsType(source, R.id.divine_video_box, "field 'divineVideoBoxV'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.divine_video_icon, "field 'divineVideoIconv' and method 'divineVideoIconClick'");
    target.divineVideoIconv = Utils.castView(view, R.id.divine_video_icon, "field 'divineVideoIconv'", FrescoImageView.class);
    divineVideoIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.divineVideoIconClick();
      }
    });
    target.divinePicBoxv = Utils.findRequiredViewAsType(source, R.id.divine_pic_box, "field 'divinePicBoxv'", ViewGroup.class);
    // All three picture views share picOnClick and pass the clicked view p0 along. The target must
    // tell them apart by that argument, for example by comparing it with divinePicOneV.
    view = Utils.findRequiredView(source, R.id.divine_pic_one, "field 'divinePicOneV' and method 'picOnClick'");
    target.divinePicOneV = Utils.castView(view, R.id.divine_pic_one, "field 'divinePicOneV'", FrescoImageView.class);
    divinePicOneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.divine_pic_two, "field 'divinePicTwoV' and method 'picOnClick'");
    target.divinePicTwoV = Utils.castView(view, R.id.divine_pic_two, "field 'divinePicTwoV'", FrescoImageView.class);
    divinePicTwoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.divine_pic_three, "field 'divinePicThreeV' and method 'picOnClick'");
    target.divinePicThreeV = Utils.castView(view, R.id.divine_pic_three, "field 'divinePicThreeV'", FrescoImageView.class);
    divinePicThreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.divine_mask_view, "field 'divineMaskViewV' and method 'divineMaskViewClick'");
    target.divineMaskViewV = Utils.castView(view, R.id.divine_mask_view, "field 'divineMaskViewV'", ViewGroup.class);
    divineMaskClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.divineMaskViewClick();
      }
    });
    target.divineImageNumV = Utils.findRequiredViewAsType(source, R.id.divine_image_num, "field 'divineImageNumV'", TextView.class);
    target.shareIconRedV = Utils.findRequiredViewAsType(source, R.id.share_icon_red, "field 'shareIconRedV'", ImageView.class);
    target.commentV = Utils.findRequiredViewAsType(source, R.id.comment, "field 'commentV'", TextView.class);
    target.zanPic = Utils.findRequiredViewAsType(source, R.id.zan, "field 'zanPic'", ImageView.class);
    target.thumbsNumV = Utils.findRequiredViewAsType(source, R.id.thumbs_num, "field 'thumbsNumV'", TextView.class);
    target.showPicBox = Utils.findRequiredViewAsType(source, R.id.pic_box_show, "field 'showPicBox'", ViewGroup.class);
    target.goodsContentBoxV = Utils.findRequiredView(source, R.id.goods_content_box, "field 'goodsContentBoxV'");
    target.collectionContentBoxV = Utils.findRequiredView(source, R.id.collection_content_box, "field 'collectionContentBoxV'");
    target.collectioPicV = Utils.findRequiredViewAsType(source, R.id.collectio_pic, "field 'collectioPicV'", FrescoImageView.class);
    target.collectioTitleV = Utils.findRequiredViewAsType(source, R.id.collectio_title, "field 'collectioTitleV'", TextView.class);
    target.collectioDesV = Utils.findRequiredViewAsType(source, R.id.collectio_des, "field 'collectioDesV'", TextView.class);
    target.collectioTagV = Utils.findRequiredViewAsType(source, R.id.collectio_tag, "field 'collectioTagV'", TextView.class);
    target.voteBoxV = Utils.findRequiredView(source, R.id.vote_box, "field 'voteBoxV'");
    // The cover is a target field and an itemClick source. item_view below calls the same method,
    // so both lead to one handler.
    view = Utils.findRequiredView(source, R.id.cover, "field 'coverV' and method 'itemClick'");
    target.coverV = view;
    coverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
    // The description names only a method, so this view is stored in no target field and is
    // reachable only through divineHeadBoxClickView.
    view = Utils.findRequiredView(source, R.id.divine_head_box, "method 'divineHeadBoxClick'");
    divineHeadBoxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.divineHeadBoxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_view, "method 'itemClick'");
    itemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
    // mask_box calls maskBoxClick, the same handler as streamline_box above.
    view = Utils.findRequiredView(source, R.id.mask_box, "method 'maskBoxClick'");
    maskBoxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.maskBoxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_view, "method 'setShare'");
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_view, "method 'commentClick'");
    commentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentClick();
      }
    });
    // thumbs_view triggers zanClick, which is a different method from the divineZanClick used by
    // the divine like views.
    view = Utils.findRequiredView(source, R.id.thumbs_view, "method 'zanClick'");
    thumbsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zanClick();
      }
    });
  }

  /**
   * Must be called after the constructor has finished. It clears target before touching anything
   * else, so even a call made while views are being released cannot run the cleanup twice.
   */
  @Override
  public void unbind() {
    FeedsDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the target's references to the view hierarchy, so the views
    // can be collected while the target object lives on.
    target.topicPartivipationCover = null;
    target.time = null;
    target.voicePaddingTopV = null;
    target.forwardingContentV = null;
    target.contentV = null;
    target.audioCoverBoxV = null;
    target.audioNoPicBoxV = null;
    target.contentDescV = null;
    target.contentMoreV = null;
    target.audioPicBoxv = null;
    target.abnormalViewV = null;
    target.abnormalTextV = null;
    target.connectViewV = null;
    target.tileBoxV = null;
    target.streamlineBoxV = null;
    target.streamlineSingleTagV = null;
    target.leftStreamlineV = null;
    target.streamlinePicV = null;
    target.streamlinePlayV = null;
    target.streamlineContentTitleV = null;
    target.llBoxV = null;
    target.commentBox = null;
    target.firstComment = null;
    target.secondComment = null;
    target.thirdComment = null;
    target.forthComment = null;
    target.fifthComment = null;
    target.commentMore = null;
    target.commentDivineBoxV = null;
    target.divineHeadv = null;
    target.divineHeadTagV = null;
    target.divineuserNameV = null;
    target.divinelevelV = null;
    target.divinemedalV = null;
    target.divinellMemberGroup = null;
    target.divineThumbsNumV = null;
    target.divineZanV = null;
    target.divineComentV = null;
    target.divineVideoBoxV = null;
    target.divineVideoIconv = null;
    target.divinePicBoxv = null;
    target.divinePicOneV = null;
    target.divinePicTwoV = null;
    target.divinePicThreeV = null;
    target.divineMaskViewV = null;
    target.divineImageNumV = null;
    target.shareIconRedV = null;
    target.commentV = null;
    target.zanPic = null;
    target.thumbsNumV = null;
    target.showPicBox = null;
    target.goodsContentBoxV = null;
    target.collectionContentBoxV = null;
    target.collectioPicV = null;
    target.collectioTitleV = null;
    target.collectioDesV = null;
    target.collectioTagV = null;
    target.voteBoxV = null;
    target.coverV = null;

    // Removing each listener stops a view that is still on screen from calling into the target
    // after unbinding. The click fields are then cleared as well, so this object keeps no views.
    streamlineBoxClickView.setOnClickListener(null);
    streamlineBoxClickView = null;
    divineThumbsNumClickView.setOnClickListener(null);
    divineThumbsNumClickView = null;
    divineZanClickView.setOnClickListener(null);
    divineZanClickView = null;
    divineVideoIconClickView.setOnClickListener(null);
    divineVideoIconClickView = null;
    divinePicOneClickView.setOnClickListener(null);
    divinePicOneClickView = null;
    divinePicTwoClickView.setOnClickListener(null);
    divinePicTwoClickView = null;
    divinePicThreeClickView.setOnClickListener(null);
    divinePicThreeClickView = null;
    divineMaskClickView.setOnClickListener(null);
    divineMaskClickView = null;
    coverClickView.setOnClickListener(null);
    coverClickView = null;
    divineHeadBoxClickView.setOnClickListener(null);
    divineHeadBoxClickView = null;
    itemClickView.setOnClickListener(null);
    itemClickView = null;
    maskBoxClickView.setOnClickListener(null);
    maskBoxClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    commentClickView.setOnClickListener(null);
    commentClickView = null;
    thumbsClickView.setOnClickListener(null);
    thumbsClickView = null;
  }
}
