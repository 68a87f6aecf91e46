/*
 * Mutable bean carrying four string values, each exposed only through a plain getter and setter
 * pair with no checks or conversion. The counts and the rank are stored as text, so any caller
 * that needs arithmetic must parse them and handle null first.
 */
package net.duohuo.magappx.circle.clockin.model;

/**
 * 打卡返回
 */
public class ClockInBack {
    private String data;
    private String punch_card_num;
    private String gold_coins_num;
    private String rank_num;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getPunch_card_num() {
        return punch_card_num;
    }

    public void setPunch_card_num(String punch_card_num) {
        this.punch_card_num = punch_card_num;
    }

    public String getGold_coins_num() {
        return gold_coins_num;
    }

    public void setGold_coins_num(String gold_coins_num) {
        this.gold_coins_num = gold_coins_num;
    }

    public String getRank_num() {
        return rank_num;
    }

    public void setRank_num(String rank_num) {
        this.rank_num = rank_num;
    }
}
