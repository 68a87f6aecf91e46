/*
 * Data holder for one nearby user: id, name, avatar, sex, signature, age text, distance text, a
 * group icon URL and certification and medal picture URLs.
 */
package net.duohuo.magappx.chat.bean;

/**
 * 附近的人
 */
public class NearByUserInfo {
    /**
     * User id as a string, with the snake_case name kept in its accessors.
     */
    private String user_id;
    private String name;
    private String head;
    /**
     * Sex as an int code; the values are not interpreted here.
     */
    private int sex;
    private String sign;
    /**
     * Age held as a string, not a number.
     */
    private String birth_age;
    /**
     * Distance as text rather than a number, so it cannot be compared numerically without parsing.
     */
    private String distance_info;
    /**
     * Group icon source as a URL string.
     */
    private String group_ico_src;
    /**
     * Badge pictures are URL strings, null until set.
     */
    private String certPicUrl;
    private String medalPicUrl;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getBirth_age() {
        return birth_age;
    }

    public void setBirth_age(String birth_age) {
        this.birth_age = birth_age;
    }

    public String getDistance_info() {
        return distance_info;
    }

    public void setDistance_info(String distance_info) {
        this.distance_info = distance_info;
    }

    public String getGroup_ico_src() {
        return group_ico_src;
    }

    public void setGroup_ico_src(String group_ico_src) {
        this.group_ico_src = group_ico_src;
    }

    public String getCertPicUrl() {
        return certPicUrl;
    }

    public void setCertPicUrl(String certPicUrl) {
        this.certPicUrl = certPicUrl;
    }

    public String getMedalPicUrl() {
        return medalPicUrl;
    }

    public void setMedalPicUrl(String medalPicUrl) {
        this.medalPicUrl = medalPicUrl;
    }
}
