/*
 * Extends the forum post with a forum id, its own icon field, a comment count, comments and
 * applauds for a friends-feed style list. Each CommentList builds its display line as a
 * SpannableString. In it, the author name and the replied-to name are UserSpan ranges that open
 * that user's home page when tapped.
 */
package net.duohuo.magappx.circle.forum.model;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.magappx.common.dataview.model.Applaud;
import net.duohuo.magappx.common.util.TextFaceUtil;

import java.util.List;

/**
 * 朋友圈样式的帖子, 带评论列表
 */
public class ForumFriendsDataItem extends ForumDataItem {
    private String fid;
    /**
     * A separate field from the parent's group_ico_src, with its own getter, so filling one leaves
     * the other null.
     */
    private String groupIcoSrc;
    /**
     * Stored apart from commentList, so it need not equal that list's size.
     */
    private int commentCount;
    private List<CommentList> commentList;
    private List<Applaud> applauds;

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getGroupIcoSrc() {
        return groupIcoSrc;
    }

    public void setGroupIcoSrc(String groupIcoSrc) {
        this.groupIcoSrc = groupIcoSrc;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public List<CommentList> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CommentList> commentList) {
        this.commentList = commentList;
    }

    public List<Applaud> getApplauds() {
        return applauds;
    }

    public void setApplauds(List<Applaud> applauds) {
        this.applauds = applauds;
    }

    public static class CommentList {
        private String name;
        private String userId;
        private String replyName;
        private String replyId;
        private String content;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getReplyName() {
            return replyName;
        }

        public void setReplyName(String replyName) {
            this.replyName = replyName;
        }

        public String getReplyId() {
            return replyId;
        }

        public void setReplyId(String replyId) {
            this.replyId = replyId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * "名字回复名字：内容", 两个名字可点到个人主页
         */
        public SpannableString getContentForListSpannable(Context context) {
            // A null or empty name becomes an empty head, so the text then starts at the reply
            // part or at the colon.
            String head = TextUtils.isEmpty(name) ? "" : name;
            if (!TextUtils.isEmpty(replyName)) {
                head += "回复" + replyName;
            }
            // The line is head, a full-width colon, then content with faces and links parsed by
            // TextFaceUtil.
            SpannableString s = new SpannableString(SpannableStringBuilder.valueOf(head + "：").append(TextFaceUtil.parseFaceLink(content, true)));
            int nameLength = TextUtils.isEmpty(name) ? 0 : name.length();
            // The author span covers 0 to nameLength; with an empty name it is zero-length.
            s.setSpan(new UserSpan(context, userId), 0, nameLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            if (!TextUtils.isEmpty(replyName)) {
                // The offset skips the name and the two-character reply connector. For example,
                // name "abc" and replyName "xy" give an author span 0 to 3 and a reply span 5 to
                // 7.
                s.setSpan(new UserSpan(context, replyId), nameLength + 2, nameLength + 2 + replyName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            return s;
        }
    }

    /**
     * Clickable span for a user name: it draws the name in a fixed colour with no underline and
     * opens the user home route for its userId on tap.
     */
    static class UserSpan extends ClickableSpan {
        Context context;
        String userId;

        UserSpan(Context context, String userId) {
            this.context = context;
            this.userId = userId;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Replaces the default link styling, so names take this colour instead of the theme
            // link colour and lose the underline.
            ds.setColor(Color.parseColor("#586b94"));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            UrlSchemeProxy.userHome(context).userId(userId).go();
        }
    }
}
