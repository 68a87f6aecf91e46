/*
 * Keeps at most one message pull running per key ("p2p" or a group key) and at most one queued
 * repeat; pulled must follow each finished pull, or the key stays blocked.
 */
package net.duohuo.magapp.chat.util;

import java.util.HashSet;
import java.util.Set;

import net.duohuo.magapp.chat.MagappChatAccount;
import net.duohuo.magapp.chat.MagappChatCore;

/**
 * 拉取消息排队:同一会话("p2p"或群id)正在拉取时只记下,拉完再拉一次
 */
public class DelayPullMsgManager {
    Set<String> pulling = new HashSet<>();
    Set<String> waiting = new HashSet<>();

    public synchronized void add(String key) {
        if (pulling.contains(key)) {
            // Repeated adds during one running pull collapse into a single repeat, since waiting
            // is a set.
            waiting.add(key);
            return;
        }
        pulling.add(key);
        if ("p2p".equals(key)) {
            MagappChatCore.getInstance().getP2pMsgTrue(new MagappChatAccount.NetRetry());
        } else {
            MagappChatCore.getInstance().groupMsgTrue(key, new MagappChatAccount.NetRetry());
        }
    }

    public synchronized void pulled(String key) {
        pulling.remove(key);
        if (waiting.remove(key)) {
            add(key);
        }
    }
}
