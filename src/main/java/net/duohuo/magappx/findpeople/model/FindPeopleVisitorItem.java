/*
 * Holds one visitor row parsed from JSON, with snake_case keys mapped to fields through
 * @JSONField. Flags arrive as strings, and the getters turn them into booleans through
 * SafeJsonUtil, so callers read invisit_show and right_button as true or false.
 */
package net.duohuo.magappx.findpeople.model;

import com.alibaba.fastjson.annotation.JSONField;

import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.common.dataview.model.User;

public class FindPeopleVisitorItem {

    private User user;
    @JSONField(name = "invisit_show")
    private String invisitShow;
    @JSONField(name = "visit_title")
    private String visitTitle;
    @JSONField(name = "right_button")
    private String rightButton;
    @JSONField(name = "visit_des")
    private String visitDes;

    /**
     * Never returns null: a missing user yields a fresh empty User, but edits to that object are
     * lost because it is not stored back in the field.
     */
    public User getUser() {
        return user == null ? new User() : user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Read by the list fragment's click handler and by the visitors ViewModel when it counts rows.
     */
    public boolean getInvisitShow() {
        return SafeJsonUtil.getBoolean(invisitShow);
    }

    public void setInvisitShow(String invisitShow) {
        this.invisitShow = invisitShow;
    }

    public String getVisitTitle() {
        return visitTitle;
    }

    public void setVisitTitle(String visitTitle) {
        this.visitTitle = visitTitle;
    }

    public boolean getRightButton() {
        return SafeJsonUtil.getBoolean(rightButton);
    }

    public void setRightButton(String rightButton) {
        this.rightButton = rightButton;
    }

    public String getVisitDes() {
        return visitDes;
    }

    public void setVisitDes(String visitDes) {
        this.visitDes = visitDes;
    }


}
