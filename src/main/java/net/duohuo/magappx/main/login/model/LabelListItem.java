/*
 * Holds one named group of user labels. The accessors are plain, with no checks, so either field
 * may be null.
 */
package net.duohuo.magappx.main.login.model;

import java.util.List;
import net.duohuo.magappx.main.user.model.UserLabelItem;

public class LabelListItem {
    private String groupName;
    private List<UserLabelItem> tag;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<UserLabelItem> getTag() {
        return tag;
    }

    public void setTag(List<UserLabelItem> tag) {
        this.tag = tag;
    }
}
