/*
 * Binds fourteen views of a chat row to its holder. Two mirrored sets, named Other and Me, each
 * have an avatar, a text view, two LinearLayouts and a picture; shared views are a time text, its
 * layout, and a single-picture box with its image. Fields are set in the constructor from the row
 * view and cleared in unbind in the same order. unbind nulls target before clearing, so it works
 * once.
 */
package net.duohuo.magappx.chat.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class CommunityHistoryAdapter$ServiceChatHolder_ViewBinding implements Unbinder {
    private CommunityHistoryAdapter.ServiceChatHolder target;

    public CommunityHistoryAdapter$ServiceChatHolder_ViewBinding(CommunityHistoryAdapter.ServiceChatHolder target,
            View source) {
        this.target = target;
        // Avatars are typed as SimpleDraweeView while the picture fields use FrescoImageView. Each
        // lookup throws IllegalStateException naming the field if the id is absent or the view has
        // another type.
        target.chatAvatarOther = Utils.findRequiredViewAsType(source, R.id.chat_avatar_other, "field 'chatAvatarOther'", SimpleDraweeView.class);
        target.chatTvOther = Utils.findRequiredViewAsType(source, R.id.chat_tv_other, "field 'chatTvOther'", TextView.class);
        target.chatLlOther = Utils.findRequiredViewAsType(source, R.id.chat_ll_other, "field 'chatLlOther'", LinearLayout.class);
        target.mailOtherLl = Utils.findRequiredViewAsType(source, R.id.mail_other_ll, "field 'mailOtherLl'", LinearLayout.class);
        target.chatTvMe = Utils.findRequiredViewAsType(source, R.id.chat_tv_me, "field 'chatTvMe'", TextView.class);
        target.chatLlMe = Utils.findRequiredViewAsType(source, R.id.chat_ll_me, "field 'chatLlMe'", LinearLayout.class);
        target.chatAvatarMe = Utils.findRequiredViewAsType(source, R.id.chat_avatar_me, "field 'chatAvatarMe'", SimpleDraweeView.class);
        target.mailMeLl = Utils.findRequiredViewAsType(source, R.id.mail_me_ll, "field 'mailMeLl'", LinearLayout.class);
        target.chatPicOtherV = Utils.findRequiredViewAsType(source, R.id.chat_pic_other, "field 'chatPicOtherV'", FrescoImageView.class);
        target.chatPicMeV = Utils.findRequiredViewAsType(source, R.id.chat_pic_me, "field 'chatPicMeV'", FrescoImageView.class);
        // chat_time_tv and chat_time are different ids. The first must resolve to a TextView and
        // the second to a LinearLayout, so giving either id to a different view type in the layout
        // makes its cast fail at bind time.
        target.chatTimeV = Utils.findRequiredViewAsType(source, R.id.chat_time_tv, "field 'chatTimeV'", TextView.class);
        target.chatTimeLayoutV = Utils.findRequiredViewAsType(source, R.id.chat_time, "field 'chatTimeLayoutV'", LinearLayout.class);
        // This box is looked up without a type, so any View subclass is accepted and only its
        // presence is checked.
        target.assistantSinglePicBoxV = Utils.findRequiredView(source, R.id.assistant_single_pic_box, "field 'assistantSinglePicBoxV'");
        target.assistantSinglePicV = Utils.findRequiredViewAsType(source, R.id.assistant_single_pic, "field 'assistantSinglePicV'", FrescoImageView.class);
    }

    @Override
    public void unbind() {
        CommunityHistoryAdapter.ServiceChatHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chatAvatarOther = null;
        target.chatTvOther = null;
        target.chatLlOther = null;
        target.mailOtherLl = null;
        target.chatTvMe = null;
        target.chatLlMe = null;
        target.chatAvatarMe = null;
        target.mailMeLl = null;
        target.chatPicOtherV = null;
        target.chatPicMeV = null;
        target.chatTimeV = null;
        target.chatTimeLayoutV = null;
        target.assistantSinglePicBoxV = null;
        target.assistantSinglePicV = null;
    }
}
