/*
 * Plain data holder for the header of a business circle list, filled through its setters and read
 * through its getters with no other logic. It carries circle identity and images, share data, an
 * icon navigator block (NaviiconsBean), a list of merchants (BusinessBean) and a list of coupons.
 * Getters hand back the stored references themselves, so a caller that changes a returned list
 * changes this object's list. Any field never set stays null, or 0 or false for primitives, so
 * readers must handle missing lists and strings.
 */
package net.duohuo.magappx.circle.business.model;

import net.duohuo.magappx.circle.forum.model.ThreadCircle;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.dataview.model.IconNavigatorScrollItem;

import java.util.List;

/**
 * 商圈列表头部
 */
public class BusinessListHeadItem {
    /**
     * Public and also reached through getCircleId/setCircleId; both paths read and write the same
     * field.
     */
    public String circleId;
    private String name;
    private String type;
    private String icon;
    private String coverPic;
    private String groupIcon;
    private String simpleDes;
    /**
     * Kept as a raw int from the data; this class attaches no meaning to its values.
     */
    private int openContentText;
    /**
     * Share data for a card view, held apart from shareInfo below; the two are not linked here.
     */
    private Share cardShare;
    private ThreadCircle.ShareInfo shareInfo;
    private NaviiconsBean naviicons;
    /**
     * Null until setBusiness is called; an empty list and a null list are both possible.
     */
    private List<BusinessBean> business;
    private List<CouponItem> couponItems;

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public String getGroupIcon() {
        return groupIcon;
    }

    public void setGroupIcon(String groupIcon) {
        this.groupIcon = groupIcon;
    }

    public String getSimpleDes() {
        return simpleDes;
    }

    public void setSimpleDes(String simpleDes) {
        this.simpleDes = simpleDes;
    }

    public int getOpenContentText() {
        return openContentText;
    }

    public void setOpenContentText(int openContentText) {
        this.openContentText = openContentText;
    }

    public Share getCardShare() {
        return cardShare;
    }

    public void setCardShare(Share cardShare) {
        this.cardShare = cardShare;
    }

    public ThreadCircle.ShareInfo getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ThreadCircle.ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public NaviiconsBean getNaviicons() {
        return naviicons;
    }

    public void setNaviicons(NaviiconsBean naviicons) {
        this.naviicons = naviicons;
    }

    public List<BusinessBean> getBusiness() {
        return business;
    }

    public void setBusiness(List<BusinessBean> business) {
        this.business = business;
    }

    public List<CouponItem> getCouponItems() {
        return couponItems;
    }

    public void setCouponItems(List<CouponItem> couponItems) {
        this.couponItems = couponItems;
    }
    /**
     * Declared after the accessors but is ordinary instance state like the rest.
     */
    private boolean isjoined;

    /**
     * The getter is named isjoined while the setter is setIsjoined; check any code that finds
     * properties by accessor name before renaming either one.
     */
    public boolean isjoined() {
    return isjoined;
    }

    public void setIsjoined(boolean isjoined) {
    this.isjoined = isjoined;
    }
    /**
     * Settings and icons for the header's scrolling icon navigator; the item type is borrowed from
     * IconNavigatorScrollItem, so both views share one item shape.
     */
    public static class NaviiconsBean {
        private int display;
        private int line;
        /**
         * Stored as given; nothing here checks it against the size of items.
         */
        private int lineItemCount;
        private List<IconNavigatorScrollItem.ItemsBean> items;

        public int getDisplay() {
            return display;
        }

        public void setDisplay(int display) {
            this.display = display;
        }

        public int getLine() {
            return line;
        }

        public void setLine(int line) {
            this.line = line;
        }

        public int getLineItemCount() {
            return lineItemCount;
        }

        public void setLineItemCount(int lineItemCount) {
            this.lineItemCount = lineItemCount;
        }

        public List<IconNavigatorScrollItem.ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<IconNavigatorScrollItem.ItemsBean> items) {
            this.items = items;
        }
    }
    /**
     * One merchant in the header list, with two kinds of state: private fields with accessors and
     * public snake_case fields with none.
     */
    public static class BusinessBean {
        private String userId;
        private String name;
        private String head;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }
        /**
         * These public fields have no getters or setters and are read and written directly.
         */
        public String card_pic;
        public String group_icon;
        public String des;
        public String phone;
        public String distance;
        public String shop_address;
    }
}
