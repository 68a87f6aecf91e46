package net.duohuo.magapp.chat;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import net.duohuo.core.net.Net;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

/**
 * The chat server for tests, a websocket server on this machine. Start it after LocalServer: it
 * wraps Net's url hook so the app's ws://….example address comes here. Keeps each connection's
 * query and each text frame received.
 */
public class ChatServer extends WebSocketServer {
    public final List<String> logins = new CopyOnWriteArrayList<>();
    public final List<String> received = new CopyOnWriteArrayList<>();
    private final CountDownLatch started = new CountDownLatch(1);

    public ChatServer() throws InterruptedException {
        super(new InetSocketAddress("127.0.0.1", 0));
        setReuseAddr(true);
        start();
        started.await(5, TimeUnit.SECONDS);
        final Net.UrlChange http = Net.urlChange;
        final String base = "ws://127.0.0.1:" + getPort() + "/";
        Net.setUrlChange(new Net.UrlChange() {
            @Override
            public String onChange(String origin) {
                return origin.startsWith("ws://") ? origin.replaceFirst("^ws://[^/?]+\\.example/?", base)
                        : http == null ? origin : http.onChange(origin);
            }
        });
    }

    /** Sends a frame to every open connection. */
    public void push(String json) {
        broadcast(json);
    }

    public void halt() throws InterruptedException {
        stop(1000);
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        logins.add(handshake.getResourceDescriptor());
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        received.add(message);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }

    @Override
    public void onStart() {
        started.countDown();
    }
}
