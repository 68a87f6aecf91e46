/*
 * Holds one ranking row: the user id, name and avatar and certificate image URLs as strings, a
 * description, and an int rank. The fields are private with plain accessors and no checks. rank
 * defaults to 0 until it is set. userid is text, so comparing it with a numeric user id needs a
 * string conversion first.
 */
package net.duohuo.magappx.circle.clockin.model;

/**
 * 打卡排行
 */
public class ClockInRankLists {
    private String userid;
    private String user_head;
    private String user_name;
    private String cert_pic_url;
    private String des;
    private int rank;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUser_head() {
        return user_head;
    }

    public void setUser_head(String user_head) {
        this.user_head = user_head;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getCert_pic_url() {
        return cert_pic_url;
    }

    public void setCert_pic_url(String cert_pic_url) {
        this.cert_pic_url = cert_pic_url;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
