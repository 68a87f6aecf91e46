package net.duohuo.magapp.chat;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft;

public abstract class MagWebSocketClient extends WebSocketClient {
    public MagWebSocketClient(URI serverUri, Draft draft) {
        super(serverUri, draft);
    }
}
