/*
 * A ListView adapter over its own list of AliConversationListBean rows. A row is either a service
 * entry or a chat conversation, and both render through ConversationAdapter.bind. The mutators
 * only change the list and never call notifyDataSetChanged, so callers must do that after each
 * change. Chat rows look up a cached Contact for name and avatar, and fall back to the raw
 * conversation id.
 */
package net.duohuo.magappx.chat.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.contact.bean.Contact;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magappx.chat.bean.AliConversationListBean;

/**
 * 会话列表(聊天会话和服务号)
 */
public class AliConversationAdapter extends BaseAdapter {
    Activity activity;
    ListView listView;
    /**
     * Owned by this adapter. The add methods append in call order, and no de-duplication or
     * sorting is done.
     */
    List<AliConversationListBean> list = new ArrayList<>();

    public AliConversationAdapter(Activity activity, ListView listView) {
        this.activity = activity;
        this.listView = listView;
    }

    public void addConversation(AliConversationListBean bean) {
        list.add(bean);
    }

    public void addAll(List<AliConversationListBean> beans) {
        list.addAll(beans);
    }

    /**
     * Replaces the whole content while keeping the same list instance.
     */
    public void coverAll(List<AliConversationListBean> beans) {
        list.clear();
        list.addAll(beans);
    }

    /**
     * Removes by equals, so beans without a matching equals stay in the list.
     */
    public void removeAll(List<AliConversationListBean> beans) {
        list.removeAll(beans);
    }

    public void clear() {
        list.clear();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public AliConversationListBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change whenever rows shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given. bind sets every field, so stale values from the
        // earlier row are overwritten.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_conversation, null);
        }
        AliConversationListBean bean = getItem(position);
        // Service rows pass no content and 0 unread, so bind hides the badge.
        if (bean.isService()) {
            ConversationAdapter.bind(convertView, bean.getStateBean().getPic_url(), bean.getStateBean().getName(), null, bean.getTime(), 0);
        } else {
            MagappChatConversation conversation = bean.getConversation();
            String id = conversation.getConversation().conversationId;
            Contact contact = MagappChatCore.getInstance().getContactManager().getContact(id, conversation.getConversationType());
            // Without a cached contact, the row shows no avatar (bind uses the default) and the
            // conversation id as its name. The content is the last message text, or the draft text
            // when there is no message.
            ConversationAdapter.bind(convertView, contact != null ? contact.head : null, contact != null ? contact.showName : id,
                    conversation.getLastMessage() != null ? conversation.getLastMessage().getText() : conversation.getDraftText(), bean.getTime(), conversation.getUnReadNum());
        }
        return convertView;
    }
}
