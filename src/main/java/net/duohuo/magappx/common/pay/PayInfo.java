/*
 * A plain bean with one getter and one setter per field and no other logic. title and money
 * describe the order, orderNum and unionOrderNum identify it, type holds a kind string, and payWay
 * carries the per-channel flags.
 */
package net.duohuo.magappx.common.pay;

/**
 * An order to pay, as the server returns it, with the ways of paying it allows (1 = allowed).
 */
public class PayInfo {
    private String title;
    /**
     * The amount is a double, and it is 0 until setMoney runs.
     */
    private double money;
    private String orderNum;
    private String unionOrderNum;
    private String type;
    /**
     * Stays null until setPayWay runs, so callers must check it before they read the flags.
     */
    private PayWayBean payWay;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public double getMoney() { return money; }
    public void setMoney(double money) { this.money = money; }
    public String getOrderNum() { return orderNum; }
    public void setOrderNum(String orderNum) { this.orderNum = orderNum; }
    public String getUnionOrderNum() { return unionOrderNum; }
    public void setUnionOrderNum(String unionOrderNum) { this.unionOrderNum = unionOrderNum; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public PayWayBean getPayWay() { return payWay; }
    public void setPayWay(PayWayBean payWay) { this.payWay = payWay; }

    /**
     * Holds one int per channel: wallet, Alipay and WeChat. An int field starts at 0, so a channel
     * reads as not 1 unless a value is set.
     */
    public static class PayWayBean {
        private int wallet;
        private int alipay;
        private int weixin;

        public int getWallet() { return wallet; }
        public void setWallet(int wallet) { this.wallet = wallet; }
        public int getAlipay() { return alipay; }
        public void setAlipay(int alipay) { this.alipay = alipay; }
        public int getWeixin() { return weixin; }
        public void setWeixin(int weixin) { this.weixin = weixin; }
    }
}
