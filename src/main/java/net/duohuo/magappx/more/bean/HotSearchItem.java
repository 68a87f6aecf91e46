package net.duohuo.magappx.more.bean;

/**
 * 热门搜索词
 */
public class HotSearchItem {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
