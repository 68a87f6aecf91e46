/*
 * Holds one feed post parsed by fastjson, with each field bound to a snake_case server key through
 * its JSONField annotation, and turns the raw values into what the list screens draw. Besides
 * plain accessors it builds derived values: filtered text, cached spannable text, one merged tag
 * list, a deep link that opens the comment section, and a local applaud list that adds or removes
 * the logged-in user taken from UserPreference through Ioc. Derived values are built on first read
 * and kept, so the fields they use must be set first. Nested WetherFallyItem objects come from the
 * show_item array.
 */
package net.duohuo.magappx.circle.show.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.circle.model.CollectionBean;
import net.duohuo.magappx.circle.vote.mode.VoteListItem;
import net.duohuo.magappx.common.dataview.model.Applaud;
import net.duohuo.magappx.common.dataview.model.Comment;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.dataview.model.Topic;
import net.duohuo.magappx.common.dataview.model.User;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * Getters that derive values, such as getContentSpannable, getFriendContentSpannable and
 * getAssembleTags, cache the result in a field, while getVoice and getArticlePicBean write into a
 * shared object on every call.
 */
public class ShowItem {

    private String id;
    private User user;
    private String content;
    /**
     * Shares the pics_count key with picSize below; getPicsCount and getPicSize read two separate
     * fields.
     */
    @JSONField(name = "pics_count")
    private int picsCount;
    @JSONField(name = "create_time_str")
    private String createTimeStr;
    @JSONField(name = "applaud_count")
    private int applaudCount;
    @JSONField(name = "has_more_comment")
    private boolean hasMoreComment;
    @JSONField(name = "comment_total_count")
    private int commentTotalCount;
    @JSONField(name = "is_vote")
    private String isVote;

    @JSONField(name = "pics_arr")
    private List<Pic> pics;
    private List<Applaud> applauds;
    @JSONField(name = "comment_list")
    private List<Comment> commentList;
    /**
     * Filled from divinity_list, not comment_list, so getComment returns this list and
     * getCommentList returns commentList.
     */
    @JSONField(name = "divinity_list")
    private List<Comment> comment;
    private List<Topic> topic;
    private String location;
    private String lat;
    private String lng;
    @JSONField(name = "is_applaud")
    private boolean isApplaud;
    /**
     * Kept as the raw int from p_circle; getPcircle turns it into a boolean that is true only for
     * 1.
     */
    @JSONField(name = "p_circle")
    private int pcircle;
    @JSONField(name = "video_url")
    private String videoUrl;
    private String goods_info;
    private JSONObject red_packet;
    private String topic_activity_cover;
    private String circle_name;
    private String circle_link;



    @JSONField(name = "pics_count")
    private int picSize;
    private String type;
    private String link;
    private String hot;
    @JSONField(name = "topic_number")
    private String topicNumber;
    private String cover;

    /**
     * Raw voice object from the server; getVoice writes this post's link into it before returning
     * it.
     */
    private JSONObject voice;

    /**
     * Whether this object was parsed decides getIsAttach; the is_attach string is stored but not
     * read by that getter.
     */
    @JSONField(name = "attach_info")
    private AttachInfoBean attachInfoBean;
    @JSONField(name = "rel_article_info")
    private RelArtcleInfoBean relArtcleInfoBean;
    @JSONField(name = "des")
    private String contentDesc;

    @JSONField(name = "style_type")
    private String styleType;
    private String circle;
    private List<ShareInfo> sharedata;

    private int digest;

    private int top;
    @JSONField(name = "vote_content")
    private VoteListItem voteContent;

    @JSONField(name = "collection")
    private CollectionBean collectionBean;
    @JSONField(name = "distance")
    public String distance;

    @JSONField(name = "status_txt")
    private String statusTxt;
    @JSONField(name = "cover_type")
    private int coverType;

    @JSONField(name = "cover_set")
    private String coverSet;

    /**
     * Defaults to "1", so a post whose JSON has no pintu_type still reports "1".
     */
    @JSONField(name = "pintu_type")
    private String pintuType = "1";

    //标签
    private List<String> tags = new ArrayList<>();

    //是否显示文章风格
    @JSONField(name = "show_content_type")
    private String showContentType;

    /**
     * Starts false; only setReadAll changes it, and nothing in this class reads it besides
     * isReadAll.
     */
    private boolean readAll = false;
    //最大行数
    public int maxLine = 0;





