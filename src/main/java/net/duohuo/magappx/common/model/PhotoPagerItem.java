/*
 * Pairs the data of one pager page with its share info, both held in nested classes with plain
 * accessors. Data holds an id, type and link, a user's id, name, heard, cert picture and vip flag,
 * and comment and applaud counts with an applaud state. ShareInfo holds a picture, title, des and
 * link.
 */
package net.duohuo.magappx.common.model;

public class PhotoPagerItem {
    private Data data;
    private ShareInfo shareInfo;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public static class Data {
        private String id;
        private String type;
        private String link;
        /**
         * userId is an int, so a missing value reads as 0, unlike the String fields, which read as
         * null.
         */
        private int userId;
        private String userName;
        private String heard;
        private String certPicUrl;
        private boolean vip;
        private int commentCount;
        /**
         * The counts and the applaud flag are set independently, and setApplaud does not touch
         * applaudCount. A toggle must therefore update both, for example from false with 3 to true
         * with 4.
         */
        private int applaudCount;
        private boolean applaud;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getType() { return type; }
        public void setType(String type) { this.type = type; }
        public String getLink() { return link; }
        public void setLink(String link) { this.link = link; }
        public int getUserId() { return userId; }
        public void setUserId(int userId) { this.userId = userId; }
        public String getUserName() { return userName; }
        public void setUserName(String userName) { this.userName = userName; }
        public String getHeard() { return heard; }
        public void setHeard(String heard) { this.heard = heard; }
        public String getCertPicUrl() { return certPicUrl; }
        public void setCertPicUrl(String certPicUrl) { this.certPicUrl = certPicUrl; }
        public boolean isVip() { return vip; }
        public void setVip(boolean vip) { this.vip = vip; }
        public int getCommentCount() { return commentCount; }
        public void setCommentCount(int commentCount) { this.commentCount = commentCount; }
        public int getApplaudCount() { return applaudCount; }
        public void setApplaudCount(int applaudCount) { this.applaudCount = applaudCount; }
        public boolean isApplaud() { return applaud; }
        public void setApplaud(boolean applaud) { this.applaud = applaud; }
    }

    public static class ShareInfo {
        private String pic;
        private String title;
        private String des;
        private String link;

        public String getPic() { return pic; }
        public void setPic(String pic) { this.pic = pic; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getDes() { return des; }
        public void setDes(String des) { this.des = des; }
        public String getLink() { return link; }
        public void setLink(String link) { this.link = link; }
    }
}
