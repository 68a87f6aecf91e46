/*
 * Holds one post's detail as fastjson maps it from server JSON, with @JSONField binding snake_case
 * keys to fields, and some flags kept as strings that SafeJsonUtil turns into booleans or ints on
 * each read. Besides plain accessors it derives display values: a merged tag list, a cover picture
 * taken from block-style content or from the picture list, a cached styled body, text for voice
 * reading and a cached applaud line whose names open UserHomeActivity. The two caches,
 * contentSpannable and applaudSpannable, are built on first call and no setter here clears them,
 * so later changes to content, topic, applauds or counts do not reach them. getUser, getCircle and
 * getForwardContentBean hand back a new empty object in place of null without storing it. getVoice
 * writes a "link" key into the stored voice object and reads resources from Ioc's current
 * activity.
 */
package net.duohuo.magappx.circle.show.model;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.ImageUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.circle.model.CircleItem;
import net.duohuo.magappx.circle.circle.model.CollectionBean;
import net.duohuo.magappx.circle.vote.mode.VoteListItem;
import net.duohuo.magappx.common.dataview.model.Applaud;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.dataview.model.Topic;
import net.duohuo.magappx.common.dataview.model.User;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.user.UserHomeActivity;

public class ShowDetail {
    private String id;
    private String title;
    private int type;
    private int digest;
    private int top;
    /**
     * Starts false and only setOpen changes it within this class.
     */
    boolean isOpen = false;
    @JSONField(name = "is_open_share")
    private boolean isOpenShare;
    private String reason;
    private String location;
    private int click;
    @JSONField(name = "click_str")
    private String clickStr;
    @JSONField(name = "circle_manage")
    private String circleManage;
    /**
     * Kept as a raw JSONObject; this class only stores and returns it.
     */
    private JSONObject red_packet;
    private String goods_info;
    private String lat;
    private String lng;
    private int reward_open_status;
    private User user;
    @JSONField(name = "create_time_str")
    private String createTimeStr;
    @JSONField(name = "create_time_str_only")
    private String createTimeStrOnly;
    private boolean is_join_pcircle;
    @JSONField(name = "ip_address")
    public String ipAddress;

    public boolean getJoinPcircle() {
        return is_join_pcircle;
    }

    public void setJoinPcircle(boolean is_join_pcircle) {
        this.is_join_pcircle = is_join_pcircle;
    }

    private String content;
    private String des;
    private String link;
    @JSONField(name = "applaud_count")
    private int applaudCount;
    @JSONField(name = "comment_count")
    private int commentCount;
    @JSONField(name = "is_applaud")
    private boolean isApplaud;
    @JSONField(name = "is_fans")
    private boolean isFans;
    private CircleItem circle;
    @JSONField(name = "is_forward")
    private String isForward;
    @JSONField(name = "cover_type")
    private int coverType;


    @JSONField(name = "is_attach")
    private String isAttach;
    private List<Topic> topic;
    @JSONField(name = "pics_arr")
    private List<Pic> pics;
    private List<Applaud> applauds;

    /**
     * Creates the bean on first call, then on every call copies the current coverType and pics
     * into that same instance, so all callers share one bean that reflects the latest values.
     */
    public ArticlePicBean getArticlePicBean() {
        if (articlePicBean == null) {
            articlePicBean = new ArticlePicBean();
        }
        articlePicBean.setCoverType(coverType);
        articlePicBean.setPics(pics);
        return articlePicBean;
    }

    /**
     * Filled only by getArticlePicBean.
     */
    private ArticlePicBean articlePicBean;

    @JSONField(name = "pics_count")
    private int picsCount;
    @JSONField(name = "status_txt")
    private String statusTxt;

    @JSONField(name = "forward_content")
    ForwardContentBean forwardContentBean;

    private List<String> tags;
    private String price;
    @JSONField(name = "price_tips")
    private String priceTips;
    @JSONField(name = "need_pay")
    private String needPay;
    @JSONField(name = "read_para")
    private String readPara;
    public List<AttachBean> attachs;
    /**
     * Cache for getApplaudSpannable; stays null until that method first runs.
     */
    private SpannableString applaudSpannable;
    /**
     * Cache for getContentSpannable; whatever prefix the first call used stays in it.
     */
    private CharSequence contentSpannable;
    @JSONField(name="video_url")
    private String videoUrl;
    public String release_reward_money;
    @JSONField(name = "topic_assistance")
    private JSONObject topicAssistItem;
    private JSONObject voice;
    @JSONField(name = "topic_assistance_is_open")
    private int topicAssistanceIsOpen;
    private JSONObject replyTaskRedPacket;
    private CollectionBean collectionBean;//图片和文章展示

