package net.duohuo.magappx.more.bean;

/**
 * 搜索页的发现入口
 */
public class IndexSearchBean {
    private String name;
    private String pic;
    private String link;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
