/*
 * Holds the site configuration the server sends, as public fields that fastjson fills from JSON
 * keys, either the key named in @JSONField or the field's own name. refresh() first loads the
 * stored copy through Preference, then fetches the config endpoint, copies the parsed result into
 * this same instance and commits it, so callers keep one shared object. Getters turn empty text
 * fields into fixed labels, and boolean helpers read the string flags. Other helpers build
 * image-processing URL suffixes with optional text watermarks, cache and read a watermark picture,
 * and look up icon URLs by type.
 */
package net.duohuo.magappx;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.qq.e.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.BeanUtil;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.PhotoUtil;
import net.duohuo.core.util.Preference;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magappx.main.login.UserApi;

/**
 * Fields persist through the inherited load() and commit(), and refresh() overwrites them in
 * place. Defaults set on fields apply until stored or downloaded data replaces them.
 */
public class SiteConfig extends Preference{

	public String find_wap_url;

	public String community_wap_url;

	public int title_is_must;

	public String cms_oc_tip;

	public String local_circle_wap_url;

	public String choose_topic_max;

	public String post_vote_icon;

	public String job_message_list;

	public String change_post_is_go_tree;

	public String is_open_share_task;

	public String share_task_rule_link;

	public String is_open_message;

	public String make_friends_domain;

	public String post_config;

	public String jump_to_circle;

	public String job_domain;

	public String jump_to_forum;

	@JSONField(name="country_code")
	public String countryCode;

	public String invite;

	@JSONField(name="vir_name")
	public String virName;

	@JSONField(name="tab_content")
	public JSONObject tabcontent;

	public String mall;

	@JSONField(name="find_person_link")
	public String findPersonLink;

	public String global_app_age_register_tip;

	public String global_app_age_register_min;

	public String global_app_age_register_max;

	public String appInfo;

	/**
	 * Starts as an empty string instead of null, so it can be joined into URLs before any config
	 * arrives.
	 */
	public String dz_domain = "";

	@JSONField(name="help_url")
	public String helpUrl;

	public String ksw_app_key;

	public String by_app_secret;

	public String xyg_app_key;

	public String chat_safe_remain_word;

	public String chat_safe_keyword_remain_word;

	@JSONField(name="appreciate_button_text")
	public String appreciate_button_text;

	@JSONField(name="appreciate_enter_replace_text")
	public String appreciate_enter_replace_text;

	@JSONField(name="live_admin_id")
	public String live_admin_id;

	@JSONField(name="global_circle_senior_shoot_voice")
	public String globalCirlceSeniorShootVoice;
	/**
	 * 是否开启资质认证 0否，1是
	 */
	@JSONField(name="is_open_cert")
	public boolean isOpenCert;

	public String global_cloud_ad_close_open;

	public String global_cloud_ad_close_txt;

	@JSONField(name="seek_url")
	public String seekUrl;

	@JSONField(name="seek_exp")
	public String seekExp;

	@JSONField(name="oss_url")
	public String ossUrl;

	@JSONField(name="mall_home_link")
	public String mallHomeLink;

	public int feature_pack_time;

	@JSONField(name="global_is_qq_login")
	public String qqLoginAble;

	@JSONField(name="global_is_weixin_login")
	public String wxLoginAble;

	@JSONField(name="global_is_user_login")
	public String userNameLoginAble;

	@JSONField(name="global_is_code_login")
	public String smsLoginAble;

	@JSONField(name="global_is_qqwap_login")
	public String qqWapLoginAble;

	@JSONField(name="global_user_registered_close_msg")
	public String unregistAbleTips;

	public String global_is_open_topic;

	public String sec_pca;

	public String im_msg_read_status_io;

	@JSONField(name="user_is_open_more_data")
	public int isOpenMoreData;

	public int is_open_index_multi_column;

	/**是否显示注册协议*/
	@JSONField(name="global_user_security_regist")
	public String isShowRegistCode;

	/**是否显示登录协议*/
	@JSONField(name="global_user_security_login")
	public String isShowLoginCode;

	@JSONField(name="qkis_ccl")
	public int qkisCcl;

	public String global_is_open_senior_shoot;