    public JSONObject getReplyRedPacket() {
        return replyRedPacket;
    }

    public void setReplyRedPacket(JSONObject replyRedPacket) {
        this.replyRedPacket = replyRedPacket;
    }

    public JSONObject replyRedPacket;

    public JSONArray getReleaseReward() {
        return releaseReward;
    }

    public void setReleaseReward(JSONArray releaseReward) {
        this.releaseReward = releaseReward;
    }

    public JSONArray releaseReward;

    /**
     * Ad arrays with matching style ints, all stored and returned unchanged.
     */
    public JSONArray topAds;
    public int topadsstyle;
    public JSONArray userBehindAds;
    public int userbehindadsstyle;

    public JSONArray getUserBehindAds() {
        return userBehindAds;
    }

    public void setUserBehindAds(JSONArray userBehindAds) {
        this.userBehindAds = userBehindAds;
    }

    public JSONArray getTopAds() {
        return topAds;
    }

    public void setTopAds(JSONArray topAds) {
        this.topAds = topAds;
    }

    public int getTopadsstyle() {
        return topadsstyle;
    }

    public void setTopadsstyle(int topadsstyle) {
        this.topadsstyle = topadsstyle;
    }

    public int getUserbehindadsstyle() {
        return userbehindadsstyle;
    }

    public void setUserbehindadsstyle(int userbehindadsstyle) {
        this.userbehindadsstyle = userbehindadsstyle;
    }

    public String getStatusTxt() {
        return statusTxt;
    }

    public void setStatusTxt(String statusTxt) {
        this.statusTxt = statusTxt;
    }

    public int getCoverType() {
        return coverType;
    }

