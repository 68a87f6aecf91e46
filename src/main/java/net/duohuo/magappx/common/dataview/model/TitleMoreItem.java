/*
 * Holds the state of a title row with an optional "more" entry: the title text, whether the title
 * and the more entry are shown, the more label and link, and a follow flag. It is built through
 * one of two constructors and can be changed afterwards through its setters.
 */
package net.duohuo.magappx.common.dataview.model;

public class TitleMoreItem {
    private String title;
    private boolean titleShow;
    private boolean moreShow;
    private String moreTitle;
    private boolean follow;
    private String moreLink;

    /**
     * Passes null for moreTitle. Both constructors put moreLink second and the three booleans
     * last, in the order moreShow, titleShow, follow, so swapping two of the booleans still
     * compiles but changes what is shown.
     */
    public TitleMoreItem(String title, String moreLink, boolean moreShow, boolean titleShow, boolean follow) {
        this(title, moreLink, null, moreShow, titleShow, follow);
    }

    public TitleMoreItem(String title, String moreLink, String moreTitle, boolean moreShow, boolean titleShow, boolean follow) {
        this.title = title;
        this.moreLink = moreLink;
        this.moreTitle = moreTitle;
        this.moreShow = moreShow;
        this.titleShow = titleShow;
        this.follow = follow;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isTitleShow() {
        return titleShow;
    }

    public void setTitleShow(boolean titleShow) {
        this.titleShow = titleShow;
    }

    public boolean isMoreShow() {
        return moreShow;
    }

    public void setMoreShow(boolean moreShow) {
        this.moreShow = moreShow;
    }

    public String getMoreTitle() {
        return moreTitle;
    }

    public void setMoreTitle(String moreTitle) {
        this.moreTitle = moreTitle;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public String getMoreLink() {
        return moreLink;
    }

    public void setMoreLink(String moreLink) {
        this.moreLink = moreLink;
    }
}
