/*
 * Models one comment as fastjson reads it, and renders its text as styled, clickable Spannables.
 * getName and getContent supply the author and the filtered text. getContentForListSpannable joins
 * these with the reply target into one line that links to both users' pages. That method,
 * getContentSpannable and getReplyContentSpannable all fill and return the same contentSpannable
 * field. Whichever of them runs first therefore decides what the other two return, until
 * setContentSpannable replaces it. Reward text has a separate lazily built cache.
 */
package net.duohuo.magappx.common.dataview.model;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magappx.common.base.IconImageGet;
import net.duohuo.magappx.common.util.TextFaceUtil;

@SuppressWarnings("unchecked")
public class Comment {
	
	@JSONField(name = "id")
	private int id;
	@JSONField(name = "content_id")
	public String contentId;
	
	public String  video_url;

	@JSONField(name = "top_time")
	private long topTime;

	public String to_user_id ;
	
	public String reply_user_name;
	@JSONField(name = "reward_icon")
	String rewardIcon;
	@JSONField(name = "reward_link")
	String rewardLink;
	@JSONField(name = "reward_txt")
	private String rewardTxt;//打赏评论

	public String getRewardIcon() {
		return rewardIcon;
	}

	public void setRewardIcon(String rewardIcon) {
		this.rewardIcon = rewardIcon;
	}

	public String getRewardLink() {
		return rewardLink;
	}

	public void setRewardLink(String rewardLink) {
		this.rewardLink = rewardLink;
	}

	public String getRewardTxt() {
		return rewardTxt;
	}

	public void setRewardTxt(String rewardTxt) {
		this.rewardTxt = rewardTxt;
	}




	public long getTopTime() {
		return topTime;
	}

	public void setTopTime(long topTime) {
		this.topTime = topTime;
	}

	/**
	 * is_voice is stored as a raw string, and SafeJsonUtil.getBoolean converts it on every read.
	 */
	public boolean getIsVoice() {
		return SafeJsonUtil.getBoolean(isVoice);
	}

	public void setIsVoice(String isVoice) {
		this.isVoice = isVoice;
	}

	@JSONField(name = "is_voice")
	private String isVoice;
	
	@JSONField(name = "pubdate_str")
	public String createTimeStr;
		
	@JSONField(name = "is_divinity")
	private boolean isDivinity;
	
	@JSONField(name = "is_reply")
	private boolean isReply;
	
	@JSONField(name = "reply_id")
	private int replyId;
	
	@JSONField(name = "reply_name")
	private String replyName;

	@JSONField(name = "is_applaud")
	public boolean isApplaud;
	
	@JSONField(name = "applaud_count")
	public int applaudCount;
	
	@JSONField(name = "is_hot")
	public boolean hot;
	
	/**
	 * Kept as an untyped JSONObject, so its contents are read by key wherever it is used.
	 */
	@JSONField(name = "reply_red_packet")
	private JSONObject replyRedpacketJo;
	 
	@JSONField(name = "reply_count")
	private int replyCount;
	
	@JSONField(name = "pic_count")
	private int picCount;
	
	/**
	 * getName falls back to this object's name when no name was set.
	 */
	public User   user;
	
	@JSONField(name = "user_id")
	private int    userId;
	
	@JSONField(name = "reply_info")
	public String replyInfo;
	
	public List<Pic> pic_arr;
	
	@JSONField(name = "reply_content")
	public String replyContent;
	
	private String  content;
	
	private String name;
	
	/**
	 * Shared by the three content getters. Null means nothing has been built yet.
	 */
	private SpannableString  contentSpannable;
	
	/**
	 * Built once by getRewardSpannable. It is not reset when the reward text or icon changes.
	 */
	private SpannableString  rewardSpannable;

	@JSONField(name = "ip_address")
	public String ip_address;

	private JSONObject voice;
	