    /**
     * Built on the first getContentSpannable call and reused after that, so later changes to
     * content, topic, digest or top don't show until a new ShowItem is parsed.
     */
    private CharSequence contentSpannable;
    private CharSequence friendContentSpannable;

    /**
     * Null until the first getAssembleTags call, which builds and keeps the merged list.
     */
    private List<Object> assembleTags;


    public List<WetherFallyItem> getWetherFallyItems() {
        return wetherFallyItems;
    }

    public void setWetherFallyItems(List<WetherFallyItem> wetherFallyItems) {
        this.wetherFallyItems = wetherFallyItems;
    }

    /**
     * Entries of the show_item array, each parsed as a WetherFallyItem with its own user, content,
     * pictures and counters.
     */
    @JSONField(name = "show_item")
    private List<WetherFallyItem> wetherFallyItems;

    /**
     * Returns true only when p_circle was exactly 1; 0, 2 or a missing key all give false.
     */
    public boolean getPcircle() {
        return pcircle == 1;
    }

    public void setPcircle(int pcircle) {
        this.pcircle = pcircle;
    }


    public String getCoverSet() {
        return coverSet;
    }

    public void setCoverSet(String coverSet) {
        this.coverSet = coverSet;
    }

    public String getStatusTxt() {
        return statusTxt;
    }

