/*
 * Pairs a text with a val string; both are plain fields with getters and setters and no checks.
 */
package net.duohuo.magappx.main.user.model;

public class RedPackItem {
    private String text;
    private String val;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