	public String global_is_open_share_red_packet;

	@JSONField(name="tprvp")
	public int tprvp;

	/**
	 * Base domain used until the server config replaces it.
	 */
	public String pay_column_domain = "https://app.site.example/";
	/**
	 * 显示首页签到入口，0不显示，1显示
	 */
	public int index_sign_open;

	public int show_user_active_time;

	public int show_user_distance;
	/**
	 * 推荐页面名称
	 */
	@JSONField(name="recommend_page_name")
	public String recommendPagename;

	@JSONField(name="nearby_page_name")
	public String nearbyPagename;

	/**
	 * 查看附件图标
	 */
	@JSONField(name="show_attach_icons")
	public String showAttachIcons;

	/**
	 * 查看附件默认图标
	 */
	@JSONField(name="show_attach_default_icon")
	public String showAttachDefaultIcon;

	/**
	 * 查看附件图标是否开启
	 */
	@JSONField(name="show_attach_ff_icon")
	public String showAttachFFIcon;

	private JSONObject attachJson;

	public String invite_code_txt;

	public String reply_red_packet_open;

	public String user_is_open_big_pic;

	public String global_thread_regular_expression;

	public String global_circle_regular_expression;

	@JSONField(name="global_user_home_regular_expression")
	public String homeEep;

	public String register_invite_code_required;

	public String global_video_force_compress;

	@JSONField(name="video_watermark")
	public String videoWatermark;
	/**
	 * 通知图标配置
	 */
	@JSONField(name="global_notify_icons_config")
	public JSONArray notifyIconsArray;
	/**
	 * 分享图标配置
	 */
	@JSONField(name="global_share_icons_config")
	public JSONArray shareIconsArray;

	/**
	 * Type keys for entries in shareIconsArray, passed to getShareIconUrlByType.
	 */
	public final static String QQ_ICON_TYPE = "qq";
	public final static String WECHAT_FRIEND_ICON_TYPE = "wechat_friend";
	public final static String FRIEND_CIRCLE_ICON_TYPE = "friend_circle";
	public final static String QQ_ZONE_ICON_TYPE = "qq_zone";
	public final static String WEIBO_ICON_TYPE = "weibo";


	/**
	 * Bound from the nested video_watermark_pic object: picture URL plus its pixel size.
	 */
	public static class VideoWatermarkPic {
		public String url;
		public int width;
		public int height;
	}

	public static class FlashPicConfig {
		public int flashimage_screen_shot_ban_day;
		public String flashimage_screen_shot_ban_tips;
		public int flashimage_screen_shot_io;
		public int flashimage_screen_shot_max;
		public String flashimage_screen_shot_tips;
		public int flashimage_show_seconds;
	}

	@JSONField(name="video_watermark_pic")
	public VideoWatermarkPic mVideoWatermarkPic;

	@JSONField(name="flashimage")
	public FlashPicConfig flashPicConfig;

	/**
	 * Is true only for exactly "1"; the default "" and any other value mean uploads stay open.
	 */
	public boolean isVideoClose() {
		return "1".equals(short_video_status);
	}

	/**
	 * 1开启，0不开启
	 */
	public String global_aka = "1";


	/**
	 * 短视频上传状态 1关闭 ，0开启
	 */
	public String short_video_status = "";

	/**
	 * Used when the config gives no video_size.
	 */
	@JSONField(name="video_size")
	public int videoSize = 5;

	/**
	 * 是否允许注册，0不允许，1允许
	 */
	@JSONField(name="global_user_registered")
	public String registAble = "1";

	public String mag_shop_coupon_url;

	public String magapp_collect_domain;

	@JSONField(name="default_show")
	public JSONObject defaultShow;

	public String getChat_safe_remain_word() {
		return chat_safe_remain_word;
	}

	public void setChat_safe_remain_word(String chat_safe_remain_word) {
		this.chat_safe_remain_word = chat_safe_remain_word;
	}

	public String getChat_safe_keyword_remain_word() {
		return chat_safe_keyword_remain_word;
	}

	public void setChat_safe_keyword_remain_word(String chat_safe_keyword_remain_word) {
		this.chat_safe_keyword_remain_word = chat_safe_keyword_remain_word;
	}

