/*
 * Module data built on BaseModuleItem for a list of member cards. Each ItemsBean holds a member
 * group icon, an online flag, a picture url, height, nickname, distance, birthdayAge, a liked
 * count and a link.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;

public class MeetRecommendItem extends BaseModuleItem {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Unlike the entry types in sibling beans, ItemsBean does not extend UmEventData, so it
     * carries only the fields declared here.
     */
    public static class ItemsBean {
        private String memberGroupIcon;
        /**
         * is_online is an int, not a boolean, and defaults to 0 when absent.
         */
        private int is_online;
        private String picUrl;
        /**
         * height is a String, so any unit or formatting arrives with the value.
         */
        private String height;
        private String nickname;
        /**
         * distance, birthdayAge and be_liked_num are all Strings, so none of them can be compared
         * or sorted as a number without parsing first.
         */
        private String distance;
        private String birthdayAge;
        private String be_liked_num;
        /**
         * link is stored as received; nothing here checks it.
         */
        private String link;

        public String getMemberGroupIcon() {
            return memberGroupIcon;
        }

        public void setMemberGroupIcon(String memberGroupIcon) {
            this.memberGroupIcon = memberGroupIcon;
        }

        public int getIs_online() {
            return is_online;
        }

        public void setIs_online(int is_online) {
            this.is_online = is_online;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getBirthdayAge() {
            return birthdayAge;
        }

        public void setBirthdayAge(String birthdayAge) {
            this.birthdayAge = birthdayAge;
        }

        public String getBe_liked_num() {
            return be_liked_num;
        }

        public void setBe_liked_num(String be_liked_num) {
            this.be_liked_num = be_liked_num;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
