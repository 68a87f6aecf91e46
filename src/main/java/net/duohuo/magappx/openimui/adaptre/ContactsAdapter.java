package net.duohuo.magappx.openimui.adaptre;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.contact.bean.Contact;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.ShareToChatPopWindow;

/**
 * 最近聊天列表,点击把分享发到该会话
 */
public class ContactsAdapter extends BaseAdapter {
    Activity activity;
    List<MagappChatConversation> conversations;
    Share share;

    public ContactsAdapter(Activity activity, List<MagappChatConversation> conversations, Share share) {
        this.activity = activity;
        this.conversations = conversations;
        this.share = share;
    }

    @Override
    public int getCount() {
        return conversations.size();
    }

    @Override
    public MagappChatConversation getItem(int position) {
        return conversations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_contacts, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MagappChatConversation conversation = getItem(position);
        final String id = conversation.getConversation().conversationId;
        final int type = conversation.getConversationType();
        Contact contact = MagappChatCore.getInstance().getContactManager().getContact(id, type);
        if (contact == null) {
            MagappChatCore.getInstance().getContactManager().fetchContact(id, type, new net.duohuo.magapp.chat.contact.ContactManager.FetchContactCallback() {
                @Override
                public void onSuccess() {
                    notifyDataSetChanged();
                }

                @Override
                public void onFailure() {
                }
            });
        }
        holder.friendFansName.setText(contact != null ? contact.showName : id);
        holder.friendFansAvatar.loadView(contact != null ? contact.head : "", R.drawable.default_avatar, true);
        holder.fansItem.setOnClickListener(v ->
                new ShareToChatPopWindow(activity, share, conversation).show(activity));
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.friend_fans_avatar)
        FrescoImageView friendFansAvatar;
        @BindView(R.id.user_name)
        TextView friendFansName;
        @BindView(R.id.fans_item)
        View fansItem;
        @BindView(R.id.level)
        SimpleDraweeView levelV;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
