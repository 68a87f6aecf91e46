/*
 * A plain data holder for one circle, with getters and setters and no logic. It holds an id, a
 * name, an icon, two text fields, a joined flag, two share objects of different types and a list
 * of members.
 */
package net.duohuo.magappx.circle.xinyuegou.model;

import net.duohuo.magappx.circle.forum.model.ThreadCircle;
import net.duohuo.magappx.common.comp.share.Share;
import java.util.List;

/**
 * 信悦购圈子
 */
public class XygCircle {
    private String id;
    private String name;
    private String icon;
    private String info;
    private String des;
    /**
     * Reads false until setJoined is called.
     */
    private boolean joined;
    /**
     * cardShare is a Share and shareInfo a ThreadCircle.ShareInfo, two unrelated types kept side
     * by side; both are null until set.
     */
    private Share cardShare;
    private ThreadCircle.ShareInfo shareInfo;
    /**
     * Null until set; getMember returns the stored list itself, so changes through it affect this
     * object.
     */
    private List<Member> member;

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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public boolean isJoined() {
        return joined;
    }

    public void setJoined(boolean joined) {
        this.joined = joined;
    }

    public Share getCardShare() {
        return cardShare;
    }

    public void setCardShare(Share cardShare) {
        this.cardShare = cardShare;
    }

    public ThreadCircle.ShareInfo getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ThreadCircle.ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public List<Member> getMember() {
        return member;
    }

    public void setMember(List<Member> member) {
        this.member = member;
    }

    /**
     * Adds no fields or methods to ThreadCircle.Member, so it carries exactly the same data.
     */
    public static class Member extends ThreadCircle.Member {
    }
}
