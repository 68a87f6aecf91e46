/*
 * Data holder for one in-site letter message: content, sender avatar and an is_own int flag.
 */
package net.duohuo.magappx.chat.bean;

/**
 * 站内信消息
 */
public class LetterChatBean {
    private String content;
    private String head;
    /**
     * Int flag, not boolean; no values are checked here.
     */
    private int is_own;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public int getIs_own() {
        return is_own;
    }

    public void setIs_own(int is_own) {
        this.is_own = is_own;
    }
}
