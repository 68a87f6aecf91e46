package net.duohuo.magappx.circle.show.model;

import net.duohuo.magappx.common.dataview.model.Comment;

/**
 * 评论详情
 */
public class CommentDetail extends Comment {
}
