/*
 * Base class for the chat WebSocket connection. It routes reconnection through the global chat
 * account rather than reopening this socket.
 */
package net.duohuo.magapp.chat;

import java.net.URI;

import net.duohuo.magapp.chat.callback.LoginStateCallback;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft;

public abstract class MagWebSocketClient extends WebSocketClient {
    public MagWebSocketClient(URI serverUri, Draft draft) {
        super(serverUri, draft);
    }

    @Override
    public void stopConnectionLostTimer() {
        super.stopConnectionLostTimer();
    }

    /**
     * 重新登录聊天账号(新建连接)
     */
    public void reconnect(LoginStateCallback stateCallback) {
        // Asks the global MagappChatCore to log in again on a new connection, so the callback
        // reports that new login and not this client's state.
        MagappChatCore.getInstance().reconnect(stateCallback);
    }
}
