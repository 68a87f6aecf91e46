/*
 * Holds one label entry: id, name, group name, a hasTag flag, an itemType int and a count.
 */
package net.duohuo.magappx.main.user.model;

public class UserLabelItem {
    private int id;
    private String name;
    private String groupName;
    /**
     * Read through isHasTag; false until set.
     */
    private boolean hasTag;
    /**
     * itemType is a plain int with no constants here; an unset item reads 0, as does count.
     */
    private int itemType;
    private int count;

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

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public boolean isHasTag() {
        return hasTag;
    }

    public void setHasTag(boolean hasTag) {
        this.hasTag = hasTag;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
