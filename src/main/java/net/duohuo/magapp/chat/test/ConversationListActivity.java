/*
 * Test screen that lists the account's conversations with their unread counts and opens the chat
 * screen for the one tapped. The list is read once when the screen is created, so it does not
 * refresh when conversations change.
 */
package net.duohuo.magapp.chat.test;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;

import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magappx.chat.activity.MagSocketChatActivity;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * 测试用会话列表,点击进入会话
 */
public class ConversationListActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        setContentView(listView);
        // The same list backs the labels and the click handler, so a position always maps to the
        // conversation shown at that row.
        final List<MagappChatConversation> conversations = MagappChatCore.getInstance().getConversationService().getConversationList();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        for (MagappChatConversation c : conversations) {
            adapter.add(c.getConversation().conversationId + "  (" + c.getUnReadNum() + ")");
        }
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            MagappChatConversation c = conversations.get(position);
            Intent intent = new Intent(this, MagSocketChatActivity.class);
            // These extra keys, spelled as written, are the ones passed to MagSocketChatActivity.
            intent.putExtra("convsersationid", c.getConversation().conversationId);
            // The type is sent as a string, for example "2" for a group conversation.
            intent.putExtra("conversationtype", c.getConversationType() + "");
            startActivity(intent);
        });
    }
}
