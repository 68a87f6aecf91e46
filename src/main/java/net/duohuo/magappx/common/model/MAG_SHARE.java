/*
 * Lists the platforms and actions a share panel can offer, each with a display label and a
 * drawable resource id; many entries share the share_icon_source drawable.
 */
package net.duohuo.magappx.common.model;

import net.duohuo.magapp.R;

/**
 * 分享面板里的平台和操作项
 */
public enum MAG_SHARE {
    /**
     * The labels are display strings shown as written. ordinal() and values() follow this
     * declaration order, so inserting or moving a constant shifts any code that relies on
     * position.
     */
    LETTER("私信", R.drawable.share_icon_source),
    WEIXIN("微信", R.drawable.share_wechat_n),
    WEIXIN_CIRCLE("朋友圈", R.drawable.share_freindscircle_n),
    QQ("QQ", R.drawable.share_qq_n),
    QZONE("QQ空间", R.drawable.share_qzone_n),
    SINA("微博", R.drawable.share_weibo_n),
    SHARE_URL("复制链接", R.drawable.share_icon_source),
    SAVE_PIC("保存图片", R.drawable.share_icon_source),
    CONTENT("内容", R.drawable.share_icon_source),
    REPOST("转发", R.drawable.share_icon_source),
    REPORT("举报", R.drawable.share_icon_source),
    BLACKLIST("拉黑", R.drawable.blacklist),
    REFRESH("刷新", R.drawable.share_icon_source),
    COLLECT("收藏", R.drawable.share_icon_source),
    COPY("复制", R.drawable.share_icon_source),
    DELETE("删除", R.drawable.share_icon_source),
    EDIT("编辑", R.drawable.share_icon_source),
    MANAGE("管理", R.drawable.share_icon_source),
    FORUM_MANAGE("版块管理", R.drawable.share_icon_source),
    COMMENT_MANAGE("评论管理", R.drawable.share_icon_source),
    PAY_TOP("付费置顶", R.drawable.share_icon_source),
    ADD_REDPACKET("加红包", R.drawable.share_icon_source),
    WORD_OF_COMMAND("口令", R.drawable.share_icon_source),
    DETAIL("详情", R.drawable.share_icon_source),
    SAVE_VIDEO("保存视频", R.drawable.share_icon_source),
    COLLECTION_FEE("收费设置", R.drawable.share_icon_source),
    COLLECTION_CANCEL("取消收藏", R.drawable.share_icon_source),
    COLLECTION_UNSUBSCRIBE("取消订阅", R.drawable.share_icon_source),
    COLLECTION_FINISH("完结", R.drawable.share_icon_source);

    /**
     * This is the enum's own label field, separate from the name() that Enum provides:
     * WEIXIN.name() gives "WEIXIN", while getName() gives the first constructor argument.
     */
    private final String name;
    private final int resId;

    MAG_SHARE(String name, int resId) {
        this.name = name;
        this.resId = resId;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }
}
