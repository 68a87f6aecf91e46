/*
 * Holds the editable header of a profile: name, head and headpic, sign, birth with separate year,
 * month and day ints, sex and role choices, an album list, real-name and real-head certification
 * state with links, and three RegisterMoreInfoItem entries for height, weight and area. Setters
 * only store values and none calls notifyChange, so whoever changes a field must trigger the
 * redisplay.
 */
package net.duohuo.magappx.main.user.model;

import java.util.List;

import net.duohuo.core.dataview.DataObservable;
import net.duohuo.magappx.membermakefriends.model.MeetEditInfoHeardItem;

/**
 * 资料编辑页头部的数据; 改动后 notifyChange 让显示它的 DataView 重新显示
 */
public class UserInfoHeadItem extends DataObservable {
    /**
     * year, month and day are public ints kept apart from the birth string; nothing here derives
     * one from the other, so code that changes birth has to update them as well if it relies on
     * both.
     */
    public int year;
    public int month;
    public int day;
    private String name;
    private String head;
    private String headpic;
    private String sign;
    private String birth;
    private String sex;
    private String role;
    private String sexRoleType;
    /**
     * roleChoices is one string rather than a list; any split into choices happens outside this
     * class.
     */
    private String roleChoices;
    /**
     * Read through getAlbumIsOpen, not an is-prefixed getter.
     */
    private boolean albumIsOpen;
    /**
     * Album entries reuse MeetEditInfoHeardItem from the membermakefriends model package; the list
     * is null until set.
     */
    private List<MeetEditInfoHeardItem> album;
    /**
     * realNameAuthConfig and realHeadAuthOpen are booleans, while realNameAuth and realHeadAuth
     * are strings, so the status values arrive as text.
     */
    private boolean realNameAuthConfig;
    private String realNameAuth;
    private String realNameCertLink;
    private boolean realHeadAuthOpen;
    private String realHeadAuth;
    private String realHeadCertLink;
    /**
     * Height, weight and area reuse the RegisterMoreInfoItem shape, so each carries its own title,
     * value and choices; the setters store the given reference, so changing that object elsewhere
     * also changes what this header returns.
     */
    private RegisterMoreInfoItem height;
    private RegisterMoreInfoItem weight;
    private RegisterMoreInfoItem area;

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

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getSexRoleType() {
        return sexRoleType;
    }

    public void setSexRoleType(String sexRoleType) {
        this.sexRoleType = sexRoleType;
    }

    public String getRoleChoices() {
        return roleChoices;
    }

    public void setRoleChoices(String roleChoices) {
        this.roleChoices = roleChoices;
    }

    public boolean getAlbumIsOpen() {
        return albumIsOpen;
    }

    public void setAlbumIsOpen(boolean albumIsOpen) {
        this.albumIsOpen = albumIsOpen;
    }

    public List<MeetEditInfoHeardItem> getAlbum() {
        return album;
    }

    public void setAlbum(List<MeetEditInfoHeardItem> album) {
        this.album = album;
    }

    public boolean getRealNameAuthConfig() {
        return realNameAuthConfig;
    }

    public void setRealNameAuthConfig(boolean realNameAuthConfig) {
        this.realNameAuthConfig = realNameAuthConfig;
    }

    public String getRealNameAuth() {
        return realNameAuth;
    }

    public void setRealNameAuth(String realNameAuth) {
        this.realNameAuth = realNameAuth;
    }

    public String getRealNameCertLink() {
        return realNameCertLink;
    }

    public void setRealNameCertLink(String realNameCertLink) {
        this.realNameCertLink = realNameCertLink;
    }

    public boolean getRealHeadAuthOpen() {
        return realHeadAuthOpen;
    }

    public void setRealHeadAuthOpen(boolean realHeadAuthOpen) {
        this.realHeadAuthOpen = realHeadAuthOpen;
    }

    public String getRealHeadAuth() {
        return realHeadAuth;
    }

    public void setRealHeadAuth(String realHeadAuth) {
        this.realHeadAuth = realHeadAuth;
    }

    public String getRealHeadCertLink() {
        return realHeadCertLink;
    }

    public void setRealHeadCertLink(String realHeadCertLink) {
        this.realHeadCertLink = realHeadCertLink;
    }

    public RegisterMoreInfoItem getHeight() {
        return height;
    }

    public void setHeight(RegisterMoreInfoItem height) {
        this.height = height;
    }

    public RegisterMoreInfoItem getWeight() {
        return weight;
    }

    public void setWeight(RegisterMoreInfoItem weight) {
        this.weight = weight;
    }

    public RegisterMoreInfoItem getArea() {
        return area;
    }

    public void setArea(RegisterMoreInfoItem area) {
        this.area = area;
    }
}
