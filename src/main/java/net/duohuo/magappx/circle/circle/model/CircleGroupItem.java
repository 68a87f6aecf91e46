/*
 * Data holder for a titled group of circles, with each entry in the nested Item class. The item
 * list is held as given and nothing here limits its size, so code that lays out a fixed number per
 * group must check the length itself. Unset fields are null, or 0 for the int.
 */
package net.duohuo.magappx.circle.circle.model;

import java.util.List;

/**
 * 圈子分组, 每组两个圈子
 */
public class CircleGroupItem {
    private String title;
    private List<Item> item;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Item> getItem() {
        return item;
    }

    public void setItem(List<Item> item) {
        this.item = item;
    }
    /**
     * One circle in a group: name, icon URL, link and an int count.
     */
    public static class Item {
        private String name;
        private String iconUrl;
        private String link;
        /**
         * Snake_case like its accessors; an unset value reads as 0, the same as a real zero.
         */
        private int post_today;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public int getPost_today() {
            return post_today;
        }

        public void setPost_today(int post_today) {
            this.post_today = post_today;
        }
    }
}