	public String getMallHomeLink() {
		return mallHomeLink;
	}

	public void setMallHomeLink(String mallHomeLink) {
		this.mallHomeLink = mallHomeLink;
	}

	/**
	 * Is true only when AppAbilitySplit.judgeGreyable() allows it and app_rendering is "2";
	 * isGlobeGrey checks "3" the same way, so at most one of the two is true.
	 */
	public boolean isFrameworkGrey(){
		return AppAbilitySplit.judgeGreyable() && "2".equals(app_rendering);
	}

	public boolean isGlobeGrey(){
		return AppAbilitySplit.judgeGreyable() && "3".equals(app_rendering);
	}

	/**
	 * Any value but "1" turns the feature off; the default is "1".
	 */
	public boolean getFeedsRepeatOpen() {
		return feedsRepeatOpen.equals("1");
	}

	@JSONField(name="feeds_repeat_open")
	public String feedsRepeatOpen = "1";

	/**
	 * Is true only when no user is logged in, touristCanUse reads as false and global_aka is not
	 * "1". Both of those default to "1", so tourists are not limited until the server sends other
	 * values.
	 */
	public boolean getLimitTouristVisit(){
		return !UserApi.checkLogin() && !SafeJsonUtil.getBoolean(touristCanUse) && !global_aka.equals("1");
	}

	@JSONField(name="rwrd_txt")
	public String rewardTitle;
	/**
	 * Writes the fallback label into the field itself, so later reads and a later commit() see it.
	 */
	public String getRewardTitle() {
		if(TextUtils.isEmpty(rewardTitle)){
			rewardTitle = "打赏";
		}
		return rewardTitle;
	}

	/**
	 * 1开启 0关闭
	 */
	public String usertask;

    public String signin;


	@JSONField(name="global_rgst_need_pawd")
	public String globalRgstNeedPawd = "1";

	public boolean getGlobalRgstNeedPawd() {
		return SafeJsonUtil.getBoolean(globalRgstNeedPawd);
	}

	public String user_chat_allow_send_card;

	public String user_chat_allow_send_redpacket;

	@JSONField(name="tourist_can_use")
	public String touristCanUse ="1";

	/**1，正常 2 灰色，3 全部灰色化*/
	public String app_rendering = "1";

	public int global_coding_open_status;

	@JSONField(name="global_username_change_open")
	public String globalUsernameChangeOpen = "-1";

	@JSONField(name="global_username_change_rule_txt")
	public List<String> globalUsernameChangeRuleTxt = new ArrayList<>();

	/**
	 * Each feeds and page title getter returns its fixed label when the field is null or empty,
	 * and otherwise returns the server text.
	 */
	public String getFeedsFocusTitle() {
		return TextUtils.isEmpty(feedsFocusTitle) ? "关注" : feedsFocusTitle;
	}

	/**
	 * 快速发布列表样式 1 旧样式 2 新样式
	 */
	@JSONField(name="quick_post_style")
	public int quickPostStyle = 1;

	/**
	 * 1 点击跳转，2展开 3预加载
	 */
	@JSONField(name = "group_manage_list_load_way")
	public String groupManageListLoadWay = "1";

	@JSONField(name = "register_type_config")
	public String registerTypeConfig = "phone";

	/**
	 * Placeholder in watermarkTxtWord that getSuffixUrl replaces with the user name.
	 */
	private final String replaceName = "{username}";

	/**
	 * Placeholder in the watermark templates that getSuffixUrl replaces with the Base64 form of
	 * the watermark text.
	 */
	private final String replaceTxt = "{water_txt}";

	@JSONField(name = "global_username_change_thread_url")
	public String globalUsernameChangeThreadUrl;

	@JSONField(name = "global_default_publish_type")
	public String globalDefaultPublishType;

	@JSONField(name = "global_pswd_link")
	public String globalPswdLink;

	@JSONField(name = "global_quick_publish_config")
	public String globalQuickPublishConfig;

	@JSONField(name = "global_user_write_off_url")
	public String globalUserWriteOffurl;

