/*
 * Holds one titled section of a profile form whose Items are its fields, each with title, fieldid,
 * formtype, value, choices, link and int flags for required and unchangeable.
 */
package net.duohuo.magappx.main.user.model;

import java.util.List;

public class UserProfileItem {
    private String title;
    /**
     * The items list is null until setItems runs.
     */
    private List<Items> items;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Items> getItems() {
        return items;
    }

    public void setItems(List<Items> items) {
        this.items = items;
    }
    /**
     * Mirrors the form fields of RegisterMoreInfoItem but adds link and unchangeable, and keeps
     * required as an int rather than a boolean.
     */
    public static class Items {
        private String title;
        private String fieldid;
        private String formtype;
        private String value;
        private String choices;
        private String link;
        /**
         * required and unchangeable are ints returned as is; unset fields read 0, and no getter
         * turns them into booleans the way UserPhotoAlbumItem.ItemsBean does for pcircle.
         */
        private int required;
        private int unchangeable;
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getFieldid() { return fieldid; }
        public void setFieldid(String fieldid) { this.fieldid = fieldid; }
        public String getFormtype() { return formtype; }
        public void setFormtype(String formtype) { this.formtype = formtype; }
        public String getValue() { return value; }
        public void setValue(String value) { this.value = value; }
        public String getChoices() { return choices; }
        public void setChoices(String choices) { this.choices = choices; }
        public String getLink() { return link; }
        public void setLink(String link) { this.link = link; }
        public int getRequired() { return required; }
        public void setRequired(int required) { this.required = required; }
        public int getUnchangeable() { return unchangeable; }
        public void setUnchangeable(int unchangeable) { this.unchangeable = unchangeable; }
    }
}
