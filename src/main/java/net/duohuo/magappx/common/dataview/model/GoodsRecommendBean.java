/*
 * Carries the settings and goods for one recommended-goods block: header texts and flags,
 * background, layout and count values, a time window, source groups, and goods items with covers
 * and prices. Each getter returns its field as stored and each setter overwrites it, so absent
 * values stay null, false or 0. Unlike ColumnRecommendBean, it does not extend BaseModuleItem and
 * declares its own name and type fields.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;

public class GoodsRecommendBean{

    /**
     * top_blank, show_num and style are all Strings. Nothing here checks or converts their
     * contents, so a caller wanting a number must parse it.
     */
    private String top_blank;
    private String title;
    private String des;
    private String remark;
    private String title_pic;
    private String more_link;
    private String style;
    private String show_num;
    private String source_type;
    private boolean refresh_random;
    /**
     * name and comp_type sit beside _name and _type. Each has its own accessors (getName versus
     * get_name, getComp_type versus get_type), and nothing keeps them in step.
     */
    private String name;
    private String comp_type;
    private String _name;
    private String _type;
    /**
     * ac_op is an int, while the four ac_ fields after it are booleans. They default to 0 and
     * false.
     */
    private int ac_op;
    private boolean ac_an;
    private boolean ac_aa;
    private boolean ac_in;
    private boolean ac_ia;
    /**
     * Background type and color are plain Strings and are not validated or parsed here.
     */
    private String component_background_type;
    private String component_background_color;
    /**
     * Both lists stay null until set, so a caller must check for null before iterating.
     */
    private List<GroupSourceBean> group_source;
    private List<ItemsBean> items;
    private boolean title_show;
    private String title_type;
    private boolean more_show;
    private boolean show;
    /**
     * The countdown flag is stored apart from start_time and end_time. Nothing here links them or
     * checks that the start comes before the end.
     */
    private boolean countdown;
    /**
     * Two longs declared on one line, each with its own getter and setter. Both are returned
     * exactly as stored, with no unit conversion.
     */
    private long start_time,end_time;
    private String thumb_src;

    public String getThumb_src() {
        return thumb_src;
    }

    public void setThumb_src(String thumb_src) {
        this.thumb_src = thumb_src;
    }

    public String get_name() {
        return _name;
    }

    public void set_name(String _name) {
        this._name = _name;
    }
    public String get_type() {
        return _type;
    }

    public void set_type(String _type) {
        this._type = _type;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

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

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getComponent_background_type() {
        return component_background_type;
    }

    public void setComponent_background_type(String component_background_type) {
        this.component_background_type = component_background_type;
    }

    public String getComponent_background_color() {
        return component_background_color;
    }

    public void setComponent_background_color(String component_background_color) {
        this.component_background_color = component_background_color;
    }

    public boolean isCountdown() {
        return countdown;
    }

    public void setCountdown(boolean countdown) {
        this.countdown = countdown;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public boolean isTitle_show() {
        return title_show;
    }

    public void setTitle_show(boolean title_show) {
        this.title_show = title_show;
    }

    public String getTitle_type() {
        return title_type;
    }

    public void setTitle_type(String title_type) {
        this.title_type = title_type;
    }

    public String getTitle_pic() {
        return title_pic;
    }

    public void setTitle_pic(String title_pic) {
        this.title_pic = title_pic;
    }

    public boolean isMore_show() {
        return more_show;
    }

    public void setMore_show(boolean more_show) {
        this.more_show = more_show;
    }

    public String getMore_link() {
        return more_link;
    }

    public void setMore_link(String more_link) {
        this.more_link = more_link;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getShow_num() {
        return show_num;
    }

    public void setShow_num(String show_num) {
        this.show_num = show_num;
    }

    public String getSource_type() {
        return source_type;
    }

    public void setSource_type(String source_type) {
        this.source_type = source_type;
    }

    public boolean isRefresh_random() {
        return refresh_random;
    }

    public void setRefresh_random(boolean refresh_random) {
        this.refresh_random = refresh_random;
    }

    public String getComp_type() {
        return comp_type;
    }

    public void setComp_type(String comp_type) {
        this.comp_type = comp_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it are seen by
     * this object.
     */
    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public int getAc_op() {
        return ac_op;
    }

    public void setAc_op(int ac_op) {
        this.ac_op = ac_op;
    }

    public boolean isAc_an() {
        return ac_an;
    }

    public void setAc_an(boolean ac_an) {
        this.ac_an = ac_an;
    }

    public boolean isAc_aa() {
        return ac_aa;
    }

    public void setAc_aa(boolean ac_aa) {
        this.ac_aa = ac_aa;
    }

    public boolean isAc_in() {
        return ac_in;
    }

    public void setAc_in(boolean ac_in) {
        this.ac_in = ac_in;
    }

    public boolean isAc_ia() {
        return ac_ia;
    }

    public void setAc_ia(boolean ac_ia) {
        this.ac_ia = ac_ia;
    }

    public List<GroupSourceBean> getGroup_source() {
        return group_source;
    }

    public void setGroup_source(List<GroupSourceBean> group_source) {
        this.group_source = group_source;
    }

    /**
     * One source group: an int id and a name, one per element of group_source.
     */
    public static class GroupSourceBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * One goods entry. The numeric prices and their display strings are separate fields, so
     * setting price leaves price_show unchanged, and likewise for price_line and price_line_show.
     */
    public static class ItemsBean {

        private int ump_type;
        private int id;
        private String title;
        private CoverBean cover;
        /**
         * A float, while price and price_line are ints.
         */
        private float price_vip_down;
        private int price;
        private String price_show;
        private int price_line;
        private String price_line_show;
        private String tag;
        private int sell_count;
        private String view_link;
        /**
         * Starts as an empty string, so an item whose unit is never set returns "" rather than
         * null. setPrice_unit(null) still stores null.
         */
        private String price_unit = "";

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
         * Holds a url and two int fields, w and h, which are 0 when never set.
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


}
