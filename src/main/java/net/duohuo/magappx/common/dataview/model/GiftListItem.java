/*
 * Plain holder for one entry of a gift list: Strings for name, pic_tburl, price_str, hot_str, id
 * and price_type, plus an int isSelect.
 */
package net.duohuo.magappx.common.dataview.model;

public class GiftListItem {
    private String name;
    private String pic_tburl;
    /**
     * isSelect is an int rather than a boolean, so it defaults to 0, and what any other value
     * means is left to callers.
     */
    private int isSelect;
    /**
     * price_str and hot_str are kept as ready text; nothing here formats or converts them.
     */
    private String price_str;
    private String hot_str;
    private String id;
    /**
     * price_type is a String; nothing here limits its values.
     */
    private String price_type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic_tburl() {
        return pic_tburl;
    }

    public void setPic_tburl(String pic_tburl) {
        this.pic_tburl = pic_tburl;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public String getPrice_str() {
        return price_str;
    }

    public void setPrice_str(String price_str) {
        this.price_str = price_str;
    }

    public String getHot_str() {
        return hot_str;
    }

    public void setHot_str(String hot_str) {
        this.hot_str = hot_str;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPrice_type() {
        return price_type;
    }

    public void setPrice_type(String price_type) {
        this.price_type = price_type;
    }
}
