/*
 * Stores the user's identity, tokens, contact details, display settings and permission flags as
 * public fields, filled from JSON. Fields with @JSONField bind to the given key, and other fields
 * bind under their own Java names. Several fields start with non-zero defaults that stay in place
 * when the key is absent, such as groupLevel "-1", emailStatus "2", is_vip 2 and openUserPost /
 * allowPostVideo true. The getters mostly return fields unchanged, with a few derivations:
 * isOpenLink compares a string to "1", and getGroupLevel widens a String to Object.
 */
package net.duohuo.magappx.main.login.model;

import com.alibaba.fastjson.annotation.JSONField;

import net.duohuo.core.util.Preference;

public class UserPreference extends Preference {
    public int unionid;
    public boolean isChat;
    @JSONField(name = "user_id")
    public int userId;
    public String name;
    public String head;
    public String cloud_ad_close_config;
    @JSONField(name = "group_name")
    public String groupName;
    public String open_link;
    public String member_group_ico;
    public String vip_name_color;
    /**
     * Declared as Object, so it holds whatever type the parser produces for the value; check its
     * runtime type before casting.
     */
    public Object sex;
    @JSONField(name = "magim_chat_token")
    public String chatToken;
    public String token;
    /**
     * Defaults to "-1" so an absent key still gives a non-null string.
     */
    @JSONField(name = "group_level")
    public String groupLevel = "-1";

    @JSONField(name = "union_token")
    public String unionToken;
    @JSONField(name = "has_phone")
    public boolean hasPhone = false;

    @JSONField(name = "activity_role")
    public int role;
    public boolean isShowDes = false;
    public String wxname;
    public String qqname;
    public boolean hasBindQQ = false;
    public String phone;
    public String email;
    public boolean isSelf = false;
    /**
     * Starts at 2, and stays 2 when no value is assigned.
     */
    public int is_vip = 2;
    public boolean hasBindWX = false;
    public int privacy;
    public int hide_active;
    public int hide_distance;
    @JSONField(name = "is_vip")
    private String isVip;
    @JSONField(name = "email_status")
    public String emailStatus = "2";//1已经验证 2未验证
    public boolean hasShowGuide = false;
    @JSONField(name = "is_manage")
    public boolean isManage = false;

    @JSONField(name = "cert_pic_url")
    private String certPicUrl;//认证照片

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getCertPicUrl() {
        return certPicUrl;
    }

    public void setCertPicUrl(String certPicUrl) {
        this.certPicUrl = certPicUrl;
    }

    /**
     * Reads openUserPost, declared further down with a default of true, so this reports true until
     * it is set otherwise.
     */
    public boolean isOpenUserPost() {
        return openUserPost;
    }

    public void setOpenUserPost(boolean value) {
        this.openUserPost = value;
    }

    public boolean isAllowAddThemeReplyRedpack() {
        return allowAddThemeReplyRedpack;
    }

    /**
     * Despite the parameter's name, this writes allowAddThemeReplyRedpack, not allowAddRedpacket.
     */
    public void setAllowAddThemeReplyRedpack(boolean allow_add_theme_redpack) {
        this.allowAddThemeReplyRedpack = allow_add_theme_redpack;
    }

    /**
     * Private but bound by its JSON key. It defaults to true, so video posting is allowed when the
     * key is missing.
     */
    @JSONField(name = "allow_post_video")
    private boolean allowPostVideo = true;
    public boolean cloud_ad_close_open = false;
    public boolean allow_user_flashimage = false;
    public boolean allowAddRedpacket = false;
    public boolean openUserPost = true;
    public boolean allowAddThemeReplyRedpack = false;

    public boolean isAllowAddRedpacket() {
        return allowAddRedpacket;
    }

    public void setAllowAddRedpacket(boolean allowAddRedpacket) {
        this.allowAddRedpacket = allowAddRedpacket;
    }

    //是否能发布视频
    public boolean isAllowPostVideo() {
        return allowPostVideo;
    }

    public void setAllowPostVideo(boolean allowPostVideo) {
        this.allowPostVideo = allowPostVideo;
    }

    public String pswd;
    public String userInfor;
    /**
     * Starts as an empty string rather than null, so string calls on it are safe before any value
     * is assigned.
     */
    public String msgInfor = "";
    @JSONField(name = "allow_user_revoke_chat")
    private boolean allowUserRevokeChat = false;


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

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public Object getSex() {
        return sex;
    }

    public void setSex(Object sex) {
        this.sex = sex;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getUnionid() {
        return unionid;
    }

    public void setUnionid(int unionid) {
        this.unionid = unionid;
    }

    public String getUnionToken() {
        return unionToken;
    }

    public void setUnionToken(String unionToken) {
        this.unionToken = unionToken;
    }

    /**
     * The field is a String, but it is returned as Object, so callers need a cast to use it as
     * text.
     */
    public Object getGroupLevel() {
        return groupLevel;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setChatToken(String chatToken) {
        this.chatToken = chatToken;
    }

    public void setGroupLevel(String groupLevel) {
        this.groupLevel = groupLevel;
    }

    /**
     * The primitive form of the accessor. A Boolean form sits further down and reads the same
     * field.
     */
    public boolean isHasPhone() {
        return hasPhone;
    }

    public void setHasPhone(boolean hasPhone) {
        this.hasPhone = hasPhone;
    }

    public String getChatToken() {
        return chatToken;
    }

    public boolean isChat() {
        return isChat;
    }

    public void setChat(boolean chat) {
        isChat = chat;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getPrivacy() {
        return privacy;
    }

    public void setPrivacy(int privacy) {
        this.privacy = privacy;
    }

    public boolean isAllowUserRevokeChat() {
        return allowUserRevokeChat;
    }

    public void setAllowUserRevokeChat(boolean allow_user_revoke_chat) {
        allowUserRevokeChat = allow_user_revoke_chat;
    }

    public Boolean getHasPhone() {
        return hasPhone;
    }

    /**
     * Unboxes into a primitive field, so passing null throws a NullPointerException.
     */
    public void setHasPhone(Boolean value) {
        this.hasPhone = value;
    }

    /**
     * True only when open_link is exactly "1". A null value gives false because "1".equals(null)
     * is false, and "true" or "01" also give false.
     */
    public boolean isOpenLink() {
        return "1".equals(open_link);
    }

    /**
     * Bound from is_merchant. Defaults to false when the key is absent.
     */
    @JSONField(name = "is_merchant")
    public boolean isMerchant;


}
