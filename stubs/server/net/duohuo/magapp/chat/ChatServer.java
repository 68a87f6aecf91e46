package net.duohuo.magapp.chat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import net.duohuo.core.net.Net;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

/**
 * Stands in for the app's chat server (ws://….chat.imhost.example), a websocket server on this
 * machine. Start it after LocalServer: it wraps Net's url hook so the app's ws://….example (and the
 * live chat's wss://chat-….example) address comes here. Each connection is the user its query names
 * (user_id=user7); a message sent to a user (a "sendMsgToUser" frame, or the app's send through
 * LocalServer) is relayed to that user's connections as the "msg" frame the app reads, or kept until
 * the user pulls unread messages; a group's message (group_id) goes to the group's other members that
 * LocalServer names, who pull it from the group's kept history. A live chat connection is the channel its query names
 * (channel_id=live1): a "send|live1" frame tells each of that channel's connections "new".
 * Keeps every message for the history request, each connection's query and each frame received.
 */
public class ChatServer extends WebSocketServer {
    public final List<String> logins = new CopyOnWriteArrayList<>();
    public final List<String> received = new CopyOnWriteArrayList<>();
    private final List<JSONObject> messages = new CopyOnWriteArrayList<>();
    private final Map<String, List<JSONObject>> unread = new ConcurrentHashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);
    private long lastTime;

    public ChatServer() throws InterruptedException {
        this("127.0.0.1", 0);
    }

    /** Listens on address:port (port 0: any free port) and points the app's chat host there. */
    public ChatServer(String address, int port) throws InterruptedException {
        super(new InetSocketAddress(address, port));
        setReuseAddr(true);
        start();
        started.await(5, TimeUnit.SECONDS);
        final Net.UrlChange http = Net.urlChange;
        final String base = "ws://" + address + ":" + getPort() + "/";
        Net.setUrlChange(new Net.UrlChange() {
            @Override
            public String onChange(String origin) {
                return origin.matches("^wss?://.*") ? origin.replaceFirst("^wss?://[^/?]+\\.example/?", base)
                        : http == null ? origin : http.onChange(origin);
            }
        });
    }

    /** Sends a frame to every open connection. */
    public void push(String json) {
        broadcast(json);
    }

    /**
     * Relays a sent message (to_user_id, from_user_id, msg_type, body_type, content, ext) to its
     * user and keeps it; returns the server's msg_id for it.
     */
    public String relay(JSONObject sent) {
        return relay(sent, null);
    }

    /**
     * Relays a sent message to its user, or a group's message (group_id) to the group's members
     * but its sender, and keeps it; returns the server's msg_id for it. A member who is not
     * connected pulls it with the group's history.
     */
    public synchronized String relay(JSONObject sent, List<String> members) {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        String group = sent.getString("group_id");
        String to = group != null ? group : sent.getString("to_user_id");
        Object content = sent.get("content");
        JSONObject frame = new JSONObject();
        frame.put("msg_type", sent.getString("msg_type"));
        frame.put("body_type", sent.getIntValue("body_type"));
        frame.put("msg_id", to + "#" + lastTime);
        frame.put("from_user_id", sent.getString("from_user_id"));
        frame.put(group != null ? "group_id" : "to_user_id", to);
        frame.put("content", content instanceof String ? JSON.parseObject((String) content) : content);
        frame.put("extra", sent.get("ext") instanceof JSONObject ? sent.get("ext") : new JSONObject());
        frame.put("time_stamp", lastTime / 1000);
        messages.add(frame);
        boolean delivered = false;
        for (WebSocket conn : getConnections()) {
            boolean member = group != null && members != null && members.contains(conn.getAttachment()) && !frame.getString("from_user_id").equals(conn.getAttachment());
            if (member || group == null && to.equals(conn.getAttachment())) {
                conn.send(frame.toJSONString());
                delivered = true;
            }
        }
        if (!delivered && group == null) {
            if (!unread.containsKey(to)) {
                unread.put(to, new CopyOnWriteArrayList<JSONObject>());
            }
            unread.get(to).add(frame);
        }
        System.out.println("CHAT " + frame.getString("from_user_id") + " -> " + to + " " + frame.getString("content"));
        return frame.getString("msg_id");
    }

    /** The messages kept for a user who was not connected; they are handed out once. */
    public JSONArray unread(String user) {
        JSONArray list = new JSONArray();
        List<JSONObject> kept = unread.remove(String.valueOf(user));
        if (kept != null) {
            list.addAll(kept);
        }
        return list;
    }

    /** A group's messages sent after start and up to end (times in ms, either may be null), newest first. */
    public JSONArray group(String group, String start, String end) {
        JSONArray list = new JSONArray();
        for (JSONObject message : messages) {
            long time = Long.parseLong(message.getString("msg_id").substring(message.getString("msg_id").length() - 13));
            if (group.equals(message.getString("group_id")) && (start == null || time > Long.parseLong(start)) && (end == null || time <= Long.parseLong(end))) {
                list.add(0, message);
            }
        }
        return list;
    }

    /** The messages between two users (any user when one is null), oldest first. */
    public JSONArray history(String one, String other) {
        JSONArray list = new JSONArray();
        for (JSONObject message : messages) {
            String from = message.getString("from_user_id");
            String to = message.getString("to_user_id");
            if (to == null) {
                continue;
            }
            if ((from.equals(other) && (one == null || to.equals(one))) || (to.equals(other) && (one == null || from.equals(one)))) {
                list.add(message);
            }
        }
        return list;
    }

    public void halt() throws InterruptedException {
        stop(1000);
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String query = handshake.getResourceDescriptor();
        logins.add(query);
        for (String pair : query.substring(query.indexOf('?') + 1).split("&")) {
            if (pair.startsWith("user_id=")) {
                conn.setAttachment(pair.substring("user_id=".length()));
            } else if (pair.startsWith("channel_id=")) {
                conn.setAttachment(pair);
            }
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        received.add(message);
        if (message.startsWith("send|")) {
            for (WebSocket other : getConnections()) {
                if (("channel_id=" + message.substring("send|".length())).equals(other.getAttachment())) {
                    other.send("new");
                    System.out.println("LIVE " + message + " -> new");
                }
            }
            return;
        }
        JSONObject frame = message.startsWith("{") ? JSON.parseObject(message) : new JSONObject();
        if ("sendMsgToUser".equals(frame.getString("method")) && !"user_read".equals(frame.getString("msg_type"))) {
            relay(frame);
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }

    @Override
    public void onStart() {
        started.countDown();
    }
}