	public void setFeedsFocusTitle(String feedsFocusTitle) {
		this.feedsFocusTitle = feedsFocusTitle;
	}

	public String getFeedsRecommendTitle() {
		return TextUtils.isEmpty(feedsRecommendTitle) ? "推荐" : feedsRecommendTitle;
	}

	public String getRecommendPagename() {
		return TextUtils.isEmpty(recommendPagename) ? "找人" : recommendPagename;
	}

	public String getNearbyPagename() {
		return TextUtils.isEmpty(nearbyPagename) ? "找人" : nearbyPagename;
	}

	public void setFeedsRecommendTitle(String feedsRecommendTitle) {
		this.feedsRecommendTitle = feedsRecommendTitle;
	}

	public String getFeedsNearTitle() {
		return TextUtils.isEmpty(feedsNearTitle) ? "附近" : feedsNearTitle;
	}

	public void setFeedsNearTitle(String feedsNearTitle) {
		this.feedsNearTitle = feedsNearTitle;
	}

	public String getFeedsName() {
		return TextUtils.isEmpty(feedsName) ? "动态" : feedsName;
	}

	public void setFeedsName(String feedsName) {
		this.feedsName = feedsName;
	}

	@JSONField(name="feeds_name")
	public String feedsName;

	@JSONField(name="feeds_recommend_title")
	public String feedsRecommendTitle;

	@JSONField(name="feeds_focus_title")
	public String feedsFocusTitle;

	@JSONField(name="feeds_near_title")
	public String feedsNearTitle;

	@JSONField(name="groups_is_open_user_create")
	public String groupOpenUserCreate;

	@JSONField(name = "pic_quality")
	public int picQuality = 75;

	public int getReadCircleContentSecond() {
		return readCircleContentSecond;
	}

	@JSONField(name="read_circle_content_second")
	public int readCircleContentSecond;

	public int getWatchSmallVideoSecond() {
		return watchSmallVideoSecond;
	}

	@JSONField(name="watch_small_video_second")
	public int watchSmallVideoSecond;

	@JSONField(name="read_content_second")
	public int readContentSecond;
	public int getReadContentSecond() {
		return readContentSecond;
	}

	public void setReadContentSecond(int readContentSecond) {
		this.readContentSecond = readContentSecond;
	}

	@JSONField(name="watch_video_second")
	public int watchVideoSecond;
	public int getWatchVideoSecond() {
		return watchVideoSecond;
	}

	public void setWatchVideoSecond(int watchVideoSecond) {
		this.watchVideoSecond = watchVideoSecond;
	}

	/**
	 * 是否开启语音播报
	 */
	@JSONField(name ="global_voice_broadcast_open")
	public String globalVoiceBroadcastOpen;
	
	public String getGlobalVoiceBroadcastOpen() {
		return globalVoiceBroadcastOpen;
	}

	public void setGlobalVoiceBroadcastOpen(String globalVoiceBroadcastOpen) {
		this.globalVoiceBroadcastOpen = globalVoiceBroadcastOpen;
	}

	/**
	 * Scans the array in order and returns pic_url from the first entry whose type matches. It
	 * returns "" when the array is null or nothing matches; type must not be null because equals
	 * is called on it.
	 */
	public String getShareIconUrlByType(String type){
		if(shareIconsArray != null) {
			for(int i = 0; i < shareIconsArray.size(); i++) {
				JSONObject jsonObject = SafeJsonUtil.getJSONObjectFromArray(shareIconsArray, i);
				if(type.equals(SafeJsonUtil.getString(jsonObject, "type"))) {
					return SafeJsonUtil.getString(jsonObject, "pic_url");
				}
			}
		}
		return "";
	}
	
	/**
	 * Same lookup as getShareIconUrlByType, over notifyIconsArray.
	 */
	public String getNotifyIconsUrlByType(String type){
		if(notifyIconsArray != null) {
			for(int i = 0; i < notifyIconsArray.size(); i++) {
				JSONObject jsonObject = SafeJsonUtil.getJSONObjectFromArray(notifyIconsArray, i);
				if(type.equals(SafeJsonUtil.getString(jsonObject, "type"))) {
					return SafeJsonUtil.getString(jsonObject, "pic_url");
				}
			}
		}
		return "";
	}

