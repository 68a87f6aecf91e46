/*
 * Gives each report category a numeric code, and turns a web content code into a report code
 * string.
 */
package net.duohuo.magappx.common.comp.share.bean;

public enum ReportType {
    REPORT_FORUM(1), // 话题
    REPORT_SHARE(2), // 分享
    REPORT_WEB(3), // 投稿和客户端链接
    REPORT_USER(4), // 用户
    REPORT_FORUM_COMMENT(5), // 帖子
    REPORT_SHARE_COMMENT(6), // 分享评论
    REPORT_RECORD(7), // 随手记
    REPORT_RECORD_COMMENT(8), // 随手记评论
    REPORT_GROUP_CHAT(10), //聊天
    REPORT_VIDEO_COMMENT(11), // 视频评论
    REPORT_MEET(12), // 会议评论
    REPORT_GALLERY_COMMENT(13), // 微图评论
    REPORT_NEWS_ARTICLE_COMMENT(14), // 资讯文章评论
    REPORT_CONTENT_COLLECTION(15), // 专题
    REPORT_NEWS(101), // 资讯
    REPORT_NEWS_ARTICLE(102), // 资讯文章
    ;

    private int type;

    ReportType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * 获取动态详情或评论举报的类型
     */
    public static String getWebReportType(int contentType) {
        int reportType;
        // Only 201 and 202 are remapped, to 2 and 6. Any other code passes through unchanged, so
        // 102 yields "102" and 4 yields "4".
        switch (contentType) {
            case 201:
                reportType = REPORT_SHARE.getType();
                break;
            case 202:
                reportType = REPORT_SHARE_COMMENT.getType();
                break;
            default:
                reportType = contentType;
                break;
        }

        // Concatenating with an empty string turns the int into its decimal text.
        return reportType + "";
    }
}
