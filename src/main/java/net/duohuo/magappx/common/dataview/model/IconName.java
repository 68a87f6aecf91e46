/*
 * Plain data holder for one icon-style entry. The @JSONField annotations tell fastjson to read
 * server keys such as icon_tburl, simple_des, new_content_pics and dynamic_count into fields with
 * different Java names. Fields without annotations bind by their own bean property names. There is
 * no logic beyond get and set, so every value is whatever was last parsed or set, and unset values
 * are null, 0 or false.
 */
package net.duohuo.magappx.common.dataview.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import net.duohuo.magappx.circle.show.model.NewsContentPics;

public class IconName {
    private String name;
    @JSONField(name = "icon_tburl")
    private String iconPath;
    private int id;
    private String info;

    @JSONField(name = "simple_des")
    private String des;

    public int getPost_pic_count() {
        return post_pic_count;
    }

    public void setPost_pic_count(int post_pic_count) {
        this.post_pic_count = post_pic_count;
    }

    private int post_pic_count;

    public int getParticipation_count() {
        return participation_count;
    }

    public void setParticipation_count(int participation_count) {
        this.participation_count = participation_count;
    }

    private int participation_count;

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    /**
     * Bean conventions turn the isCreateTopic/setCreateTopic pair into a property named
     * createTopic, not isCreateTopic, so that is the name a bean-based parser or serializer uses.
     */
    public boolean isCreateTopic() {
        return isCreateTopic;
    }

    public void setCreateTopic(boolean createTopic) {
        isCreateTopic = createTopic;
    }

    /**
     * Defaults to false when nothing sets it.
     */
    private boolean isCreateTopic;
    private String recommend_label;
    @JSONField(name = "new_content_pics")
    private List<NewsContentPics> new_content_pics;
    /**
     * Kept as text rather than a boolean, so callers compare strings, and it is null when the key
     * is absent.
     */
    private String is_open_activity;

    @JSONField(name = "link")
    private String link;//跳转链接
    @JSONField(name = "dynamic_count")
    private int dynamiCount;//话题动态数量
    /**
     * Has no annotation, so it stays 0 unless a matching key is parsed or setUnReadCount is called
     * after parsing.
     */
    private int unReadCount;//未读数量

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public List<NewsContentPics> getNew_content_pics() {
        return new_content_pics;
    }

    public void setNew_content_pics(List<NewsContentPics> new_content_pics) {
        this.new_content_pics = new_content_pics;
    }

    public String getRecommend_label() {
        return recommend_label;
    }

    public void setRecommend_label(String recommend_label) {
        this.recommend_label = recommend_label;
    }

    public String getIs_open_activity() {
        return is_open_activity;
    }

    public void setIs_open_activity(String is_open_activity) {
        this.is_open_activity = is_open_activity;
    }

    public int getDynamiCount() {
        return dynamiCount;
    }

    public void setDynamiCount(int dynamiCount) {
        this.dynamiCount = dynamiCount;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }
}
