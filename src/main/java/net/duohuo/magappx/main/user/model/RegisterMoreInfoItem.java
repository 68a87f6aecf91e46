/*
 * Describes one extra form field: its title, fieldid, formtype, current value, choices text, a
 * required flag and an isopen int, plus an attached JSONObject. UserInfoHeadItem reuses it for its
 * height, weight and area entries.
 */
package net.duohuo.magappx.main.user.model;

import com.alibaba.fastjson.JSONObject;

public class RegisterMoreInfoItem {
    private String title;
    private String fieldid;
    private String formtype;
    private String value;
    private String choices;
    /**
     * Read through getRequired rather than an is-prefixed getter; false until set.
     */
    private boolean required;
    /**
     * An int flag, held apart from the boolean required and read 0 when unset.
     */
    private int isopen;
    private JSONObject jo;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFieldid() {
        return fieldid;
    }

    public void setFieldid(String fieldid) {
        this.fieldid = fieldid;
    }

    public String getFormtype() {
        return formtype;
    }

    public void setFormtype(String formtype) {
        this.formtype = formtype;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getChoices() {
        return choices;
    }

    public void setChoices(String choices) {
        this.choices = choices;
    }

    public boolean getRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public int getIsopen() {
        return isopen;
    }

    public void setIsopen(int isopen) {
        this.isopen = isopen;
    }

    public JSONObject getJo() {
        return jo;
    }

    public void setJo(JSONObject jo) {
        this.jo = jo;
    }
    /**
     * Writes the same value field as setValue, so either setter replaces what getValue returns;
     * there is no separate text field.
     */
    public void setText(String value) {
        this.value = value;
    }
}
