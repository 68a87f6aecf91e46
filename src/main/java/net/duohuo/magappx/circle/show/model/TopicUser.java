/*
 * Flat bean for a person or merchant entry on a topic. It holds an id, name, remark, head image,
 * group icon, certification picture, medal picture and a link. All of them are strings, with
 * snake_case names that their accessors follow exactly. It holds no logic, and each field is null
 * until set.
 */
package net.duohuo.magappx.circle.show.model;

/**
 * 话题用户/赞助商家
 */
public class TopicUser {
    /**
     * A String, unlike the int userId in ShowMember and TopicContributionUser, so convert before
     * comparing ids across these models.
     */
    private String user_id;
    private String name;
    private String remark;
    private String user_head;
    /**
     * group_ico_src, cert_pic_url and medal_pic_url are separate picture strings; any of them may
     * be null, so a view should skip the badge when its value is missing.
     */
    private String group_ico_src;
    private String cert_pic_url;
    private String medal_pic_url;
    private String link;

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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUser_head() {
        return user_head;
    }

    public void setUser_head(String user_head) {
        this.user_head = user_head;
    }

    public String getGroup_ico_src() {
        return group_ico_src;
    }

    public void setGroup_ico_src(String group_ico_src) {
        this.group_ico_src = group_ico_src;
    }

    public String getCert_pic_url() {
        return cert_pic_url;
    }

    public void setCert_pic_url(String cert_pic_url) {
        this.cert_pic_url = cert_pic_url;
    }

    public String getMedal_pic_url() {
        return medal_pic_url;
    }

    public void setMedal_pic_url(String medal_pic_url) {
        this.medal_pic_url = medal_pic_url;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
