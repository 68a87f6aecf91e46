/*
 * Binds the thirty-eight view fields of MagSocketChatActivity.ShareHolder to views found by ID
 * under a row's source view, and nulls them all in unbind. Each side of the row, _other and _me,
 * has the same set of share views. That set is three LinearLayout groups (view1, view2, view3)
 * with head, name, sex and title views, two titles and a description, an icon, a picture, a list
 * line and a type text. Both sides are bound in every row.
 */
package net.duohuo.magappx.chat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class MagSocketChatActivity$ShareHolder_ViewBinding implements Unbinder {
  private MagSocketChatActivity.ShareHolder target;

  /**
   * All lookups are required. A missing ID or a view of another type makes ButterKnife's Utils
   * throw IllegalStateException with the quoted field description, so the row layout must include
   * every ID below.
   */
  public MagSocketChatActivity$ShareHolder_ViewBinding(MagSocketChatActivity.ShareHolder target,
      View source) {
    this.target = target;

    target.chatTimeTv = Utils.findRequiredViewAsType(source, R.id.chat_time_tv, "field 'chatTimeTv'", TextView.class);
    target.chatTime = Utils.findRequiredViewAsType(source, R.id.chat_time, "field 'chatTime'", LinearLayout.class);
    // chatllOther is fetched with findRequiredView and no cast, so its field only needs to be a
    // View. The same holds for listLineOther and listLineMe.
    target.chatllOther = Utils.findRequiredView(source, R.id.chat_ll_other, "field 'chatllOther'");
    // chatllOtherMe uses the chat_ll_other_me ID, which is distinct from chat_ll_other above.
    target.chatllOtherMe = Utils.findRequiredViewAsType(source, R.id.chat_ll_other_me, "field 'chatllOtherMe'", LinearLayout.class);
    target.chatNameOther = Utils.findRequiredViewAsType(source, R.id.chat_name_other, "field 'chatNameOther'", TextView.class);
    // chatShareOther is bound to chat_share_other_ll, while its counterpart chatShareMe below is
    // bound to chat_share_me without the _ll suffix.
    target.chatShareOther = Utils.findRequiredViewAsType(source, R.id.chat_share_other_ll, "field 'chatShareOther'", LinearLayout.class);
    target.chatAvatarOther = Utils.findRequiredViewAsType(source, R.id.chat_avatar_other, "field 'chatAvatarOther'", SimpleDraweeView.class);
    target.view1Other = Utils.findRequiredViewAsType(source, R.id.view1_other, "field 'view1Other'", LinearLayout.class);
    target.headOther = Utils.findRequiredViewAsType(source, R.id.head_other, "field 'headOther'", SimpleDraweeView.class);
    target.nameOther = Utils.findRequiredViewAsType(source, R.id.name_other, "field 'nameOther'", TextView.class);
    // The sex views are SimpleDraweeView like the avatars and heads, whereas the icon and pic
    // views use FrescoImageView. Each field's declared type must match the class named here.
    target.sexOther = Utils.findRequiredViewAsType(source, R.id.sex_other, "field 'sexOther'", SimpleDraweeView.class);
    target.titleOther = Utils.findRequiredViewAsType(source, R.id.title_other, "field 'titleOther'", TextView.class);
    target.view2Other = Utils.findRequiredViewAsType(source, R.id.view2_other, "field 'view2Other'", LinearLayout.class);
    target.title1Other = Utils.findRequiredViewAsType(source, R.id.title1_other, "field 'title1Other'", TextView.class);
    target.des2Other = Utils.findRequiredViewAsType(source, R.id.des2_other, "field 'des2Other'", TextView.class);
    target.iconOther = Utils.findRequiredViewAsType(source, R.id.icon_other, "field 'iconOther'", FrescoImageView.class);
    target.view3Other = Utils.findRequiredViewAsType(source, R.id.view3_other, "field 'view3Other'", LinearLayout.class);
    target.picOther = Utils.findRequiredViewAsType(source, R.id.pic_other, "field 'picOther'", FrescoImageView.class);
    target.title2Other = Utils.findRequiredViewAsType(source, R.id.title2_other, "field 'title2Other'", TextView.class);
    target.listLineOther = Utils.findRequiredView(source, R.id.list_line_other, "field 'listLineOther'");
    // The field is typetextOther with a lowercase t, while the matching me-side field is
    // typeTextMe. Its ID is type_text_other.
    target.typetextOther = Utils.findRequiredViewAsType(source, R.id.type_text_other, "field 'typetextOther'", TextView.class);
    // From here the me-side share views are bound, matching the _other group view for view.
    target.chatShareMe = Utils.findRequiredViewAsType(source, R.id.chat_share_me, "field 'chatShareMe'", LinearLayout.class);
    target.view1Me = Utils.findRequiredViewAsType(source, R.id.view1_me, "field 'view1Me'", LinearLayout.class);
    target.headMe = Utils.findRequiredViewAsType(source, R.id.head_me, "field 'headMe'", SimpleDraweeView.class);
    target.nameMe = Utils.findRequiredViewAsType(source, R.id.name_me, "field 'nameMe'", TextView.class);
    target.sexMe = Utils.findRequiredViewAsType(source, R.id.sex_me, "field 'sexMe'", SimpleDraweeView.class);
    target.titleMe = Utils.findRequiredViewAsType(source, R.id.title_me, "field 'titleMe'", TextView.class);
    // itemMsgState is the only ImageView in this holder and is bound among the me-side views.
    target.itemMsgState = Utils.findRequiredViewAsType(source, R.id.item_msg_state, "field 'itemMsgState'", ImageView.class);
    target.view2Me = Utils.findRequiredViewAsType(source, R.id.view2_me, "field 'view2Me'", LinearLayout.class);
    target.title1Me = Utils.findRequiredViewAsType(source, R.id.title1_me, "field 'title1Me'", TextView.class);
    target.des2Me = Utils.findRequiredViewAsType(source, R.id.des2_me, "field 'des2Me'", TextView.class);
    target.iconMe = Utils.findRequiredViewAsType(source, R.id.icon_me, "field 'iconMe'", FrescoImageView.class);
    target.view3Me = Utils.findRequiredViewAsType(source, R.id.view3_me, "field 'view3Me'", LinearLayout.class);
    target.picMe = Utils.findRequiredViewAsType(source, R.id.pic_me, "field 'picMe'", FrescoImageView.class);
    target.title2Me = Utils.findRequiredViewAsType(source, R.id.title2_me, "field 'title2Me'", TextView.class);
    target.listLineMe = Utils.findRequiredView(source, R.id.list_line_me, "field 'listLineMe'");
    target.typeTextMe = Utils.findRequiredViewAsType(source, R.id.type_text_me, "field 'typeTextMe'", TextView.class);
    target.chatAvatarMe = Utils.findRequiredViewAsType(source, R.id.chat_avatar_me, "field 'chatAvatarMe'", SimpleDraweeView.class);
  }

  /**
   * target is taken and set to null first, so calling unbind a second time throws
   * IllegalStateException. After that, every field bound in the constructor is nulled in the same
   * order.
   */
  @Override
  public void unbind() {
    MagSocketChatActivity.ShareHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatTimeTv = null;
    target.chatTime = null;
    target.chatllOther = null;
    target.chatllOtherMe = null;
    target.chatNameOther = null;
    target.chatShareOther = null;
    target.chatAvatarOther = null;
    target.view1Other = null;
    target.headOther = null;
    target.nameOther = null;
    target.sexOther = null;
    target.titleOther = null;
    target.view2Other = null;
    target.title1Other = null;
    target.des2Other = null;
    target.iconOther = null;
    target.view3Other = null;
    target.picOther = null;
    target.title2Other = null;
    target.listLineOther = null;
    target.typetextOther = null;
    target.chatShareMe = null;
    target.view1Me = null;
    target.headMe = null;
    target.nameMe = null;
    target.sexMe = null;
    target.titleMe = null;
    target.itemMsgState = null;
    target.view2Me = null;
    target.title1Me = null;
    target.des2Me = null;
    target.iconMe = null;
    target.view3Me = null;
    target.picMe = null;
    target.title2Me = null;
    target.listLineMe = null;
    target.typeTextMe = null;
    target.chatAvatarMe = null;
  }
}
