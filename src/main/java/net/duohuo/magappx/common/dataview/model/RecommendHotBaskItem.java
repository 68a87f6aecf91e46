/*
 * Carries a module made of a list of entries, each with an id, a User, a video_url, a list of Pic
 * objects, a link and two boolean flags, on top of BaseModuleItem.
 */
package net.duohuo.magappx.common.dataview.model;

import net.duohuo.magappx.UmEventData;

import java.util.List;

public class RecommendHotBaskItem extends BaseModuleItem {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean extends UmEventData {
        private String id;
        private User user;
        private String video_url;
        /**
         * Exposed as isIs_applaud, so under JavaBeans naming the property is is_applaud; the flag
         * defaults to false.
         */
        private boolean is_applaud;
        /**
         * Reuses the Serializable Pic type, so these entries share one picture model with PicAd.
         */
        private List<Pic> pics_arr;
        private boolean pcircle;
        private String link;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public User getUser() {
            return user;
        }

        public void setUser(User user) {
            this.user = user;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public boolean isIs_applaud() {
            return is_applaud;
        }

        public void setIs_applaud(boolean is_applaud) {
            this.is_applaud = is_applaud;
        }

        public List<Pic> getPics_arr() {
            return pics_arr;
        }

        public void setPics_arr(List<Pic> pics_arr) {
            this.pics_arr = pics_arr;
        }

        /**
         * A boolean read through getPcircle rather than an is-prefixed getter; the JavaBeans
         * property name is still pcircle.
         */
        public boolean getPcircle() {
            return pcircle;
        }

        public void setPcircle(boolean pcircle) {
            this.pcircle = pcircle;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
