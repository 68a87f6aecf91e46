/*
 * Gathers shared values for the app: MIME types and file extensions, phone verification and login
 * layout codes, intent and result keys for video recording and editing, tab and content-type
 * identifiers, script file names and URL flag fragments. Most are static final literals, which the
 * compiler copies into each caller, so changing one means rebuilding its users. A few are plain
 * static fields (the two chat types, the verification codes and two string keys) that can still be
 * reassigned while the app runs.
 */
package net.duohuo.magappx.common.util;

public class Constants {

    /**
     * Standard MIME strings; MIME_OTHER is the wildcard that matches any type.
     */
    public static final String MIME_TXT = "text/plain";

    public static final String MIME_DOC = "application/msword";

    public static final String MIME_PPT = "application/vnd.ms-powerpoint";

    public static final String MIME_XLS = "application/vnd.ms-excel";

    public static final String MIME_PDF = "application/pdf";

    public static final String MIME_MP3 = "audio/x-mpeg";

    public static final String MIME_MP4 = "video/mp4";

    public static final String MIME_ZIP = "application/x-gzip";

    public static final String MIME_OTHER = "*/*";



    /**
     * Extensions are lowercase and have no leading dot, so they compare equal only to a suffix
     * written in that same form.
     */
    public static final String TXT = "txt";

    public static final String DOC = "doc";

    public static final String DOCX = "docx";

    public static final String PPT = "ppt";

    public static final String PPTX = "pptx";

    public static final String XLS = "xls";

    public static final String XLSX = "xlsx";

    public static final String PDF = "pdf";

    public static final String MP3 = "mp3";

    public static final String MP4 = "mp4";

    public static final String ZIP = "zip";

    public static final String voice = "voice";

    /**
     * These are not final, unlike most values here, so they can change at runtime; both are
     * strings, to be compared with equals rather than ==.
     */
    public static String ASSISTANT_CHAT_TYPE = "0";

    public static String SERVICE_CHAT_TYPE = "1";
    //普通好友
    public static final String NORMAL_FRIEND = "normal";


    /**
     * Together with LOGIN_WX_BIND_PHONE further down, the verification codes take the distinct
     * values 1, 3, 4, 5, 6, 7 and 9, so a check by value never confuses two of them. Because they
     * are non-final, they cannot serve as switch case labels.
     */
    public static int REGISTER_PHONE = 3;//未登录注册账号

    public static int LOGIN_QQ_BIND_PHONE = 5;

    public static int FORGET_LOGIN_PWD = 7;//忘记登录密码

    public static int CHANGE_PHONE = 6;

    public static int CHANGE_PWD = 9;

    public static int LOGIN_PHONE = 1;

    public static final String MAG_COMMENT_TYPE = "magCommentType";

    public static final String MAG_COMMENT_HINT = "magCommentHint";

    public static final String VERIFY_LOGIN_ACTIVITY = "verifyLoginActivity";

    public static final String MAIL = "mail";

    public static String FAST_UMENG_LOGIN = "fastUmengLogin";

    /**
     * Stored as a complete name=value pair rather than a bare name, like the MAG_ flags further
     * down.
     */
    public static  String MAG_NAVI_TRANSPARENT = "mag_navi_transparent=1";

    //8点
    public static final int EIGHT_CLOCK_INT = 8;
    /**
     * Written as H:mm:ss with no leading zero on the hour; EIGHT_CLOCK_INT holds the same hour as
     * a number.
     */
    public static final String EIGHT_CLOCK_STRING = "8:00:00";
    /**
     * Its value is 24, whatever the name suggests.
     */
    public static final int TWELVE_CLOCK_INT = 24;

    public static final String ERROR_MSG_NET_DISCONNECTED = "网络异常，请检查网络";

    public static final String MAGAPP_LOGIN_TYPE = "magapp_login_type";

    public static final String RECORD_CONFIG_BITE_RATE = "record_config_bite_rate";

    //默认包的目录名
    public static final String DEFAULT_MEDIA_PACK_FOLDER = "txrtmp";

    /**
     * Kept as strings, so they match only codes that are also strings and compared with equals.
     */
    public static final String CODE_BIND_MAIL="1014";
    public static final String CODE_EXISTED_MAIL="1015";

