/*
 * Holds a company recommendation module as public fields: display settings plus a list of items,
 * each with a name, id, link, logo (url, w, h) and job count.
 */
package net.duohuo.magappx.info.model;

import java.util.List;

import net.duohuo.magappx.common.dataview.model.BaseModuleItem;

/**
 * 推荐企业
 */
public class JobCorpRecommend extends BaseModuleItem {

    public String content_source;
    public String thumb_src;
    public String show_count;
    /**
     * show_count and is_random are Strings while more_link_open is an int, so callers convert each
     * as needed.
     */
    public String is_random;
    public int more_link_open;
    public List<ItemsBean> items;

    public static class ItemsBean {

        public String company_name;
        public int company_id;
        public String link;
        public CompanyLogoBean company_logo;
        public int job_num;

        public static class CompanyLogoBean {
            public String url;
            public int w;
            public int h;
        }
    }
}
