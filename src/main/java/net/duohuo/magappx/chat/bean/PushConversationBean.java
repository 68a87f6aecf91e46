/*
 * Holds the pin time and sort time of the single push entry.
 */
package net.duohuo.magappx.chat.bean;

public class PushConversationBean {

    public long isTop = 0;
    public long time = -101;
}
