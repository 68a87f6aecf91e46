/*
 * Holds one column in a list view, parsed from JSON through JSONField key mappings and extending
 * UmEventData. Its getters for title, price and the display spannable combine several fields. The
 * title gains a leading space when tags exist, and the price is joined with the currency unit on a
 * side chosen by pay_type. The spannable built from title and tags is cached until the parser's
 * callback clears it.
 */
package net.duohuo.magappx.specialcolumn.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import net.duohuo.magappx.UmEventData;
import net.duohuo.magappx.common.base.IconImageGet;
import net.duohuo.magappx.common.util.TextFaceUtil;

public class ColumnListBean extends UmEventData {
    /**
     * The pay type value that puts the currency unit in front of the price in getPrice.
     */
    private final String TYPE_CASH = "2";
    private String link;
    @JSONField(name = "currency_unit")
    private String currencyUnit;
    @JSONField(name = "content_count_str")
    private String contentCountStr;
    private String title;
    @JSONField(name = "simple_des")
    private String simpleDes;
    @JSONField(name = "column_member_icon")
    private String columnMemberIcon;
    private String price;
    @JSONField(name = "line_price")
    private String linePrice;
    @JSONField(name = "virtual_count_str")
    private String virtualCountStr;
    @JSONField(name = "pay_type")
    private String payType;
    @JSONField(name = "pic_cover")
    private String picCover;

    private List<String> tags;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getCurrencyUnit() {
        return currencyUnit;
    }

    public void setCurrencyUnit(String currencyUnit) {
        this.currencyUnit = currencyUnit;
    }

    public String getContentCountStr() {
        return contentCountStr;
    }

    public void setContentCountStr(String contentCountStr) {
        this.contentCountStr = contentCountStr;
    }

    public String getTitle() {
        // A non-empty tag list adds one leading space, and getContentSpannable passes on this
        // spaced title; null or empty tags return the title unchanged.
        if (tags != null && tags.size() > 0) {
            return " " + title;
        }else {
            return title;
        }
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

    public String getColumnMemberIcon() {
        return columnMemberIcon;
    }

    public void setColumnMemberIcon(String columnMemberIcon) {
        this.columnMemberIcon = columnMemberIcon;
    }

    public String getPrice() {
        if(TextUtils.isEmpty(price)){
            return "";
        }
        // The unit's side depends on payType. With price "9.9" and unit "¥", payType "2" gives
        // "¥9.9", and any other value, including null, gives "9.9¥".
        return TYPE_CASH.equals(payType) ? currencyUnit + price : price + currencyUnit;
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

    public String getVirtualCountStr() {
        return virtualCountStr;
    }

    public void setVirtualCountStr(String virtualCountStr) {
        this.virtualCountStr = virtualCountStr;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPicCover() {
        return picCover;
    }

    public void setPicCover(String picCover) {
        this.picCover = picCover;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    /**
     * Cache for getContentSpannable, reset only by the callback passed to parseNoticeLink.
     */
    private CharSequence contentSpannable;
    public CharSequence getContentSpannable(Runnable onFaceDownloaded){
        if(contentSpannable == null){
            contentSpannable = TextFaceUtil.parseNoticeLink(getTitle(), getTags(),14,
                    ()->{
                        if (onFaceDownloaded != null) {
                            contentSpannable = null;
                            onFaceDownloaded.run();
                        }
                    });
        }
        return contentSpannable;
    }
}
