/*
 * Plain data record for one circle search result: id, name, link, thumbnail icon URL, description,
 * a display name string, circle type, and the publish jump link with forbid tips. Each getter and
 * setter only reads or writes its field; fastjson fills them, with JSONField mapping the
 * snake_case keys onto the camelCase fields.
 */
package net.duohuo.magappx.circle.show.model;

import com.alibaba.fastjson.annotation.JSONField;

public class CircleSearchItem {

    /**
     * Fields without a JSONField annotation are matched by their own names.
     */
    private String id;
    private String name;
    private String link;
    @JSONField(name = "icon_tburl")
    private String iconTburl;
    private String des;
    @JSONField(name = "name_str")
    private String nameStr;
    /**
     * circleType is kept as a string and is never parsed or checked here.
     */
    @JSONField(name = "circle_type")
    private String circleType;

    /**
     * publishJumpLink and forbidPublishTips are only stored side by side; nothing in this class
     * decides which of the two applies.
     */
    @JSONField(name = "publish_jump_link")
    private String publishJumpLink;

    @JSONField(name = "forbid_publish_tips")
    private String forbidPublishTips;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getIconTburl() {
        return iconTburl;
    }

    public void setIconTburl(String iconTburl) {
        this.iconTburl = iconTburl;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getNameStr() {
        return nameStr;
    }

    public void setNameStr(String nameStr) {
        this.nameStr = nameStr;
    }

    public String getCircleType() {
        return circleType;
    }

    public void setCircleType(String circleType) {
        this.circleType = circleType;
    }

    public String getPublishJumpLink() {
        return publishJumpLink;
    }

    public void setPublishJumpLink(String publishJumpLink) {
        this.publishJumpLink = publishJumpLink;
    }

    public String getForbidPublishTips() {
        return forbidPublishTips;
    }

    public void setForbidPublishTips(String forbidPublishTips) {
        this.forbidPublishTips = forbidPublishTips;
    }
}
