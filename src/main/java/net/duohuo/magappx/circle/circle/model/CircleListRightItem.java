/*
 * Data holder for one right-hand entry of the circle tree, either a circle or a group title,
 * carrying display text, an icon URL, today's post count, links and three flags. Every field
 * starts null or false. Each field changes only through its setter, except joined, which callers
 * write directly.
 */
package net.duohuo.magappx.circle.circle.model;

/**
 * 圈子树右侧的圈子或分组标题
 */
public class CircleListRightItem {
    private String id;
    private String catid;
    private String title;
    private String name;
    private String iconUrl;
    /**
     * The description is kept exactly as set; nothing here trims or checks it.
     */
    private String des;
    /**
     * Held as a String as received, so no numeric parsing or formatting happens in this class.
     */
    private String postToday;
    private String link;
    private String circleType;
    private String publishJumpLink;
    private String forbidPublishTips;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCatid() {
        return catid;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getPostToday() {
        return postToday;
    }

    public void setPostToday(String postToday) {
        this.postToday = postToday;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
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
    /**
     * Public field with no getter or setter, so callers read and assign it directly; it defaults
     * to false.
     */
    public boolean joined;
    /**
     * Reached through isDefault() and setDefault(), so the bean-style property name is default
     * rather than isDefault.
     */
    private boolean isDefault;
    private boolean pcircle;

    public boolean isDefault() {
    return isDefault;
    }

    public void setDefault(boolean isDefault) {
    this.isDefault = isDefault;
    }

    /**
     * A boolean getter using the get prefix instead of is; it just returns the stored flag, which
     * is false until setPcircle runs.
     */
    public boolean getPcircle() {
    return pcircle;
    }

    public void setPcircle(boolean pcircle) {
    this.pcircle = pcircle;
    }
}
