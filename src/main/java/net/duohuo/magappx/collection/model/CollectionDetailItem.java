/*
 * Holds one collection's detail as fastjson reads it. JSONField annotations map snake_case keys
 * onto camelCase fields. Fields without annotations are matched by their own names. Most accessors
 * just store and return values; two of them reshape the value on the way out.
 */
package net.duohuo.magappx.collection.model;

import com.alibaba.fastjson.annotation.JSONField;

import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.dataview.model.User;

public class CollectionDetailItem {
    private String id;
    private String name;
    private String des;
    @JSONField(name = "sale_price")
    private String salePrice;//售价
    @JSONField(name = "cover_pic")
    private String coverPic;
    private String click;
    private String status;
    @JSONField(name = "status_des")
    private String statusDes;
    @JSONField(name = "is_buy")
    private String isBuy;
    @JSONField(name = "is_subscribe")
    private String isSubscribe  ;//是否订阅
    @JSONField(name = "create_time_str")
    private String createTimestr ;
    /**
     * The getters and setters keep the underscores, so the JSON key stays the field name.
     */
    private int min_percent;
    private int max_percent;//百分比
    private String collect_manage;
    @JSONField(name = "is_free")
    private String isFree;
    @JSONField(name = "can_set_pay")
    private String canSetPay;
    /**
     * Separate from coverPic; each maps to its own key.
     */
    private String cover;
    @JSONField(name = "fee_url")
    private String feeUrl;
    private User user;
    @JSONField(name = "sharedata")
    private Share share;

    @JSONField(name = "show_price")
    private String showPrice;//显示的价格

    @JSONField(name = "price_percent")
    private int pricePercent;//拆分百分比





    /**
     * The setter takes a string, but this returns a boolean, converted by SafeJsonUtil.getBoolean
     * on each call.
     */
    public boolean getCanSetPay() {
        return SafeJsonUtil.getBoolean(canSetPay);
    }

    public void setCanSetPay(String canSetPay) {
        this.canSetPay = canSetPay;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public String getClick() {
        return click;
    }

    public void setClick(String click) {
        this.click = click;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

    public String getIsSubscribe() {
        return isSubscribe;
    }

    public void setIsSubscribe(String isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public String getStatusDes() {
        return statusDes;
    }

    public void setStatusDes(String statusDes) {
        this.statusDes = statusDes;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    /**
     * Never returns null. When no user is set, a fresh empty User is returned each time, so
     * changes made to it are not kept.
     */
    public User getUser() {
        if (user == null) {
            return new User();
        }
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getCreateTimestr() {
        return createTimestr;
    }

    public void setCreateTimestr(String createTimestr) {
        this.createTimestr = createTimestr;
    }

    public Share getShare() {
        return share;
    }

    public void setShare(Share share) {
        this.share = share;
    }

    public String getShowPrice() {
        return showPrice;
    }

    public void setShowPrice(String showPrice) {
        this.showPrice = showPrice;
    }

    public int getMin_percent() {
        return min_percent;
    }

    public void setMin_percent(int min_percent) {
        this.min_percent = min_percent;
    }

    public int getMax_percent() {
        return max_percent;
    }

    public void setMax_percent(int max_percent) {
        this.max_percent = max_percent;
    }

    public String getCollect_manage() {
        return collect_manage;
    }

    public void setCollect_manage(String collect_manage) {
        this.collect_manage = collect_manage;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getFeeUrl() {
        return feeUrl;
    }

    public void setFeeUrl(String feeUrl) {
        this.feeUrl = feeUrl;
    }

    /**
     * Kept as a string, unlike canSetPay, which is read back as a boolean.
     */
    public String getIsFree() {
        return isFree;
    }
    public void setIsFree(String isFree) {
        this.isFree = isFree;
    }

    public int getPricePercent() {
        return pricePercent;
    }

    public void setPricePercent(int pricePercent) {
        this.pricePercent = pricePercent;
    }
}
