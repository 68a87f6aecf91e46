/*
 * Describes a two-level business listing. The module holds its own header fields, then a list of
 * named groups, and each group holds entries with pic, name, sortName, openTime, address and link.
 * Unlike the beans built on BaseModuleItem, it declares its header fields itself in camelCase and
 * has no show or guide_jump_des field.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;

public class ClassifyBusinessBean {
    private String topBlank;
    /**
     * titleShow and moreShow default to false when the data leaves them out.
     */
    private boolean titleShow;
    private boolean moreShow;
    private String moreLink;
    private String title;
    /**
     * The outer level holds one ItemsBean per group, in list order, and is null until set.
     */
    private List<ItemsBean> items;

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

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * A group is a name plus its entries. Nothing sets a default list, so list may be null when
     * the data has no entries.
     */
    public static class ItemsBean {
        private String name;
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One business entry. Every field is a String, including openTime, which is stored as
         * given and never parsed.
         */
        public static class ListBean {
            private String pic;
            private String name;
            private String sortName;
            private String openTime;
            private String address;
            /**
             * link is stored as received; nothing here checks or resolves it.
             */
            private String link;

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSortName() {
                return sortName;
            }

            public void setSortName(String sortName) {
                this.sortName = sortName;
            }

            public String getOpenTime() {
                return openTime;
            }

            public void setOpenTime(String openTime) {
                this.openTime = openTime;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }
        }
    }
}
