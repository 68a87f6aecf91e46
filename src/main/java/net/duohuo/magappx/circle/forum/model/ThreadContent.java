/*
 * Holds one row of a thread list: title, link, the click and lastpost strings, author name and
 * avatar, and a list of picture URLs, all set and read through plain accessors. Only
 * getTitleSpannable does any work: it passes the title through TextFaceUtil.parseTopicLink so that
 * topic links show as styled text.
 */
package net.duohuo.magappx.circle.forum.model;

import net.duohuo.magappx.common.util.TextFaceUtil;
import java.util.List;

/**
 * 帖子列表一行(简洁样式)
 */
public class ThreadContent {
    private String title;
    private String link;
    private String click;
    private String lastpost;
    private String userName;
    private String userHead;
    private List<String> pics;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getClick() {
        return click;
    }

    public void setClick(String click) {
        this.click = click;
    }

    public String getLastpost() {
        return lastpost;
    }

    public void setLastpost(String lastpost) {
        this.lastpost = lastpost;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserHead() {
        return userHead;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    /**
     * Parses again on every call and caches nothing, so a title changed through setTitle shows up
     * on the next call.
     */
    public CharSequence getTitleSpannable() {
        return TextFaceUtil.parseTopicLink(title);
    }
}
