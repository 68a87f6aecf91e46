/*
 * Holds one notice entry, a title and a link, and extends UmEventData directly rather than
 * BaseModuleItem, so it carries that type's members.
 */
package net.duohuo.magappx.common.dataview.model;

import net.duohuo.magappx.UmEventData;

public class NoticeItem extends UmEventData {
    private String link;

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
