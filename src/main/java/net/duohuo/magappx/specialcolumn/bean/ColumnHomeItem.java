/*
 * Holds one column entry for a home listing, filled from JSON through fastjson's JSONField key
 * mappings. Several getters reshape the stored text instead of returning it raw: has_buy and
 * can_buy come back as booleans through SafeJsonUtil.getBoolean, price, currency unit and member
 * icon fall back to an empty string, and tags fall back to an empty list. getContentSpannable
 * builds a display title from the title and tags through TextFaceUtil.parseNoticeLink and caches
 * it in the object, so title and tags should be set before it is first called.
 */
package net.duohuo.magappx.specialcolumn.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;

public class ColumnHomeItem {
    private int id;
    @JSONField(name = "pic_cover")
    private String picCover;
    private String title;
    @JSONField(name = "simple_des")
    private String simpleDes;
    @JSONField(name = "content_count_str")
    private String contentCountStr;
    @JSONField(name = "has_buy")
    private String hasBuy;
    @JSONField(name = "can_buy")
    private String canBuy;
    @JSONField(name = "pay_type")
    private String payType;
    private String price;
    @JSONField(name = "price_str")
    private String priceStr;
    @JSONField(name = "line_price")
    private String linePrice;
    /**
     * Starts with a built-in label that stays until a setter or the parsed JSON supplies
     * button_str; memberFreeStr below works the same way.
     */
    @JSONField(name = "button_str")
    private String buttonStr = "立即购买";
    @JSONField(name = "column_member_icon")
    private String columnMemberIcon;
    @JSONField(name = "virtual_count_str")
    private String virtualCountStr;
    @JSONField(name = "currency_unit")
    private String currencyUnit;
    @JSONField(name = "member_free_str")
    private String memberFreeStr = "会员免费";
    @JSONField(name = "first_content_link")
    private String firstContentLink;
    @JSONField(name = "free_str")
    private String freeStr;
    @JSONField(name = "buy_url")
    private String buyUrl;
    /**
     * Unlike the text flags this is an int, so an absent key leaves it at 0.
     */
    @JSONField(name = "is_member_free")
    private int isMemberFree;

    public int getIsMemberFree() {
        return isMemberFree;
    }

    public void setIsMemberFree(int isMemberFree) {
        this.isMemberFree = isMemberFree;
    }

    private List<String> tags;
    private String link;

    @JSONField(name = "columnintro_url")
    private String columnintroUrl;
    @JSONField(name = "member_buy_url")
    private String memberUrl;

    public String getColumnintroUrl() {
        return columnintroUrl;
    }

    public void setColumnintroUrl(String columnintroUrl) {
        this.columnintroUrl = columnintroUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPicCover() {
        return picCover;
    }

    public void setPicCover(String picCover) {
        this.picCover = picCover;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSimpleDes() {
        return simpleDes;
    }

    public void setSimpleDes(String simpleDes) {
        this.simpleDes = simpleDes;
    }

    public String getContentCountStr() {
        return contentCountStr;
    }

    public void setContentCountStr(String contentCountStr) {
        this.contentCountStr = contentCountStr;
    }

    /**
     * Stored as a string and converted on each call through SafeJsonUtil.getBoolean, so the result
     * depends on how that helper reads the raw has_buy text.
     */
    public boolean getHasBuy() {
        return SafeJsonUtil.getBoolean(hasBuy);
    }

    public void setHasBuy(String hasBuy) {
        this.hasBuy = hasBuy;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    public boolean getCanBuy() {
        return SafeJsonUtil.getBoolean(canBuy);
    }

    public void setCanBuy(String canBuy) {
        this.canBuy = canBuy;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    /**
     * Returns "" for a null or empty price, so callers can concatenate it without a null check.
     */
    public String getPrice() {
        return TextUtils.isEmpty(price) ? "" : price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getLinePrice() {
        return linePrice;
    }

    public void setLinePrice(String linePrice) {
        this.linePrice = linePrice;
    }

    public String getColumnMemberIcon() {
        return TextUtils.isEmpty(columnMemberIcon) ? "" : columnMemberIcon;
    }

    public void setColumnMemberIcon(String columnMemberIcon) {
        this.columnMemberIcon = columnMemberIcon;
    }

    public String getVirtualCountStr() {
        return virtualCountStr;
    }

    public void setVirtualCountStr(String virtualCountStr) {
        this.virtualCountStr = virtualCountStr;
    }

    public String getCurrencyUnit() {
        return TextUtils.isEmpty(currencyUnit) ? "" : currencyUnit;
    }

    public void setCurrencyUnit(String currencyUnit) {
        this.currencyUnit = currencyUnit;
    }

    public String getButtonStr() {
        return buttonStr;
    }

    public void setButtonStr(String buttonStr) {
        this.buttonStr = buttonStr;
    }

    public String getMemberFreeStr() {
        return memberFreeStr;
    }

    public void setMemberFreeStr(String memberFreeStr) {
        this.memberFreeStr = memberFreeStr;
    }

    public String getFirstContentLink() {
        return firstContentLink;
    }

    public void setFirstContentLink(String firstContentLink) {
        this.firstContentLink = firstContentLink;
    }

    public String getFreeStr() {
        return freeStr;
    }

    public void setFreeStr(String freeStr) {
        this.freeStr = freeStr;
    }

    public String getBuyUrl() {
        return buyUrl;
    }

    public void setBuyUrl(String buyUrl) {
        this.buyUrl = buyUrl;
    }

    /**
     * A null field yields a fresh empty ArrayList on each call, and that list is not stored, so
     * adding to it does not change the item's tags.
     */
    public List<String> getTags() {
        return tags == null ? new ArrayList<>() : tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getMemberUrl() {
        return memberUrl;
    }

    public void setMemberUrl(String memberUrl) {
        this.memberUrl = memberUrl;
    }

    /**
     * Cache for getContentSpannable that nothing in this class clears, so calling setTitle or
     * setTags after the first build does not change the cached value.
     */
    private CharSequence contentSpannable;
    public CharSequence getContentSpannable(){
        if(contentSpannable == null){
            // Because getTags replaces null with an empty list, this branch depends only on the
            // list size: one tag or more builds a spannable, and none returns the plain title.
            if(getTags() != null && getTags().size() != 0){
                // Prefixes the title with three spaces before passing it, the tags and the number
                // 16 to parseNoticeLink. For title "Intro" with tags ["hot"], the text passed is "
                // Intro".
                contentSpannable = TextFaceUtil.parseNoticeLink("   " +getTitle(), getTags(), 16);
            } else {
                // With no tags the raw title is cached; if the title is null, contentSpannable
                // stays null and the next call runs this check again.
                contentSpannable = getTitle();
            }
        }
        return contentSpannable;
    }

}
