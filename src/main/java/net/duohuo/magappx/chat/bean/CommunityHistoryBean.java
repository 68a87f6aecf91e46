/*
 * Public-field holder for one community-assistant history message, with int flags for JSON, own
 * and picture.
 */
package net.duohuo.magappx.chat.bean;

/**
 * 社区助手历史消息
 */
public class CommunityHistoryBean {

    public String assistant_head;
    public String head;
    public String content;
    public String pic;
    public long create_time;
    public int is_json;
    public int is_own;
    public int is_pic;
}
