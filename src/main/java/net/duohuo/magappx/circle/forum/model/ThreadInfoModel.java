/*
 * Carries the details of a forum section: ids, name, icon, description, fan count, a business
 * flag, a joined flag, groups typed as ShowInfo.GroupsBean and share entries typed as
 * ThreadCircle.ShareInfo. It is a plain holder with getters and setters and no logic, so whatever
 * fills it decides what each value means.
 */
package net.duohuo.magappx.circle.forum.model;

import net.duohuo.magappx.circle.show.model.ShowInfo;
import java.util.List;

/**
 * 版块详情
 */
public class ThreadInfoModel {
    private String id;
    private String fid;
    private String name;
    private String icon;
    private String des;
    /**
     * A primitive int, so it reads 0 when never set, while the String and List fields stay null.
     */
    private int fansCount;
    private boolean business;
    private List<ShowInfo.GroupsBean> groups;
    private List<ThreadCircle.ShareInfo> shareInfo;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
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

    public List<ShowInfo.GroupsBean> getGroups() {
        return groups;
    }

    public void setGroups(List<ShowInfo.GroupsBean> groups) {
        this.groups = groups;
    }

    public List<ThreadCircle.ShareInfo> getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(List<ThreadCircle.ShareInfo> shareInfo) {
        this.shareInfo = shareInfo;
    }

    /**
     * A primitive boolean that is false until setIsjoined is called; it can never be null.
     */
    private boolean isjoined;

    public boolean isjoined() {
        return isjoined;
    }

    public void setIsjoined(boolean isjoined) {
        this.isjoined = isjoined;
    }
}
