/*
 * Data holder for one community-assistant message: its id, the assistant's id and avatar, text
 * content, creation time and an optional picture described by ServiceChatBean.PicBean.
 */
package net.duohuo.magappx.chat.bean;

/**
 * 社区助手消息
 */
public class CommunityAssistantBean {
    private String id;
    private int assistantId;
    private String assistantHead;
    private String content;
    /**
     * Creation time as a long; its unit is not fixed here.
     */
    private long createTime;
    /**
     * isJson and isPic are int flags rather than booleans; this class stores them without checking
     * their values.
     */
    private int isJson;
    private int isPic;
    /**
     * Picture metadata reuses the customer-service PicBean type: url, tburl, width and height.
     */
    private ServiceChatBean.PicBean pic;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getAssistantId() {
        return assistantId;
    }

    public void setAssistantId(int assistantId) {
        this.assistantId = assistantId;
    }

    public String getAssistantHead() {
        return assistantHead;
    }

    public void setAssistantHead(String assistantHead) {
        this.assistantHead = assistantHead;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getIsJson() {
        return isJson;
    }

    public void setIsJson(int isJson) {
        this.isJson = isJson;
    }

    public int getIsPic() {
        return isPic;
    }

    public void setIsPic(int isPic) {
        this.isPic = isPic;
    }

    public ServiceChatBean.PicBean getPic() {
        return pic;
    }

    public void setPic(ServiceChatBean.PicBean pic) {
        this.pic = pic;
    }
}
