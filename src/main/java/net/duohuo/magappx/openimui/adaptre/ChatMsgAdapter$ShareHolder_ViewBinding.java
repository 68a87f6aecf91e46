/*
 * Binds the forty-one view fields of a ShareHolder from a single item view and nulls each one on
 * unbind. The Other and Me sides each carry three sub-blocks, view1, view2 and view3, each with
 * its own head, name, title, icon or picture views. Every block on both sides is looked up on each
 * bind, so the layout must define each id. Lookups run in the order written and stop at the first
 * missing or mistyped view, so an error leaves the later fields unset.
 */
package net.duohuo.magappx.openimui.adaptre;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ChatMsgAdapter$ShareHolder_ViewBinding implements Unbinder {
    /**
     * The ShareHolder receiving the views. It is set in the constructor and cleared first in
     * unbind.
     */
    private ChatMsgAdapter.ShareHolder target;

    /**
     * source has to contain both the Other and Me trees at once. A layout that inflates only one
     * side fails here on the first absent id.
     */
    public ChatMsgAdapter$ShareHolder_ViewBinding(ChatMsgAdapter.ShareHolder target, View source) {
        this.target = target;
        target.chatTimeTv = Utils.findRequiredViewAsType(source, R.id.chat_time_tv, "field 'chatTimeTv'", TextView.class);
        target.chatTime = Utils.findRequiredViewAsType(source, R.id.chat_time, "field 'chatTime'", LinearLayout.class);
        // chat_ll_other is fetched as a plain View with no cast, unlike the other containers, so
        // its layout class can change without touching this code. chat_ll_other_me, by contrast,
        // must stay a LinearLayout.
        target.chatllOther = Utils.findRequiredView(source, R.id.chat_ll_other, "field 'chatllOther'");
        target.chatllOtherMe = Utils.findRequiredViewAsType(source, R.id.chat_ll_other_me, "field 'chatllOtherMe'", LinearLayout.class);
        target.chatNameOther = Utils.findRequiredViewAsType(source, R.id.chat_name_other, "field 'chatNameOther'", TextView.class);
        // Field names and ids differ here: chatShareOther reads chat_share_other_ll, while
        // chatShareMe reads chat_share_me. The quoted text in any error names the field, not the
        // id, so search the layout for the id shown in the call.
        target.chatShareOther = Utils.findRequiredViewAsType(source, R.id.chat_share_other_ll, "field 'chatShareOther'", LinearLayout.class);
        target.chatAvatarOther = Utils.findRequiredViewAsType(source, R.id.chat_avatar_other, "field 'chatAvatarOther'", FrescoImageView.class);
        target.view1Other = Utils.findRequiredViewAsType(source, R.id.view1_other, "field 'view1Other'", LinearLayout.class);
        // view1Other groups head, name, sex and title views. sexOther is cast to FrescoImageView,
        // not to a text view.
        target.headOther = Utils.findRequiredViewAsType(source, R.id.head_other, "field 'headOther'", FrescoImageView.class);
        target.nameOther = Utils.findRequiredViewAsType(source, R.id.name_other, "field 'nameOther'", TextView.class);
        target.sexOther = Utils.findRequiredViewAsType(source, R.id.sex_other, "field 'sexOther'", FrescoImageView.class);
        target.titleOther = Utils.findRequiredViewAsType(source, R.id.title_other, "field 'titleOther'", TextView.class);
        target.view2Other = Utils.findRequiredViewAsType(source, R.id.view2_other, "field 'view2Other'", LinearLayout.class);
        // view2Other holds title1, des2 and icon. view3Other holds pic and title2. The Me side
        // repeats the same split below.
        target.title1Other = Utils.findRequiredViewAsType(source, R.id.title1_other, "field 'title1Other'", TextView.class);
        target.des2Other = Utils.findRequiredViewAsType(source, R.id.des2_other, "field 'des2Other'", TextView.class);
        target.iconOther = Utils.findRequiredViewAsType(source, R.id.icon_other, "field 'iconOther'", FrescoImageView.class);
        target.view3Other = Utils.findRequiredViewAsType(source, R.id.view3_other, "field 'view3Other'", LinearLayout.class);
        target.picOther = Utils.findRequiredViewAsType(source, R.id.pic_other, "field 'picOther'", FrescoImageView.class);
        target.title2Other = Utils.findRequiredViewAsType(source, R.id.title2_other, "field 'title2Other'", TextView.class);
        // The divider views listLineOther and listLineMe are taken as plain View, with no class
        // check.
        target.listLineOther = Utils.findRequiredView(source, R.id.list_line_other, "field 'listLineOther'");
        // typetextOther and typeTextMe differ in letter case. Both are written and cleared under
        // these exact names, so a rename must keep each spelling consistent with the holder.
        target.typetextOther = Utils.findRequiredViewAsType(source, R.id.type_text_other, "field 'typetextOther'", TextView.class);
        target.chatShareMe = Utils.findRequiredViewAsType(source, R.id.chat_share_me, "field 'chatShareMe'", LinearLayout.class);
        target.view1Me = Utils.findRequiredViewAsType(source, R.id.view1_me, "field 'view1Me'", LinearLayout.class);
        target.headMe = Utils.findRequiredViewAsType(source, R.id.head_me, "field 'headMe'", FrescoImageView.class);
        target.nameMe = Utils.findRequiredViewAsType(source, R.id.name_me, "field 'nameMe'", TextView.class);
        target.sexMe = Utils.findRequiredViewAsType(source, R.id.sex_me, "field 'sexMe'", FrescoImageView.class);
        target.titleMe = Utils.findRequiredViewAsType(source, R.id.title_me, "field 'titleMe'", TextView.class);
        // itemMsgState and read_state are bound to separate image views, item_msg_state and
        // item_read_state.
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
        target.chatAvatarMe = Utils.findRequiredViewAsType(source, R.id.chat_avatar_me, "field 'chatAvatarMe'", FrescoImageView.class);
        target.headPendantOther = Utils.findRequiredViewAsType(source, R.id.head_pendant_other, "field 'headPendantOther'", FrescoImageView.class);
        target.headPendantMe = Utils.findRequiredViewAsType(source, R.id.head_pendant_me, "field 'headPendantMe'", FrescoImageView.class);
        target.read_state = Utils.findRequiredViewAsType(source, R.id.item_read_state, "field 'read_state'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Reading target into a local before clearing it lets the nulling below proceed while a
        // second unbind still sees null and throws.
        ChatMsgAdapter.ShareHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulls all forty-one fields in the same order the constructor set them. A missed field
        // would keep its view reachable from the holder after unbind.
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
        target.headPendantOther = null;
        target.headPendantMe = null;
        target.read_state = null;
    }
}
