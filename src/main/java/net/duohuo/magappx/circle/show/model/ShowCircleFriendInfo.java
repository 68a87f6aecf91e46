/*
 * Holds one circle friend for display: the user's id, name, avatar, certification picture and
 * group icon, an info line, a list of recent content pictures and whether the friend has joined.
 * Values are stored as given with no conversion. getNew_content_pics returns the stored list
 * itself and is null until it is set, so callers iterating it need a null check.
 */
package net.duohuo.magappx.circle.show.model;

import java.util.List;

/**
 * 圈友
 */
public class ShowCircleFriendInfo {
    private String user_id;
    private String user_name;
    private String user_head;
    private String certPicUrl;
    private String group_ico_src;
    private String info;
    private List<NewsContentPics> new_content_pics;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_head() {
        return user_head;
    }

    public void setUser_head(String user_head) {
        this.user_head = user_head;
    }

    public String getCertPicUrl() {
        return certPicUrl;
    }

    public void setCertPicUrl(String certPicUrl) {
        this.certPicUrl = certPicUrl;
    }

    public String getGroup_ico_src() {
        return group_ico_src;
    }

    public void setGroup_ico_src(String group_ico_src) {
        this.group_ico_src = group_ico_src;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public List<NewsContentPics> getNew_content_pics() {
        return new_content_pics;
    }

    public void setNew_content_pics(List<NewsContentPics> new_content_pics) {
        this.new_content_pics = new_content_pics;
    }
    /**
     * Defaults to false until setIsjoined is called; its getter shares the field's name, isjoined.
     */
    private boolean isjoined;

    public boolean isjoined() {
    return isjoined;
    }

    public void setIsjoined(boolean isjoined) {
    this.isjoined = isjoined;
    }
}
