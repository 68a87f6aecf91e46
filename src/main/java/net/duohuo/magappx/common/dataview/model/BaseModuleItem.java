/*
 * Holds the settings shared by the module beans that extend it, such as BannerItem,
 * FourPalacesBean and IconTextItem: top_blank, title with title_show, more_link with more_show,
 * guide_jump_des, and show. It only stores values and checks nothing.
 */
package net.duohuo.magappx.common.dataview.model;

public class BaseModuleItem {
    private String top_blank;
    /**
     * The three booleans default to false, so a module whose data omits them reads as title
     * hidden, more hidden and show false.
     */
    private boolean title_show;
    private boolean more_show;
    /**
     * more_link stays null when absent, and nothing here ties it to more_show.
     */
    private String more_link;
    private String title;
    private String guide_jump_des;
    private boolean show;

    public String getTop_blank() {
        return top_blank;
    }

    public void setTop_blank(String top_blank) {
        this.top_blank = top_blank;
    }

    public boolean isTitle_show() {
        return title_show;
    }

    public void setTitle_show(boolean title_show) {
        this.title_show = title_show;
    }

    public boolean isMore_show() {
        return more_show;
    }

    public void setMore_show(boolean more_show) {
        this.more_show = more_show;
    }

    public String getMore_link() {
        return more_link;
    }

    public void setMore_link(String more_link) {
        this.more_link = more_link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGuide_jump_des() {
        return guide_jump_des;
    }

    public void setGuide_jump_des(String guide_jump_des) {
        this.guide_jump_des = guide_jump_des;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
