/*
 * Plain holder for a merchant home page, with a getter and setter per field. Ids, text and urls
 * are strings; counts and the relation status are ints. Lists hold store, photo and coupon items,
 * and the tags reuse AllMerchantBean.Tags. Nothing is derived or validated here, so related values
 * such as a count and its list are set independently by whoever fills the bean.
 */
package net.duohuo.magappx.circle.business.model;

import java.util.List;

/**
 * 商户主页
 */
public class BusinessHomeBean {
    /**
     * merchantId, circleId and fid are all strings, so ids are compared as text.
     */
    private String merchantId;
    private String circleId;
    private String fid;
    private String title;
    private String des;
    private String coverPic;
    private String coverPicLink;
    private String groupIcon;
    private String click;
    private String phone;
    private String content;
    /**
     * The int fields default to 0 when never set, while the string and list fields default to
     * null.
     */
    private int relationStatus;
    /**
     * Kept apart from shopAddresses and not computed from its size, so the two can differ; keep
     * them in step when changing either.
     */
    private int shopAddressCount;
    private List<StoreItem> shopAddresses;
    /**
     * Photo entries for the page; null until set, so callers need to check before iterating.
     */
    private List<GridViewPhotoItem> photoAlba;
    /**
     * Uses the same name-and-color tag type as AllMerchantBean, so tag views can take tags from
     * either bean.
     */
    private List<AllMerchantBean.Tags> tags;
    /**
     * Like shopAddressCount, this count is independent of the businessCards list below.
     */
    private int businessCardCount;
    private List<CouponItem> businessCards;
    /**
     * Also an int, so an unset value reads as 0 rather than null.
     */
    private int businessCircleNumber;
    /**
     * The three cus fields are stored side by side with no check that they belong to the same
     * user.
     */
    private String cusUserId;
    private String cusName;
    private String cusMsgTpl;
    private String faceurl;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public String getCoverPicLink() {
        return coverPicLink;
    }

    public void setCoverPicLink(String coverPicLink) {
        this.coverPicLink = coverPicLink;
    }

    public String getGroupIcon() {
        return groupIcon;
    }

    public void setGroupIcon(String groupIcon) {
        this.groupIcon = groupIcon;
    }

    public String getClick() {
        return click;
    }

    public void setClick(String click) {
        this.click = click;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getRelationStatus() {
        return relationStatus;
    }

    public void setRelationStatus(int relationStatus) {
        this.relationStatus = relationStatus;
    }

    public int getShopAddressCount() {
        return shopAddressCount;
    }

    public void setShopAddressCount(int shopAddressCount) {
        this.shopAddressCount = shopAddressCount;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller affect this bean.
     */
    public List<StoreItem> getShopAddresses() {
        return shopAddresses;
    }

    /**
     * Stores the caller's list reference as is; later changes to that list show through here.
     */
    public void setShopAddresses(List<StoreItem> shopAddresses) {
        this.shopAddresses = shopAddresses;
    }

    public List<GridViewPhotoItem> getPhotoAlba() {
        return photoAlba;
    }

    public void setPhotoAlba(List<GridViewPhotoItem> photoAlba) {
        this.photoAlba = photoAlba;
    }

    public List<AllMerchantBean.Tags> getTags() {
        return tags;
    }

    public void setTags(List<AllMerchantBean.Tags> tags) {
        this.tags = tags;
    }

    public int getBusinessCardCount() {
        return businessCardCount;
    }

    public void setBusinessCardCount(int businessCardCount) {
        this.businessCardCount = businessCardCount;
    }

    public List<CouponItem> getBusinessCards() {
        return businessCards;
    }

    /**
     * Replaces the list reference only; businessCardCount is left as it was.
     */
    public void setBusinessCards(List<CouponItem> businessCards) {
        this.businessCards = businessCards;
    }

    public int getBusinessCircleNumber() {
        return businessCircleNumber;
    }

    public void setBusinessCircleNumber(int businessCircleNumber) {
        this.businessCircleNumber = businessCircleNumber;
    }

    public String getCusUserId() {
        return cusUserId;
    }

    public void setCusUserId(String cusUserId) {
        this.cusUserId = cusUserId;
    }

    public String getCusName() {
        return cusName;
    }

    public void setCusName(String cusName) {
        this.cusName = cusName;
    }

    public String getCusMsgTpl() {
        return cusMsgTpl;
    }

    public void setCusMsgTpl(String cusMsgTpl) {
        this.cusMsgTpl = cusMsgTpl;
    }

    public String getFaceurl() {
        return faceurl;
    }

    public void setFaceurl(String faceurl) {
        this.faceurl = faceurl;
    }
}
