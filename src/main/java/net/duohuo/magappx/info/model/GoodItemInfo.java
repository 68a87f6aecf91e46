/*
 * Carries one goods entry: id, title, cover image, price values and their display strings, tag,
 * sales count, link, price unit and ump_type, with plain getters and setters and no logic. Numeric
 * prices and their *_show strings are separate fields, and nothing here keeps a pair consistent,
 * so code that changes one must also set the other.
 */
package net.duohuo.magappx.info.model;

public class GoodItemInfo {

    private int id;
    private String title;
    private CoverBean cover;
    /**
     * The only fractional price field; price and price_line are whole ints.
     */
    private float price_vip_down;
    private int price;
    /**
     * Display text held apart from the int price; the getter returns it exactly as set, or null
     * when it was never set.
     */
    private String price_show;
    private int price_line;
    private String price_line_show;
    private String tag;
    private int sell_count;
    private String view_link;
    private String price_unit;
    /**
     * An int that is 0 when never set; this class attaches no meaning to its values.
     */
    private int ump_type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public CoverBean getCover() {
        return cover;
    }

    public void setCover(CoverBean cover) {
        this.cover = cover;
    }

    public float getPrice_vip_down() {
        return price_vip_down;
    }

    public void setPrice_vip_down(float price_vip_down) {
        this.price_vip_down = price_vip_down;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getPrice_show() {
        return price_show;
    }

    public void setPrice_show(String price_show) {
        this.price_show = price_show;
    }

    public int getPrice_line() {
        return price_line;
    }

    public void setPrice_line(int price_line) {
        this.price_line = price_line;
    }

    public String getPrice_line_show() {
        return price_line_show;
    }

    public void setPrice_line_show(String price_line_show) {
        this.price_line_show = price_line_show;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getSell_count() {
        return sell_count;
    }

    public void setSell_count(int sell_count) {
        this.sell_count = sell_count;
    }

    public String getView_link() {
        return view_link;
    }

    public void setView_link(String view_link) {
        this.view_link = view_link;
    }

    public String getPrice_unit() {
        return price_unit;
    }

    public void setPrice_unit(String price_unit) {
        this.price_unit = price_unit;
    }

    public int getUmp_type() {
        return ump_type;
    }

    public void setUmp_type(int ump_type) {
        this.ump_type = ump_type;
    }

    /**
     * Cover image of the goods: url plus w and h, which are 0 when never set, so a caller
     * computing an aspect ratio from them must handle a zero height.
     */
    public static class CoverBean {

        private String url;
        private int w;
        private int h;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getW() {
            return w;
        }

        public void setW(int w) {
            this.w = w;
        }

        public int getH() {
            return h;
        }

        public void setH(int h) {
            this.h = h;
        }
    }
}
