/*
 * Binds a ShowItemDataView to the widgets of an inflated item layout and sends taps on some of
 * those widgets to its handler methods. The constructor finds each id under the source view,
 * stores the widget in the matching target field, and for tappable widgets also keeps a private
 * reference and installs a DebouncingOnClickListener that calls the target. unbind undoes this: it
 * nulls every target field it set, then removes each listener and drops the private references.
 * The constructor must run before unbind, and unbind works once per binding; a second call throws
 * IllegalStateException.
 */
package net.duohuo.magappx.circle.show.dataview;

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

public class ShowItemDataView_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can reach the bound fields; set to null by the first unbind, which is how
   * a repeated unbind is detected.
   */
  private ShowItemDataView target;

  /**
   * Each of these View fields holds a widget that got a click listener, so that unbind can remove
   * the listener even after the target's own field has been nulled.
   */
  private View contentClickable;

  private View contentMoreClickable;

  private View locationBoxClickable;

  private View commentMoreClickable;

  private View longcontentClickable;

  private View itemClickable;

  private View circleNameClickable;

  private View coverClickable;

  private View divineThumbsNumClickable;

  private View divineZanClickable;

  private View divineVideoIconClickable;

  private View divinePicOneClickable;

  private View divinePicTwoClickable;

  private View divinePicThreeClickable;

  private View divineMaskClickable;

  /**
   * This widget and the four after it (comment_view, share_view, thumbs_view, applauds) have no
   * field on the target, so these private references are the only handles unbind has to clear
   * their listeners.
   */
  private View divineHeadBoxClickable;

  private View commentViewClickable;

  private View shareViewClickable;

  private View thumbsViewClickable;

  private View applaudsClickable;

  /**
   * Runs the lookups in a fixed order, and any id missing from source or of the wrong class stops
   * binding with an exception whose message uses the quoted description, such as "field
   * 'headView'". Fields assigned before the failure stay set.
   */
  public ShowItemDataView_ViewBinding(final ShowItemDataView target, View source) {
    this.target = target;

    target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", LinearLayout.class);
    target.connectView = Utils.findRequiredViewAsType(source, R.id.connectView, "field 'connectView'", LinearLayout.class);
    target.viewShare = Utils.findRequiredView(source, R.id.view_share, "field 'viewShare'");
    // Reused for every tappable widget, so one lookup feeds the target field, the private
    // reference and the listener.
    View view;
    // This id comes from the core module's R class, not the app's, so the layout must use that
    // resource id for the content text.
    view = Utils.findRequiredView(source, net.duohuo.core.R.id.content, "field 'contentV' and method 'itemClick'");
    target.contentV = Utils.castView(view, net.duohuo.core.R.id.content, "field 'contentV'", TextView.class);
    contentClickable = view;
    // Each listener is an anonymous class capturing the final target parameter;
    // DebouncingOnClickListener drops a tap that arrives before the previous tap's handling has
    // been reset on the main thread, so a fast double tap yields one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Tapping the content text opens the same action as the whole item, through itemClick.
        target.itemClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.content_more, "field 'contentMoreV' and method 'onClick'");
    target.contentMoreV = Utils.castView(view, R.id.content_more, "field 'contentMoreV'", TextView.class);
    contentMoreClickable = view;
    // content_more and comment_more both route to onClick, and the tapped view is passed so the
    // target can tell the two apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.locationName = Utils.findRequiredViewAsType(source, R.id.location_name, "field 'locationName'", TextView.class);
    // The box, not the location_name text inside it, carries the listener, so taps anywhere in the
    // box reach locationBoxClick.
    view = Utils.findRequiredView(source, R.id.location_box, "field 'locationBox' and method 'locationBoxClick'");
    target.locationBox = Utils.castView(view, R.id.location_box, "field 'locationBox'", LinearLayout.class);
    locationBoxClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.locationBoxClick();
      }
    });
    // The time id is taken from ButterKnife's own R class rather than the app's.
    target.time = Utils.findRequiredViewAsType(source, butterknife.R.id.time, "field 'time'", TextView.class);
    target.applaudsCount = Utils.findRequiredViewAsType(source, R.id.applauds_count, "field 'applaudsCount'", TextView.class);
    target.firstComment = Utils.findRequiredViewAsType(source, R.id.first_comment, "field 'firstComment'", TextView.class);
    target.secondComment = Utils.findRequiredViewAsType(source, R.id.second_comment, "field 'secondComment'", TextView.class);
    target.thirdComment = Utils.findRequiredViewAsType(source, R.id.third_comment, "field 'thirdComment'", TextView.class);
    target.forthComment = Utils.findRequiredViewAsType(source, R.id.forth_comment, "field 'forthComment'", TextView.class);
    target.fifthComment = Utils.findRequiredViewAsType(source, R.id.fifth_comment, "field 'fifthComment'", TextView.class);
    // Shares onClick with content_more; the passed view identifies which one was tapped.
    view = Utils.findRequiredView(source, R.id.comment_more, "field 'commentMore' and method 'onClick'");
    target.commentMore = Utils.castView(view, R.id.comment_more, "field 'commentMore'", TextView.class);
    commentMoreClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.commentBox = Utils.findRequiredViewAsType(source, R.id.comment_box, "field 'commentBox'", LinearLayout.class);
    target.llBoxV = Utils.findRequiredView(source, R.id.ll_box, "field 'llBoxV'");
    // content, longcontent and item_view all call itemClick, so three areas of the item lead to
    // one action.
    view = Utils.findRequiredView(source, R.id.longcontent, "field 'longcontentV' and method 'itemClick'");
    target.longcontentV = Utils.castView(view, R.id.longcontent, "field 'longcontentV'", TextView.class);
    longcontentClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick();
      }
    });
    target.covepicV = Utils.findRequiredViewAsType(source, R.id.covepic, "field 'covepicV'", FrescoImageView.class);
    // The root item_view is bound as a LinearLayout; a layout where it is another class fails at
    // castView.
    view = Utils.findRequiredView(source, R.id.item_view, "field 'itemV' and method 'itemClick'");
    target.itemV = Utils.castView(view, R.id.item_view, "field 'itemV'", LinearLayout.class);
    itemClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick();
      }
    });
    target.commentV = Utils.findRequiredViewAsType(source, R.id.comment, "field 'commentV'", TextView.class);
    target.zanPic = Utils.findRequiredViewAsType(source, R.id.zan, "field 'zanPic'", ImageView.class);
    target.videoPlayV = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'videoPlayV'", ImageView.class);
    target.viewLongV = Utils.findRequiredViewAsType(source, R.id.view_long, "field 'viewLongV'", ViewGroup.class);
    target.lineV = Utils.findRequiredView(source, R.id.line, "field 'lineV'");
    // The circle name text is both a field and a tap target calling circleNameClick.
    view = Utils.findRequiredView(source, R.id.circle_name, "field 'circleNameV' and method 'circleNameClick'");
    target.circleNameV = Utils.castView(view, R.id.circle_name, "field 'circleNameV'", TextView.class);
    circleNameClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.circleNameClick();
      }
    });
    target.topicPartivipationCover = Utils.findRequiredViewAsType(source, R.id.topic_participation_cover, "field 'topicPartivipationCover'", FrescoImageView.class);
    target.shareIconRedV = Utils.findRequiredViewAsType(source, R.id.share_icon_red, "field 'shareIconRedV'", ImageView.class);
    target.goodsContentBoxV = Utils.findRequiredView(source, R.id.goods_content_box, "field 'goodsContentBoxV'");
    target.thumbsNumV = Utils.findRequiredViewAsType(source, R.id.thumbs_num, "field 'thumbsNumV'", TextView.class);
    target.commentDivineBoxV = Utils.findRequiredViewAsType(source, R.id.comment_divine_box, "field 'commentDivineBoxV'", ViewGroup.class);
    target.divineHeadv = Utils.findRequiredViewAsType(source, R.id.divine_head, "field 'divineHeadv'", FrescoImageView.class);
    target.divineHeadTagV = Utils.findRequiredViewAsType(source, R.id.divine_head_tag, "field 'divineHeadTagV'", FrescoImageView.class);
    // The thumbs count text and the divine_zan icon below both call divineZanClick, so either one
    // triggers the same action.
    view = Utils.findRequiredView(source, R.id.divine_thumbs_num, "field 'divineThumbsNumV' and method 'divineZanClick'");
    target.divineThumbsNumV = Utils.castView(view, R.id.divine_thumbs_num, "field 'divineThumbsNumV'", TextView.class);
    divineThumbsNumClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.divineZanClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.divine_zan, "field 'divineZanV' and method 'divineZanClick'");
    target.divineZanV = Utils.castView(view, R.id.divine_zan, "field 'divineZanV'", ImageView.class);
    divineZanClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.divineZanClick();
      }
    });
    target.divineComentV = Utils.findRequiredViewAsType(source, R.id.divine_coment, "field 'divineComentV'", TextView.class);
    target.divineVideoBoxV = Utils.findRequiredViewAsType(source, R.id.divine_video_box, "field 'divineVideoBoxV'", ViewGroup.class);
    // The video icon is a FrescoImageView that both holds the field and forwards taps to
    // divineVideoIconClick.
    view = Utils.findRequiredView(source, R.id.divine_video_icon, "field 'divineVideoIconv' and method 'divineVideoIconClick'");
    target.divineVideoIconv = Utils.castView(view, R.id.divine_video_icon, "field 'divineVideoIconv'", FrescoImageView.class);
    divineVideoIconClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.divineVideoIconClick();
      }
    });
    target.divinePicBoxv = Utils.findRequiredViewAsType(source, R.id.divine_pic_box, "field 'divinePicBoxv'", ViewGroup.class);
    // The three divine pictures share picOnClick, which receives the tapped view so it can tell
    // first, second and third apart.
    view = Utils.findRequiredView(source, R.id.divine_pic_one, "field 'divinePicOneV' and method 'picOnClick'");
    target.divinePicOneV = Utils.castView(view, R.id.divine_pic_one, "field 'divinePicOneV'", FrescoImageView.class);
    divinePicOneClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.picOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.divine_pic_two, "field 'divinePicTwoV' and method 'picOnClick'");
    target.divinePicTwoV = Utils.castView(view, R.id.divine_pic_two, "field 'divinePicTwoV'", FrescoImageView.class);
    divinePicTwoClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.picOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.divine_pic_three, "field 'divinePicThreeV' and method 'picOnClick'");
    target.divinePicThreeV = Utils.castView(view, R.id.divine_pic_three, "field 'divinePicThreeV'", FrescoImageView.class);
    divinePicThreeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.picOnClick(v);
      }
    });
    target.divinePicViewV = Utils.findRequiredViewAsType(source, R.id.divine_pic_view, "field 'divinePicViewV'", ViewGroup.class);
    // The mask view is cast to ViewGroup and tapping it calls divineMaskViewClick rather than
    // picOnClick.
    view = Utils.findRequiredView(source, R.id.divine_mask_view, "field 'divineMaskViewV' and method 'divineMaskViewClick'");
    target.divineMaskViewV = Utils.castView(view, R.id.divine_mask_view, "field 'divineMaskViewV'", ViewGroup.class);
    divineMaskClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.divineMaskViewClick();
      }
    });
    target.divineImageNumV = Utils.findRequiredViewAsType(source, R.id.divine_image_num, "field 'divineImageNumV'", TextView.class);
    target.divineuserNameV = Utils.findRequiredViewAsType(source, R.id.divine_user_name, "field 'divineuserNameV'", TextView.class);
    target.divinelevelV = Utils.findRequiredViewAsType(source, R.id.divine_level, "field 'divinelevelV'", SimpleDraweeView.class);
    target.divinemedalV = Utils.findRequiredViewAsType(source, R.id.divine_medal, "field 'divinemedalV'", SimpleDraweeView.class);
    target.divinellMemberGroup = Utils.findRequiredViewAsType(source, R.id.divine_ll_member_group, "field 'divinellMemberGroup'", LinearLayout.class);
    target.audioCoverBoxV = Utils.findRequiredView(source, R.id.audio_cover_box, "field 'audioCoverBoxV'");
    target.voicePaddingTopV = Utils.findRequiredView(source, R.id.voice_padding_top, "field 'voicePaddingTopV'");
    target.showPicBox = Utils.findRequiredView(source, R.id.pic_box_show, "field 'showPicBox'");
    target.contentDescV = Utils.findRequiredViewAsType(source, R.id.content_desc, "field 'contentDescV'", QMUISpanTouchFixTextView.class);
    target.audioNoPicBoxV = Utils.findRequiredViewAsType(source, R.id.audio_no_pic_box, "field 'audioNoPicBoxV'", LinearLayout.class);
    target.audioPicBoxv = Utils.findRequiredViewAsType(source, R.id.audio_pic_box, "field 'audioPicBoxv'", LinearLayout.class);
    // coverV is typed as plain View, so the found view is stored directly without castView;
    // toDetail receives the tapped view.
    view = Utils.findRequiredView(source, R.id.cover, "field 'coverV' and method 'toDetail'");
    target.coverV = view;
    coverClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toDetail(v);
      }
    });
    // The description names only a method, so this widget is looked up solely to attach
    // divineHeadBoxClick.
    view = Utils.findRequiredView(source, R.id.divine_head_box, "method 'divineHeadBoxClick'");
    divineHeadBoxClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.divineHeadBoxClick();
      }
    });
    // Tapping comment_view calls commentClick; no target field is set for it.
    view = Utils.findRequiredView(source, R.id.comment_view, "method 'commentClick'");
    commentViewClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commentClick();
      }
    });
    // setShare receives the tapped view, unlike the other method-only bindings here, which take no
    // argument.
    view = Utils.findRequiredView(source, R.id.share_view, "method 'setShare'");
    shareViewClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setShare(v);
      }
    });
    // The thumbs_view container calls zanClick, a different handler from the divine section's
    // divineZanClick.
    view = Utils.findRequiredView(source, R.id.thumbs_view, "method 'zanClick'");
    thumbsViewClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.zanClick();
      }
    });
    // applauds is bound only for taps; its count is shown through the separate applaudsCount
    // field.
    view = Utils.findRequiredView(source, R.id.applauds, "method 'applaudsClick'");
    applaudsClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.applaudsClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared first while the fields of the target are still
    // reachable.
    ShowItemDataView target = this.target;
    // A second unbind finds the field null and throws instead of clearing an already cleared
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the target's view fields read null, so target code that touches them
    // after unbind gets a NullPointerException.
    target.headView = null;
    target.connectView = null;
    target.viewShare = null;
    target.contentV = null;
    target.contentMoreV = null;
    target.locationName = null;
    target.locationBox = null;
    target.time = null;
    target.applaudsCount = null;
    target.firstComment = null;
    target.secondComment = null;
    target.thirdComment = null;
    target.forthComment = null;
    target.fifthComment = null;
    target.commentMore = null;
    target.commentBox = null;
    target.llBoxV = null;
    target.longcontentV = null;
    target.covepicV = null;
    target.itemV = null;
    target.commentV = null;
    target.zanPic = null;
    target.videoPlayV = null;
    target.viewLongV = null;
    target.lineV = null;
    target.circleNameV = null;
    target.topicPartivipationCover = null;
    target.shareIconRedV = null;
    target.goodsContentBoxV = null;
    target.thumbsNumV = null;
    target.commentDivineBoxV = null;
    target.divineHeadv = null;
    target.divineHeadTagV = null;
    target.divineThumbsNumV = null;
    target.divineZanV = null;
    target.divineComentV = null;
    target.divineVideoBoxV = null;
    target.divineVideoIconv = null;
    target.divinePicBoxv = null;
    target.divinePicOneV = null;
    target.divinePicTwoV = null;
    target.divinePicThreeV = null;
    target.divinePicViewV = null;
    target.divineMaskViewV = null;
    target.divineImageNumV = null;
    target.divineuserNameV = null;
    target.divinelevelV = null;
    target.divinemedalV = null;
    target.divinellMemberGroup = null;
    target.audioCoverBoxV = null;
    target.voicePaddingTopV = null;
    target.showPicBox = null;
    target.contentDescV = null;
    target.audioNoPicBoxV = null;
    target.audioPicBoxv = null;
    target.coverV = null;

    // Removing the listeners matters because each one captures the target; while a listener stays
    // on a widget, that widget keeps the target reachable. Each reference is nulled after its
    // listener is cleared.
    contentClickable.setOnClickListener(null);
    contentClickable = null;
    contentMoreClickable.setOnClickListener(null);
    contentMoreClickable = null;
    locationBoxClickable.setOnClickListener(null);
    locationBoxClickable = null;
    commentMoreClickable.setOnClickListener(null);
    commentMoreClickable = null;
    longcontentClickable.setOnClickListener(null);
    longcontentClickable = null;
    // item_view's listener is cleared like the rest, so taps on the item root call nothing after
    // unbind.
    itemClickable.setOnClickListener(null);
    itemClickable = null;
    circleNameClickable.setOnClickListener(null);
    circleNameClickable = null;
    divineThumbsNumClickable.setOnClickListener(null);
    divineThumbsNumClickable = null;
    divineZanClickable.setOnClickListener(null);
    divineZanClickable = null;
    divineVideoIconClickable.setOnClickListener(null);
    divineVideoIconClickable = null;
    divinePicOneClickable.setOnClickListener(null);
    divinePicOneClickable = null;
    divinePicTwoClickable.setOnClickListener(null);
    divinePicTwoClickable = null;
    divinePicThreeClickable.setOnClickListener(null);
    divinePicThreeClickable = null;
    divineMaskClickable.setOnClickListener(null);
    divineMaskClickable = null;
    // coverClickable is cleared here even though its field was bound late in the constructor; the
    // order of removal does not depend on binding order.
    coverClickable.setOnClickListener(null);
    coverClickable = null;
    divineHeadBoxClickable.setOnClickListener(null);
    divineHeadBoxClickable = null;
    commentViewClickable.setOnClickListener(null);
    commentViewClickable = null;
    shareViewClickable.setOnClickListener(null);
    shareViewClickable = null;
    thumbsViewClickable.setOnClickListener(null);
    thumbsViewClickable = null;
    // This is the last step, after which the binding holds no views and no target.
    applaudsClickable.setOnClickListener(null);
    applaudsClickable = null;
  }
}
