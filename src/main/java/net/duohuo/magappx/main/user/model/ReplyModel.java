/*
 * Holds one reply: content and link go through accessors, while replyInfo, replyContent,
 * pubdateStr, forumName and the pics list are public fields read and written directly.
 */
package net.duohuo.magappx.main.user.model;

import java.util.List;
import net.duohuo.magappx.common.dataview.model.Pic;

public class ReplyModel {
    private String content;
    private String link;
    public String replyInfo;
    public String replyContent;
    public String pubdateStr;
    public String forumName;
    public List<Pic> pics;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
