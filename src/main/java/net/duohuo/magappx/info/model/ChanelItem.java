/*
 * Plain holder of one channel's values, all kept as strings, the id and style included. Setters
 * store values as given with no checks, so a field that was never set reads as null.
 */
package net.duohuo.magappx.info.model;

/**
 * 资讯频道的分类标签
 */
public class ChanelItem {
    private String catId;
    private String catName;
    private String cat_pic;
    private String cat_pic_not;
    private String link;
    /**
     * style is a free string; nothing here limits it to a fixed set of values.
     */
    private String style;

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getCat_pic() {
        return cat_pic;
    }

    public void setCat_pic(String cat_pic) {
        this.cat_pic = cat_pic;
    }

    public String getCat_pic_not() {
        return cat_pic_not;
    }

    public void setCat_pic_not(String cat_pic_not) {
        this.cat_pic_not = cat_pic_not;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }
}
