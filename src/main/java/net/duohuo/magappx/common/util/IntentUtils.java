/*
 * Request codes for startActivityForResult, numbered 1001 to 1020 with no repeats, so a result
 * handler can tell which screen returned.
 */
package net.duohuo.magappx.common.util;

/**
 * startActivityForResult 的请求码
 */
public class IntentUtils {
    /**
     * A new code must differ from all of these. Every value stays below 65536, the limit
     * FragmentActivity puts on request codes used from fragments.
     */
    public static final int code_select_name = 1001;
    public static final int code_select_name_click = 1002;
    public static final int code_start_userinfo = 1003;
    public static final int code_start_simple_edit = 1004;
    public static final int code_bg_came = 1005;
    public static final int code_bg_pick = 1006;
    public static final int code_video_edit = 1007;
    public static final int code_video_delete = 1008;
    public static final int code_image_zoom = 1009;
    public static final int code_chat_qr_share = 1010;
    public static final int group_list_code = 1011;
    public static final int code_collection_create = 1012;
    public static final int code_collection_edit = 1013;
    public static final int code_collection_product_add = 1014;
    public static final int code_collection_product_remove = 1015;
    public static final int code_content_auth_setting = 1016;
    public static final int code_findpeople_select_code = 1017;
    public static final int code_magwallet_verify_phonecode = 1018;
    public static final int request_code_mystical_person = 1019;
    public static final int request_code_perfect_info = 1020;
}
