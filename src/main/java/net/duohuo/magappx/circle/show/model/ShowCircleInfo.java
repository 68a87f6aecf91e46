/*
 * Holds one circle's data for display: its id, name, icon and description, whether the current
 * user has joined it, an int openContentText, and two separate share payloads. It is a plain bean
 * with paired getters and setters and no logic. Every field keeps Java's default (null, false or
 * 0) until its setter runs. ShareData, nested inside, groups the strings for one share, while
 * cardShare uses the shared Share type from the common share component.
 */
package net.duohuo.magappx.circle.show.model;

import net.duohuo.magappx.common.comp.share.Share;

/**
 * 圈子信息
 */
public class ShowCircleInfo {
    private String id;
    private String name;
    private String icon;
    private String des;
    /**
     * Defaults to false, so a circle whose data never sets it reads as not joined.
     */
    private boolean joined;
    /**
     * Stored and returned unchanged; the class gives its values no meaning and checks no range.
     */
    private int openContentText;
    /**
     * Independent of cardShare: setting one leaves the other null until it is set as well.
     */
    private ShareData shareInfo;
    private Share cardShare;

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

    public int getOpenContentText() {
        return openContentText;
    }

    public void setOpenContentText(int openContentText) {
        this.openContentText = openContentText;
    }

    public ShareData getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ShareData shareInfo) {
        this.shareInfo = shareInfo;
    }

    public Share getCardShare() {
        return cardShare;
    }

    public void setCardShare(Share cardShare) {
        this.cardShare = cardShare;
    }
    /**
     * Static nested, so it can be built without an outer ShowCircleInfo; its four strings stay
     * null until set.
     */
    public static class ShareData {
        private String title;
        private String des;
        private String sharePic;
        private String shareUrl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public String getSharePic() {
            return sharePic;
        }

        public void setSharePic(String sharePic) {
            this.sharePic = sharePic;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }
    }
}
