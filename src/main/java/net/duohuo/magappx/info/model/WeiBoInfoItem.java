/*
 * Holds one feed item that fastjson fills from JSON, with @JSONField mapping snake_case keys onto
 * fields, and exposes it through getters and setters. Some getters compute their result instead of
 * returning a field. getIsAttach tests whether attach info was parsed, and getPcircle turns an int
 * flag into a boolean. getArticlePicBean and getVoice refresh a held object from the current
 * fields on each call. getAssembleTags builds a mixed list of plain tags and TagBean chips once
 * and caches it, so tag, circle, collection and location values set after the first call never
 * appear in it.
 */
package net.duohuo.magappx.info.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.magappx.circle.circle.model.CollectionBean;
import net.duohuo.magappx.circle.show.model.ArticlePicBean;
import net.duohuo.magappx.circle.show.model.AttachTotalBean;
import net.duohuo.magappx.circle.show.model.OutSideLinkBean;
import net.duohuo.magappx.circle.show.model.TagBean;
import net.duohuo.magappx.circle.vote.mode.VoteListItem;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.dataview.model.User;
import net.duohuo.magappx.common.util.TextFaceUtil;

public class WeiBoInfoItem {
    @JSONField(name = "cat_name")
    private String catName;
    private String link;
    private String type;
    private int duration;
    /**
     * Stores the raw flag from JSON, but getIsAttach does not read it; that getter tests
     * attachInfoBean instead.
     */
    @JSONField(name = "is_attach")
    private String isAttach;
    @JSONField(name = "is_applaud")
    private boolean isApplaud;
    private String id;
    @JSONField(name = "style_type")
    private String styleTypeV;
    /**
     * Public with no annotation, so it keeps "1" unless JSON or a caller supplies another value.
     */
    public String styleLine = "1";
    private String title;

    @JSONField(name = "show_cover_type")
    private int showCoverType;
    @JSONField(name = "pics_count")
    private String picsCount;

    /**
     * Raw int flag: getPcircle reports true only for 1, so 0, 2 or a missing key all give false.
     */
    @JSONField(name = "p_circle")
    private int pcircle;
    @JSONField(name = "goods_info")
    private String goodsInfo;
    private String circle_name;
    private String circle_link;
    @JSONField(name = "show_content_type")
    private String showContentType;
    @JSONField(name = "rel_article_info")
    private RelArtcleInfoBean relArtcleInfoBean;
    @JSONField(name = "attach_info")
    private AttachInfoBean attachInfoBean;
    private String lat;
    private String lng;
    @JSONField(name = "publish_time_str")
    private String publishTime;

    private SharedataBean sharedata;

    private String from;

    private boolean isReadContent;//详情是否已读
    private String label;
    private String des;//内容简介
    @JSONField(name = "click_show")
    private String clickCount;
    @JSONField(name = "type_value")
    private String typeValue;

    @JSONField(name = "vote_content")
    private VoteListItem voteContent;

    @JSONField(name = "comment_count")
    private int commentCount;
    @JSONField(name = "applaud_count")
    private int applaudCount;
    private UserBean user;
    @JSONField(name = "pic_type")
    private int picType;
    @JSONField(name = "user_id")
    private String userId;
    @JSONField(name = "cover_set")
    private String coverSet;//帖子封面设置
    @JSONField(name = "pics_arr")
    private List<Pic> picList;
    private String location;
    @JSONField(name = "collection")
    private CollectionBean collectionBean;
    /**
     * Cache for getAssembleTags; null means the list has not been built yet.
     */
    private List<Object> assembleTags;
    /**
     * Starts as an empty list, but setTags can still store null, which is why getTags and
     * getAssembleTags both check for it.
     */
    private List<String> tags = new ArrayList<>();

    private JSONObject voice;
    @JSONField(name = "share_info")
    private ShareInfo shareInfo;

    public int getShowCoverType() {
        return showCoverType;
    }