    public void setStatusTxt(String statusTxt) {
        this.statusTxt = statusTxt;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public CollectionBean getCollectionBean() {
        return collectionBean;
    }

    public void setCollectionBean(CollectionBean collectionBean) {
        this.collectionBean = collectionBean;
    }

    /**
     * Creates the ArticlePicBean once and then copies the current coverType and pics into it on
     * every call, so callers share one instance that always reflects the latest setter values.
     */
    public ArticlePicBean getArticlePicBean() {
        if (articlePicBean == null) {
            articlePicBean = new ArticlePicBean();
        }
        articlePicBean.setCoverType(coverType);
        articlePicBean.setPics(pics);
        return articlePicBean;
    }

    private ArticlePicBean articlePicBean;

    public int getCoverType() {
        return coverType;
    }

    public void setCoverType(int coverType) {
        this.coverType = coverType;
    }



    /**
     * Returns the des text after TextFaceUtil.removeALabel, while the stored field keeps the raw
     * server text.
     */
    public String getContentDesc() {
        return TextFaceUtil.removeALabel(contentDesc);
    }

    public void setContentDesc(String contentDesc) {
        this.contentDesc = contentDesc;
    }



    public RelArtcleInfoBean getRelArtcleInfoBean() {
        return relArtcleInfoBean;
    }

    public void setRelArtcleInfoBean(RelArtcleInfoBean relArtcleInfoBean) {
        this.relArtcleInfoBean = relArtcleInfoBean;
    }

    public AttachInfoBean getAttachInfoBean() {
        return attachInfoBean;
    }

    public void setAttachInfoBean(AttachInfoBean attachInfoBean) {
        this.attachInfoBean = attachInfoBean;
    }

    @JSONField(name = "is_attach")
    private String isAttach;

    /**
     * Answers from attachInfoBean alone: true when attach_info was parsed into an object, false
     * when it is null, whatever is_attach held.
     */
    public boolean getIsAttach() {
        if (attachInfoBean != null) {
            return true;
        } else {
            return false;
        }
    }

    public void setIsAttach(String isAttach) {
        this.isAttach = isAttach;
    }

    /**
     * Writes the current link under the "link" key of the voice object on each call, so a later
     * setLink is picked up on the next read; a null voice is returned as is.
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

    /**
     * True only for show_content_type "2" or "3"; null or any other value gives false because
     * equals is called on the constants.
     */
    public boolean isShowArticleStyle() {
        return "2".equals(showContentType) || "3".equals(showContentType);
    }

    public void setShowContentType(String showContentType) {
        this.showContentType = showContentType;
    }

    public List<String> getTags() {
        return tags;
    }

    /**
     * Merges the plain tag strings with up to three TagBean entries in a fixed order: strings
     * first, then circle, collection and location. For example, tags ["a","b"], circle_name "X"
     * with a circle_link, no collection and location "Park" give four entries: "a", "b", a circle
     * tag and a location tag. The list is built once and the same instance is returned after that,
     * so later setter calls don't change it.
     */
    public List<Object> getAssembleTags() {
        if (assembleTags != null) {
            return assembleTags;
        }
        // A fresh list is used so that adding TagBeans never changes the tags list that setTags or
        // the parser supplied.
        assembleTags = new ArrayList<>();
        if (tags != null) {
            assembleTags.addAll(tags);
        }
        // The circle tag needs both the name and the link; a name without a link adds nothing.
        if (!TextUtils.isEmpty(getCircle_name()) && !TextUtils.isEmpty(getCircle_link())) {
            TagBean tagBean = new TagBean();
            tagBean.setLink(getCircle_link());
            tagBean.setName(getCircle_name());
            tagBean.setType(TagBean.TYPE_CIRCLE_NAME);
            assembleTags.add(tagBean);
        }
        // Added whenever the collection object is present, taking its link and name without
        // checking that they are empty.
        if (collectionBean != null) {
            TagBean tagBean = new TagBean();
            tagBean.setLink(getCollectionBean().getLink());
            tagBean.setName(getCollectionBean().getName());
            tagBean.setType(TagBean.TYPE_CIRCLE_COLLECTION);
            assembleTags.add(tagBean);
        }
        // The location tag is added only for a non-empty location, and it carries lat and lng as
        // stored, which may be null.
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

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public VoteListItem getVoteContent() {
        return voteContent;
    }

    public void setVoteContent(VoteListItem voteContent) {
        this.voteContent = voteContent;
    }

    public String getIsVote() {
        return isVote;
    }

    public void setIsVote(String isVote) {
        this.isVote = isVote;
    }

    public String getPintuType() {
        return pintuType;
    }

    public void setPintuType(String pintuType) {
        this.pintuType = pintuType;
    }

    public List<Comment> getComment() {
        return comment;
    }

    public void setComment(List<Comment> comment) {
        this.comment = comment;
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

    public String getGoods_info() {
        return goods_info;
    }

    public void setGoods_info(String goods_info) {
        this.goods_info = goods_info;
    }

    public JSONObject getRed_packet() {
        return red_packet;
    }

    public void setRed_packet(JSONObject red_packet) {
        this.red_packet = red_packet;
    }

    public String getTopic_activity_cover() {
        return topic_activity_cover;
    }

    public void setTopic_activity_cover(String topic_activity_cover) {
        this.topic_activity_cover = topic_activity_cover;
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

    public int getPicSize() {
        return picSize;
    }

    public void setPicSize(int picSize) {
        this.picSize = picSize;
    }

    public String getStyleType() {
        return styleType;
    }

    public void setStyleType(String styleType) {
        this.styleType = styleType;
    }

    public String getCircle() {
        return circle;
    }

    public void setCircle(String circle) {
        this.circle = circle;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }


    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public String getTopicNumber() {
        return topicNumber;
    }

    public void setTopicNumber(String topicNumber) {
        this.topicNumber = topicNumber;
    }

    public List<ShareInfo> getSharedata() {
        return sharedata;
    }

    public void setSharedata(List<ShareInfo> sharedata) {
        this.sharedata = sharedata;
    }

    /**
     * Share entry for the sharedata list; its five string fields are filled by name from the JSON
     * with no key mapping.
     */
    public static class ShareInfo {
        private String link;

        private String title;

        private String des;

        private String linkurl;

        private String picurl;

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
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

    public int getDigest() {
        return digest;
    }

    public void setDigest(int digest) {
        this.digest = digest;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }


    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }


    public boolean isReadAll() {
        return readAll;
    }

    public void setReadAll(boolean readAll) {
        this.readAll = readAll;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Never returns null: when no user was parsed it hands back a new empty User on each call, and
     * that object isn't stored, so changes made to it are lost.
     */
    public User getUser() {
        if (user == null) {
            return new User();
        }
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Turns a null content into "" and stores that, then returns the text after
     * TextFaceUtil.removeALabel; the stored field keeps the unfiltered text.
     */
    public String getContent() {
        if (content == null) {
            content = "";
        }
        TextFaceUtil.removeALabel(content);
        return TextFaceUtil.removeALabel(content);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getPicsCount() {
        return picsCount;
    }

    public void setPicsCount(int picsCount) {
        this.picsCount = picsCount;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public int getApplaudCount() {
        return applaudCount;
    }

    public void setApplaudCount(int applaudCount) {
        this.applaudCount = applaudCount;
    }

    public boolean isHasMoreComment() {
        return hasMoreComment;
    }

    public void setHasMoreComment(boolean hasMoreComment) {
        this.hasMoreComment = hasMoreComment;
    }

    public int getCommentTotalCount() {
        return commentTotalCount;
    }

    public void setCommentTotalCount(int commentTotalCount) {
        this.commentTotalCount = commentTotalCount;
    }

    public List<Topic> getTopic() {
        return topic;
    }

    public void setTopic(List<Topic> topic) {
        this.topic = topic;
    }

    public List<Pic> getPics() {
        return pics;
    }

    public void setPics(List<Pic> pics) {
        this.pics = pics;
    }

    public List<Applaud> getApplauds() {
        return applauds;
    }

    public void setApplauds(List<Applaud> applauds) {
        this.applauds = applauds;
    }

    /**
     * Creates and stores an empty list when comment_list was missing, so callers can add comments
     * without a null check and the additions stay on this item.
     */
    public List<Comment> getCommentList() {
        if (commentList == null) {
            commentList = new ArrayList<>();
        }
        return commentList;
    }

    public void setCommentList(List<Comment> commentList) {
        this.commentList = commentList;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public boolean isApplaud() {
        return isApplaud;
    }

    public void setApplaud(boolean isApplaud) {
        this.isApplaud = isApplaud;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }


    /**
     * Builds the link that opens the post at its comments. With no link it uses the app scheme,
     * for example id "42" and no comments give appcode +
     * "://showView?id=42&jumpToComment=jump&popupComment=popup". With a link, the same parameters
     * are added after "&", so the link is expected to already carry a query string. A comment
     * count of zero adds popupComment=popup so the comment box opens.
     */
    public String getLinkToComment() {
        if (TextUtils.isEmpty(getLink())) {
            return UrlScheme.appcode + "://showView?id=" + getId() + (getCommentTotalCount() != 0 ? "&jumpToComment=jump" : "&jumpToComment=jump&popupComment=popup");
        } else {
            return getLink() + (getCommentTotalCount() != 0 ? "&jumpToComment=jump" : "&jumpToComment=jump&popupComment=popup");
        }
    }

    /**
     * Passes the filtered content, topics and the digest and top values to
     * TextFaceUtil.parseTopicDigestAndTop once and keeps the result.
     */
    public CharSequence getContentSpannable() {
        if (contentSpannable == null) {
            contentSpannable = TextFaceUtil.parseTopicDigestAndTop(this.getContent(), this.getTopic(), digest, top);
        }
        return contentSpannable;
    }

    /**
     * Same as getContentSpannable but also passes the tag strings, and it is cached in its own
     * field, so the two variants are built and kept separately.
     */
    public CharSequence getFriendContentSpannable() {
        if (friendContentSpannable == null) {
            friendContentSpannable = TextFaceUtil.parseTopicDigestAndTop(this.getContent(), this.getTopic(), digest, top, tags);
        }
        return friendContentSpannable;
    }

    /**
     * Counts newline characters in the filtered content and returns true for more than five; five
     * newlines (six lines) give false, six give true.
     */
    public boolean needShowMore() {
        int count = StrUtil.countMatches(this.getContent(), "\n");
        if (count > 5) {
            return true;
        }
        return false;
    }

    /**
     * Starts true, is set to false by addMyApplaud when the user is already in the list, and is
     * never set back to true in this class.
     */
    private boolean isAddApplaud = true;

    //把我点赞用户添加到列表
    public void addMyApplaud() {
        // Makes sure a list exists and is stored on the item before the current user is added, so
        // the insertion below lands in the list that getApplauds returns.
        List<Applaud> applauds = this.getApplauds() == null ? new ArrayList<Applaud>() : this.getApplauds();
        setApplauds(applauds);
        Applaud applaud = new Applaud();
        UserPreference userPreference = Ioc.get(UserPreference.class);
        applaud.setHead(userPreference.getHead());
        applaud.setUserId(userPreference.getUserId() + "");
        // Matches by the user id turned into a string, the same form stored in the new Applaud,
        // and leaves the method at the first match without inserting.
        for (int i = 0; i < applauds.size(); i++) {
            Applaud applaudItem = applauds.get(i);
            if (applaudItem != null && (userPreference.getUserId() + "").equals(applaudItem.getUserId())) {
                isAddApplaud = false;
                return;
            }
        }
        // Inserts at index 0 so the current user appears first among the applauders.
        if (isAddApplaud) {
            applauds.add(0, applaud);
        }
    }

    /**
     * Removes the first applaud whose user id string matches the logged-in user and then stops;
     * any later duplicates stay.
     */
    public void cancelMyApplaud() {
        // When no list is set, the iteration runs over a new empty list that isn't stored, so
        // nothing is removed and the field stays null.
        List<Applaud> applauds = this.getApplauds() == null ? new ArrayList<Applaud>() : this.getApplauds();
        UserPreference userPreference = Ioc.get(UserPreference.class);
        Iterator<Applaud> iterator = applauds.iterator();
        while (iterator.hasNext()) {
            Applaud applaudItem = iterator.next();
            if (applaudItem != null && (userPreference.getUserId() + "").equals(applaudItem.getUserId())) {
                iterator.remove();
                return;
            }
        }
    }

    /**
     * One entry of the show_item array. It mirrors most ShowItem fields with its own JSON keys and
     * applaud logic, but id is an int, voice is a plain string, getContent does no filtering and
     * getUser can return null.
     */
    public static class WetherFallyItem {
        @JSONField(name = "video_url")
        private String videoUrl;
        @JSONField(name = "pics_arr")
        private List<Pic> pics;
        private List<Applaud> applauds;
        @JSONField(name = "comment_list")
        private List<Comment> commentList;
        private List<Topic> topic;
        @JSONField(name = "is_applaud")
        private boolean isApplaud;
        @JSONField(name = "p_circle")
        private int pcircle;
        /**
         * Parsed as an int here, unlike the String id of ShowItem.
         */
        private int id;
        @JSONField(name = "pics_count")
        private int picSize;
        private String type;
        private String link;
        private String hot;
        @JSONField(name = "topic_number")
        private String topicNumber;
        private String cover;
        private boolean readAll = false;
        private List<ShowItem.ShareInfo> sharedata;
        @JSONField(name = "style_type")
        private String styleType;
        private String location;
        /**
         * Kept as a string, unlike the JSONObject voice of ShowItem, and returned unchanged by
         * getVoice.
         */
        private String voice;
        private int digest;
        private int top;
        public int maxLine = 0;


        /**
         * Built on the first getContentSpannable call and then reused, so later setter changes
         * aren't reflected.
         */
        private CharSequence contentSpannable;


        /**
         * Extra topic number value from topic_number_show, stored beside topicNumber; this class
         * doesn't combine the two.
         */
        @JSONField(name = "topic_number_show")
        private String topicNumberShow;

        @JSONField(name = "applaud_count")
        private int applaudCount;
        @JSONField(name = "create_time_str")
        private String createTimeStr;
        private String content;
        private User user;

        @JSONField(name = "has_more_comment")
        private boolean hasMoreComment;
        @JSONField(name = "comment_total_count")
        private int commentTotalCount;
        @JSONField(name = "pics_count")
        private int picsCount;

        private boolean isAddApplaud = true;


        public String getLink() {
            return link;
        }

        public void setLink() {
            this.link = link;
        }

        public int getPicSize() {
            return picSize;
        }

        public void setPicSize(int picSize) {
            this.picSize = picSize;
        }


        public String getStyleType() {
            return styleType;
        }

        public void setStyleType(String styleType) {
            this.styleType = styleType;
        }


        public String getTopicNumberShow() {
            return topicNumberShow;
        }

        public void setTopicNumberShow(String topicNumberShow) {
            this.topicNumberShow = topicNumberShow;
        }


        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }


        public String getHot() {
            return hot;
        }

        public void setHot(String hot) {
            this.hot = hot;
        }

        public String getTopicNumber() {
            return topicNumber;
        }

        public void setTopicNumber(String topicNumber) {
            this.topicNumber = topicNumber;
        }

        public List<ShowItem.ShareInfo> getSharedata() {
            return sharedata;
        }

        public void setSharedata(List<ShowItem.ShareInfo> sharedata) {
            this.sharedata = sharedata;
        }


        public String getVoice() {
            return voice;
        }

        public void setVoice(String voice) {
            this.voice = voice;
        }

        public boolean getPcircle() {
            return pcircle == 1;
        }

        public void setPcircle(int pcircle) {
            this.pcircle = pcircle;
        }

        public int getDigest() {
            return digest;
        }

        public void setDigest(int digest) {
            this.digest = digest;
        }

        public int getTop() {
            return top;
        }

        public void setTop(int top) {
            this.top = top;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }


        public boolean isReadAll() {
            return readAll;
        }

        public void setReadAll(boolean readAll) {
            this.readAll = readAll;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Returns the stored user directly, so unlike ShowItem.getUser it yields null when the
         * entry had no user.
         */
        public User getUser() {
            return user;
        }

        public void setUser(User user) {
            this.user = user;
        }

        /**
         * Turns a null content into "" and stores it, but returns the text as is without
         * TextFaceUtil.removeALabel.
         */
        public String getContent() {
            if (content == null) {
                content = "";
            }
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getPicsCount() {
            return picsCount;
        }

        public void setPicsCount(int picsCount) {
            this.picsCount = picsCount;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }

        public int getApplaudCount() {
            return applaudCount;
        }

        public void setApplaudCount(int applaudCount) {
            this.applaudCount = applaudCount;
        }

        public boolean isHasMoreComment() {
            return hasMoreComment;
        }

        public void setHasMoreComment(boolean hasMoreComment) {
            this.hasMoreComment = hasMoreComment;
        }

        public int getCommentTotalCount() {
            return commentTotalCount;
        }

        public void setCommentTotalCount(int commentTotalCount) {
            this.commentTotalCount = commentTotalCount;
        }

        public List<Topic> getTopic() {
            return topic;
        }

        public void setTopic(List<Topic> topic) {
            this.topic = topic;
        }

        public List<Pic> getPics() {
            return pics;
        }

        public void setPics(List<Pic> pics) {
            this.pics = pics;
        }

        public List<Applaud> getApplauds() {
            return applauds;
        }

        public void setApplauds(List<Applaud> applauds) {
            this.applauds = applauds;
        }

        public List<Comment> getCommentList() {
            if (commentList == null) {
                commentList = new ArrayList<>();
            }
            return commentList;
        }

        public void setCommentList(List<Comment> commentList) {
            this.commentList = commentList;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public boolean isApplaud() {
            return isApplaud;
        }

        public void setApplaud(boolean isApplaud) {
            this.isApplaud = isApplaud;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setLink(String link) {
            this.link = link;
        }


        /**
         * Uses the raw content here, so any markup that ShowItem removes before parsing reaches
         * parseTopicDigestAndTop unchanged.
         */
        public CharSequence getContentSpannable() {
            if (contentSpannable == null) {
                contentSpannable = TextFaceUtil.parseTopicDigestAndTop(this.getContent(), this.getTopic(), digest, top);
            }
            return contentSpannable;
        }

        /**
         * Same rule as ShowItem.needShowMore: more than five newline characters in the content
         * give true.
         */
        public boolean needShowMore() {
            int count = StrUtil.countMatches(this.getContent(), "\n");
            if (count > 5) {
                return true;
            }
            return false;
        }

        //把我点赞用户添加到列表
        public void addMyApplaud() {

            // Stores a new list when none exists, then adds the current user at index 0 unless a
            // matching user id string is already present.
            List<Applaud> applauds = this.getApplauds() == null ? new ArrayList<Applaud>() : this.getApplauds();
            setApplauds(applauds);
            Applaud applaud = new Applaud();
            UserPreference userPreference = Ioc.get(UserPreference.class);
            applaud.setHead(userPreference.getHead());
            applaud.setUserId(userPreference.getUserId() + "");
            for (int i = 0; i < applauds.size(); i++) {
                Applaud applaudItem = applauds.get(i);
                if (applaudItem != null && (userPreference.getUserId() + "").equals(applaudItem.getUserId())) {
                    isAddApplaud = false;
                    return;
                }
            }
            if (isAddApplaud) {
                applauds.add(0, applaud);
            }
        }

        /**
         * Removes only the first matching applaud; with no stored list it iterates over a new
         * empty one and changes nothing.
         */
        public void cancelMyApplaud() {
            List<Applaud> applauds = this.getApplauds() == null ? new ArrayList<Applaud>() : this.getApplauds();
            UserPreference userPreference = Ioc.get(UserPreference.class);
            Iterator<Applaud> iterator = applauds.iterator();
            while (iterator.hasNext()) {
                Applaud applaudItem = iterator.next();
                if (applaudItem != null && (userPreference.getUserId() + "").equals(applaudItem.getUserId())) {
                    iterator.remove();
                    return;
                }
            }
        }

        /**
         * Its own share type with the same five fields; the sharedata list above holds
         * ShowItem.ShareInfo, not this type.
         */
        public static class ShareInfo {
            private String link;

            private String title;

            private String des;

            private String linkurl;

            private String picurl;

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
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
    }



    /**
     * Adds no members of its own; it gives attach_info its own type, and whether it is non-null
     * drives getIsAttach.
     */
    public static class AttachInfoBean extends AttachTotalBean {

    }
    /**
     * Adds no members of its own; it is the type that rel_article_info is parsed into and that
     * getRelArtcleInfoBean returns.
     */
    public static class RelArtcleInfoBean extends OutSideLinkBean {

    }


}