	public String getKdhAppKey() {
		return kdhAppKey;
	}

	public void setKdhAppKey(String kdhAppKey) {
		this.kdhAppKey = kdhAppKey;
	}

	public String getKdhAppSecret() {
		return kdhAppSecret;
	}

	public void setKdhAppSecret(String kdhAppSecret) {
		this.kdhAppSecret = kdhAppSecret;
	}

	@JSONField(name="kdh_app_key")
	public String kdhAppKey;

	@JSONField(name="kdh_app_secret")
	public String kdhAppSecret;

	/**
	 * 聚合转发开关 1开 -1关
	 */
	@JSONField(name="feeds_forward_type")
	public String feedsForwardType;

	/**
	 * 资源统一key
	 */
	@JSONField(name="res_key")
	public String resKey = "ooo";

	public String open_invite_register;

	@JSONField(name = "pics_is_open_recommend")
	public String picsIsOpenRecommend;

	public boolean getIsOpenTopThreadBgHighlight() {
		return SafeJsonUtil.getBoolean(isOpenTopThreadBgHighlight);
	}

	/**
	 * 是否开启置顶帖子的高亮 0 不开启 ，1开启
	 */
	@JSONField(name = "is_open_top_thread_bg_highlight")
	public String isOpenTopThreadBgHighlight;

	/**
	 * 是否开启我的标签 0 不开启 ，1开启
	 */
	@JSONField(name = "is_open_my_tag")
	public boolean isOpenMyTag;

	public boolean getPicsIsOpenRecommend() {
		return SafeJsonUtil.getBoolean(picsIsOpenRecommend);
	}


	/**
	 * Loads the stored copy at once so the fields are usable while the request runs. The network
	 * result arrives later through the Task callback.
	 */
	public void refresh(){
		load();
		Net url = Net.url("https://app.site.example/mag/index/v2/index/config");
		url.showProgress(false);
		url.get(new Task<Result>() {
			@Override
			public void onResult(Result o) {
				// Only a successful response changes anything; failures leave the stored values in
				// place.
				if(o.success()){
					try{
						// Parses into a new instance first, so a malformed payload throws before
						// this object is touched and the catch below drops it.
						SiteConfig newSiteConfig = JSON.parseObject(o.getData().toJSONString(), SiteConfig.class);
						// Passes the new image hosts and quality to the image view before the
						// copy, using values from the parsed object.
						FrescoImageView.setOssUrlAndQiniuUrl(newSiteConfig.ossUrl, newSiteConfig.qiniuUrl, newSiteConfig.picQuality);
						// The comparison must run before copyBean, because after the copy resKey
						// already holds the new key. A stored "ooo" means no key was ever saved,
						// so nothing is cleared the first time.
						if (!"ooo".equals(resKey)) {
							// A changed key clears the web_response folder and Fresco's memory and
							// disk caches, so old resources are not shown. Example: stored "a1",
							// new "b2" clears them; stored "a1", new "a1" keeps them.
							if (!newSiteConfig.resKey.equals(resKey)) {
								// 删除缓存的图片
								FileUtil.deleteDir(FileUtil.getDir("web_response"));
								Fresco.getImagePipeline().clearCaches();

							}
						}

						// Copies the new values onto this shared instance instead of replacing it,
						// so existing references see the update.
						BeanUtil.copyBean(SiteConfig.this, newSiteConfig);

						// Saves the new values first; AppAbilitySplit.loadConfig() then runs on
						// them.
						commit();
						AppAbilitySplit.loadConfig();
					}catch (Exception e){

					}
				}
			}
		});
	}

	/**获取图片压缩比*/
	public int getPicCompressRatio() {
		// Falls back to 95 when the ratio is missing, can't be parsed, or gives a value outside
		// 1..100.
		int ret = 95;
		try {
			// Converts a fraction to a percentage, and the cast drops any fraction. Examples:
			// "0.5" gives 50; "1.5" gives 150 and then 95; "0" gives 0 and then 95; "abc" throws
			// and keeps 95.
			ret = (int) (Double.parseDouble(global_pic_compression_ratio) * 100);
		} catch (Exception e) {
		}
		if (ret <= 0 || ret > 100) {
			ret = 95;
		}
		return ret;

	}

