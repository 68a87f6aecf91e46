package net.duohuo.magappx.more.bean;

/**
 * 首页栏目；itemType 1 已选，2 未选，3 我的栏目标题，4 更多栏目标题
 */
public class ColumnBean {
    private String name;
    private String uniqid;
    private int itemType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUniqid() {
        return uniqid;
    }

    public void setUniqid(String uniqid) {
        this.uniqid = uniqid;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
