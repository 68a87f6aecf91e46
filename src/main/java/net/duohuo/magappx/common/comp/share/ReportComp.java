/*
 * Builds a report-page address from API.Common.report plus a query string and opens it through
 * UrlScheme.toUrl. Each public method picks a ReportType and passes the content id and, for
 * comments, the comment id to report(). The user id given at construction is added to every
 * address when it is not null.
 */
package net.duohuo.magappx.common.comp.share;

import android.content.Context;
import android.net.Uri;

import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.comp.share.bean.ReportType;

/**
 * 举报组件：打开举报页，带上举报类型、内容 id 和被举报的用户
 */
public class ReportComp {
    private final Context context;
    private final String toUserId;

    public ReportComp(Context context, String toUserId) {
        this.context = context;
        this.toUserId = toUserId;
    }

    /**
     * Joins the parts in a fixed order: type, then type_value, then to_user_id and comment_id when
     * they are not null. Only type_value goes through Uri.encode, so "a b" becomes "a%20b", and a
     * null typeValue gives an empty "type_value=". The address is opened at once.
     */
    private void report(Object type, String typeValue, String commentId) {
        StringBuilder url = new StringBuilder(API.Common.report).append("?type=").append(type)
                .append("&type_value=").append(typeValue == null ? "" : Uri.encode(typeValue));
        if (toUserId != null) url.append("&to_user_id=").append(toUserId);
        if (commentId != null) url.append("&comment_id=").append(commentId);
        UrlScheme.toUrl(context, url.toString());
    }

    public void reportUser(String userId) {
        report(ReportType.REPORT_USER.getType(), userId, null);
    }

    public void reportWshare(String contentId) {
        report(ReportType.REPORT_SHARE.getType(), contentId, null);
    }

    public void reportWshareComment(String contentId, String commentId) {
        report(ReportType.REPORT_SHARE_COMMENT.getType(), contentId, commentId);
    }

    public void reportVideoComment(String contentId, String commentId) {
        report(ReportType.REPORT_VIDEO_COMMENT.getType(), contentId, commentId);
    }

    public void reportGalleryComment(String contentId, String commentId) {
        report(ReportType.REPORT_GALLERY_COMMENT.getType(), contentId, commentId);
    }

    public void Clokin(String id) {
        report(ReportType.REPORT_RECORD.getType(), id, null);
    }

    public void reportClokinComment(String contentId, String commentId) {
        report(ReportType.REPORT_RECORD_COMMENT.getType(), contentId, commentId);
    }

    public void reportThreadDetail(String circleId, String contentId) {
        // The circle id travels inside the type string. With type T, circleId 5 and contentId 9,
        // the query becomes ?type=T&circle_id=5&type_value=9.
        report(ReportType.REPORT_FORUM.getType() + "&circle_id=" + circleId, contentId, null);
    }

    public void reportCollection(String collectionId) {
        report(ReportType.REPORT_CONTENT_COLLECTION.getType(), collectionId, null);
    }

    /**
     * type 为页面配置给的举报类型（见 ReportType.getWebReportType）
     */
    public void reportWeb(String url, String type, String commentId) {
        // The page's own URL is sent as type_value, encoded by report().
        report(type, url, commentId);
    }
}