    public void setShowCoverType(int showCoverType) {
        this.showCoverType = showCoverType;
    }

    public String getPicsCount() {
        return picsCount;
    }

    public void setPicsCount(String picsCount) {
        this.picsCount = picsCount;
    }

    public boolean getPcircle() {
        return pcircle == 1;
    }

    public void setPcircle(int pcircle) {
        this.pcircle = pcircle;
    }

    public CollectionBean getCollectionBean() {
        return collectionBean;
    }

    public void setCollectionBean(CollectionBean collectionBean) {
        this.collectionBean = collectionBean;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Only the strings "2" and "3" count; null or any other value gives false, and calling equals
     * on the literal avoids a NullPointerException when showContentType is null.
     */
    public boolean isShowArticleStyle() {
        return "2".equals(showContentType) || "3".equals(showContentType);
    }

    /**
     * Derived from whether attach_info was parsed, not from the is_attach flag, so a non-null
     * attachInfoBean means true.
     */
    public boolean getIsAttach() {
        return attachInfoBean != null;
    }

    public void setIsAttach(String isAttach) {
        this.isAttach = isAttach;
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

    private ArticlePicBean articlePicBean;

    /**
     * Creates the bean once, then overwrites cover type and pics on every call, so a caller
     * holding an earlier result sees the latest values; a null picList is passed through
     * unchanged.
     */
    public ArticlePicBean getArticlePicBean() {
        if (articlePicBean == null) {
            articlePicBean = new ArticlePicBean();
        }
        articlePicBean.setCoverType(showCoverType);
        articlePicBean.setPics(picList);
        return articlePicBean;
    }

    /**
     * Writes the item link into the parsed voice object under "link" on each call, changing that
     * object in place; when voice is null nothing is added and null is returned.
     */
    public JSONObject getVoice() {
        if (voice != null) {
            voice.put("link", getLink());
        }
        return voice;
    }

    public void setVoice(JSONObject voice) {
        this.voice = voice;
    }

    public String getShowContentType() {
        return showContentType;
    }

    public void setShowContentType(String showContentType) {
        this.showContentType = showContentType;
    }

    /**
     * Never returns null: when tags was set to null, a fresh empty list comes back, and anything
     * added to that list is not kept.
     */
    public List<String> getTags() {
        return tags == null ? new ArrayList<String>() : tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    /**
     * Order is the plain tag strings first, then the circle, collection and location chips. For
     * example, tags ["a","b"], a circle name and link, no collection and location "X" give ["a",
     * "b", circle TagBean, location TagBean]. Later calls return the same cached list.
     */
    public List<Object> getAssembleTags() {
        if (assembleTags != null) {
            return assembleTags;
        }
        assembleTags = new ArrayList<>();
        if (tags != null) {
            assembleTags.addAll(tags);
        }
        // The circle chip needs both name and link to be non-empty; a name without a link adds
        // nothing.
        if (!TextUtils.isEmpty(getCircle_name()) && !TextUtils.isEmpty(getCircle_link())) {
            TagBean tagBean = new TagBean();
            tagBean.setLink(getCircle_link());
            tagBean.setName(getCircle_name());
            tagBean.setType(TagBean.TYPE_CIRCLE_NAME);
            assembleTags.add(tagBean);
        }
        // Added whenever collectionBean is present, even if its link or name is empty.
        if (collectionBean != null) {
            TagBean tagBean = new TagBean();
            tagBean.setLink(getCollectionBean().getLink());
            tagBean.setName(getCollectionBean().getName());
            tagBean.setType(TagBean.TYPE_CIRCLE_COLLECTION);
            assembleTags.add(tagBean);
        }
        // Only the location text is required; lat and lng are copied as they are, so they may be
        // null.
        if (!TextUtils.isEmpty(getLocation())) {
            TagBean tagBean = new TagBean();
            tagBean.setName(getLocation());
            tagBean.setLat(getLat());
            tagBean.setLng(getLng());
            tagBean.setType(TagBean.TYPE_CIRCLE_LOCATION);
            assembleTags.add(tagBean);
        }
        return assembleTags;
    }

    public String getCircle_name() {
        return circle_name;
    }

    public void setCircle_name(String circle_name) {
        this.circle_name = circle_name;
    }

    public String getCircle_link() {
        return circle_link;
    }

    public void setCircle_link(String circle_link) {
        this.circle_link = circle_link;
    }

    public VoteListItem getVoteContent() {
        return voteContent;
    }

    public void setVoteContent(VoteListItem voteContent) {
        this.voteContent = voteContent;
    }

    public boolean isReadContent() {
        return isReadContent;
    }

    public void setReadContent(boolean readContent) {
        isReadContent = readContent;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getPicType() {
        return picType;
    }

    public void setPicType(int picType) {
        this.picType = picType;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getClickCount() {
        return clickCount;
    }

    public void setClickCount(String clickCount) {
        this.clickCount = clickCount;
    }

    /**
     * Null or empty titles give "" rather than null.
     */
    public String getTitle() {
        if (TextUtils.isEmpty(title)) {
            return "";
        }
        // Writes the processed text back into the field, so every later call runs removeALabel on
        // text it has already processed.
        title = TextFaceUtil.removeALabel(title);
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public List<Pic> getPicList() {
        return picList;
    }

    public void setPicList(List<Pic> picList) {
        this.picList = picList;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCoverSet() {
        return coverSet;
    }

    public void setCoverSet(String coverSet) {
        this.coverSet = coverSet;
    }

    public String getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(String goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    /**
     * Maps null or empty to "" so callers can compare without a null check.
     */
    public String getTypeValue() {
        if (TextUtils.isEmpty(typeValue)) {
            return "";
        }
        return typeValue;
    }

    public String getStyleTypeV() {
        return styleTypeV;
    }

    public void setStyleTypeV(String styleTypeV) {
        this.styleTypeV = styleTypeV;
    }

    public void setTypeValue(String typeValue) {
        this.typeValue = typeValue;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getApplaudCount() {
        return applaudCount;
    }

    public void setApplaudCount(int applaudCount) {
        this.applaudCount = applaudCount;
    }

    public boolean isApplaud() {
        return isApplaud;
    }

    public void setApplaud(boolean applaud) {
        isApplaud = applaud;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public SharedataBean getSharedata() {
        return sharedata;
    }

    public void setSharedata(SharedataBean sharedata) {
        this.sharedata = sharedata;
    }

    /**
     * Adds nothing to AttachTotalBean; it only gives attach_info its own nested type.
     */
    public static class AttachInfoBean extends AttachTotalBean {

    }

    /**
     * Adds nothing to OutSideLinkBean; it only gives rel_article_info its own nested type.
     */
    public static class RelArtcleInfoBean extends OutSideLinkBean {

    }

    /**
     * No annotations, so the JSON keys are taken from the names title, des, linkurl and picurl.
     */
    public static class SharedataBean {
        private String title;
        private String des;
        private String linkurl;
        private String picurl;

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

        public String getLinkurl() {
            return linkurl;
        }

        public void setLinkurl(String linkurl) {
            this.linkurl = linkurl;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }
    }

    /**
     * Declared without static, unlike the other nested classes, so each instance is bound to an
     * enclosing WeiBoInfoItem.
     */
    public class ShareInfo {
        private String des;
        private String share_pic;
        private String share_url;
        private String title;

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

        public String getShare_pic() {
            return share_pic;
        }

        public void setShare_pic(String share_pic) {
            this.share_pic = share_pic;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }
    }

    /**
     * Adds an int user_id to User, while the outer item keeps its own user_id as a String.
     */
    public static class UserBean extends User {

        @JSONField(name = "user_id")
        private int userId;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
