/*
 * Describes a two-level content listing. The module carries its own camelCase header fields and a
 * list of named groups, and each group holds articles-style entries with title, sortName, tags,
 * clickNum, createTimeStr, pic and link. It mirrors ClassifyBusinessBean's shape but does not
 * share a base type with it, so code handling both must treat them separately.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;

public class ClassifyContentBean {
    private String topBlank;
    /**
     * Both flags default to false when the data leaves them out.
     */
    private boolean titleShow;
    private boolean moreShow;
    private String moreLink;
    private String title;
    /**
     * Groups keep list order; null until set.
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
     * A group is a name and its entries. list has no default and may be null.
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
         * One content entry, with every field held as a String.
         */
        public static class ListBean {
            private String title;
            private String sortName;
            /**
             * tags is one String, not a list; any splitting into separate tags is left to callers.
             */
            private String tags;
            /**
             * clickNum is text, so it must be parsed before it can be compared or summed as a
             * number.
             */
            private String clickNum;
            /**
             * createTimeStr is a preformatted time string; nothing here parses or formats it.
             */
            private String createTimeStr;
            private String pic;
            private String link;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSortName() {
                return sortName;
            }

            public void setSortName(String sortName) {
                this.sortName = sortName;
            }

            public String getTags() {
                return tags;
            }

            public void setTags(String tags) {
                this.tags = tags;
            }

            public String getClickNum() {
                return clickNum;
            }

            public void setClickNum(String clickNum) {
                this.clickNum = clickNum;
            }

            public String getCreateTimeStr() {
                return createTimeStr;
            }

            public void setCreateTimeStr(String createTimeStr) {
                this.createTimeStr = createTimeStr;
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
}