    public void setCoverType(int coverType) {
        this.coverType = coverType;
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

    /**
     * When forward_content was absent this returns a new empty bean that is not stored, so edits
     * made to it are lost.
     */
    public ForwardContentBean getForwardContentBean() {
        if (forwardContentBean == null) {
            return new ForwardContentBean();
        }
        return forwardContentBean;
    }

    public void setForwardContentBean(ForwardContentBean forwardContentBean) {
        this.forwardContentBean = forwardContentBean;
    }

    public List<String> getTags() {
        return tags;
    }

    /**
     * isForward is held as the raw string and converted on every read.
     */
    public boolean getIsForward() {
        return SafeJsonUtil.getBoolean(isForward);
    }

    public void setIsForward(String isForward) {
        this.isForward = isForward;
    }

    /**
     * Order of the result: the raw string tags first, then a circle TagBean when the circle has a
     * non-empty name, then a collection TagBean when collectionBean is set. Example: tags
     * ["a","b"], circle named "X", no collection gives ["a", "b", TagBean(X, TYPE_CIRCLE_NAME)].
     * The list mixes String and TagBean, so callers must check each element's type.
     */
    public List<Object> getAssembleTags() {
        List<Object> allTags = new ArrayList<>();
        if (tags != null) {
            allTags.addAll(tags);
        }
        // getCircle never returns null, so this runs without a null guard even when no circle was
        // sent.
        if (!TextUtils.isEmpty(getCircle().getName())) {
            TagBean tagBean = new TagBean();
            tagBean.setLink(getCircle().getLink());
            tagBean.setName(getCircle().getName());
            tagBean.setType(TagBean.TYPE_CIRCLE_NAME);
            allTags.add(tagBean);
        }

        // getCollectionBean returns this same field, so the null check here covers both calls
        // below.
        if (collectionBean != null) {//图文
            TagBean tagBean = new TagBean();
            tagBean.setLink(getCollectionBean().getLink());
            tagBean.setName(getCollectionBean().getName());
            tagBean.setType(TagBean.TYPE_CIRCLE_COLLECTION);
            allTags.add(tagBean);
        }
        return allTags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public boolean getNeedPay() {
        return SafeJsonUtil.getBoolean(needPay);
    }

    public void setNeedPay(String needPay) {
        this.needPay = needPay;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceTips() {
        return priceTips;
    }

    public void setPriceTips(String priceTips) {
        this.priceTips = priceTips;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Converts the stored string to an int on every read.
     */
    public int getReadPara() {
        return SafeJsonUtil.getInteger(readPara);
    }

    public void setReadPara(String readPara) {
        this.readPara = readPara;
    }

    public List<AttachBean> getAttachs() {
        return attachs;
    }

    public void setAttachs(List<AttachBean> attachs) {
        this.attachs = attachs;
    }

    public boolean getIsAttach() {
        return SafeJsonUtil.getBoolean(isAttach);
    }

    public void setIsAttach(String isAttach) {
        this.isAttach = isAttach;
    }


    /**
     * 主题任务的参与者奖励 红包
     * @return replyTaskRedPacket
     */
    public JSONObject getReplyTaskRedPacket() {
        return replyTaskRedPacket;
    }

    public void setReplyTaskRedPacket(JSONObject replyTaskRedPacket) {
        this.replyTaskRedPacket = replyTaskRedPacket;
    }

    @JSONField(name = "vote_content")
    private VoteContent voteContent;
    @JSONField(name = "rel_article_info")
    private RelArtcleInfoBean relArtcleInfoBean;

    public VoteContent getVoteContent() {
        return voteContent;
    }

    public void setVoteContent(VoteContent voteContent) {
        this.voteContent = voteContent;
    }

    public RelArtcleInfoBean getRelArtcleInfoBean() {
        return relArtcleInfoBean;
    }

    public void setRelArtcleInfoBean(RelArtcleInfoBean relArtcleInfoBean) {
        this.relArtcleInfoBean = relArtcleInfoBean;
    }

    public static class VoteContent extends VoteListItem {

    }

    public void setCollectionBean(CollectionBean collectionBean) {
        this.collectionBean = collectionBean;
    }
    /**
     * 宝库集合
     */
    public CollectionBean getCollectionBean() {
        return collectionBean;
    }

    /**
     * 查找封面图
     */
    public String getCollectPicUrl() {
        // For article-style posts the content is a JSON array of blocks; the first "img" or
        // "video" block with a non-empty "list" gives the cover, read from "pic_url" for images
        // and "pic_aid" for videos. A matching block with an empty list is skipped and the search
        // goes on. Example: [{"type":"text"},{"type":"video","list":[{"pic_aid":"v.jpg"}]}] gives
        // "v.jpg". Other posts use the first entry of pics. The result is null when nothing is
        // found.
        boolean articleStyle = isShowArticleStyle();
        String picUrl = null;
        if (articleStyle) {
            // getContent strips a tags before parsing, so the JSON is read from that stripped
            // text.
            JSONArray objects = SafeJsonUtil.parseJSONArray(getContent());
            if (objects != null && objects.size() > 0) {
                for (int i = 0; i < objects.size(); i++) {
                    JSONObject itemObj = objects.getJSONObject(i);
                    if ("img".equals(itemObj.getString("type")) || "video".equals(itemObj.getString("type"))) {
                        JSONArray picArray = itemObj.getJSONArray("list");
                        if (picArray != null && picArray.size() > 0) {
                            picUrl = SafeJsonUtil.getString(picArray.getJSONObject(0), "img".equals(itemObj.getString("type")) ? "pic_url" : "pic_aid");
                            break;
                        }
                    }
                }
            }
        } else {
            if (pics != null && pics.size() > 0 && pics.get(0) != null) {
                picUrl = pics.get(0).getUrl();
            }
        }
        return picUrl;
    }

    /**
     * True only for type 2 or 3; this picks the content format read by getCollectPicUrl and
     * getVoiceText.
     */
    public boolean isShowArticleStyle() {
        return (2 == getType() || 3 == getType());
    }

    public int getTopicAssistanceIsOpen() {
        return topicAssistanceIsOpen;
    }

    public void setTopicAssistanceIsOpen(int topicAssistanceIsOpen) {
        this.topicAssistanceIsOpen = topicAssistanceIsOpen;
    }

    public JSONObject getTopicAssistItem() {
        return topicAssistItem;
    }

    public void setTopicAssistItem(JSONObject topicAssistItem) {
        this.topicAssistItem = topicAssistItem;
    }

    public static class TopicAssistItem extends TopicAssitBean {

    }

    public String getCreateTimeStrOnly() {
        return createTimeStrOnly;
    }

    public void setCreateTimeStrOnly(String createTimeStrOnly) {
        this.createTimeStrOnly = createTimeStrOnly;
    }

    public JSONObject getVoice() {
        if (voice != null) {
            // Overwrites "link" in the stored object on every call, built from the app_code string
            // resource plus "://showView?id=" and the post id. getResources is called on
            // Ioc.getCurrentActivity() without a null check, so this must run while an activity is
            // current.
            voice.put("link", Ioc.getCurrentActivity().getResources().getString(R.string.app_code) + "://showView?id=" + getId());
        }
        return voice;
    }

    public void setVoice(JSONObject voice) {
        this.voice = voice;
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

    public boolean isOpenShare() {
        return isOpenShare;
    }

    public void setOpenShare(boolean openShare) {
        isOpenShare = openShare;
    }

    public int getClick() {
        return click;
    }

    public void setClick(int click) {
        this.click = click;
    }

    public String getClickStr() {
        return clickStr;
    }

    public void setClickStr(String click_str) {
        this.clickStr = click_str;
    }

    private ShareInfo sharedata;

    public ShareInfo getSharedata() {
        return sharedata;
    }

    public void setSharedata(ShareInfo sharedata) {
        this.sharedata = sharedata;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getReward_open_status() {
        return reward_open_status;
    }

    public void setReward_open_status(int reward_open_status) {
        this.reward_open_status = reward_open_status;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isApplaud() {
        return isApplaud;
    }

    public void setApplaud(boolean applaud) {
        isApplaud = applaud;
    }

    public User getUser() {
        if (user == null) {
            // Returns a fresh User that is not stored; changes made to it do not stick.
            return new User();
        }
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String create_time_str) {
        this.createTimeStr = create_time_str;
    }

    public boolean isFans() {
        return isFans;
    }

    public void setFans(boolean fans) {
        isFans = fans;
    }

    public String getContent() {
        // 去除 a 标签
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

    public int getApplaudCount() {
        return applaudCount;
    }

    public void setApplaudCount(int applaudCount) {
        this.applaudCount = applaudCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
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

    public CircleItem getCircle() {
        if (circle == null) {
            // Returns a fresh CircleItem that is not stored; getAssembleTags relies on never
            // getting null here.
            return new CircleItem();
        }
        return circle;
    }

    public void setCircle(CircleItem circle) {
        this.circle = circle;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public ShowRewardGiftBean showRewardGiftBean;

    public ShowRewardGiftBean getShowRewardGiftBean() {
        return showRewardGiftBean;
    }

    public void setShowRewardGiftBean(ShowRewardGiftBean showRewardGiftBean) {
        this.showRewardGiftBean = showRewardGiftBean;
    }

    public ShowRewardBean showRewardBean;

    public ShowRewardBean getShowRewardBean() {
        return showRewardBean;
    }

    public void setShowRewardBean(ShowRewardBean showRewardBean) {
        this.showRewardBean = showRewardBean;
    }

    public ShowGiftBean getShowGiftBean() {
        return showGiftBean;
    }

    public void setShowGiftBean(ShowGiftBean showGiftBean) {
        this.showGiftBean = showGiftBean;
    }

    public ShowGiftBean showGiftBean;

    public CharSequence getContentSpannable() {
        // Same as passing an empty prefix, but on a cached instance it returns whatever the first
        // call built.
        return getContentSpannable("");
    }

    /**
     * Built once: insertString only counts on the first call, and later calls return the cache
     * whatever they pass. Example: a first call with "[Top] " prefixes the text, and a later
     * getContentSpannable() still returns the prefixed version. The post's digest and top values
     * go to parseTopicDigestAndTop.
     */
    public CharSequence getContentSpannable(String insertString) {
        if (contentSpannable == null) {
            if(TextUtils.isEmpty(insertString)) {
                contentSpannable = TextFaceUtil.parseTopicDigestAndTop(getContent(), getTopic(), digest, top);
            }
            else{
                contentSpannable = TextFaceUtil.parseTopicDigestAndTop(insertString + getContent(), getTopic(), digest, top);
            }
        }
        return contentSpannable;
    }

    /**
     * Article-style posts give the title (or "" when empty) followed by the "content" of each
     * "text" block in order; other posts give the cached body. Any exception, such as content that
     * will not parse as a JSON array, is swallowed and leaves the result as "".
     */
    public String getVoiceText() {
        String text = "";
        try {

            if (isShowArticleStyle()) {
                String title = getTitle();
                if (TextUtils.isEmpty(title)) {
                    title = "";
                }
                JSONArray parse = JSON.parseArray(getContent());
                for (int i = 0; i < parse.size(); i++) {
                    JSONObject jsonObject = parse.getJSONObject(i);
                    if ("text".equals(jsonObject.getString("type"))) {
                        title += SafeJsonUtil.getString(jsonObject, "content");
                    }
                }
                // Passes 0 for digest and top in place of this post's values; the string
                // concatenation also drops any spans.
                text = text +
                        TextFaceUtil.parseTopicDigestAndTop(title, getTopic(), 0, 0);
            } else {
                // Uses the cache, so a prefix from an earlier first call to getContentSpannable is
                // read aloud too.
                text = text + getContentSpannable();
            }
        } catch (Exception e) {
        }
        return text;
    }

    public String getCircleManage() {
        return circleManage;
    }

    public void setCircleManage(String circleManage) {
        this.circleManage = circleManage;
    }

    /**
     * Builds "I" + count (when above 0) + " " + names joined by a full-width comma, then puts the
     * icon over the "I" and a clickable span over each name. Example: count 12, names "Ann" and
     * "Bo" give "I12 Ann，Bo"; spans start at 2 + 2 digits = 4, so Ann covers 4 to 7 and Bo covers
     * 8 to 10. The result is cached after the first call.
     */
    public SpannableString getApplaudSpannable() {
        if (applaudSpannable == null) {
            List<Applaud> applauds = getApplauds();
            StringBuffer stringBuffer = new StringBuffer();
            if (applauds != null) {
                for (final Applaud applaud : applauds) {
                    if (stringBuffer.length() > 0) {
                        // The full-width comma is one char; the +1 in the span loop depends on
                        // that.
                        stringBuffer.append("，");
                    }
                    stringBuffer.append(applaud.getName());
                }
            }
            // A one-char placeholder that the ImageSpan below covers with the icon.
            String applaudString = "I";
            if (applaudCount > 0) {
                applaudString = applaudString + applaudCount;
            }
            applaudString = applaudString + " " + stringBuffer.toString();
            applaudSpannable = new SpannableString(applaudString);
            Bitmap bitmap = ImageUtil.drawableToBitmap(Ioc.getApplicationContext().getResources()
                    .getDrawable(R.drawable.icon_zan_face));
            // Scales the icon to a 16dp square so it sits in the text line.
            int dip16 = IUtil.dip2px(Ioc.getApplicationContext(), 16);
            bitmap = ImageUtil.zoomBitmap(bitmap, dip16, dip16);
            ImageSpan image = new ImageSpan(Ioc.getApplicationContext(), bitmap);
            // Covers only index 0, the placeholder char.
            applaudSpannable.setSpan(image, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (applauds != null) {

                // 跳过开头的图标、点赞数和空格
                int index = 2;
                if (applaudCount > 0) {
                    index += (applaudCount + "").length();
                }
                for (final Applaud applaud : applauds) {
                    // A name whose range would run past the end of the text gets no span, since
                    // setSpan with an out-of-range end would throw.
                    if (applaud.getName().length() + index > applaudSpannable.length()) {
                        continue;
                    }
                    applaudSpannable.setSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            // Fixed link color with no underline, so names read as links without
                            // the default styling.
                            ds.setColor(Color.parseColor("#586b94"));
                            ds.setUnderlineText(false);
                        }

                        @Override
                        public void onClick(View widget) {
                            toUserHome(applaud.getUserId());
                        }
                    }, index, index + applaud.getName().length(), Spannable.SPAN_MARK_MARK);

                    // Moves past this name and the one-char comma that follows it.
                    index += applaud.getName().length() + 1;
                }
            }
        }
        return applaudSpannable;
    }

    /**
     * Uses the current activity when there is one; otherwise it falls back to the application
     * context and adds FLAG_ACTIVITY_NEW_TASK, which starting an activity from a non-activity
     * context needs. userId + "" turns a null id into the text "null".
     */
    private void toUserHome(String userId) {
        Context ctx = Ioc.getCurrentActivity();
        Intent intent = new Intent();
        if (ctx == null) {
            ctx = Ioc.getApplicationContext();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//非 Activity 上下文启动需要新任务标志
        }
        intent.setClass(ctx, UserHomeActivity.class);
        intent.putExtra("userId", userId + "");
        ctx.startActivity(intent);
    }

    /**
     * Share data for this post, held as plain strings and returned as stored.
     */
    public static class ShareInfo {
        private String link;
        private String title;
        private String des;
        private String linkurl;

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

        private String picurl;
    }

    /**
     * Metadata for one attachment; hasPay stays a raw string, and price and size are longs.
     */
    public static class AttachBean {
        private String id;
        private String name;
        private long price;
        @JSONField(name = "file_type")
        private String fileType;
        @JSONField(name = "has_pay")
        private String hasPay;
        private long size;
        private String url;
        @JSONField(name = "user_id")
        private String userId;

        public String getHasPay() {
            return hasPay;
        }

        public void setHasPay(String hasPay) {
            this.hasPay = hasPay;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }


        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getName() {
            return name;
        }

        /**
         * Joins name and file type with a dot, e.g. "report" and "pdf" give "report.pdf".
         */
        public String getExtensionName() {
            return name + "." + fileType;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public String getFileType() {

            return fileType;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }

        public long getPrice() {
            return price;
        }

        public void setPrice(long price) {
            this.price = price;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class RelArtcleInfoBean extends OutSideLinkBean {

    }
}
