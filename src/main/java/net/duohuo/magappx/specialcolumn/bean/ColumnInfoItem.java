/*
 * Holds one entry of a column's content list parsed from JSON, with JSONField annotations mapping
 * snake_case keys onto fields. The need_buy and can_view flags are stored as text and exposed as
 * booleans through SafeJsonUtil.getBoolean, and type_img falls back to an empty string; every
 * other getter returns its field unchanged.
 */
package net.duohuo.magappx.specialcolumn.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import net.duohuo.core.util.SafeJsonUtil;

public class ColumnInfoItem {
    /**
     * A plain int, so an entry without a type key keeps the default 0.
     */
    private int type;
    private String title;
    @JSONField(name = "pic_cover")
    private String picCover;
    private String link;
    @JSONField(name = "need_buy")
    private String needBuy;
    @JSONField(name = "click_str")
    private String clickStr;
    @JSONField(name = "duration_str")
    private String durationStr;
    @JSONField(name = "user_name")
    private String userName;
    @JSONField(name = "can_view")
    private String canView;
    @JSONField(name = "type_img")
    private String typeImg;
    @JSONField(name = "pay_img")
    private String payImg;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicCover() {
        return picCover;
    }

    public void setPicCover(String picCover) {
        this.picCover = picCover;
    }

    /**
     * Converts the stored need_buy text on each call rather than at parse time, which is why
     * setNeedBuy takes a string while the getter returns a boolean; getCanView works the same way.
     */
    public boolean getNeedBuy() {
        return SafeJsonUtil.getBoolean(needBuy);
    }

    public void setNeedBuy(String needBuy) {
        this.needBuy = needBuy;
    }

    public String getDurationStr() {
        return durationStr;
    }

    public void setDurationStr(String durationStr) {
        this.durationStr = durationStr;
    }

    public String getClickStr() {
        return clickStr;
    }

    public void setClickStr(String clickStr) {
        this.clickStr = clickStr;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public boolean getCanView() {
        return SafeJsonUtil.getBoolean(canView);
    }

    public void setCanView(String canView) {
        this.canView = canView;
    }

    /**
     * Returns "" for a null or empty type_img, while getPayImg below has no such fallback and can
     * return null.
     */
    public String getTypeImg() {
        return TextUtils.isEmpty(typeImg) ? "" : typeImg;
    }

    public void setTypeImg(String typeImg) {
        this.typeImg = typeImg;
    }

    public String getPayImg() {
        return payImg;
    }

    public void setPayImg(String payImg) {
        this.payImg = payImg;
    }
}
