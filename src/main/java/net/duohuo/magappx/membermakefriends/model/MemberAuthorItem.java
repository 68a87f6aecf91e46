/*
 * Bean with the member purchase URL and nested payment details. BuyMemberDataView shows its banner
 * only when buyMemberUrl is non-empty, and opens that URL when the banner is tapped.
 */
package net.duohuo.magappx.membermakefriends.model;

/**
 * 当前用户的会员与支付信息
 */
public class MemberAuthorItem {
    private String buyMemberUrl;
    private PayInfo payInfo;

    public String getBuyMemberUrl() {
        return buyMemberUrl;
    }

    public void setBuyMemberUrl(String buyMemberUrl) {
        this.buyMemberUrl = buyMemberUrl;
    }

    public PayInfo getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(PayInfo payInfo) {
        this.payInfo = payInfo;
    }
    /**
     * Static nested, so it can be created without a MemberAuthorItem; payNum is a String, not a
     * number.
     */
    public static class PayInfo {
        private String payNum;
        private String virtualCurrencyRechargeLink;

        public String getPayNum() {
            return payNum;
        }

        public void setPayNum(String payNum) {
            this.payNum = payNum;
        }

        public String getVirtualCurrencyRechargeLink() {
            return virtualCurrencyRechargeLink;
        }

        public void setVirtualCurrencyRechargeLink(String virtualCurrencyRechargeLink) {
            this.virtualCurrencyRechargeLink = virtualCurrencyRechargeLink;
        }
    }
}
