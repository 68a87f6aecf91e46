/*
 * Holds one video of a column or home list with a getter and setter per field. Most getters return
 * the stored value. Three convert it instead: getDuration formats the int through TimerUtils,
 * getIs_praise is true only for the string "1", and getIs_iframe is true only for the int 1.
 * duration is a public field with no setter, so it is filled directly.
 */
package net.duohuo.magappx.video.model;

import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.util.TimerUtils;

/**
 * One video of a column or home list.
 */
public class VideoListBean {
    private String video_content_id;
    private String title;
    private String desc;
    private String link;
    private String video_url;
    private String cover_pic_url;
    private Share shareInfo;
    private int praise_num;
    /**
     * Comment and play counts are kept as strings, while the praise count is an int.
     */
    private String comment_num;
    private String play_num;
    private boolean liveAuth;
    private boolean isLimitTourist;
    private boolean isInscreenRecord;

    public String getVideo_content_id() {
        return video_content_id;
    }

    public void setVideo_content_id(String video_content_id) {
        this.video_content_id = video_content_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getCover_pic_url() {
        return cover_pic_url;
    }

    public void setCover_pic_url(String cover_pic_url) {
        this.cover_pic_url = cover_pic_url;
    }

    public Share getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(Share shareInfo) {
        this.shareInfo = shareInfo;
    }

    public int getPraise_num() {
        return praise_num;
    }

    public void setPraise_num(int praise_num) {
        this.praise_num = praise_num;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public String getPlay_num() {
        return play_num;
    }

    public void setPlay_num(String play_num) {
        this.play_num = play_num;
    }

    public boolean isLiveAuth() {
        return liveAuth;
    }

    public void setLiveAuth(boolean liveAuth) {
        this.liveAuth = liveAuth;
    }

    public boolean getIsLimitTourist() {
        return isLimitTourist;
    }

    public void setIsLimitTourist(boolean isLimitTourist) {
        this.isLimitTourist = isLimitTourist;
    }

    public boolean getIsInscreenRecord() {
        return isInscreenRecord;
    }

    public void setIsInscreenRecord(boolean isInscreenRecord) {
        this.isInscreenRecord = isInscreenRecord;
    }

    /**
     * The int field and the String getter share the name duration; the raw seconds are only
     * reachable through the field.
     */
    public int duration;
    private String is_praise;
    private int is_iframe;

    public String getDuration() {
        return TimerUtils.getTime(duration);
    }

    /**
     * Any other value, including null or "0", reads as not praised.
     */
    public boolean getIs_praise() {
        return "1".equals(is_praise);
    }

    public void setIs_praise(String is_praise) {
        this.is_praise = is_praise;
    }

    /**
     * Only exactly 1 counts; 0 or any other number gives false.
     */
    public boolean getIs_iframe() {
        return is_iframe == 1;
    }

    public void setIs_iframe(int is_iframe) {
        this.is_iframe = is_iframe;
    }
}
