/*
 * Holds everything ShareDynamicPopWindow reads to build its two rows of items and to act on a tap.
 * A Builder fills the package-private fields, and build() hands back the very object it has been
 * filling. The platform and action lists keep the order in which items were appended. The static
 * arrays are ready-made item sets a caller can pass to the append methods.
 */
package net.duohuo.magappx.common.comp.share;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.magappx.collection.model.CollectionDetailItem;
import net.duohuo.magappx.common.model.MAG_SHARE;
import net.duohuo.magappx.common.view.CommentRedPacketPopupWindow;

/**
 * What ShareDynamicPopWindow offers: the share, the platform row and the other-actions row, and
 * the content they act on. type is passed to the share-success report (0 reports nothing).
 */
public class ShareConfig {
    public static final int TYPE_SHOW = 1;
    /**
     * Private letter first, then the five outside platforms. platsExcludeLetter is the same set
     * without the private letter.
     */
    public static final MAG_SHARE[] plats = {MAG_SHARE.LETTER, MAG_SHARE.WEIXIN, MAG_SHARE.WEIXIN_CIRCLE, MAG_SHARE.QQ, MAG_SHARE.QZONE, MAG_SHARE.SINA};
    public static final MAG_SHARE[] platsExcludeLetter = {MAG_SHARE.WEIXIN, MAG_SHARE.WEIXIN_CIRCLE, MAG_SHARE.QQ, MAG_SHARE.QZONE, MAG_SHARE.SINA};
    // 连载中的合集：完结、设置付费
    public static final MAG_SHARE[] others_collections = {MAG_SHARE.COLLECTION_FINISH, MAG_SHARE.COLLECTION_FEE};

    Activity activity;
    Share share;
    /**
     * The popup also branches on this value for comment management: 2 opens thread comment
     * management, and any other value opens show comment management.
     */
    int type;
    /**
     * Passed as text to InfoShareContentPopwindow when the content item is tapped, so 0 is sent as
     * "0".
     */
    int shareType;
    /**
     * The content id used by content sharing, forwarding, link posts, comment management, the
     * detail page and the collection requests.
     */
    String typeValue;
    String circleId;
    String circleTitle;
    /**
     * When this is neither null nor empty, a red packet popup opens after each successful platform
     * share.
     */
    JSONObject redPacket;
    CommentRedPacketPopupWindow.OnopenCallback onopenCallback;
    String payExtendUrl;
    boolean self;
    String shareLinkTag;
    int commentCount;
    int applaudCount;
    CollectionDetailItem collectionBean;
    String blackId;
    String videoUrl;
    String userName;
    /**
     * Display order of the platform row. Null items and repeats are dropped on append.
     */
    List<MAG_SHARE> platItems = new ArrayList<>();
    List<MAG_SHARE> otherItems = new ArrayList<>();

    public static Builder newBuilder(Activity activity) {
        return new Builder(activity);
    }

    public List<MAG_SHARE> getPlatItems() {
        return platItems;
    }

    public String getBlackId() {
        return blackId;
    }

    public String getTypeValue() {
        return typeValue;
    }

    public static class Builder {
        /**
         * Every setter writes into this single instance. Calls made after build() therefore still
         * change the returned config.
         */
        private final ShareConfig c = new ShareConfig();

        Builder(Activity activity) {
            c.activity = activity;
        }

        public Builder setShare(Share share) { c.share = share; return this; }
        public Builder setType(int type) { c.type = type; return this; }
        public Builder setShareType(int shareType) { c.shareType = shareType; return this; }
        public Builder setTypeValue(String typeValue) { c.typeValue = typeValue; return this; }
        public Builder setCircleId(String circleId) { c.circleId = circleId; return this; }
        public Builder setCircleTitle(String circleTitle) { c.circleTitle = circleTitle; return this; }
        public Builder setRedPacket(JSONObject redPacket) { c.redPacket = redPacket; return this; }
        public Builder setOnopenCallback(CommentRedPacketPopupWindow.OnopenCallback callback) { c.onopenCallback = callback; return this; }
        public Builder setPayExtendUrl(String payExtendUrl) { c.payExtendUrl = payExtendUrl; return this; }
        public Builder isSelf(boolean self) { c.self = self; return this; }
        public Builder setShareLinkTag(String tag) { c.shareLinkTag = tag; return this; }
        public Builder setCommentCount(int commentCount) { c.commentCount = commentCount; return this; }
        public Builder setApplaudCount(int applaudCount) { c.applaudCount = applaudCount; return this; }
        public Builder setCollectionBean(CollectionDetailItem bean) { c.collectionBean = bean; return this; }
        public Builder setBlackId(String blackId) { c.blackId = blackId; return this; }
        public Builder setVideoUrl(String videoUrl) { c.videoUrl = videoUrl; return this; }
        public Builder setUserName(String userName) { c.userName = userName; return this; }

        // null 表示不显示该项
        public Builder appendPlatItem(MAG_SHARE item) { return appendPlatItems(item); }

        public Builder appendPlatItems(MAG_SHARE... items) {
            // The contains check is a linear scan. appendPlatItems(WEIXIN, null, WEIXIN, QQ)
            // leaves [WEIXIN, QQ].
            for (MAG_SHARE item : items) if (item != null && !c.platItems.contains(item)) c.platItems.add(item);
            return this;
        }

        public Builder appendOtherItem(MAG_SHARE item) { return appendOtherItems(item); }

        public Builder appendOtherItems(MAG_SHARE... items) {
            for (MAG_SHARE item : items) if (item != null && !c.otherItems.contains(item)) c.otherItems.add(item);
            return this;
        }

        /**
         * Returns the same object each time and performs no checks, so fields that were never set
         * keep their defaults (null, 0 or false).
         */
        public ShareConfig build() {
            return c;
        }
    }
}