    public static final String POSITION_CITY = "position_city";
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";

    //从相册选一段视频
    public static final String ACTION_UGC_SINGLE_CHOOSE = "com.tencent.qcloud.xiaozhibo.single";
    //从相册选多段视频
    public static final String ACTION_UGC_MULTI_CHOOSE = "com.tencent.qcloud.xiaozhibo.multi";
    //从相册选一段视频 EXTRA_KEY
    public static final String INTENT_KEY_SINGLE_CHOOSE = "single_video";
    //从相册选多段视频 EXTRA_KEY
    public static final String INTENT_KEY_MULTI_CHOOSE  = "multi_video";

    //传递视频剪切url字符串
    public static final String VIDEO_EDITER_PATH = "key_video_editer_path";
    public static final String INTENT_KEY_TX_VIDEO_INFO = "key_tx_video_info";

    /**
     * BLANK and OTHER share the value "1", so a check against either one also accepts the other.
     */
    public static final String LINE = "2";
    public static final String BLANK = "1";
    public static final String OTHER = "1";

    public static final String NO_BLANK_NO_LINE = "3";


    /**
     * These values overlap the other login groups below (2 and 3 reappear as LOGIN_MIDDLE_TEXT,
     * LOGIN_BG_PIC and LOGIN_BG_VIDEO), so each one has meaning only within the setting it belongs
     * to.
     */
    public static final int LOGIN_DARK_MODE = 2;
    public static final int LOGIN_MIDDLE_LOGO = 3;



    public static final String PINTU = "pintu";

    /**
     * Four distinct record types, numbered 1 through 4.
     */
    public static final int VIDEO_RECORD_TYPE_PUBLISH = 1; // 发布视频
    public static final int VIDEO_RECORD_TYPE_PLAY    = 2; // 播放视频
    public static final int VIDEO_RECORD_TYPE_UGC_RECORD   = 3; // ugc录制
    public static final int VIDEO_RECORD_TYPE_EDIT   = 4; // ugc编辑

    public static final String VIDEO_RECORD_TYPE = "type";
    public static final String VIDEO_RECORD_RESULT = "result";
    public static final String VIDEO_RECORD_DESCMSG = "descmsg";
    public static final String VIDEO_RECORD_COVERPATH = "coverpath";
    public static final String VIDEO_RECORD_VIDEPATH = "path";
    public static final String VIDEO_RECORD_RESOLUTION = "resolution";
    /**
     * Same string as VIDEO_DURATION further down, so the two names are interchangeable as keys.
     */
    public static final String VIDEO_RECORD_DURATION = "duration";

    /**
     * 最大负载历史数
     */
    public static final int  THUMBNAIL_MAX_COUNT = 8;
    //特殊好友需要
    public static final String KAPIAN_STYLE = "kapian";
    public static final String WEIBO_STYLE = "weibo";
    public static final String MAG_SAPP_STYLE = "mag_sapp_style=1";
    public static final String MAG_HIDE_PROGRESS = "mag_hide_progress=1";
    public static final String MAG_HIDE_MORE = "mag_hide_more=1";
    //H5评论记录
    public static final int COMMENT_WEB = 1;

    /**
     * The version is part of each file name, so a different script version means a different
     * string here.
     */
    public static final String JQUERYMINJS = "jquery-1.8.0.min.js";
    public static final String VUEMINJS = "vue-2.1.8.js";
    public static final String UNDERSCOREMINJS = "underscore-min.js";

    public static final String MAGXJS = "magjs-x.js";

    /**
     * 视频封面最大张数
     */
    public static final int MAX_COUNT = 5;
    /**
     *最少选择视频封面数
     */
    public static final int MIN_COUNT = 3;
    /**
     * 添加视频裁剪的时长(秒)
     */
    public static final String VIDEO_DURATION = "duration";

    /**
     * 显示首页好友类型
     */
    public static final String ACCOUNT_TYPE = "accountType";


    //webform form_item存储的key
    public static final String INFO_ITEM = "info_item";
    public static final String FORUM_ITEM = "forum_item";

    public static final String LINK_COMMON = "common_web";

    public static final String LINK_SHOW = "show";
    public static final String LINK_FORUM = "thread";
    public static final String LINK_TOPIC = "topic";
    public static final String LINK_COLLECTION = "collect";