	/**
	 * 图片压缩比
	 */
	public String global_pic_compression_ratio = "0.95";

	public String global_video_compression_ratio = "0.6";

	/**
	 * 拍摄视频比例 名字 0 1:1  1 16:9  2 9:16
	 */
	public String global_video_shoot_ratio = "2";
	/**
	 * "拍摄视频时长 floot 秒"
	 */
	public String global_shoot_video_time = "15";

	/**
	 * "编辑视频时长 floot 秒"
	 */
	public String global_editor_video_time = "15";

	@JSONField(name="message_notification_default_status")
	public int message_notification_default_status;

	/**
	 * 缓存水印图片
	 */
	public void saveVideoWatermarkPic(String url, String ossVideoWatermark, final Task task){
		// Does nothing when url is empty, when ossVideoWatermark is "-1", or when url already
		// names an existing local file.
		if (!TextUtils.isEmpty(url) && !"-1".equals(ossVideoWatermark) && !new File(url).exists()) {
			File file = FileUtil.getExternalFilesDir();
			// The cache file name comes from the last 10 characters of url, so url needs at least
			// 10 characters. getBitmap builds the same path, and the two must stay in step.
			String usedPicUrlNmae = url.substring(url.length()-10, url.length());
			File usedFileFile = new File(file+"/duohuo/magapp/.pic/");
			if(!usedFileFile.exists()){
				usedFileFile.mkdirs();
			}
			String filePath = usedFileFile+"/PIC_"+usedPicUrlNmae+".png";

			File usedFile = new File(filePath);
			// A cached file is handed to task at once on the caller's thread, with no network
			// call.
			if(usedFile.exists()){
				if(task != null){
					task.onResult(usedFile);
				}
			}else{
				// Otherwise the picture downloads straight to the cache path, and task gets the
				// download's result; it is passed even when null.
				Net net =Net.url(url);
				net.showProgress(false);
				net.download(filePath, task);
			}
		}
	}

	/**
	 * 获取本地水印图片
	 */
	public Bitmap getBitmap(String url, int reWidth, int reMaxWidth){
		if(TextUtils.isEmpty(url)){
			return null;
		}
		// Default decode size is 400 by 200. When both arguments are positive they replace it,
		// halved if either is over 500. Example: 800 and 300 give 400 and 150; 300 and 200 stay as
		// given.
		int width = 400;
		int hight = 200;
		if(reWidth>0 && reMaxWidth>0){
			if(reWidth>500||reMaxWidth>500){
				width = reWidth/2;
				hight = reMaxWidth/2;
			}else{
				width = reWidth;
				hight = reMaxWidth;
			}
		}
		File file = FileUtil.getExternalFilesDir();
		String usedPicUrlNmae = url.substring(url.length()-10, url.length());
		File usedFileFile = new File(file+"/duohuo/magapp/.pic/");
		// Returns null when the cache folder is missing. Otherwise PhotoUtil.getLocalImage decides
		// what happens for a missing file.
		if(usedFileFile.exists()) {
			String filePath = usedFileFile + "/PIC_" + usedPicUrlNmae + ".png";
			File usedFile = new File(filePath);
			return PhotoUtil.getLocalImage(usedFile, width, hight);
		}
		return null;
	}

	/**
	 * Parses showAttachIcons only on the first call and then reuses the object; a later change to
	 * showAttachIcons is not read again.
	 */
	public JSONObject getAttachJson() {
		if (attachJson == null) {
			attachJson = SafeJsonUtil.parseJSONObject(showAttachIcons);
		}
		return attachJson;
	}

	/**
	 * 按扩展名取附件图标，没有则用默认图标
	 */
	public String getFileIcon(String ext) {
		if (TextUtils.isEmpty(ext)) {
			return showAttachDefaultIcon;
		}
		// Lookup is by lower case, so "PDF" and "pdf" find the same icon; an empty or unknown
		// extension gets the default icon.
		if (getAttachJson() != null && getAttachJson().containsKey(ext.toLowerCase())) {
			return getAttachJson().getString(ext.toLowerCase());
		}
		return showAttachDefaultIcon;
	}

