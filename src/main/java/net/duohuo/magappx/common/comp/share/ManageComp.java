/*
 * Static helpers that open admin web pages for circle content through UrlScheme.toUrl, each
 * building a URL with a fixed path and query parameters for one content type.
 */
package net.duohuo.magappx.common.comp.share;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.magappx.UrlScheme;

/**
 * 管理的资源组件
 */
public class ManageComp {



    public static void manageUser(Context activityMain, String userId) {

        // The id is appended as it is, so a null id becomes the text "null".
        UrlScheme.toUrl(activityMain, "https://app.site.example//mag/circle/v1/adminCircle/wapManage?type=user&user_id=" + userId);
    }

    public static void manageShow(Context activityMain, String personstweetid) {
        UrlScheme.toUrl(activityMain, "https://app.site.example//mag/circle/v1/adminCircle/wapManage?type=show&content_id=" + personstweetid);
    }

    public static void managePunchCard(Context activityMain, String id) {
        UrlScheme.toUrl(activityMain, "https://app.site.example//mag/circle/v1/adminCircle/wapManage?type=punchCard&content_id=" + id);
    }

    public static void manageThread(Context activityMain, String threadId) {
        UrlScheme.toUrl(activityMain, "https://app.site.example//mag/circle/v1/adminCircle/wapManage?type=thread&tid=" + threadId);
    }

    public static void manageInfo(Context activityMain, String infoId) {
        UrlScheme.toUrl(activityMain, "https://app.site.example//mag/circle/v1/adminCircle/wapManage?type=info&info_id=" + infoId);
    }

    /**
     * Builds the query from every entry of param as key=value&, using each value's string form, so
     * a trailing '&' remains. For example, {type: user, user_id: 5} gives "?type=user&user_id=5&"
     * in key-set order. A null or empty param opens the bare path.
     */
    public static void manageWap(Context activityMain, JSONObject param) {
        StringBuilder url = new StringBuilder("https://app.site.example//mag/circle/v1/adminCircle/wapManage");
        if (param != null && param.size() > 0) {
            url.append("?");
            for (String k : param.keySet()) {
                url.append(k).append("=").append(param.get(k)).append("&");
            }
        }
        UrlScheme.toUrl(activityMain, url.toString());
    }

    public static void manageComment(Context activityMain, String contentId, String commentId) {
        // Sends both the content id and the comment id so the page can target one comment of that
        // content.
        UrlScheme.toUrl(activityMain, "https://app.site.example//mag/circle/v1/adminCircle/wapManage?type=comment&content_id=" + contentId + "&comment_id=" + commentId);
    }

    /**
     * 管理员设置说说的评论权限
     */
    public static void manageShowComment(Context activityMain, String contentId) {
        // Uses a different path from the other helpers, the comment-privacy page, with type=show.
        UrlScheme.toUrl(activityMain, "https://app.site.example/mag/circle/v1/show/userCommentPrivacy?type=show&content_id=" + contentId);
    }

    /**
     * 管理员设置话题评论权限
     */
    public static void manageThreadComment(Context activityMain, String contentId) {
        // Same page as manageShowComment, with type=thread.
        UrlScheme.toUrl(activityMain, "https://app.site.example/mag/circle/v1/show/userCommentPrivacy?type=thread&content_id=" + contentId);
    }
}
