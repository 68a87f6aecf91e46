/*
 * Renders one letter message in a chat list, showing either the own row or the other party's row
 * from a single inflated layout. The constructor inflates the layout and hands it to DataView.
 * bindView then picks which half is visible from the message's ownership flag and fills only that
 * half's avatar and text.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.LetterChatBean;
import net.duohuo.magappx.common.util.TextFaceUtil;

/**
 * 站内信消息,自己的在右边
 */
public class LetterChatDataView extends DataView<LetterChatBean> {
    @BindView(R.id.chat_avatar_other)
    SimpleDraweeView chatAvatarOther;
    @BindView(R.id.chat_tv_other)
    TextView chatTvOther;
    @BindView(R.id.chat_ll_other)
    LinearLayout chatLlOther;
    @BindView(R.id.mail_other_ll)
    LinearLayout mailOtherLl;
    @BindView(R.id.chat_tv_me)
    TextView chatTvMe;
    @BindView(R.id.chat_ll_me)
    LinearLayout chatLlMe;
    @BindView(R.id.chat_avatar_me)
    SimpleDraweeView chatAvatarMe;
    @BindView(R.id.mail_me_ll)
    LinearLayout mailMeLl;

    public LetterChatDataView(Context context) {
        super(context);
        // Inflated without a parent, so the layout's root layout params are not applied here.
        setView(LayoutInflater.from(context).inflate(R.layout.dataview_service_chat, null));
    }

    @Override
    public void bindView(LetterChatBean data) {
        // Only is_own equal to 1 counts as own; 0 or any other value puts the message on the other
        // side.
        boolean isMe = data.getIs_own() == 1;
        mailMeLl.setVisibility(isMe ? View.VISIBLE : View.GONE);
        mailOtherLl.setVisibility(isMe ? View.GONE : View.VISIBLE);
        (isMe ? chatAvatarMe : chatAvatarOther).setImageURI(data.getHead());
        (isMe ? chatTvMe : chatTvOther).setText(TextFaceUtil.parseFaceLink(data.getContent()));
    }
}
