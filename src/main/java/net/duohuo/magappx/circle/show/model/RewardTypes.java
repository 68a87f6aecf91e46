/*
 * Pairs a reward method's display name with the link it opens, both plain strings behind getters
 * and setters.
 */
package net.duohuo.magappx.circle.show.model;

/**
 * 打赏方式
 */
public class RewardTypes {
    private String name;
    private String link;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
