/*
 * Plain holder of one classified listing: a Pic object for its picture plus string fields, each
 * with a getter and a setter that pass values through unchanged. price is a string, so any number
 * formatting is left to whoever displays it, and fields never set read as null.
 */
package net.duohuo.magappx.info.model;

import net.duohuo.magappx.common.dataview.model.Pic;

/**
 * 分类信息条目
 */
public class ClassifyInfoItem {
    /**
     * The setter stores this Pic reference without copying it, so later changes to that object
     * show through getPic.
     */
    private Pic pic;
    private String mark_url;
    private String first_sort_name;
    private String price;
    private String address;
    private String title;
    private String view_link;

    public Pic getPic() {
        return pic;
    }

    public void setPic(Pic pic) {
        this.pic = pic;
    }

    public String getMark_url() {
        return mark_url;
    }

    public void setMark_url(String mark_url) {
        this.mark_url = mark_url;
    }

    public String getFirst_sort_name() {
        return first_sort_name;
    }

    public void setFirst_sort_name(String first_sort_name) {
        this.first_sort_name = first_sort_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getView_link() {
        return view_link;
    }

    public void setView_link(String view_link) {
        this.view_link = view_link;
    }
}
