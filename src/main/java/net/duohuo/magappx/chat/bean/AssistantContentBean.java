/*
 * Holds the parsed content of a community-assistant message: display strings such as title,
 * subtitle, tag, description and link, picture and cover URLs, a list of items and a list of
 * key-value extra info entries. Nested ItemBean and ExtraInfoBean describe the list elements. The
 * class does no checks, so any field or list may be null when the source lacks it.
 */
package net.duohuo.magappx.chat.bean;

import java.util.List;

/**
 * 社区助手消息内容(json)
 */
public class AssistantContentBean {
    /**
     * Kind of content as a raw string; no values are interpreted here.
     */
    private String type;
    private String title;
    private String subtitle;
    private String tag;
    private String des;
    private String link;
    /**
     * Picture URL, separate from cover_url.
     */
    private String pic_url;
    private String cover_url;
    /**
     * Creation time already formatted as text, not a timestamp.
     */
    private String createTimeStr;
    /**
     * Sub-entries, each with its own text, picture URL and link.
     */
    private List<ItemBean> items;
    /**
     * Extra key-value pairs, kept in list order.
     */
    private List<ExtraInfoBean> extra_info;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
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

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public List<ItemBean> getItems() {
        return items;
    }

    public void setItems(List<ItemBean> items) {
        this.items = items;
    }

    public List<ExtraInfoBean> getExtra_info() {
        return extra_info;
    }

    public void setExtra_info(List<ExtraInfoBean> extra_info) {
        this.extra_info = extra_info;
    }
    /**
     * One sub-entry of items: text with an optional picture URL and link, all plain strings.
     */
    public static class ItemBean {
        private String text;
        private String pic_url;
        private String link;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
    /**
     * One key-value pair from extra_info; both parts are strings.
     */
    public static class ExtraInfoBean {
        private String key;
        private String val;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }
    }
}
