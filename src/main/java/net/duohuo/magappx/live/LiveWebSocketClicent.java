package net.duohuo.magappx.live;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft;

import java.net.URI;

/**
 * The socket of a live's chat channel; the server says "new" on it when messages wait.
 */
public abstract class LiveWebSocketClicent extends WebSocketClient {
    protected final String channelId;

    public LiveWebSocketClicent(URI serverUri, Draft draft, String channelId) {
        super(serverUri, draft);
        this.channelId = channelId;
    }
}
