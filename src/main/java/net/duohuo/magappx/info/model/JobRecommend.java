/*
 * Holds a job recommendation module as public fields plus a list of job items with pay, area, link
 * and status icons.
 */
package net.duohuo.magappx.info.model;

import java.util.List;

import net.duohuo.magappx.common.dataview.model.BaseModuleItem;

/**
 * 推荐职位
 */
public class JobRecommend extends BaseModuleItem {

    public String name;
    public String thumb_src;
    public String content_source;
    public String show_count;
    /**
     * Starts as "1" instead of null, so it reads "1" until another value is assigned.
     */
    public String is_open = "1";
    public String is_random;
    public List<ItemsBean> items;
    /**
     * A String here, while JobCorpRecommend declares the same name as an int.
     */
    public String more_link_open;

    public static class ItemsBean {

        public int id;
        public String title;
        public String area_show;
        public String money_num;
        public String money_show;
        public String money_str;
        public String link;
        public int is_new;
        public boolean is_hurry;
        public String is_hurry_icon;
        public String is_new_icon;
        public int is_urgent;
        public String is_urgent_icon;
    }
}
