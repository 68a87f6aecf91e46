/*
 * Holds one column content item parsed from JSON, with fastjson's JSONField annotations mapping
 * the snake_case keys onto camelCase fields. Every field is a String, including flags and counts
 * such as has_buy, is_applaud and applaud_count, so callers read them as text and convert them
 * themselves. Each getter except getPlayStyle returns its field as stored, and each setter
 * replaces the field with no checks.
 */
package net.duohuo.magappx.specialcolumn.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * No field here has an initializer, so any field whose key is absent from the parsed JSON stays
 * null.
 */
public class ColumnData {
    private String id;
    private String title;
    private String link;
    @JSONField(name = "pic_cover")
    private String picCover;
    @JSONField(name = "preview_content")
    private String previewContent;
    private String video; //视频地址
    /**
     * Kept as raw text rather than a boolean, so each caller decides which values count as bought.
     */
    @JSONField(name = "has_buy")
    private String hasBuy;
    @JSONField(name = "buy_url")
    private String buyUrl;
    @JSONField(name = "btn_str")
    private String btnStr;
    @JSONField(name = "buy_type")
    private String buyType;
    @JSONField(name = "price_str")
    private String priceStr;
    @JSONField(name = "is_applaud")
    private String isApplaud;
    @JSONField(name = "applaud_count")
    private String applaudCount;
    @JSONField(name = "comment_count")
    private String commentCount;
    @JSONField(name = "duration_str")
    private String durationStr;
    @JSONField(name = "richtext_url")
    private String richtextUrl;
    @JSONField(name = "play_style")
    private String playStyle;
    @JSONField(name = "member_free_str")
    private String memberFreeStr;
    @JSONField(name = "virtual_count_str")
    private String virtualCountStr;
    /**
     * The field name differs from its JSON key: member_buy_url is read into memberUrl and exposed
     * through getMemberUrl and setMemberUrl.
     */
    @JSONField(name = "member_buy_url")
    private String memberUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getPicCover() {
        return picCover;
    }

    public void setPicCover(String picCover) {
        this.picCover = picCover;
    }

    public String getPreviewContent() {
        return previewContent;
    }

    public void setPreviewContent(String previewContent) {
        this.previewContent = previewContent;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getHasBuy() {
        return hasBuy;
    }

    public void setHasBuy(String hasBuy) {
        this.hasBuy = hasBuy;
    }

    public String getBuyUrl() {
        return buyUrl;
    }

    public void setBuyUrl(String buyUrl) {
        this.buyUrl = buyUrl;
    }

    public String getBtnStr() {
        return btnStr;
    }

    public void setBtnStr(String btnStr) {
        this.btnStr = btnStr;
    }

    public String getBuyType() {
        return buyType;
    }

    public void setBuyType(String buyType) {
        this.buyType = buyType;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    public String getIsApplaud() {
        return isApplaud;
    }

    public void setIsApplaud(String isApplaud) {
        this.isApplaud = isApplaud;
    }

    public String getApplaudCount() {
        return applaudCount;
    }

    public void setApplaudCount(String applaudCount) {
        this.applaudCount = applaudCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getDurationStr() {
        return durationStr;
    }

    public void setDurationStr(String durationStr) {
        this.durationStr = durationStr;
    }

    public String getRichtextUrl() {
        return richtextUrl;
    }

    public void setRichtextUrl(String richtextUrl) {
        this.richtextUrl = richtextUrl;
    }

    /**
     * Falls back to "1" when playStyle is null or empty, so callers always get a non-empty value.
     * For example, an item parsed without play_style, or with play_style set to "", yields "1",
     * while "2" is returned unchanged.
     */
    public String getPlayStyle() {
        return TextUtils.isEmpty(playStyle) ? "1" : playStyle;
    }

    /**
     * Stores the value as given, including null or empty, because the fallback to "1" is applied
     * only on read, so the stored field itself can still be empty.
     */
    public void setPlayStyle(String playStyle) {
        this.playStyle = playStyle;
    }

    public String getMemberFreeStr() {
        return memberFreeStr;
    }

    public void setMemberFreeStr(String memberFreeStr) {
        this.memberFreeStr = memberFreeStr;
    }

    public String getVirtualCountStr() {
        return virtualCountStr;
    }

    public void setVirtualCountStr(String virtualCountStr) {
        this.virtualCountStr = virtualCountStr;
    }

    public String getMemberUrl() {
        return memberUrl;
    }

    public void setMemberUrl(String memberUrl) {
        this.memberUrl = memberUrl;
    }
}
