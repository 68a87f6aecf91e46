/*
 * Carries one ticket's id, typeText, name, des and link, all as strings with plain accessors.
 */
package net.duohuo.magappx.main.user.model;

public class Ticket {
    /**
     * id is a String, so two ids compare with equals, not ==.
     */
    private String id;
    /**
     * typeText keeps its camel-case name; nothing here maps it to another key.
     */
    private String typeText;
    private String name;
    private String des;
    private String link;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTypeText() {
        return typeText;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }
}
