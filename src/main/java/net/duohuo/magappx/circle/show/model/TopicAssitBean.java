/*
 * Models a topic's assist and ranking data, with nested countdown and hot-rank parts. JSONField
 * annotations bind snake_case JSON keys to camelCase private fields, which are reached only
 * through getters and setters. The two nested getters never return null, so display code can chain
 * into them directly.
 */
package net.duohuo.magappx.circle.show.model;

import com.alibaba.fastjson.annotation.JSONField;

public class TopicAssitBean {
  @JSONField(name = "topic_name")
  private String topicName;
  @JSONField(name = "topic_id")
  private String topicId;
  @JSONField(name = "business_post")
  private String businessPost;
  @JSONField(name = "business_desc")
  private String businessDesc;
  /**
   * Has no JSONField name because the JSON key is already countdown.
   */
  private CountdownBean countdown;
  @JSONField(name = "hot_rank")
  private HotRankBean hotRank;
  /**
   * Both int fields stay 0 when the key is missing; the code here gives no other meaning to their
   * values.
   */
  @JSONField(name = "topic_assistance_num")
  private int topicAssistanceNum;
  @JSONField(name = "topic_assistance_status")
  private int topicAssistanceStatus;
  @JSONField(name = "topic_number_show")
  private String topicNumberShow;
  @JSONField(name = "hot_rank_link")
  private String hotRankLink;

  /**
   * When nothing was parsed, returns a new empty CountdownBean with null desc and time 0. That
   * fallback is never stored back, so each call gets a fresh one and changes made to it do not
   * persist.
   */
  public CountdownBean getCountdown() {
    return countdown == null ? new CountdownBean() : countdown;
  }

  public void setCountdown(CountdownBean countdown) {
    this.countdown = countdown;
  }

  public String getHotRankLink() {
    return hotRankLink;
  }

  public void setHotRankLink(String hotRankLink) {
    this.hotRankLink = hotRankLink;
  }

  public String getTopicNumberShow() {
    return topicNumberShow;
  }

  public void setTopicNumberShow(String topicNumberShow) {
    this.topicNumberShow = topicNumberShow;
  }

  public String getTopicName() {
    return topicName;
  }

  public void setTopicName(String topicName) {
    this.topicName = topicName;
  }

  public String getTopicId() {
    return topicId;
  }

  public void setTopicId(String topicId) {
    this.topicId = topicId;
  }

  public String getBusinessPost() {
    return businessPost;
  }

  public void setBusinessPost(String businessPost) {
    this.businessPost = businessPost;
  }

  public String getBusinessDesc() {
    return businessDesc;
  }

  public void setBusinessDesc(String businessDesc) {
    this.businessDesc = businessDesc;
  }

  /**
   * Same null fallback as getCountdown: an empty HotRankBean whose three strings are null, built
   * anew on every call.
   */
  public HotRankBean getHotRank() {
    return hotRank == null ? new HotRankBean() : hotRank;
  }

  public void setHotRank(HotRankBean hotRank) {
    this.hotRank = hotRank;
  }

  public int getTopicAssistanceNum() {
    return topicAssistanceNum;
  }

  public void setTopicAssistanceNum(int topicAssistanceNum) {
    this.topicAssistanceNum = topicAssistanceNum;
  }

  public int getTopicAssistanceStatus() {
    return topicAssistanceStatus;
  }

  public void setTopicAssistanceStatus(int topicAssistanceStatus) {
    this.topicAssistanceStatus = topicAssistanceStatus;
  }

  public static class CountdownBean {
    private String desc;
    /**
     * A plain long with no unit stated here; an absent key leaves it at 0.
     */
    private long time;

    public String getDesc() {
      return desc;
    }

    public void setDesc(String desc) {
      this.desc = desc;
    }

    public long getTime() {
      return time;
    }

    public void setTime(long time) {
      this.time = time;
    }
  }

  public static class HotRankBean {

    /**
     * Each of the three strings is read from a key ending in _show, while the field name drops
     * that suffix.
     */
    @JSONField(name = "rank_show")
    private String rank;
    @JSONField(name = "hot_show")
    private String hot;
    @JSONField(name = "week_rank_show")
    private String weekRank;

    public String getRank() {
      return rank;
    }

    public void setRank(String rank) {
      this.rank = rank;
    }

    public String getHot() {
      return hot;
    }

    public void setHot(String hot) {
      this.hot = hot;
    }

    public String getWeekRank() {
      return weekRank;
    }

    public void setWeekRank(String weekRank) {
      this.weekRank = weekRank;
    }
  }
}