	/**
	 * Each call writes a "link" key into the stored object itself, a showView scheme URL ending in
	 * the content id. For example, id "42" ends it in id=42. Any link from the server is
	 * overwritten, and a null id is appended as the text null.
	 */
	public JSONObject getVoice() {
		if(voice!=null){
			voice.put("link", "magapp://showView?id="+getContentId());
		}
		return voice;
	}

	public void setVoice(JSONObject voice) {
		this.voice = voice;
	}

	public JSONObject getReplyRedpacketJo() {
		return replyRedpacketJo;
	}

	public void setReplyRedpacketJo(JSONObject replyRedpacketJo) {
		this.replyRedpacketJo = replyRedpacketJo;
	}


	public int getReplyCount() {
		return replyCount;
	}

	public void setReplyCount(int replyCount) {
		this.replyCount = replyCount;
	}

	public boolean isClick;
	
	public boolean isClick() {
		return isClick;
	}

	public void setClick(boolean isClick) {
		this.isClick = isClick;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getName() {
		// The user's name is copied into name once read, so a later setUser no longer changes it.
		if(name == null && getUser() !=null){
			name = getUser().getName();
		}
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getContent() {
		// Null is replaced by an empty string before filtering. removeALabel runs on every call,
		// and its output is not cached.
		if(content == null){
			content = "";
		}
		return TextFaceUtil.removeALabel(content);
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getPicCount() {
		return picCount;
	}

	public void setPicCount(int picCount) {
		this.picCount = picCount;
	}

	public boolean is_reply() {
		return isReply;
	}
	public void setReply(boolean isReply) {
		this.isReply = isReply;
	}
	public String getReplyName() {
		return replyName;
	}
	public void setReplyName(String replyName) {
		this.replyName = replyName;
	}
	public int getReplyId() {
		return replyId;
	}
	public void setReplyId(int replyId) {
		this.replyId = replyId;
	}
	/**
	 * Builds the author name, then the reply word and reply name if present, then a full-width
	 * colon and the content run through parseFaceLink. The author and the reply target become
	 * link-colored, non-underlined spans. The result is cached, so the context from the first call
	 * is the one the click handlers keep.
	 */
	public SpannableString getContentForListSpannable(final Context context) {
		if(contentSpannable == null){
			// Stays 0 when the name is empty, so the author span then covers nothing (0 to 0).
			int nameSplitLength = 0;
			String nameAndContent = "";
			if(!TextUtils.isEmpty(getName())){
				nameAndContent += getName();
				nameSplitLength = getName().length();
			}
			if(!TextUtils.isEmpty(getReplyName())){
				nameAndContent += "回复"+getReplyName();
			}
			nameAndContent +="：";
			CharSequence contentSpan = TextFaceUtil.parseFaceLink(getContent(), true);
			contentSpannable = new SpannableString(SpannableStringBuilder.valueOf(nameAndContent).append(contentSpan));
			// Clicking the author opens a user home page for the userId field. That field is set
			// apart from the User object that may have supplied the name.
			contentSpannable.setSpan(new ClickableSpan() {
				public void updateDrawState(TextPaint ds) {
					ds.setColor(Color.parseColor("#586b94"));
					ds.setUnderlineText(false); // 去掉下划线
				}
				@Override
				public void onClick(View widget) {
					UrlSchemeProxy.userHome(context).userId(userId).go();
				}
			} ,0,nameSplitLength,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			if(!TextUtils.isEmpty(getReplyName())){
				// The offset skips the name plus the two-character reply word. With name "Tom" and
				// reply name "Ann", the text starts "Tom回复Ann：", the author span covers 0 to 3 and
				// this span covers 5 to 8, opening replyId's page.
				contentSpannable.setSpan(new ClickableSpan() {
					public void updateDrawState(TextPaint ds) {
						ds.setColor(Color.parseColor("#586b94"));
						ds.setUnderlineText(false); // 去掉下划线
					}
					@Override
					public void onClick(View widget) {
						UrlSchemeProxy.userHome(context).userId(replyId).go();
					}
				} ,nameSplitLength+2,nameSplitLength+2+getReplyName().length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			}
		}
		return contentSpannable;
	}

	/**
	 * Parses content as HTML through StrUtil.htmlToSpan, with IconImageGet for images. If
	 * getContentForListSpannable already filled the cache, its name-prefixed text is returned here
	 * instead.
	 */
	public SpannableString getContentSpannable() {
		if(contentSpannable == null){
			Spanned sp = StrUtil.htmlToSpan(getContent(),IconImageGet.instance(), null);
			contentSpannable = new SpannableString(sp);
		}
		return contentSpannable;
	}

	/**
	 * Returns null when there is no reward text. Otherwise parseReward builds it once from the
	 * text and icon, and later calls reuse that result.
	 */
	public CharSequence getRewardSpannable(){
		if(TextUtils.isEmpty(rewardTxt)){
			return null;
		}
		if(rewardSpannable==null){
			rewardSpannable = TextFaceUtil.parseReward(rewardTxt,rewardIcon,16, null);
		}
		return rewardSpannable;
	}
	
	/**
	 * Reads the same field as is_reply().
	 */
	public boolean isReply() {
		return isReply;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public String getContentId() {
		return contentId;
	}

	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	public int getApplaudCount() {
		return applaudCount;
	}

	public void setApplaudCount(int applaudCount) {
		this.applaudCount = applaudCount;
	}

	public boolean isApplaud() {
		return isApplaud;
	}

	public void setApplaud(boolean isApplaud) {
		this.isApplaud = isApplaud;
	}

	public String getCreateTimeStr() {
		return createTimeStr;
	}

	public void setCreateTimeStr(String createTimeStr) {
		this.createTimeStr = createTimeStr;
	}

	public boolean isHot() {
		return hot;
	}

	public void setHot(boolean hot) {
		this.hot = hot;
	}

	public List<Pic> getPic_arr() {
		return pic_arr;
	}

	public void setPic_arr(List<Pic> pic_arr) {
		this.pic_arr = pic_arr;
	}

	public String getReplyInfo() {
		return replyInfo;
	}

	public void setReplyInfo(String replyInfo) {
		this.replyInfo = replyInfo;
	}

	public String getReplyContent() {
		return replyContent;
	}

	public void setReplyContent(String replyContent) {
		this.replyContent = replyContent;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * Identical to getContentSpannable and shares the same cache.
	 */
	public SpannableString getReplyContentSpannable() {
		if(contentSpannable == null){
			Spanned sp = StrUtil.htmlToSpan(getContent(),IconImageGet.instance(), null);
			contentSpannable = new SpannableString(sp);
		}
		return contentSpannable;
	}

	/**
	 * Setting this, including to null, is the only way to make the content getters rebuild.
	 */
	public void setContentSpannable(SpannableString contentSpannable) {
		this.contentSpannable = contentSpannable;
	}

	private List<ReplyItem> reply_item;

	public List<ReplyItem> getReply_item() {
		return reply_item;
	}

	public void setReply_item(List<ReplyItem> reply_item) {
		this.reply_item = reply_item;
	}

	public boolean isDivinity() {
		return isDivinity;
	}

	public void setDivinity(boolean divinity) {
		isDivinity = divinity;
	}

	/**
	 * Nested reply entry with no logic. Its ids are strings, unlike the int ids of the outer
	 * class.
	 */
	public static class ReplyItem{
		private String id;
		private boolean is_reply;
		private String name;
		private String reply_name;
		private String user_id;
		private String reply_id;
		private String content;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public boolean isIs_reply() {
			return is_reply;
		}

		public void setIs_reply(boolean is_reply) {
			this.is_reply = is_reply;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getReply_name() {
			return reply_name;
		}

		public void setReply_name(String reply_name) {
			this.reply_name = reply_name;
		}

		public String getUser_id() {
			return user_id;
		}

		public void setUser_id(String user_id) {
			this.user_id = user_id;
		}

		public String getReply_id() {
			return reply_id;
		}

		public void setReply_id(String reply_id) {
			this.reply_id = reply_id;
		}

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}
	}
}
