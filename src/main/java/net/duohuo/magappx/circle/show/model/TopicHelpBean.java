/*
 * Describes one task that adds to a topic: its type, name and description, the hot value it gives
 * and a hot limit, an isAssistance int, and a button title and link. It is a plain bean with no
 * checks between fields.
 */
package net.duohuo.magappx.circle.show.model;

/**
 * 话题助力任务
 */
public class TopicHelpBean {
    private int type;
    private String name;
    private String desc;
    /**
     * assistanceHot and hotLimit are plain ints; nothing here caps one by the other, so a stored
     * value may exceed the limit.
     */
    private int assistanceHot;
    private int hotLimit;
    /**
     * An int rather than a boolean; callers decide which values count, and it defaults to 0.
     */
    private int isAssistance;
    private String btnTitle;
    /**
     * btnTitle and link stay null until set, so a caller building a button must handle null.
     */
    private String link;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getAssistanceHot() {
        return assistanceHot;
    }

    public void setAssistanceHot(int assistanceHot) {
        this.assistanceHot = assistanceHot;
    }

    public int getHotLimit() {
        return hotLimit;
    }

    public void setHotLimit(int hotLimit) {
        this.hotLimit = hotLimit;
    }

    public int getIsAssistance() {
        return isAssistance;
    }

    public void setIsAssistance(int isAssistance) {
        this.isAssistance = isAssistance;
    }

    public String getBtnTitle() {
        return btnTitle;
    }

    public void setBtnTitle(String btnTitle) {
        this.btnTitle = btnTitle;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
