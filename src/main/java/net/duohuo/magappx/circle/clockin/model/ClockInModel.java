/*
 * Mutable bean for a clock-in circle's home screen: descriptive text and cover image, a user's
 * name and avatar, numeric codes and counters, a joined flag, article links, a ranking list and
 * two share payloads of different types. Every member is a plain field with a getter and setter,
 * with no validation and no derived values. Int fields default to 0 and object and list fields to
 * null until they are set, so code reading this model has to check for null before it iterates or
 * shares.
 */
package net.duohuo.magappx.circle.clockin.model;

import net.duohuo.magappx.circle.forum.model.ThreadCircle;
import net.duohuo.magappx.common.comp.share.Share;
import java.util.List;

/**
 * 打卡圈子首页
 */
public class ClockInModel {
    private String name;
    private String des;
    private String cover_pic_url;
    private String user_head;
    private String user_name;
    private String time_des;
    private String title_des;
    /**
     * type_value, card_type and punch_card_status are raw integer codes; nothing here maps them to
     * meanings or checks their range.
     */
    private int type_value;
    private int card_type;
    private int punch_card_status;
    /**
     * These counters are ints here, while ClockInBack carries punch_card_num and rank_num as
     * strings, so values moved between the two need conversion.
     */
    private int punch_card_num;
    private int rank_num;
    private int task_num;
    private boolean joined;
    /**
     * Both lists may be null when nothing was set, which is different from an empty list.
     */
    private List<Article> article;
    private List<ClockInRankLists> rankListses;
    /**
     * cardShare uses the common Share type, while shareInfo uses ThreadCircle's nested ShareInfo;
     * each is stored exactly as given.
     */
    private Share cardShare;
    private ThreadCircle.ShareInfo shareInfo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getCover_pic_url() {
        return cover_pic_url;
    }

    public void setCover_pic_url(String cover_pic_url) {
        this.cover_pic_url = cover_pic_url;
    }

    public String getUser_head() {
        return user_head;
    }

    public void setUser_head(String user_head) {
        this.user_head = user_head;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getTime_des() {
        return time_des;
    }

    public void setTime_des(String time_des) {
        this.time_des = time_des;
    }

    public String getTitle_des() {
        return title_des;
    }

    public void setTitle_des(String title_des) {
        this.title_des = title_des;
    }

    public int getType_value() {
        return type_value;
    }

    public void setType_value(int type_value) {
        this.type_value = type_value;
    }

    public int getCard_type() {
        return card_type;
    }

    public void setCard_type(int card_type) {
        this.card_type = card_type;
    }

    public int getPunch_card_status() {
        return punch_card_status;
    }

    public void setPunch_card_status(int punch_card_status) {
        this.punch_card_status = punch_card_status;
    }

    public int getPunch_card_num() {
        return punch_card_num;
    }

    public void setPunch_card_num(int punch_card_num) {
        this.punch_card_num = punch_card_num;
    }

    public int getRank_num() {
        return rank_num;
    }

    public void setRank_num(int rank_num) {
        this.rank_num = rank_num;
    }

    public int getTask_num() {
        return task_num;
    }

    public void setTask_num(int task_num) {
        this.task_num = task_num;
    }

    public boolean isJoined() {
        return joined;
    }

    public void setJoined(boolean joined) {
        this.joined = joined;
    }

    public List<Article> getArticle() {
        return article;
    }

    public void setArticle(List<Article> article) {
        this.article = article;
    }

    public List<ClockInRankLists> getRankListses() {
        return rankListses;
    }

    public void setRankListses(List<ClockInRankLists> rankListses) {
        this.rankListses = rankListses;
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

    /**
     * Static nested class, so entries can be built without a ClockInModel instance; each one pairs
     * a title with a link string.
     */
    public static class Article {
        private String title;
        private String link;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
