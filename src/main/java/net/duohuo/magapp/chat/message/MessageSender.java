/*
 * Queues messages and sends them in order over the socket once it is open. Both methods lock the
 * same object, so an add cannot interleave with a send.
 */
package net.duohuo.magapp.chat.message;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.magapp.chat.MagWebSocketClient;
import net.duohuo.magapp.chat.message.model.MagappMessage;

/**
 * 待经长连接发送的回执,连上后依次发出
 */
public class MessageSender {
    final List<MagappMessage> messages = new ArrayList<>();

    public synchronized void add(MagappMessage message) {
        messages.add(message);
    }

    public synchronized void sendMessage(MagWebSocketClient client) {
        // Stops as soon as the client is null or closed. The rest stay queued for the next call,
        // and each message is removed only as it is sent.
        while (!messages.isEmpty() && client != null && client.isOpen()) {
            client.send(messages.remove(0).getSendJson().toJSONString());
        }
    }
}