	public int global_clw = 2;
	/**
	 * oss 图片水印
	 */
	@JSONField(name="oss_watermark")
	public String ossWatermark;
	/**
	 * oss 文字水印
	 */
	@JSONField(name="oss_txt_watermark")
	public String ossTxtWatermark;

	@JSONField(name="qi_niu_watermark")
	public String qiNiuWatermark;

	@JSONField(name="qi_niu_txt_watermark")
	public String qiNiuTxtWatermark;

	@JSONField(name="qi_niu_upload_url")
	public String qiNiuUploadUrl;

	@JSONField(name="qiniu_url")
	public String qiniuUrl;

	@JSONField(name="pic_watermark")
	public String picWatermark;

	@JSONField(name = "watermark_txt_word")
	public String watermarkTxtWord;

	@JSONField(name = "global_user_write_off_open")
	public String globalUserwrite0ffOpen = "-1";

	@JSONField(name = "global_user_write_off_txt")
	public List<String> globalUserWriteOffTxt = new ArrayList<>();

	public String getQiNiuWatermark() {
		return !TextUtils.isEmpty(qiNiuWatermark) ? qiNiuWatermark : "";
	}

	public String getOssWatermark() {
		return !TextUtils.isEmpty(ossWatermark) ? ossWatermark : "";
	}

	@JSONField(name="global_pic_open_force_compress")
	public String globalPicOpenForceCompress = "1";

	@JSONField(name="global_single_pic_style")
	public String globalSinglePicStyle = "1";

	private String removeWatermarkSuffixUrl;

	/**
	 * Keeps watermarks on; same as passing false for isRemoveWaterMark.
	 */
	public String getSuffixUrl(int type, boolean isOss, String name) {
		return 	getSuffixUrl( type,  isOss,  name, false);
	}
	/**
	 *
	 * @param type 拼接类型  1七牛，其他oss
	 * @param isOss true 时不加水印
	 * @param name 拼接用户名
	 * @param isRemoveWaterMark true 时不加水印
	 */
	public String getSuffixUrl(int type, boolean isOss, String name,  boolean isRemoveWaterMark) {
		// Each branch builds its suffix into addWidth, which starts empty and is returned at the
		// end.
		String addWidth = "";
		String qiniuWatermark = getQiNiuWatermark();
		String ossWatermark = getOssWatermark();
		// A null name is treated as empty, so the checks below take the fallback path.
		name = name == null ? "" : name;

		// Type 1 builds the pipe-joined suffix, and every other type builds the x-oss-process
		// suffix.
		if (type == 1) {
			StringBuilder suffixUrl =new StringBuilder();

			// Either flag skips watermarking and returns the fixed no-watermark suffix for this
			// type.
			if (isOss || isRemoveWaterMark) {
				// 不加水印
				return getRemoveWatermarkSuffixUrl(type);
			}
			// 添加水印
			if ("2".equals(picWatermark) && !TextUtils.isEmpty(qiNiuTxtWatermark)) {
				// With no user name, the watermark text is whatever follows the {username}
				// placeholder. With a name, the placeholder is replaced. Example: word
				// "@{username}" and name "Ann" gives "@Ann".
				if(TextUtils.isEmpty(name)){
					name = StrUtil.substringAfterLast(getWatermarkTxtWord(), replaceName);
				}else{
					name = getWatermarkTxtWord().replace(replaceName,name);
				}
				try{
					// If the text is still empty, the app name from resources is used.
					if(TextUtils.isEmpty(name)){
						name = Ioc.getApplication().getResources().getString(R.string.app_name);
					}
					// The text is Base64 encoded with URL_SAFE because it is spliced into a URL.
					// Note that this encoding keeps its padding.
					String waterStr = qiNiuTxtWatermark.replace(replaceTxt,
							Base64.encodeToString(name.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP));
					// Replaces the configured watermark only when encoding succeeds; an
					// AssertionError leaves the value from getQiNiuWatermark.
					qiniuWatermark = waterStr;
				}catch (AssertionError e) {
				}
			}

			// Without a watermark the result is "imageView2/3|imageslim". With watermark W it is
			// "imageView2/3|W|imageslim", since the second separator is added only when W is not
			// empty.
			suffixUrl.append("imageView2/3");

			suffixUrl.append("|"+qiniuWatermark);

			suffixUrl.append(TextUtils.isEmpty(qiniuWatermark)?addWidth:"|");

			suffixUrl.append("imageslim");

			addWidth =suffixUrl.toString();

		} else {
			StringBuilder suffixUrl =new StringBuilder();
			// On this path the no-watermark result comes from getRemoveWatermarkSuffixUrl, which
			// gives "" for every type except 1.
			if (isOss || isRemoveWaterMark) {
				// 不加水印
				return getRemoveWatermarkSuffixUrl(type);
			}

			// 添加水印
			if ("2".equals(picWatermark) && !TextUtils.isEmpty(ossTxtWatermark)) {
				// Builds the watermark text the same way as the type 1 branch, but fills the
				// ossTxtWatermark template.
				if(TextUtils.isEmpty(name)){
					name = StrUtil.substringAfterLast(getWatermarkTxtWord(), replaceName);
				}else{
					name = getWatermarkTxtWord().replace(replaceName,name);
				}
				try{
					if(TextUtils.isEmpty(name)){
						name = Ioc.getApplication().getResources().getString(R.string.app_name);
					}
					String waterStr = ossTxtWatermark.replace(replaceTxt,
							Base64.encodeToString(name.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP));

					ossWatermark = waterStr;
				}catch (AssertionError e) {
				}
			}

			suffixUrl.append("x-oss-process=image");
			suffixUrl.append("/");
			// An empty watermark still leaves the trailing slash, giving "x-oss-process=image/".
			suffixUrl.append(ossWatermark);
			addWidth =suffixUrl.toString();
		}

		return  addWidth;
	}

