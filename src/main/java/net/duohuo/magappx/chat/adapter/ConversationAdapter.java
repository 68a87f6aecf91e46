/*
 * Adapter for the message page list, reading live from ConversationWrapperManager's list rather
 * than from a copy. Every notifyDataSetChanged sorts that list in place first.
 * superNotifyDataSetChanged redraws without sorting. getView picks head, name, content and unread
 * count per wrapper type: chat, service, notify, push record or letter. It then fills the shared
 * item_conversation layout through the static bind, which AliConversationAdapter uses too. Chat
 * rows with no cached contact start an async fetch, and its success calls notifyDataSetChanged
 * again to sort and redraw.
 */
package net.duohuo.magappx.chat.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Collections;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.contact.ContactManager;
import net.duohuo.magapp.chat.contact.bean.Contact;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.chat.bean.CommunityDbBean;
import net.duohuo.magappx.chat.bean.ConversationWrapper;
import net.duohuo.magappx.chat.bean.ConversationWrapperManager;
import net.duohuo.magappx.chat.bean.PushRecordBean;
import net.duohuo.magappx.chat.util.TimeStampUtil;

/**
 * 消息页会话列表(聊天、通知、服务号...),刷新时按置顶和时间排序
 */
public class ConversationAdapter extends BaseAdapter {
    Activity activity;
    /**
     * Owns the list. Count, item lookup and sorting all go through
     * manager.getConversationWrappers(), so changes there show up on the next redraw.
     */
    ConversationWrapperManager manager;
    ListView listView;

    public ConversationAdapter(Activity activity, ConversationWrapperManager manager, ListView listView) {
        this.activity = activity;
        this.manager = manager;
        this.listView = listView;
    }

    @Override
    public int getCount() {
        return manager.getConversationWrappers().size();
    }

    @Override
    public ConversationWrapper getItem(int position) {
        return manager.getConversationWrappers().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, which changes after each sort.
        return position;
    }

    @Override
    public void notifyDataSetChanged() {
        // Sorts by ConversationWrapper's natural order, in place, on the manager's list, so other
        // holders of that list see the new order too.
        Collections.sort(manager.getConversationWrappers());
        super.notifyDataSetChanged();
    }

    /**
     * Redraws without sorting, so the current order is kept.
     */
    public void superNotifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_conversation, null);
        }
        ConversationWrapper wrapper = getItem(position);
        String head = null;
        // The wrapper's name is the default, and push and letter rows replace it below. unread
        // stays 0 for service and push rows, so their badge is hidden.
        String name = wrapper.getName();
        String content = null;
        int unread = 0;
        MagappChatConversation conversation = wrapper.getMagappConversation();
        // A chat-type wrapper with a null conversation matches none of these branches and shows
        // only its wrapper name and time.
        if (wrapper.getConversationType() == ConversationWrapper.CHAT_TYPE && conversation != null) {
            Contact contact = MagappChatCore.getInstance().getContactManager().getContact(conversation.getConversation().conversationId, conversation.getConversationType());
            // A missing contact starts a fetch and the row is drawn now without an avatar.
            // onSuccess calls the overriding notifyDataSetChanged, which sorts and redraws so the
            // fetched contact appears. onFailure leaves the row as it is.
            if (contact == null) {
                MagappChatCore.getInstance().getContactManager().fetchContact(conversation.getConversation().conversationId, conversation.getConversationType(), new ContactManager.FetchContactCallback() {
                    @Override
                    public void onSuccess() {
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure() {
                    }
                });
            }
            head = contact != null ? contact.head : null;
            // Prefers the last message's text and falls back to the draft when no message exists.
            content = conversation.getLastMessage() != null ? conversation.getLastMessage().getText() : conversation.getDraftText();
            unread = conversation.getUnReadNum();
        } else if (wrapper.getConversationType() == ConversationWrapper.Service_TYPE) {
            head = wrapper.getStateBean().getPic_url();
            // 服务号最新一条消息
            CommunityDbBean last = Ioc.get(DhDB.class).queryFrist(CommunityDbBean.class, "assistant_id = ? order by create_time desc", wrapper.getStateBean().getId());
            // With no stored message for this service id, the content line is empty.
            content = last == null ? null : last.content;
        } else if (wrapper.getConversationType() == ConversationWrapper.Notify_TYPE) {
            // The icon URL comes from SiteConfig by notify code. An empty result is handled after
            // bind.
            head = Ioc.get(SiteConfig.class).getNotifyIconsUrlByType(wrapper.getNotifyConversation().getCode());
            content = wrapper.getNotifyConversation().getContent();
            unread = wrapper.getNotifyConversation().getCount();
        } else if (wrapper.getConversationType() == ConversationWrapper.Push_TYPE) {
            name = "推送记录";
            PushRecordBean last = Ioc.get(DhDB.class).queryFrist(PushRecordBean.class, "1=1 order by timestamp desc");
            // Shows the title of the newest stored push record, or nothing when the table is
            // empty.
            content = last == null ? null : last.title;
        } else if (wrapper.getConversationType() == ConversationWrapper.Letter_TYPE) {
            name = "站内信";
            // The letter badge is boolean: hasLetter true shows "1", false hides it.
            unread = wrapper.getLetterConversationBean().hasLetter ? 1 : 0;
        }
        bind(convertView, head, name, content, wrapper.getTime(), unread);
        // Runs after bind so the local icon resource is the last image set, replacing the default
        // avatar for notify rows that have no URL.
        if (wrapper.getConversationType() == ConversationWrapper.Notify_TYPE && TextUtils.isEmpty(head)) {
            ((FrescoImageView) convertView.findViewById(R.id.head)).setImageResource(wrapper.getNotifyConversation().getIcon());
        }
        return convertView;
    }

    /**
     * Shared by both conversation adapters. A null head loads R.drawable.default_avatar. Time 0 or
     * less shows a blank time. An unread count of 0 or less hides the badge, while any positive
     * count shows it as text, e.g. 3 shows "3".
     */
    static void bind(View view, String head, String name, String content, long time, int unread) {
        ((FrescoImageView) view.findViewById(R.id.head)).loadView(head, R.drawable.default_avatar);
        ((TextView) view.findViewById(R.id.name)).setText(name);
        ((TextView) view.findViewById(R.id.content)).setText(content);
        ((TextView) view.findViewById(R.id.time)).setText(time > 0 ? TimeStampUtil.getTime(time) : "");
        TextView unreadV = view.findViewById(R.id.unread);
        unreadV.setText(String.valueOf(unread));
        unreadV.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
    }
}
