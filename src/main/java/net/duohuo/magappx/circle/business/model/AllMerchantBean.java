/*
 * Plain holder for one merchant's list data, with a getter and setter for each string field. A
 * nested Tags type holds a name and color per tag, and BusinessHomeBean uses that same type for
 * its tag list. Every field starts null until set.
 */
package net.duohuo.magappx.circle.business.model;

import java.util.List;

/**
 * 商户列表里的一个商户
 */
public class AllMerchantBean {
    /**
     * Getters return exactly what the setters stored; no defaults or conversion are applied.
     */
    private String userId;
    private String head;
    private String name;
    private String des;
    /**
     * The getter hands back the stored list itself, so changes a caller makes to it show up in
     * this bean.
     */
    private List<Tags> tags;
    private String shopAddress;
    /**
     * click and distance are kept as strings; no number parsing or unit handling happens in this
     * class.
     */
    private String click;
    private String distance;
    /**
     * Stored as a String rather than a boolean; the class does no conversion of its text.
     */
    private String openBusinessHome;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public List<Tags> getTags() {
        return tags;
    }

    public void setTags(List<Tags> tags) {
        this.tags = tags;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getClick() {
        return click;
    }

    public void setClick(String click) {
        this.click = click;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getOpenBusinessHome() {
        return openBusinessHome;
    }

    public void setOpenBusinessHome(String openBusinessHome) {
        this.openBusinessHome = openBusinessHome;
    }
    /**
     * Static nested, so a Tags can be created without a merchant instance, as BusinessHomeBean's
     * tag list requires.
     */
    public static class Tags {
        private String name;
        private String color;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }
}
