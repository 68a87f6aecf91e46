/*
 * Pairs a face name with a resource id and an int type; the constructor takes type first, then
 * name, then resId, which differs from the field order.
 */
package net.duohuo.magappx.common.model;

public class FaceItem {
    private String name;
    private int resId;
    private int type;

    public FaceItem(int type, String name, int resId) {
        this.type = type;
        this.name = name;
        this.resId = resId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
