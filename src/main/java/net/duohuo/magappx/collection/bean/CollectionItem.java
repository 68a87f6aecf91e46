/*
 * A plain holder for one collection entry's fields and an unread count, with getters and setters
 * and no logic. It also has two public URL fields that have no accessors.
 */
package net.duohuo.magappx.collection.bean;

/**
 * 一个合集条目；unReadCount 在本地按已读帖数算出
 */
public class CollectionItem {
    private int id;
    private String name;
    /**
     * Stored as display text; nothing here parses it as a time.
     */
    private String createTimeStr;
    private String showStatistic;
    private String link;
    /**
     * cntCounts is an int and reads 0 when never set.
     */
    private int cntCounts;
    /**
     * Nothing in this class computes this value; it stays 0 until setUnReadCount is called.
     */
    private int unReadCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getShowStatistic() {
        return showStatistic;
    }

    public void setShowStatistic(String showStatistic) {
        this.showStatistic = showStatistic;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getCntCounts() {
        return cntCounts;
    }

    public void setCntCounts(int cntCounts) {
        this.cntCounts = cntCounts;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }
    /**
     * coverUrl and feeUrl are public fields with no getters or setters, so code reads and writes
     * them directly, unlike the private fields above.
     */
    public String coverUrl;
    public String feeUrl;
}