    public static final String LINK_Job = "job";

    /**
     * An absolute path that begins with a slash and has no host part.
     */
    public static final String THREAD_VIEW_PAGE = "/mag/circle/v1/forum/threadViewPage";

    public static final String PAGE_INFO = "info";

    public static final String SHOW_DETAIL = "show_detail";
    public static final String SHOW_DETAIL_COMMENT = "show_detail_comment";
    public static final String SHOW_DETAIL_COMMENT_DETAIL = "show_detail_comment_detail";
    public static final String SHOW_ITEM_LIST = "show_item_list";
    /**
     * Unlike the SHOW_ keys above, these two are numeric codes stored as strings.
     */
    public static final String SHOW_LONG_TEXT = "2";
    public static final String SHOW_ARTICLE = "3";


    public static final String THREAD_ARTICLE = "show/showArticleView";
    /**
     * TYPE_FORUM and TAB_FORUM below both hold "forum", so the plain string alone cannot tell the
     * two kinds apart.
     */
    public static final String TYPE_FORUM = "forum";
    public static final String TYPE_READ_CONTENT = "readContent";
    public static final String TYPE_READ_CIRCLE_CONTENT = "readCircleContent";
    // 读取观看视频内容
    public static final String TYPE_WATCH_SMALL_VIDEO = "watchSmallVideo";
    // 读取观看视频内容
    public static final String TYPE_WATCH_VIDEO = "watchVideo";

    public static final String TAB_CHANNEL = "channel";
    public static final String TAB_INDEX = "index";
    public static final String TAB_MSG = "msg";
    public static final String TAB_SEEK = "seek";
    public static final String TAB_MY = "my";
    public static final String TAB_FORUM = "forum";// "圈子"
    public static final String TAB_FIND = "find";//"发现"
    public static final String TAB_MEET = "meet";//"正在直播"
    public static final String TAB_FREEDS = "feeds";//"流"
    public static final String TAB_GROUP = "group";//"群组"
    public static final String TAB_VIDEO = "video";//"视频"
    public static final String TAB_POST = "post";//"发布"
    public static final String TAB_URL = "url";//"URL"


    /**
     * Content type codes 1 to 3; TYPE_RECOMMEND_GALLERY continues at 4.
     */
    public static final int TYPE_PIC = 1;// 图片(头条新闻或者图片类新闻)
    public static final int TYPE_VIDEO = 2;// 视频
    public static final int TYPE_AD = 3; //banner
    //推荐图集样式
    public static final int TYPE_RECOMMEND_GALLERY = 4;

    public static final String HOME_POSITION = "homePosition";


    //文字见内容类型的广告
    public static final String INFO_AD_WIDE_PIC = "info_ad_wide_pic";
    public static final String INFO_AD_PIC_TEXT = "info_ad_pic_text";

    public static final String WEIBO_DES = "weibo_des";

    /**
     * Map provider choice; 1 and 2 are the only values defined here.
     */
    public static final int GOOGLE_MAP = 1;

    public static final int BAIDU_MAP = 2;

    public static final String UGC_LICENCE_NAME = "TXUgcSDK.licence";

    public static final String TO_USER_ID = "toUserId";

    public static final String TO_USER_NAME = "toUserName";
    /**
     * Values restart at 1 in each login group, so LOGIN_MIDDLE_NONE, LOGIN_BG_NONE and
     * LOGIN_light_mode are all 1, and only the setting being read tells which one is meant.
     */
    public static final int LOGIN_MIDDLE_NONE = 1;
    public static final int LOGIN_MIDDLE_TEXT = 2;
    public static final int LOGIN_BG_NONE = 1;
    public static final int LOGIN_BG_PIC = 2;
    public static final int LOGIN_BG_VIDEO = 3;
    public static final int LOGIN_light_mode = 1;

    /**
     * Non-final like the other verification codes; its value 4 fills the gap between
     * REGISTER_PHONE and LOGIN_QQ_BIND_PHONE.
     */
    public static int LOGIN_WX_BIND_PHONE = 4;

    /**
     * Its value 8 differs from every verification code above, including FORGET_LOGIN_PWD at 7 and
     * CHANGE_PWD at 9.
     */
    public static final int LOGIN_VERIFY_PRIORITY = 8;


}
