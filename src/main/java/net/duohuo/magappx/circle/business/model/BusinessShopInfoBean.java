/*
 * Plain data holder for a merchant's shop card: icon, name, level, two price values, a list of
 * activity labels and a link. No logic; each getter returns what was last set, or null.
 */
package net.duohuo.magappx.circle.business.model;

import java.util.List;

/**
 * 商户的信悦购店铺
 */
public class BusinessShopInfoBean {
    private String icon;
    private String name;
    /**
     * Held as text, not a number, so it can be shown as received without parsing.
     */
    private String level;
    /**
     * Prices are Strings, not numbers; any arithmetic or comparison needs parsing first and must
     * handle null or non-numeric text.
     */
    private String sendPrice;
    private String deliveryPrice;
    /**
     * Each entry is a plain label string; the list may be null or empty when the data has none.
     */
    private List<String> xygActivity;
    private String link;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getSendPrice() {
        return sendPrice;
    }

    public void setSendPrice(String sendPrice) {
        this.sendPrice = sendPrice;
    }

    public String getDeliveryPrice() {
        return deliveryPrice;
    }

    public void setDeliveryPrice(String deliveryPrice) {
        this.deliveryPrice = deliveryPrice;
    }

    public List<String> getXygActivity() {
        return xygActivity;
    }

    public void setXygActivity(List<String> xygActivity) {
        this.xygActivity = xygActivity;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
