package net.duohuo.magappx.circle.clockin.model;

import net.duohuo.magappx.common.dataview.model.Comment;

/**
 * 打卡内容下的评论
 */
public class CommentInfo extends Comment {
}
