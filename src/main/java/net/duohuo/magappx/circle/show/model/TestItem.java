/*
 * Holds a single int height; it is 0 until set.
 */
package net.duohuo.magappx.circle.show.model;

/**
 * 测试条目
 */
public class TestItem {
    private int height;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
