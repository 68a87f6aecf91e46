/*
 * Turns a RedPackSendTO from the launching Intent into a red packet page URL, hands it to
 * UrlScheme.toUrl and finishes at once, so the activity shows no screen of its own.
 */
package net.duohuo.magappx.main.user.tool;

import android.os.Bundle;

import java.io.Serializable;

import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * Opens the red packet page for the chat given in the RedPackSendTO extra.
 */
public class RedPackSendActivity extends MagBaseActivity {

    /**
     * Serializable so it can travel as an Intent extra under TO_NAME.
     */
    public static class RedPackSendTO implements Serializable {
        public static final String TO_NAME = "redPackSendTO";
        public String isChat;
        public String chatType;
        public String toId;

        public RedPackSendTO(String isChat, String chatType, String toId) {
            this.isChat = isChat;
            this.chatType = chatType;
            this.toId = toId;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RedPackSendTO to = (RedPackSendTO) getIntent().getSerializableExtra(RedPackSendTO.TO_NAME);
        if (to != null) {
            // Fields go into the query as given: isChat 1, chatType 2 and toId 88 give
            // ...?is_chat=1&chat_type=2&to_id=88, and a null field becomes the text null.
            UrlScheme.toUrl(this, API.fixUrl("mag/operative/v1/redPacket/sendRedpacketView?is_chat=" + to.isChat + "&chat_type=" + to.chatType + "&to_id=" + to.toId));
        }
        // Runs even without the extra, so a missing RedPackSendTO just closes the activity.
        finish();
    }
}
