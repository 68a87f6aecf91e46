/*
 * Holds one collected entry: a key, the target user's id, name and head, a picture, title,
 * category name, a preformatted creation time string and a link.
 */
package net.duohuo.magappx.main.user.model;

public class UserCollectItem {
    /**
     * key is a String with no format enforced here.
     */
    private String key;
    /**
     * The only int field; it reads 0 when the source gave no value.
     */
    private int toUserId;
    private String name;
    private String head;
    private String pic;
    private String title;
    private String catName;
    /**
     * Already formatted text; no date parsing or time zone handling happens in this class.
     */
    private String createTimeStr;
    /**
     * Kept as given; nothing here checks that it is a valid URL.
     */
    private String link;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getToUserId() {
        return toUserId;
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
