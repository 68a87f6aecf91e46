/*
 * Plain holder for one action entry: a name with an int nameColor and an int nameResId, plus tip
 * and value strings. It has only getters and setters and does no checks.
 */
package net.duohuo.magappx.common.dataview.model;

public class ActionItem {
    private String name;
    /**
     * Both int fields default to 0 when unset, so an unset value reads the same as a real 0.
     */
    private int nameColor;
    private int nameResId;
    private String tip;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNameColor() {
        return nameColor;
    }

    public void setNameColor(int nameColor) {
        this.nameColor = nameColor;
    }

    public int getNameResId() {
        return nameResId;
    }

    public void setNameResId(int nameResId) {
        this.nameResId = nameResId;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
