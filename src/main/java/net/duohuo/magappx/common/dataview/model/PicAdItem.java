/*
 * Holds one picture ad entry: sized pictures in picArr, title, showTitle, tag and link strings,
 * and public um_event, showLabel and isCanclose fields used without accessors. Its PicArrBean is a
 * separate class from PicItem.PicArrBean and adds width and height to the url.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;

public class PicAdItem {
    private List<PicArrBean> picArr;
    private String title;
    private String showTitle;
    private String tag;
    /**
     * Declared Object, so the stored value's type is not fixed by this class.
     */
    public Object um_event;
    public int showLabel;
    public int isCanclose;
    private String link;

    public List<PicArrBean> getPicArr() {
        return picArr;
    }

    public void setPicArr(List<PicArrBean> picArr) {
        this.picArr = picArr;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShowTitle() {
        return showTitle;
    }

    public void setShowTitle(String showTitle) {
        this.showTitle = showTitle;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public static class PicArrBean {
        private String url;
        /**
         * Both start at 0 and the setters store any int as given, so 0 is what a reader sees when
         * a size was never set.
         */
        private int width;
        private int height;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }
}