	/**
	 * A non-empty removeWatermarkSuffixUrl wins for every type. Otherwise type 1 gets the fixed
	 * resize-and-slim suffix and other types get "".
	 */
	public String getRemoveWatermarkSuffixUrl(int type) {
		if(!TextUtils.isEmpty(removeWatermarkSuffixUrl)) {
			return removeWatermarkSuffixUrl;
		}
		switch (type) {
			case 1:
				StringBuilder suffixUrl =new StringBuilder();
				suffixUrl.append("imageView2/3");
				suffixUrl.append("|imageslim");

				return suffixUrl.toString();

			default:
				return "";
		}

	}

	/**
	 * A blank configured word falls back to the app name, so the watermark text is never empty
	 * here.
	 */
	public String getWatermarkTxtWord() {
		if (StrUtil.isBlank(watermarkTxtWord)) {
			return Ioc.getApplication().getResources().getString(R.string.app_name);
		}
		return watermarkTxtWord;
	}

	/**
	 * 默认版块
	 */
	@JSONField(name="default_forum")
	public JSONObject defaultForum;

	public int feeds_focus_user_more = 1;

	public String global_pswd_tip;

	/**
	 * 邀请注册提示文字
	 */
	public String global_invite_register_tip;

	public SiteConfig() {
	}

	@JSONField(name="domain_cooperation")
	public List<String> domainCooperation;

	@JSONField(name="domain_white")
	public List<String> domainWhite;

	@JSONField(name="domain_black_list")
	public List<JSONObject> domainBlackList;

	public String post_user_post_txt;

	/**
	 * 卡片样式：左右各留 card_style_size 边距
	 */
	public void buildGlobalCompCardStyleForInfo(android.view.View view) {
		// Reads the card_style_size dimension in pixels and uses it as the left and right margins.
		int margin = (int) view.getResources().getDimension(net.duohuo.magapp.R.dimen.card_style_size);
		// Only margin-capable params are changed, and top and bottom are set to 0. The params
		// object is edited in place with no layout request, so the change appears at the next
		// layout pass.
		if (view.getLayoutParams() instanceof android.view.ViewGroup.MarginLayoutParams) {
			((android.view.ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(margin, 0, margin, 0);
		}
	}
}
