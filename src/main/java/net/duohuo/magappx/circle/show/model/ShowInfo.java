/*
 * Holds the summary of a circle or business circle: id and fid, icon, name, description, fan
 * count, a business flag, a joined flag and a list of groups. It has no logic. Each field keeps
 * its default (null, 0 or false) until set. GroupsBean pairs an int id with a name.
 */
package net.duohuo.magappx.circle.show.model;

import java.util.List;

/**
 * 圈子/商圈简介
 */
public class ShowInfo {
    private String id;
    /**
     * Stored next to id with no link between them; both are strings and neither is derived from
     * the other.
     */
    private String fid;
    private String icon;
    private String name;
    private String des;
    private int fansCount;
    /**
     * Defaults to false, so data that never sets it reads as an ordinary circle.
     */
    private boolean business;
    private List<GroupsBean> groups;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public boolean isBusiness() {
        return business;
    }

    public void setBusiness(boolean business) {
        this.business = business;
    }

    public List<GroupsBean> getGroups() {
        return groups;
    }

    public void setGroups(List<GroupsBean> groups) {
        this.groups = groups;
    }
    /**
     * Declared after the other fields but part of the same bean; it reads false until setIsjoined
     * is called.
     */
    private boolean isjoined;

    public boolean isjoined() {
    return isjoined;
    }

    public void setIsjoined(boolean isjoined) {
    this.isjoined = isjoined;
    }
    /**
     * Its id is an int, unlike the outer string ids, so a missing value reads as 0 rather than
     * null.
     */
    public static class GroupsBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
