/*
 * Holds one album picture URL and its description, and implements Serializable so it can go
 * through Java serialization, such as an Intent extra.
 */
package net.duohuo.magappx.circle.business.model;

/**
 * 商户相册图片
 */
public class GridViewPhotoItem implements java.io.Serializable {
    private String picUrl;
    private String des;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }
}
