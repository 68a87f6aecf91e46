/*
 * Holds one picture entry, the element type of PicSlideItem's picItems: a list of picture urls,
 * title, showTitle and link strings, and public um_event, showLabel and isCanclose fields used
 * without accessors.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;

public class PicItem {
    private String showTitle;
    private List<PicArrBean> picArr;
    private String title;
    private String link;
    public Object um_event;
    public int showLabel;
    public int isCanclose;

    public String getShowTitle() {
        return showTitle;
    }

    public void setShowTitle(String showTitle) {
        this.showTitle = showTitle;
    }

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

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * Only a url per picture; unlike PicAdItem.PicArrBean there is no width or height, so no size
     * travels with it.
     */
    public static class PicArrBean {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
