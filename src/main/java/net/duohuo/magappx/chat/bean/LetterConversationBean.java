/*
 * Holds the pin time, sort time and red-dot flag of the single letter entry.
 */
package net.duohuo.magappx.chat.bean;

public class LetterConversationBean {

    public long isTop = 0;
    public long time = -102;
    public boolean hasLetter;
}
