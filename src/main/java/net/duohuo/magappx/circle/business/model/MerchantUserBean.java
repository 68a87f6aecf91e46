/*
 * Plain data holder for a user's merchant card: merchant id, name, head image, card picture, group
 * icon, description, phone, shop address and an int flag. Its fields overlap with
 * BusinessListHeadItem.BusinessBean but use camelCase names and accessors throughout, so code
 * moving data between the two must map each field by hand. No logic; unset fields read as null, or
 * 0 for the int.
 */
package net.duohuo.magappx.circle.business.model;

/**
 * 用户的商户名片
 */
public class MerchantUserBean {
    /**
     * The id is a String, so it is compared as text, not numerically.
     */
    private String merchantUserId;
    private String merchantName;
    private String merchantHead;
    private String cardPic;
    private String groupIcon;
    private String des;
    /**
     * Kept as a raw String; no format check is done here.
     */
    private String phone;
    private String shopAddress;
    /**
     * An int, not a boolean; this class gives its values no meaning, and an unset value reads as
     * 0.
     */
    private int openBusinessHomePage;

    public String getMerchantUserId() {
        return merchantUserId;
    }

    public void setMerchantUserId(String merchantUserId) {
        this.merchantUserId = merchantUserId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantHead() {
        return merchantHead;
    }

    public void setMerchantHead(String merchantHead) {
        this.merchantHead = merchantHead;
    }

    public String getCardPic() {
        return cardPic;
    }

    public void setCardPic(String cardPic) {
        this.cardPic = cardPic;
    }

    public String getGroupIcon() {
        return groupIcon;
    }

    public void setGroupIcon(String groupIcon) {
        this.groupIcon = groupIcon;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public int getOpenBusinessHomePage() {
        return openBusinessHomePage;
    }

    public void setOpenBusinessHomePage(int openBusinessHomePage) {
        this.openBusinessHomePage = openBusinessHomePage;
    }
}
