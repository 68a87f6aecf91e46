/*
 * Holds one vote as plain fields with getters and setters and no logic of its own. The fields are
 * an id, a title, a picture URL, an expiry time, two flags kept as strings, two ints and a list of
 * Options. Each Options entry holds an id, a num, a picture and its text. Getters return the
 * stored objects themselves, so a caller that changes the returned options list changes this
 * item's list.
 */
package net.duohuo.magappx.circle.vote.mode;

import java.util.List;

/**
 * 投票
 */
public class VoteListItem {
    private String contentId;
    private String title;
    private String picUrl;
    /**
     * Kept as text exactly as set; nothing here parses or compares it.
     */
    private String expireTime;
    /**
     * isAnonymous and isExpired are strings, not booleans, so readers must compare their text;
     * this class never converts them.
     */
    private String isAnonymous;
    private String isExpired;
    /**
     * count and voteOptionId are ints and read 0 when never set, so 0 cannot be told apart from a
     * missing value.
     */
    private int count;
    private int voteOptionId;
    /**
     * Null until setOptions is called; the setter stores the given list without copying it.
     */
    private List<Options> options;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getIsAnonymous() {
        return isAnonymous;
    }

    public void setIsAnonymous(String isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    public String getIsExpired() {
        return isExpired;
    }

    public void setIsExpired(String isExpired) {
        this.isExpired = isExpired;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getVoteOptionId() {
        return voteOptionId;
    }

    public void setVoteOptionId(int voteOptionId) {
        this.voteOptionId = voteOptionId;
    }

    public List<Options> getOptions() {
        return options;
    }

    public void setOptions(List<Options> options) {
        this.options = options;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    /**
     * One choice within the vote; id and num read 0 and pic and optionText read null until set.
     */
    public static class Options {
        private int id;
        private int num;
        private String pic;
        private String optionText;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getOptionText() {
            return optionText;
        }

        public void setOptionText(String optionText) {
            this.optionText = optionText;
        }
    }
}
