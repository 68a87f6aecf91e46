/*
 * Describes one step of the registration flow as parsed from JSON: fastjson fills the private
 * fields from the snake_case keys named in each @JSONField, and plain getters read them back. Most
 * values are passed through unchanged. Three getters turn their stored values into something else:
 * the minimum count is parsed from a string, and two integer flags become booleans.
 * RegisterViewModel reads the page type and sub-type to choose which fragment to show.
 */
package net.duohuo.magappx.main.login.model;

import com.alibaba.fastjson.annotation.JSONField;

import net.duohuo.core.util.SafeJsonUtil;

public class RegisterPageItem {

    // 是否显示
    @JSONField(name = "is_open")
    private int isOpen;
    // 页面类型
    @JSONField(name = "page_type")
    private String pageType;

    // 性别设置标题
    @JSONField(name = "default_positive_txt")
    private String defaultPositiveTxt;

    // 性别设置正面图片
    @JSONField(name = "default_positive_face")
    private String defaultPositiveFace;
    // 性别设置反面文字
    @JSONField(name = "default_image_txt")
    private String defaultImageTxt;

    // 性别设置反面图片
    @JSONField(name = "default_image")
    private String defaultImage;

    /**
     * The four fault_* values are stored and returned unchanged; nothing in this class reads them.
     */
    @JSONField(name = "fault_back_txt")
    private String faultBackTxt;

    @JSONField(name = "fault_image_txt")
    private String faultImageTxt;

    @JSONField(name = "fault_back")
    private String faultBack;
    @JSONField(name = "fault_image")
    private String faultImage;
    //密码设置是否开启
    @JSONField(name = "need_password")
    private int needPassword;
    //性别是否开启
    @JSONField(name = "register_open_sex")
    private int registerOpenSex;

    // 字段名
    @JSONField(name = "page_name")
    private String pageName;
    // 字段描述
    private String des;

    // 最小几个
    @JSONField(name = "min_num")
    private String minNum;
    /**
     * Kept as a raw string; nothing here parses it.
     */
    @JSONField(name = "extra_info")
    private String extraInfo;
    /**
     * RegisterViewModel.getFragmentPage reads this for a register_sex_config page: exactly "1"
     * shows RegisterSexFragment, and any other value, including null, shows RegisterRoleFragment.
     */
    private String type; //子类型
    private String role; //角色


    /**
     * Stored as a raw string. RegisterViewModel has a field of the same name that is set only
     * through its own setter, not copied from here.
     */
    @JSONField(name = "is_dz_info")
    private String isDzInfo;

    public String getIsDzInfo() {
        return isDzInfo;
    }

    public void setIsDzInfo(String isDzInfo) {
        this.isDzInfo = isDzInfo;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    /**
     * Stored as a string and parsed on every read, passing 0 as SafeJsonUtil's fallback. For
     * example, "3" gives 3.
     */
    public int getMinNum() {
        return SafeJsonUtil.getInteger(minNum, 0);
    }

    public void setMinNum(String minNum) {
        this.minNum = minNum;
    }

    public String getFaultImage() {
        return faultImage;
    }

    public void setFaultImage(String faultImage) {
        this.faultImage = faultImage;
    }

    public String getFaultBack() {
        return faultBack;
    }

    public void setFaultBack(String faultBack) {
        this.faultBack = faultBack;
    }

    public String getDefaultImage() {
        return defaultImage;
    }

    public void setDefaultImage(String defaultImage) {
        this.defaultImage = defaultImage;
    }

    public String getDefaultPositiveFace() {
        return defaultPositiveFace;
    }

    public void setDefaultPositiveFace(String defaultPositiveFace) {
        this.defaultPositiveFace = defaultPositiveFace;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    /**
     * True only when the stored int is exactly 1. A 0, a 2, or an absent key (int default 0) all
     * give false.
     */
    public boolean getNeedPassword() {
        return needPassword == 1;
    }

    public void setNeedPassword(int needPassword) {
        this.needPassword = needPassword;
    }

    /**
     * Same rule as getNeedPassword: only 1 counts as enabled.
     */
    public boolean getRegisterOpenSex() {
        return registerOpenSex == 1;
    }

    public void setRegisterOpenSex(int registerOpenSex) {
        this.registerOpenSex = registerOpenSex;
    }

    /**
     * Unlike the two flag getters above, this returns the raw int, so callers must make the
     * comparison themselves.
     */
    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    /**
     * getFragmentPage switches on this value. A null or empty value falls through to the default
     * branch, which ends the registration flow.
     */
    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public String getDefaultPositiveTxt() {
        return defaultPositiveTxt;
    }

    public void setDefaultPositiveTxt(String defaultPositiveTxt) {
        this.defaultPositiveTxt = defaultPositiveTxt;
    }

    public String getDefaultImageTxt() {
        return defaultImageTxt;
    }

    public void setDefaultImageTxt(String defaultImageTxt) {
        this.defaultImageTxt = defaultImageTxt;
    }

    public String getFaultBackTxt() {
        return faultBackTxt;
    }

    public void setFaultBackTxt(String faultBackTxt) {
        this.faultBackTxt = faultBackTxt;
    }

    public String getFaultImageTxt() {
        return faultImageTxt;
    }

    public void setFaultImageTxt(String faultImageTxt) {
        this.faultImageTxt = faultImageTxt;
    }
}
