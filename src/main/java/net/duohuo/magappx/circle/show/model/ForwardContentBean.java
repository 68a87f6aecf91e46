/*
 * Describes what a forwarded post points to: a collection, a circle or a show detail, along with
 * tags, a deletion flag and its message, and a style type. fastjson fills these from the collect,
 * circle, show, is_delete and delete_txt keys.
 */
package net.duohuo.magappx.circle.show.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.circle.circle.model.CircleItem;
import net.duohuo.magappx.circle.circle.model.CollectionBean;

public class ForwardContentBean {
    @JSONField(name = "collect")
    CollectionBean collectionBean;
    @JSONField(name = "circle")
    CircleItem circleItem;
    @JSONField(name = "show")
    ShowDetail showDetail;
    @JSONField(name = "is_delete")
    private String isDelete;
    @JSONField(name = "delete_txt")
    private String deleteTxt;

    private List<String> tags;

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public CollectionBean getCollectionBean() {
        return collectionBean;
    }

    public void setCollectionBean(CollectionBean collectionBean) {
        this.collectionBean = collectionBean;
    }

    public CircleItem getCircleItem() {
        return circleItem;
    }

    public void setCircleItem(CircleItem circleItem) {
        this.circleItem = circleItem;
    }

    /**
     * The raw string is turned into a boolean by SafeJsonUtil.getBoolean on every call; the stored
     * value stays a string.
     */
    public boolean getIsDelete() {
        return SafeJsonUtil.getBoolean(isDelete);
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getDeleteTxt() {
        return deleteTxt;
    }

    public void setDeleteTxt(String deleteTxt) {
        this.deleteTxt = deleteTxt;
    }

    public String getStyleType() {
        return styleType;
    }

    public void setStyleType(String styleType) {
        this.styleType = styleType;
    }

    /**
     * styleType has no JSONField annotation, so it maps by its own name.
     */
    private String styleType;







    public ShowDetail getShowDetail() {
        // A missing show returns a new empty ShowDetail on each call, so changes made to it are
        // lost; call setShowDetail to keep one.
        return showDetail == null ? new ShowDetail() : showDetail;
    }

    public void setShowDetail(ShowDetail showDetail) {
        this.showDetail = showDetail;
    }
}
