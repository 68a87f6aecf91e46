/*
 * Connects ShowPostActivity's view fields, click handlers, content text watcher and three colour
 * values to the views under a root view, and undoes this in unbind. The constructor first looks up
 * plain fields, then stores each clickable view in its own field and gives it a debouncing
 * listener that calls a method on the activity; some of these views also fill an activity field.
 * unbind relies on those stored views and the stored watcher to detach listeners. It must run only
 * once, after the constructor has completed.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.circle.dataview.ShowPostAttachMentLayout;
import net.duohuo.magappx.circle.show.postpanle.PostPanelContainer;
import net.duohuo.magappx.common.comp.picpick.PicUploadLayout;
import net.duohuo.magappx.common.view.FaceGroupLayout;
import net.duohuo.magappx.common.view.FlowLayout;
import net.duohuo.magappx.common.view.ImageCheckBox;
import net.duohuo.magappx.common.view.LayoutChangeLayout;
import net.duohuo.magappx.common.view.VideoUploadView;

public class ShowPostActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private ShowPostActivity target;

  /**
   * Holds the bid_vote view; the activity has no field for it, so this is the only reference
   * unbind can use to remove its click listener.
   */
  private View view7f080eef;

  /**
   * Holds vote_delete, which is also assigned to the activity's voteDeleteV; unbind nulls that
   * field before it detaches the listener, so the listener can only be removed through this copy.
   */
  private View view7f080eaf;

  private View view7f080ecc;

  private View view7f080ed7;

  private View view7f080ec8;

  private View view7f080ed8;

  /**
   * videoplay_start, back and delete (this field and the next two) exist only as click sources,
   * with no matching activity field.
   */
  private View view7f080ef0;

  private View view7f080ef1;

  private View view7f080ef5;

  private View view7f080eec;

  private View view7f080eeb;

  private View view7f080eb5;

  /**
   * Holds the content view so the text watcher can be removed from the same view it was added to.
   */
  private View view7f080cbd;

  /**
   * Kept so that unbind removes exactly this watcher and leaves any other watchers on the content
   * view in place.
   */
  private TextWatcher view7f080cbdTextWatcher;

  /**
   * Searches the whole window, so the activity's layout must already be set when this runs.
   */
  public ShowPostActivity_ViewBinding(ShowPostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the quoted field or method when its
   * id is missing under source, so a layout lacking any of these ids cannot be bound at all.
   */
  public ShowPostActivity_ViewBinding(final ShowPostActivity target, View source) {
    this.target = target;

    target.userHeadV = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHeadV'", FrescoImageView.class);
    target.userNameV = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNameV'", TextView.class);
    target.syncCheckBoxV = Utils.findRequiredViewAsType(source, R.id.sync_userhome, "field 'syncCheckBoxV'", ImageCheckBox.class);
    target.sortBox = Utils.findRequiredViewAsType(source, R.id.sort_box, "field 'sortBox'", LinearLayout.class);
    target.contentV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.content, "field 'contentV'", EditText.class);
    // Fields found with findRequiredView rather than findRequiredViewAsType keep the plain View
    // type, so their class is not checked.
    target.videoLayoutV = Utils.findRequiredView(source, R.id.video_layout, "field 'videoLayoutV'");
    target.videoThumbnailV = Utils.findRequiredViewAsType(source, R.id.video_thumbnail, "field 'videoThumbnailV'", VideoUploadView.class);
    target.panel = Utils.findRequiredView(source, R.id.panel, "field 'panel'");
    target.markV = Utils.findRequiredView(source, R.id.mark, "field 'markV'");
    target.voteContentV = Utils.findRequiredViewAsType(source, R.id.vote_content, "field 'voteContentV'", TextView.class);
    target.votetipV = Utils.findRequiredViewAsType(source, R.id.vote_tip, "field 'votetipV'", TextView.class);
    target.votelayout = Utils.findRequiredView(source, R.id.votelayout, "field 'votelayout'");
    target.topicRecommedV = Utils.findRequiredViewAsType(source, R.id.topic_recommed, "field 'topicRecommedV'", TextView.class);
    target.topicFlowLayoutV = Utils.findRequiredViewAsType(source, R.id.topic_flow_layout, "field 'topicFlowLayoutV'", FlowLayout.class);
    target.showPostAttachMentLayout = Utils.findRequiredViewAsType(source, R.id.showpostattachment, "field 'showPostAttachMentLayout'", ShowPostAttachMentLayout.class);
    target.locIconV = Utils.findRequiredViewAsType(source, R.id.loc_icon, "field 'locIconV'", ImageView.class);
    target.arrowV = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrowV'", ImageView.class);
    target.closeBox = Utils.findRequiredView(source, R.id.close_box, "field 'closeBox'");
    target.goodsPicV = Utils.findRequiredViewAsType(source, R.id.goods_pic, "field 'goodsPicV'", FrescoImageView.class);
    target.locPlaceV = Utils.findRequiredViewAsType(source, R.id.locplace, "field 'locPlaceV'", TextView.class);
    target.commentBar = Utils.findRequiredViewAsType(source, R.id.comment_bar, "field 'commentBar'", LayoutChangeLayout.class);
    target.facelayout = Utils.findRequiredViewAsType(source, R.id.facelayout, "field 'facelayout'", FaceGroupLayout.class);
    target.picUploadLayoutV = Utils.findRequiredViewAsType(source, R.id.picuploadlayout, "field 'picUploadLayoutV'", PicUploadLayout.class);
    target.moreboxV = Utils.findRequiredView(source, R.id.morebox, "field 'moreboxV'");
    target.typeLineV = Utils.findRequiredView(source, R.id.blank, "field 'typeLineV'");
    // Each lookup throws when its view is missing, so arrayFilteringNull has no nulls to drop here
    // and imageTools always holds six ImageViews, img1 through img6, in that order.
    target.imageTools = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.img1, "field 'imageTools'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.img2, "field 'imageTools'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.img3, "field 'imageTools'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.img4, "field 'imageTools'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.img5, "field 'imageTools'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.img6, "field 'imageTools'", ImageView.class));
    // Same pattern for the two tool rows: index 0 is child_one and index 1 is child_two.
    target.toolLayouts = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.child_one, "field 'toolLayouts'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.child_two, "field 'toolLayouts'", LinearLayout.class));
    target.panelBoxV = Utils.findRequiredViewAsType(source, R.id.panel_box, "field 'panelBoxV'", ViewGroup.class);
    target.recordBoxV = Utils.findRequiredView(source, R.id.rl_record_box, "field 'recordBoxV'");
    target.linkLayout = Utils.findRequiredView(source, R.id.linklayout, "field 'linkLayout'");
    target.gatherIconV = Utils.findRequiredViewAsType(source, R.id.gather_icon, "field 'gatherIconV'", ImageView.class);
    target.gatherTextV = Utils.findRequiredViewAsType(source, R.id.gather_text, "field 'gatherTextV'", TextView.class);
    target.popupContainerV = Utils.findRequiredViewAsType(source, R.id.popup_container, "field 'popupContainerV'", PostPanelContainer.class);
    target.showToastV = Utils.findRequiredViewAsType(source, R.id.show_toast, "field 'showToastV'", TextView.class);
    target.goodsTitlev = Utils.findRequiredViewAsType(source, R.id.goods_title, "field 'goodsTitlev'", TextView.class);
    target.goodsPriceV = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPriceV'", TextView.class);
    target.goodsContentBoxV = Utils.findRequiredView(source, R.id.goods_content_box, "field 'goodsContentBoxV'");
    // The view variable is reused for every click target; each value is copied into its own field
    // before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.bid_vote, "method 'onVote'");
    view7f080eef = view;
    // DebouncingOnClickListener ignores a click that comes before its posted re-enable has run.
    // That flag is shared by all such listeners, so a quick tap on a second button can be dropped
    // as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVote();
      }
    });
    // vote_delete is both the voteDeleteV field and the click source for onVoteDelete, so the same
    // view is stored twice.
    view = Utils.findRequiredView(source, R.id.vote_delete, "field 'voteDeleteV' and method 'onVoteDelete'");
    target.voteDeleteV = view;
    view7f080eaf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVoteDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'moreToolV' and method 'onMoreClick'");
    // castView checks that the view already found is an ImageView; any other type throws
    // IllegalStateException naming moreToolV.
    target.moreToolV = Utils.castView(view, R.id.more, "field 'moreToolV'", ImageView.class);
    view7f080ecc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onMoreClick and addressClose receive the clicked view, while the other handlers take no
        // argument.
        target.onMoreClick(p0);
      }
    });
    // The location row is exposed as locationLayout and also routes its clicks to locationClick.
    view = Utils.findRequiredView(source, R.id.location, "field 'locationLayout' and method 'locationClick'");
    target.locationLayout = view;
    view7f080ed7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.locationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.address_close, "field 'addressCloseV' and method 'addressClose'");
    target.addressCloseV = view;
    view7f080ec8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addressClose(p0);
      }
    });
    // The record image's clicks go to ivRcordLayoutClick, and the view is also kept in
    // ivRecordImgV.
    view = Utils.findRequiredView(source, R.id.iv_record_img, "field 'ivRecordImgV' and method 'ivRcordLayoutClick'");
    target.ivRecordImgV = view;
    view7f080ed8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivRcordLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.videoplay_start, "method 'videoLayoutClick'");
    view7f080ef0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.videoLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'naviBackClick'");
    view7f080ef1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.naviBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "method 'deleteLink'");
    view7f080ef5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteLink();
      }
    });
    // gather is kept as a plain View field and also forwards its clicks to gatherClick.
    view = Utils.findRequiredView(source, R.id.gather, "field 'gatherV' and method 'gatherClick'");
    target.gatherV = view;
    view7f080eec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gatherClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.gather_close, "field 'gatherCloseV' and method 'gatherCloseClick'");
    // Same check as for moreToolV: gather_close must be an ImageView or the constructor stops with
    // IllegalStateException.
    target.gatherCloseV = Utils.castView(view, R.id.gather_close, "field 'gatherCloseV'", ImageView.class);
    view7f080eeb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gatherCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "field 'settingV' and method 'settingClcik'");
    // If this TextView cast throws, the constructor ends here, so the content watcher and the
    // three colours below are never set.
    target.settingV = Utils.castView(view, R.id.setting, "field 'settingV'", TextView.class);
    view7f080eb5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingClcik();
      }
    });
    // This view is later cast to TextView to attach the watcher, so the id must name a TextView or
    // a subclass such as EditText.
    view = Utils.findRequiredView(source, R.id.content, "method 'onContentTextChanged'");
    view7f080cbd = view;
    // Only onTextChanged forwards, and it runs on every change, including text set from code. The
    // before and after hooks are empty.
    view7f080cbdTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onContentTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f080cbdTextWatcher);
    // The colours are read once from the root view's context and stored as ints, so they stay
    // fixed for the life of this binding.
    Context context = source.getContext();
    target.white = ContextCompat.getColor(context, R.color.white);
    target.grey_dark = ContextCompat.getColor(context, R.color.grey_dark);
    target.link = ContextCompat.getColor(context, R.color.link);
  }

  @Override
  public void unbind() {
    // Holds the target locally so its fields can still be cleared after the member reference is
    // nulled.
    ShowPostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any second unbind throw at the check above, before any
    // listener is touched.
    this.target = null;

    // Every view field the constructor assigned is nulled here, in a different order; white,
    // grey_dark and link are ints and are left unchanged.
    target.settingV = null;
    target.userHeadV = null;
    target.userNameV = null;
    target.syncCheckBoxV = null;
    target.sortBox = null;
    target.contentV = null;
    target.videoLayoutV = null;
    target.videoThumbnailV = null;
    target.panel = null;
    target.markV = null;
    target.voteContentV = null;
    target.votetipV = null;
    target.voteDeleteV = null;
    target.votelayout = null;
    target.topicRecommedV = null;
    target.topicFlowLayoutV = null;
    target.showPostAttachMentLayout = null;
    target.locIconV = null;
    target.arrowV = null;
    target.closeBox = null;
    target.goodsPicV = null;
    target.locPlaceV = null;
    target.addressCloseV = null;
    target.commentBar = null;
    target.facelayout = null;
    target.picUploadLayoutV = null;
    target.moreboxV = null;
    target.moreToolV = null;
    target.typeLineV = null;
    target.imageTools = null;
    target.toolLayouts = null;
    target.panelBoxV = null;
    target.locationLayout = null;
    target.ivRecordImgV = null;
    target.recordBoxV = null;
    target.linkLayout = null;
    target.gatherIconV = null;
    target.gatherTextV = null;
    target.gatherCloseV = null;
    target.gatherV = null;
    target.popupContainerV = null;
    target.showToastV = null;
    target.goodsTitlev = null;
    target.goodsPriceV = null;
    target.goodsContentBoxV = null;

    // Listeners are removed through the stored views, because the activity fields are already null
    // at this point and some clicked views never had one.
    view7f080eef.setOnClickListener(null);
    view7f080eef = null;
    view7f080eaf.setOnClickListener(null);
    view7f080eaf = null;
    view7f080ecc.setOnClickListener(null);
    view7f080ecc = null;
    view7f080ed7.setOnClickListener(null);
    view7f080ed7 = null;
    view7f080ec8.setOnClickListener(null);
    view7f080ec8 = null;
    view7f080ed8.setOnClickListener(null);
    view7f080ed8 = null;
    view7f080ef0.setOnClickListener(null);
    view7f080ef0 = null;
    view7f080ef1.setOnClickListener(null);
    view7f080ef1 = null;
    view7f080ef5.setOnClickListener(null);
    view7f080ef5 = null;
    view7f080eec.setOnClickListener(null);
    view7f080eec = null;
    view7f080eeb.setOnClickListener(null);
    view7f080eeb = null;
    view7f080eb5.setOnClickListener(null);
    view7f080eb5 = null;
    ((TextView) view7f080cbd).removeTextChangedListener(view7f080cbdTextWatcher);
    // The watcher has just been removed using this reference, so it is only dropped after that
    // call.
    view7f080cbdTextWatcher = null;
    view7f080cbd = null;
  }
}
