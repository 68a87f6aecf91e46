/*
 * Pairs a title string with an int modCount; they read as null and 0 until their setters are
 * called.
 */
package net.duohuo.magappx.common.dataview.model;

public class Title {
    private int modCount;
    private String title;

    public int getModCount() {
        return modCount;
    }

    public void setModCount(int modCount) {
        this.modCount = modCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
