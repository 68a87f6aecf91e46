/*
 * Describes a scrolling picture navigator with the same header fields as PicNavigatorItem
 * (topBlank, titleShow, title, moreShow, moreLink, style and corner). Its entries each add a
 * title, a content text and an isShowContent flag to the pic and link. Its ItemsBean is also the
 * element type of PicLinkLine's list, so changes to that nested class reach both modules.
 */
package net.duohuo.magappx.common.dataview.model;

import net.duohuo.magappx.UmEventData;

import java.util.List;

public class PicNavigatorScrollItem {
    /**
     * Null until setItems runs; the list passed in is kept as is, not copied.
     */
    private List<ItemsBean> items;
    private String topBlank;
    private boolean titleShow;
    private boolean moreShow;
    private String moreLink;
    private String title;
    private String style;
    private boolean corner;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public String getTopBlank() {
        return topBlank;
    }

    public void setTopBlank(String topBlank) {
        this.topBlank = topBlank;
    }

    public boolean isTitleShow() {
        return titleShow;
    }

    public void setTitleShow(boolean titleShow) {
        this.titleShow = titleShow;
    }

    public boolean isMoreShow() {
        return moreShow;
    }

    public void setMoreShow(boolean moreShow) {
        this.moreShow = moreShow;
    }

    public String getMoreLink() {
        return moreLink;
    }

    public void setMoreLink(String moreLink) {
        this.moreLink = moreLink;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public boolean isCorner() {
        return corner;
    }

    public void setCorner(boolean corner) {
        this.corner = corner;
    }

    /**
     * Extends UmEventData, so each entry carries that type's members in addition to its own five
     * fields.
     */
    public static class ItemsBean extends UmEventData {
        private boolean isShowContent;
        private String pic;
        private String title;
        private String content;
        private String link;

        /**
         * Named getIsShowContent rather than isShowContent, so under JavaBeans naming the property
         * is isShowContent, not showContent; renaming the accessor changes the property name that
         * bean-based tools see.
         */
        public boolean getIsShowContent() {
            return isShowContent;
        }

        public void setIsShowContent(boolean isShowContent) {
            this.isShowContent = isShowContent;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
