/*
 * User profile data bound from JSON, with @JSONField mapping snake-case keys onto camel-case
 * fields. Two getters compute their result instead of returning a field: getId falls back to
 * userId when id is not positive, and getIsVip turns stored text into a boolean through
 * SafeJsonUtil. vipNameColor and isJumpToUserHome start with defaults that stay in place unless
 * parsing or a setter replaces them.
 */
package net.duohuo.magappx.common.dataview.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import net.duohuo.core.util.SafeJsonUtil;

public class User {
    private int id;
    private String name;
    private String sex;
    private String head;
    @JSONField(name = "cert_pic_url")
    private String certPicUrl;
    @JSONField(name = "medal_pic_url")
    private String medalPicUrl;
    /**
     * Stored as text; the only getter, getIsVip, exposes it as a boolean, so there is no String
     * getter for it.
     */
    @JSONField(name = "is_vip")
    private String isVip;
    @JSONField(name = "member_group_ico")
    private List<String> memberGroupIco;
    @JSONField(name = "cert_des")
    private String certDes;
    @JSONField(name = "is_show_cert_info")
    private String showCertInfo;
    private int userId;
    /**
     * Bean conventions turn the isHouser/setHouser pair into a property named houser.
     */
    private boolean isHouser;
    @JSONField(name = "vip_name_color")
    private String vipNameColor="#FE0000";
    private String defaultNameColor;
    public String getDefaultNameColor() {
        return defaultNameColor;
    }

    public void setDefaultNameColor(String defaultNameColor) {
        this.defaultNameColor = defaultNameColor;
    }

    @JSONField(name = "head_pendant_url")
    private String headPendantUrl;
    /**
     * Defaults to true, unlike the other boolean here.
     */
    private boolean isJumpToUserHome=true;

    public boolean isJumpToUserHome() {
        return isJumpToUserHome;
    }

    public void setJumpToUserHome(boolean jumpToUserHome) {
        isJumpToUserHome = jumpToUserHome;
    }

    public String getHeadPendantUrl() {
        return headPendantUrl;
    }

    public void setHeadPendantUrl(String headPendantUrl) {
        this.headPendantUrl = headPendantUrl;
    }
    public boolean isHouser() {
        return isHouser;
    }

    public void setHouser(boolean houser) {
        isHouser = houser;
    }
    /**
     * Values from the key group_ico_src land in a field called level, which is read through
     * getLevel.
     */
    @JSONField(name = "group_ico_src")
    private String level;
    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getId() {
        // For example, id 0 with userId 42 returns 42, and id 7 returns 7 whatever userId holds; a
        // negative id also falls back to userId.
        if (id > 0) {
            return id;
        } else {
            return userId;
        }
    }
    public void setId(int id) {
        this.id = id;
    }
    /**
     * Returns the raw userId without the fallback that getId applies.
     */
    public int getUserId() {
        return userId;
    }
    public void setUserId(int userId) {
        this.userId = userId;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getSex() {
        return sex;
    }
    public void setSex(String sex) {
        this.sex = sex;
    }
    public String getHead() {
        return head;
    }
    public void setHead(String head) {
        this.head = head;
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

    /**
     * Returns a boolean while setIsVip takes the raw String; SafeJsonUtil.getBoolean decides which
     * texts count as true.
     */
    public boolean getIsVip() {
        return SafeJsonUtil.getBoolean(isVip);
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public List<String> getMemberGroupIco() {
        return memberGroupIco;
    }

    public void setMemberGroupIco(List<String> memberGroupIco) {
        this.memberGroupIco = memberGroupIco;
    }

    public String getCertDes() {
        return certDes;
    }

    public void setCertDes(String certDes) {
        this.certDes = certDes;
    }

    public String getShowCertInfo() {
        return showCertInfo;
    }

    public void setShowCertInfo(String showCertInfo) {
        this.showCertInfo = showCertInfo;
    }

    public String getVipNameColor() {
        return vipNameColor;
    }

    public void setVipNameColor(String vipNameColor) {
        this.vipNameColor = vipNameColor;
    }
}
