/*
 * Pairs a name with an optional id. Building it from the name alone leaves id null, so callers
 * must allow for a null id.
 */
package net.duohuo.magappx.common.dataview.model;

public class DropBean {
    private String id;
    private String name;

    public DropBean(String name) {
        this.name = name;
    }

    public DropBean(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
