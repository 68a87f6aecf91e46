/*
 * Holds one post of a forum list: ids, text, author, counters, flags, media, share data and tags,
 * plus a nested list of further posts of the same shape. Two methods turn the title into styled
 * text through TextFaceUtil, passing the digest and top flags as 1 or 0. Everything else is a
 * plain getter or setter, over this class and its nested PicsData, VideoData, ShareInfo and
 * FlowItemBean types.
 */
package net.duohuo.magappx.circle.forum.model;

import net.duohuo.magappx.common.dataview.model.User;
import net.duohuo.magappx.common.util.TextFaceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 版块帖子列表的一条; 瀑布流时 flow_item 里放两条
 */
public class ForumDataItem {
    /**
     * Post id is kept as a string.
     */
    private String tid;
    private String title;
    private String des;
    private String link;
    /**
     * click, replyCount and picsCount are strings, while applaudCount is an int; only applaudCount
     * can be used in arithmetic directly.
     */
    private String click;
    private String lastpost;
    private String userId;
    private String userName;
    private String userHead;
    /**
     * The author as a User object is held apart from the flat userId, userName and userHead
     * fields, and either form can be filled on its own.
     */
    private User user;
    private String group_ico_src;
    /**
     * isTop and isDigest feed both title methods as 1 or 0.
     */
    private boolean isTop;
    private boolean isDigest;
    private boolean isApplaud;
    private int applaudCount;
    private String replyCount;
    private String picsCount;
    private boolean readContent;
    /**
     * The media and share lists stay null until set.
     */
    private List<PicsData> pics;
    private List<VideoData> videoDatas;
    private List<ShareInfo> shareInfo;
    /**
     * Extra labels used by getTitleSpannable; getTitleExcludeTagsSpannable ignores them.
     */
    private List<String> tags;
    /**
     * Each entry is a FlowItemBean, which is a full ForumDataItem, so one list entry can carry
     * several posts.
     */
    private List<FlowItemBean> flowItem;

    /**
     * Null tags are replaced by an empty list, so TextFaceUtil always receives a list. For
     * example, isDigest true, isTop false and tags null call parseTopicAndTopLink(title, 1, 0,
     * empty list).
     */
    public CharSequence getTitleSpannable() {
        return TextFaceUtil.parseTopicAndTopLink(title, isDigest ? 1 : 0, isTop ? 1 : 0, tags == null ? new ArrayList<String>() : tags);
    }

    /**
     * Uses the same flag mapping as getTitleSpannable but the three-argument overload, so tags
     * never reach the title.
     */
    public CharSequence getTitleExcludeTagsSpannable() {
        return TextFaceUtil.parseTopicAndTopLink(title, isDigest ? 1 : 0, isTop ? 1 : 0);
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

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

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getClick() {
        return click;
    }

    public void setClick(String click) {
        this.click = click;
    }

    public String getLastpost() {
        return lastpost;
    }

    public void setLastpost(String lastpost) {
        this.lastpost = lastpost;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserHead() {
        return userHead;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getGroup_ico_src() {
        return group_ico_src;
    }

    public void setGroup_ico_src(String group_ico_src) {
        this.group_ico_src = group_ico_src;
    }

    public boolean getIsTop() {
        return isTop;
    }

    public void setIsTop(boolean isTop) {
        this.isTop = isTop;
    }

    public boolean getIsDigest() {
        return isDigest;
    }

    public void setIsDigest(boolean isDigest) {
        this.isDigest = isDigest;
    }

    public boolean isApplaud() {
        return isApplaud;
    }

    public void setApplaud(boolean isApplaud) {
        this.isApplaud = isApplaud;
    }

    public int getApplaudCount() {
        return applaudCount;
    }

    public void setApplaudCount(int applaudCount) {
        this.applaudCount = applaudCount;
    }

    public String getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(String replyCount) {
        this.replyCount = replyCount;
    }

    public String getPicsCount() {
        return picsCount;
    }

    public void setPicsCount(String picsCount) {
        this.picsCount = picsCount;
    }

    public boolean isReadContent() {
        return readContent;
    }

    public void setReadContent(boolean readContent) {
        this.readContent = readContent;
    }

    public List<PicsData> getPics() {
        return pics;
    }

    public void setPics(List<PicsData> pics) {
        this.pics = pics;
    }

    public List<VideoData> getVideoDatas() {
        return videoDatas;
    }

    public void setVideoDatas(List<VideoData> videoDatas) {
        this.videoDatas = videoDatas;
    }

    public List<ShareInfo> getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(List<ShareInfo> shareInfo) {
        this.shareInfo = shareInfo;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public List<FlowItemBean> getFlowItem() {
        return flowItem;
    }

    public void setFlowItem(List<FlowItemBean> flowItem) {
        this.flowItem = flowItem;
    }

    /**
     * Adds no fields, so each flow entry has every ForumDataItem field, including its own flowItem
     * list.
     */
    public static class FlowItemBean extends ForumDataItem {
    }

    /**
     * An image entry of a post: url, tburl and videoUrl are kept as given, and width and height
     * are ints that stay 0 when not set.
     */
    public static class PicsData {
        private String url;
        private String tburl;
        private String videoUrl;
        private int width;
        private int height;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTburl() {
            return tburl;
        }

        public void setTburl(String tburl) {
            this.tburl = tburl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }

    /**
     * Carries only a picture string for a video entry.
     */
    public static class VideoData {
        private String pic;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }

    /**
     * Share data for one post; it has no link field, unlike ThreadCircle.ShareInfo.
     */
    public static class ShareInfo {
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
