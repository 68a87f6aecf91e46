/*
 * Holds one recommended-collection module as plain data: a header made of a title, a "more" link
 * and two show flags, followed by a list of item entries. Nothing is derived or validated. Every
 * String and the list stay null until a setter fills them in.
 */
package net.duohuo.magappx.collection.bean;

import java.util.List;

/**
 * 推荐合集模块
 */
public class RecommendCollectionBean {
    /**
     * Kept as a String under the name top_blank; nothing in this class reads or converts it.
     */
    private String top_blank;
    private String title;
    private String more_link;
    /**
     * The two flags sit beside the values they govern (more_link and title); the bean does not tie
     * a flag to its value.
     */
    private boolean more_show;
    private boolean title_show;
    /**
     * Null until setItems is called, so callers must handle a missing list as well as an empty
     * one.
     */
    private List<ItemsBean> items;

    public String getTop_blank() {
        return top_blank;
    }

    public void setTop_blank(String top_blank) {
        this.top_blank = top_blank;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMore_link() {
        return more_link;
    }

    public void setMore_link(String more_link) {
        this.more_link = more_link;
    }

    public boolean isMore_show() {
        return more_show;
    }

    public void setMore_show(boolean more_show) {
        this.more_show = more_show;
    }

    public boolean isTitle_show() {
        return title_show;
    }

    public void setTitle_show(boolean title_show) {
        this.title_show = title_show;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * Stores the caller's list reference as given.
     */
    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }
    /**
     * One entry of the module: name, click, feeUrl, pic and link, all kept as Strings exactly as
     * set.
     */
    public static class ItemsBean {
        private String name;
        private String click;
        private String feeUrl;
        private String pic;
        private String link;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getClick() {
            return click;
        }

        public void setClick(String click) {
            this.click = click;
        }

        public String getFeeUrl() {
            return feeUrl;
        }

        public void setFeeUrl(String feeUrl) {
            this.feeUrl = feeUrl;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
