/*
 * Carries attachment summary texts for count, size and payment, plus a file type, which fastjson
 * fills from the snake_case keys named in the JSONField annotations.
 */
package net.duohuo.magappx.circle.show.model;

import com.alibaba.fastjson.annotation.JSONField;

public class AttachTotalBean {

    /**
     * The texts are stored exactly as received; no formatting or parsing happens in this class.
     */
    @JSONField(name = "count_txt")
    private String countTxt;
    @JSONField(name = "size_txt")
    private String sizeTxt;

    @JSONField(name = "pay_txt")
    private String payTxt;

    public String getCountTxt() {
        return countTxt;
    }

    public void setCountTxt(String countTxt) {
        this.countTxt = countTxt;
    }

    public String getSizeTxt() {
        return sizeTxt;
    }

    public void setSizeTxt(String sizeTxt) {
        this.sizeTxt = sizeTxt;
    }

    public String getPayTxt() {
        return payTxt;
    }

    public void setPayTxt(String payTxt) {
        this.payTxt = payTxt;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    /**
     * Declared after its accessors, but the annotation still binds the file_type key to this
     * field.
     */
    @JSONField(name = "file_type")
    private  String fileType;
}
