/*
 * Binds a friend-activity row by finding each view by id in the source view and storing it in one
 * of the row's fields. Six of those views also get debounced click listeners that call back into
 * the row. The box and the title both route to friendDynamicBoxClick, the time view passes the
 * tapped view to toDetail, and the head box has a listener but no field. Each clickable view is
 * also kept in this class so that unbind can detach its listener after nulling the row's fields; a
 * second unbind throws.
 */
package net.duohuo.magappx.main.user.dataview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.textview.QMUISpanTouchFixTextView;

public class FriendDynamicDataView_ViewBinding implements Unbinder {
  private FriendDynamicDataView target;
  /**
   * These six references exist only for unbind, because the row's own fields are set to null there
   * before the listeners are removed.
   */
  private View viewcontent_more;
  private View viewfriend_dynamic_box;
  private View viewtime;
  private View viewtitle;
  private View viewdigest;
  private View viewhead_box;

  public FriendDynamicDataView_ViewBinding(final FriendDynamicDataView target, View source) {
    this.target = target;

    View view;
    target.nameV = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'nameV'", TextView.class);
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
    target.contentDescV = Utils.findRequiredViewAsType(source, R.id.content_desc, "field 'contentDescV'", QMUISpanTouchFixTextView.class);
    // A view that is both a field and a click target is found once as a plain View and then cast,
    // so the field and the listener refer to the same object.
    view = Utils.findRequiredView(source, R.id.content_more, "field 'contentMoreV' and method 'contentMoreClicl'");
    target.contentMoreV = Utils.castView(view, R.id.content_more, "field 'contentMoreV'", TextView.class);
    viewcontent_more = view;
    // The debouncing listener suppresses repeated clicks that arrive in quick succession, so a
    // burst of taps on content_more leads to a single contentMoreClicl call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.contentMoreClicl();
      }
    });
    view = Utils.findRequiredView(source, R.id.friend_dynamic_box, "field 'friendDynamicBoxV' and method 'friendDynamicBoxClick'");
    // friend_dynamic_box is stored as a plain View, so no cast is needed here.
    target.friendDynamicBoxV = view;
    viewfriend_dynamic_box = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.friendDynamicBoxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.time, "field 'timeV' and method 'toDetail'");
    target.timeV = Utils.castView(view, R.id.time, "field 'timeV'", TextView.class);
    viewtime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // toDetail is the only handler that receives the clicked view; the other handlers take no
        // argument.
        target.toDetail(p0);
      }
    });
    // The title shares friendDynamicBoxClick with the box, so tapping either of them runs the same
    // handler.
    view = Utils.findRequiredView(source, R.id.title, "field 'titleV' and method 'friendDynamicBoxClick'");
    target.titleV = Utils.castView(view, R.id.title, "field 'titleV'", TextView.class);
    viewtitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.friendDynamicBoxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.digest, "field 'digestV' and method 'onDigest'");
    target.digestV = view;
    viewdigest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDigest();
      }
    });
    // The views from here on are fields only and get no listener, so unbind just sets them to
    // null.
    target.typeinforV = Utils.findRequiredViewAsType(source, R.id.typeinfor, "field 'typeinforV'", TextView.class);
    target.commentCountV = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'commentCountV'", TextView.class);
    target.longcontentV = Utils.findRequiredViewAsType(source, R.id.longcontent, "field 'longcontentV'", TextView.class);
    target.picBox = Utils.findRequiredView(source, R.id.pic_box_show, "field 'picBox'");
    target.audioNoPicBoxV = Utils.findRequiredViewAsType(source, R.id.audio_no_pic_box, "field 'audioNoPicBoxV'", LinearLayout.class);
    target.audioPicBoxv = Utils.findRequiredViewAsType(source, R.id.audio_pic_box, "field 'audioPicBoxv'", LinearLayout.class);
    target.coverV = Utils.findRequiredView(source, R.id.cover, "field 'coverV'");
    target.goodsContentBoxV = Utils.findRequiredView(source, R.id.goods_content_box, "field 'goodsContentBoxV'");
    target.voicePaddingV = Utils.findRequiredView(source, R.id.voice_padding, "field 'voicePaddingV'");
    target.audioCoverBoxV = Utils.findRequiredView(source, R.id.audio_cover_box, "field 'audioCoverBoxV'");
    // head_box gets a listener but no field, so the row can reach this view only through this
    // binding.
    view = Utils.findRequiredView(source, R.id.head_box, "method 'headBoxClick'");
    viewhead_box = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headBoxClick();
      }
    });
  }

  @Override
  public void unbind() {
    FriendDynamicDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind fails the check above and throws, rather than
    // touching fields that are already null.
    this.target = null;

    target.nameV = null;
    target.headV = null;
    target.headTag = null;
    target.contentDescV = null;
    target.contentMoreV = null;
    target.friendDynamicBoxV = null;
    target.timeV = null;
    target.titleV = null;
    target.digestV = null;
    target.typeinforV = null;
    target.commentCountV = null;
    target.longcontentV = null;
    target.picBox = null;
    target.audioNoPicBoxV = null;
    target.audioPicBoxv = null;
    target.coverV = null;
    target.goodsContentBoxV = null;
    target.voicePaddingV = null;
    target.audioCoverBoxV = null;
    // Listeners are removed through the views kept in this class, because the row's fields were
    // just set to null.
    viewcontent_more.setOnClickListener(null);
    viewcontent_more = null;
    viewfriend_dynamic_box.setOnClickListener(null);
    viewfriend_dynamic_box = null;
    viewtime.setOnClickListener(null);
    viewtime = null;
    viewtitle.setOnClickListener(null);
    viewtitle = null;
    viewdigest.setOnClickListener(null);
    viewdigest = null;
    viewhead_box.setOnClickListener(null);
    viewhead_box = null;
  }
}
