/*
 * Model of one dynamic feed entry. It holds the author, text, counts, flags, media, attachment,
 * vote, share fields and display style, each with a getter and a setter. Three derived getters
 * read stored fields: getArticlePicBean combines pics with coverType, getIsAttach tests
 * attachInfoBean, and isShowArticleStyle checks showContentType. pics is the only field with an
 * initialiser; every other field starts at its Java default of null, 0 or false.
 */
package net.duohuo.magappx.main.user.model;

import com.alibaba.fastjson.JSONObject;
import java.util.ArrayList;
import java.util.List;
import net.duohuo.magappx.circle.show.model.ArticlePicBean;
import net.duohuo.magappx.circle.show.model.ShowItem.AttachInfoBean;
import net.duohuo.magappx.circle.show.model.ShowItem.RelArtcleInfoBean;
import net.duohuo.magappx.circle.vote.mode.VoteListItem;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.dataview.model.User;

public class FriendDynamicBean {
    /**
     * Public, with no accessor in this class, and starts as an empty list rather than null.
     */
    public List<Pic> pics = new ArrayList<>();
    private String id;
    private String tid;
    private String type;
    private String type_info;
    private User user;
    private String title;
    private String contentDesc;
    private String link;
    /**
     * click and commentCount are held as Strings, unlike the int applaudCount, so this class does
     * no numeric parsing on them.
     */
    private String click;
    private String commentCount;
    private int applaudCount;
    /**
     * Read through is_applaud() and written through setIs_applaud, not the usual isX/setX pair for
     * a field of this name.
     */
    private boolean is_applaud;
    private boolean top;
    /**
     * An int, not a boolean; the class puts no limits on its value.
     */
    private int digest;
    private boolean pcircle;
    private String createTimeStr;
    private String statusTxt;
    private String forumName;
    private String videoUrl;
    private String goodsInfo;
    /**
     * Kept as a raw JSONObject, so its keys are not checked here.
     */
    private JSONObject voice;
    /**
     * A null value means the entry has no attachment; getIsAttach reports exactly that test.
     */
    private AttachInfoBean attachInfoBean;
    private RelArtcleInfoBean relArtcleInfoBean;
    private VoteListItem voteContent;
    private List<Object> assembleTags;
    /**
     * Copied into each ArticlePicBean built by getArticlePicBean.
     */
    private int coverType;
    /**
     * Only "2" and "3" turn on isShowArticleStyle; any other value, or null, does not.
     */
    private String showContentType;
    private String shareTitle;
    private String shareDes;
    private String sharepicurl;
    private String shareLinkurl;
    private boolean readAll;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType_info() {
        return type_info;
    }

    public void setType_info(String type_info) {
        this.type_info = type_info;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContentDesc() {
        return contentDesc;
    }

    public void setContentDesc(String contentDesc) {
        this.contentDesc = contentDesc;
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

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public int getApplaudCount() {
        return applaudCount;
    }

    public void setApplaudCount(int applaudCount) {
        this.applaudCount = applaudCount;
    }

    /**
     * Returns the raw flag, which is false until setIs_applaud sets it.
     */
    public boolean is_applaud() {
        return is_applaud;
    }

    public void setIs_applaud(boolean is_applaud) {
        this.is_applaud = is_applaud;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public int getDigest() {
        return digest;
    }

    public void setDigest(int digest) {
        this.digest = digest;
    }

    /**
     * A boolean getter with a get prefix, unlike isTop and isReadAll.
     */
    public boolean getPcircle() {
        return pcircle;
    }

    public void setPcircle(boolean pcircle) {
        this.pcircle = pcircle;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getStatusTxt() {
        return statusTxt;
    }

    public void setStatusTxt(String statusTxt) {
        this.statusTxt = statusTxt;
    }

    public String getForumName() {
        return forumName;
    }

    public void setForumName(String forumName) {
        this.forumName = forumName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(String goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public JSONObject getVoice() {
        return voice;
    }

    public void setVoice(JSONObject voice) {
        this.voice = voice;
    }

    public AttachInfoBean getAttachInfoBean() {
        return attachInfoBean;
    }

    public void setAttachInfoBean(AttachInfoBean attachInfoBean) {
        this.attachInfoBean = attachInfoBean;
    }

    public RelArtcleInfoBean getRelArtcleInfoBean() {
        return relArtcleInfoBean;
    }

    public void setRelArtcleInfoBean(RelArtcleInfoBean relArtcleInfoBean) {
        this.relArtcleInfoBean = relArtcleInfoBean;
    }

    public VoteListItem getVoteContent() {
        return voteContent;
    }

    public void setVoteContent(VoteListItem voteContent) {
        this.voteContent = voteContent;
    }

    public List<Object> getAssembleTags() {
        return assembleTags;
    }

    public void setAssembleTags(List<Object> assembleTags) {
        this.assembleTags = assembleTags;
    }

    public int getCoverType() {
        return coverType;
    }

    public void setCoverType(int coverType) {
        this.coverType = coverType;
    }

    public String getShowContentType() {
        return showContentType;
    }

    public void setShowContentType(String showContentType) {
        this.showContentType = showContentType;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareDes() {
        return shareDes;
    }

    public void setShareDes(String shareDes) {
        this.shareDes = shareDes;
    }

    public String getSharepicurl() {
        return sharepicurl;
    }

    public void setSharepicurl(String sharepicurl) {
        this.sharepicurl = sharepicurl;
    }

    public String getShareLinkurl() {
        return shareLinkurl;
    }

    public void setShareLinkurl(String shareLinkurl) {
        this.shareLinkurl = shareLinkurl;
    }

    public boolean isReadAll() {
        return readAll;
    }

    public void setReadAll(boolean readAll) {
        this.readAll = readAll;
    }
    /**
     * Builds a new ArticlePicBean on every call. coverType is copied by value, so a later
     * setCoverType does not change a bean that was already returned.
     */
    public ArticlePicBean getArticlePicBean() {
        ArticlePicBean bean = new ArticlePicBean();
        bean.setCoverType(coverType);
        bean.setPics(pics);
        return bean;
    }
    /**
     * True for any non-null attachInfoBean, whatever it contains.
     */
    public boolean getIsAttach() {
        return attachInfoBean != null;
    }
    /**
     * The constant is on the left of equals, so a null showContentType gives false instead of
     * throwing. For example, "3" gives true, while "1" or null gives false.
     */
    public boolean isShowArticleStyle() {
        return "2".equals(showContentType) || "3".equals(showContentType);
    }
}
