/*
 * Holds a recommended-users module. The shared module fields come from BaseModuleItem, and each
 * user is one ItemsBean in items. Every entry also inherits from UmEventData, so one object
 * carries both the display fields and whatever that base class adds. Nothing here parses or checks
 * values: the class is filled through setters or field access and read back through getters.
 */
package net.duohuo.magappx.common.dataview.model;

import net.duohuo.magappx.UmEventData;

import java.util.List;

public class RecommendUserItem extends BaseModuleItem {
    /**
     * Null until setItems is called, so readers must handle both a null list and an empty one.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean extends UmEventData {
        private String user_id;
        private String user_name;
        /**
         * A primitive, so an entry that never sets it reads as false; the getter is named getIsVip
         * rather than isVip.
         */
        private boolean isVip;
        private String user_head;
        private String certPicUrl;
        private String user_des;
        private String sign;
        /**
         * Kept as a String, not a boolean, and this class puts no limit on its values.
         */
        private String is_fans;
        private String group_ico_src;
        private String medal_pic_url;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public boolean getIsVip() {
            return isVip;
        }

        public void setIsVip(boolean isVip) {
            this.isVip = isVip;
        }

        public String getUser_head() {
            return user_head;
        }

        public void setUser_head(String user_head) {
            this.user_head = user_head;
        }

        public String getCertPicUrl() {
            return certPicUrl;
        }

        public void setCertPicUrl(String certPicUrl) {
            this.certPicUrl = certPicUrl;
        }

        public String getUser_des() {
            return user_des;
        }

        public void setUser_des(String user_des) {
            this.user_des = user_des;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getIs_fans() {
            return is_fans;
        }

        public void setIs_fans(String is_fans) {
            this.is_fans = is_fans;
        }

        public String getGroup_ico_src() {
            return group_ico_src;
        }

        public void setGroup_ico_src(String group_ico_src) {
            this.group_ico_src = group_ico_src;
        }

        public String getMedal_pic_url() {
            return medal_pic_url;
        }

        public void setMedal_pic_url(String medal_pic_url) {
            this.medal_pic_url = medal_pic_url;
        }

        /**
         * A public boolean separate from is_fans; nothing here copies one into the other, so a
         * caller that sets one must keep the other in step itself.
         */
        public boolean areFans;
    }
}
