/*
 * Holds the server-configured state for one comment bar. That covers prompt and hint text, the
 * URLs and form key/value used to add or cancel a praise, flags for which buttons show, paging
 * numbers, counts, extra comment parameters and red-packet JSON. It extends DataObservable so a
 * bound view can be told to refresh after changes. Every accessor just reads or writes its field
 * with no checks. comment_config is kept as a raw string and parsed into JSON on each call to
 * getCommentConfigJo.
 */
package net.duohuo.magappx.common.comp.comment;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.HashMap;
import java.util.Map;

import net.duohuo.core.dataview.DataObservable;
import net.duohuo.core.util.SafeJsonUtil;

public class CommentInfo extends DataObservable {
   /**
    * These defaults apply until a setter or JSON mapping replaces them.
    */
   public  String commentText = "参与互动";
    public String commentUrl ="";
   public String hint ="输入回复内容";
   public String commentContentKey= "content";
   public String commentPicsKey = "pics";
   /**
    * Public, so the view reads and flips it directly. When true a praise tap posts to
    * applaudCancelUrl, and when false it posts to applaudAddUrl.
    */
   public boolean isApplaud= false;
   public boolean showApplaud = true;//默认显示点赞按钮
   public String applaudAddUrl = "";
   public String applaudCancelUrl = "";
   public String commentApplaudAddUrl = "";//评论点赞地址
   public String commentApplaudCancelUrl = "";//取消评论点赞
   /**
    * Sent as the single parameter of the praise request; the defaults are key content_id with an
    * empty value.
    */
   public String applaudKey = "content_id";
   public String applaudValue = "";
   public String shareUrl="";
   public boolean showShare = true;
   /**
    * Both paging numbers start at 1, and nothing here keeps pageCurrent within pageTotal.
    */
   public int pageCurrent = 1;
   public int pageTotal = 1;
   /**
    * The view hides its comment counter while this is 0.
    */
   private int commentCount;
   /**
    * Controls whether the bar view shows its page icon.
    */
   public boolean showPage = false;
    public String deleteComment;
   /**
    * The getter returns this same map, so callers can change it in place.
    */
   public Map<String,Object> commentExtras =new HashMap<>();
	/**
	 * fastjson maps the JSON key comment_config onto this field.
	 */
	@JSONField(name = "comment_config")
	private String commentConfig;
	/**
	 * Null until set; the view reads has_red_packet from it.
	 */
	public JSONObject redPacket;// 是否有红包
	/**
	 * Null until set; the view reads has_reply_red_packet and comment_prompt from it.
	 */
	public JSONObject replyRedPacket; // 回复红包

	public String getCommentConfig() {
		return commentConfig;
	}

	/**
	 * Parses on every call, so edits to the returned object are not written back to commentConfig.
	 */
	public JSONObject getCommentConfigJo() {
		return SafeJsonUtil.parseJSONObject(commentConfig);
	}

	public void setCommentConfig(String commentConfig) {
		this.commentConfig = commentConfig;
	}

	public JSONObject getRedPacket() {
		return redPacket;
	}

	public void setRedPacket(JSONObject redPacket) {
		this.redPacket = redPacket;
	}

	public JSONObject getReplyRedPacket() {
		return replyRedPacket;
	}

	public void setReplyRedPacket(JSONObject replyRedPacket) {
		this.replyRedPacket = replyRedPacket;
	}

	public String getDeleteComment() {
        return deleteComment;
    }

    public void setDeleteComment(String deleteComment) {
        this.deleteComment = deleteComment;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public Map<String, Object> getCommentExtras() {
        return commentExtras;
    }

    public void setCommentExtras(Map<String, Object> commentExtras) {
        this.commentExtras = commentExtras;
    }

    public String getCommentText() {
        return commentText;
    }

    public void setCommentText(String commentText) {
        this.commentText = commentText;
    }

    public String getCommentUrl() {
        return commentUrl;
    }

    public void setCommentUrl(String commentUrl) {
        this.commentUrl = commentUrl;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getCommentContentKey() {
        return commentContentKey;
    }

    public void setCommentContentKey(String commentContentKey) {
        this.commentContentKey = commentContentKey;
    }

    public String getCommentPicsKey() {
        return commentPicsKey;
    }

    public void setCommentPicsKey(String commentPicsKey) {
        this.commentPicsKey = commentPicsKey;
    }

    public boolean isApplaud() {
        return isApplaud;
    }

    public void setApplaud(boolean applaud) {
        isApplaud = applaud;
    }

    public boolean isShowApplaud() {
        return showApplaud;
    }

    public void setShowApplaud(boolean showApplaud) {
        this.showApplaud = showApplaud;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public boolean isShowShare() {
        return showShare;
    }

    public void setShowShare(boolean showShare) {
        this.showShare = showShare;
    }

    public boolean isShowPage() {
        return showPage;
    }

    public void setShowPage(boolean showPage) {
        this.showPage = showPage;
    }

    public String getApplaudAddUrl() {
        return applaudAddUrl;
    }

    public void setApplaudAddUrl(String applaudAddUrl) {
        this.applaudAddUrl = applaudAddUrl;
    }

    public String getApplaudCancelUrl() {
        return applaudCancelUrl;
    }

    public void setApplaudCancelUrl(String applaudCancelUrl) {
        this.applaudCancelUrl = applaudCancelUrl;
    }

    public String getApplaudKey() {
        return applaudKey;
    }

    public void setApplaudKey(String applaudKey) {
        this.applaudKey = applaudKey;
    }

    public int getPageCurrent() {
        return pageCurrent;
    }

    public void setPageCurrent(int pageCurrent) {
        this.pageCurrent = pageCurrent;
    }

    public int getPageTotal() {
        return pageTotal;
    }

    public void setPageTotal(int pageTotal) {
        this.pageTotal = pageTotal;
    }

    /**
     * A repeated key replaces the earlier value in the shared map.
     */
    public void addCommentExtra(String commentKey, Object commentValue) {
        commentExtras.put(commentKey, commentValue);
    }

    public String getApplaudValue() {
        return applaudValue;
    }

    public void setApplaudValue(String applaudValue) {
        this.applaudValue = applaudValue;
    }

    public String getCommentApplaudAddUrl() {
        return commentApplaudAddUrl;
    }

    public void setCommentApplaudAddUrl(String commentApplaudAddUrl) {
        this.commentApplaudAddUrl = commentApplaudAddUrl;
    }

    public String getCommentApplaudCancelUrl() {
        return commentApplaudCancelUrl;
    }

    public void setCommentApplaudCancelUrl(String commentApplaudCancelUrl) {
        this.commentApplaudCancelUrl = commentApplaudCancelUrl;
    }

    /**
     * No range check; after a successful praise request the view sets this to one more or one less
     * than before.
     */
    public void setApplaudCount(int applaudCount) {
        this.applaudCount = applaudCount;
    }
    public int getApplaudCount(){
        return applaudCount;
    }
    /**
     * Declared last, and like any int field it starts at 0.
     */
    private int applaudCount;


}
