/*
 * Holds one topic as received: its name and id, activity fields, a cover picture with its size, an
 * icon, text fields and two time strings. Every value is stored as given through plain getters and
 * setters, with no parsing, defaults or checks.
 */
package net.duohuo.magappx.common.dataview.model;

public class Topic {
    private String name;
    private String id;
    private String activity_rules;
    private String coverPic;
    /**
     * A String, not a boolean, and this class does not interpret it.
     */
    private String is_open_activity;
    private String iconSmail;
    private String info;
    /**
     * The cover size fields are primitive ints, so a missing size reads as 0. Code that derives an
     * aspect ratio must allow for this: a width of 600 and a height of 0 give 600 / 0, which
     * throws ArithmeticException in int math.
     */
    private int coverPicWidth;
    private int coverPicHeight;
    private String des;
    /**
     * Both times are kept as strings; nothing here converts them to dates or compares them.
     */
    private String createTimeStr;
    private String modifyTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getActivity_rules() {
        return activity_rules;
    }

    public void setActivity_rules(String activity_rules) {
        this.activity_rules = activity_rules;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public String getIs_open_activity() {
        return is_open_activity;
    }

    public void setIs_open_activity(String is_open_activity) {
        this.is_open_activity = is_open_activity;
    }

    public String getIconSmail() {
        return iconSmail;
    }

    public void setIconSmail(String iconSmail) {
        this.iconSmail = iconSmail;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getCoverPicWidth() {
        return coverPicWidth;
    }

    public void setCoverPicWidth(int coverPicWidth) {
        this.coverPicWidth = coverPicWidth;
    }

    public int getCoverPicHeight() {
        return coverPicHeight;
    }

    public void setCoverPicHeight(int coverPicHeight) {
        this.coverPicHeight = coverPicHeight;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }
}
