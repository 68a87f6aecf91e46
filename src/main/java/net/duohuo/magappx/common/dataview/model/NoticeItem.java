package net.duohuo.magappx.common.dataview.model;

public class NoticeItem {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
