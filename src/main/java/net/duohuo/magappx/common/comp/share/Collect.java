/*
 * Plain data holder with one getter and one setter per field and no checks or derived values;
 * every field stays null until set.
 */
package net.duohuo.magappx.common.comp.share;

/**
 * What a favourite stores: the content key and value, with its title, picture and link.
 */
public class Collect {
    /**
     * The category name and userId are stored beside the content fields; nothing here fills or
     * links them.
     */
    private String catName;
    private String key;
    private String link;
    private String pic;
    private String title;
    private String userId;
    private String value;

    public String getCatName() { return catName; }
    public void setCatName(String catName) { this.catName = catName; }
    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getLink() { return link; }
    public void setLink(String link) { this.link = link; }
    public String getPic() { return pic; }
    public void setPic(String pic) { this.pic = pic; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
