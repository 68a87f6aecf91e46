/*
 * Groups gift entries under one title and link; each entry stays a raw fastjson JSONObject, so
 * whoever reads the list works out its keys.
 */
package net.duohuo.magappx.main.user.model;

import com.alibaba.fastjson.JSONObject;
import java.util.List;

public class GiftBean {
    private String title;
    private String link;
    /**
     * Null until setList runs; the entries carry no fixed type.
     */
    private List<JSONObject> list;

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

    public List<JSONObject> getList() {
        return list;
    }

    public void setList(List<JSONObject> list) {
        this.list = list;
    }
}
