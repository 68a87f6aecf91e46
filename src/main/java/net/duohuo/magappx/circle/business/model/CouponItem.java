/*
 * Plain data holder for one coupon: two icons, name, description, a number and a link, each set
 * and read as a String.
 */
package net.duohuo.magappx.circle.business.model;

/**
 * 优惠券
 */
public class CouponItem {
    private String icon;
    private String businessIcon;
    private String name;
    private String des;
    /**
     * A String, not an int, so a count or code is kept exactly as received and never parsed here.
     */
    private String number;
    /**
     * Stored as given; this class neither checks nor opens it.
     */
    private String link;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getBusinessIcon() {
        return businessIcon;
    }

    public void setBusinessIcon(String businessIcon) {
        this.businessIcon = businessIcon;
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

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
