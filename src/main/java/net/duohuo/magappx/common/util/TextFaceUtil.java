/*
 * Turns raw post, comment, chat and notice strings into styled CharSequences for TextViews.
 * Depending on the entry point, it applies HTML conversion, face-code images, coloured or
 * clickable @mentions and #topics#, and leading icons for share, top and digest flags. The static
 * initializer runs first and fills the shared face maps by looking up drawable fields by name
 * through reflection and scaling each bitmap; it also loads the recent-face list and sets the
 * phone pattern. Most parse methods follow one order: build the content (prepending img tags or
 * flag letters), convert it with htmlToSpan, run getFace, run the mention and topic passes, then
 * place icon spans at fixed leading offsets. The class also holds link helpers: no-underline URL
 * spans with a phone action sheet, clipboard protocol checks, Linkify setup and text width.
 */
package net.duohuo.magappx.common.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.ioc.IocContainer;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.span.QMUIAlignMiddleImageSpan;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.ImageUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.ShowTopicIndexActivity;
import net.duohuo.magappx.common.base.IconImageGet;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.model.Topic;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.common.view.span.CenteredImageSpan;
import net.duohuo.magappx.common.view.textview.ITouchableSpan;
import net.duohuo.magappx.main.user.UserHomeActivity;

public class TextFaceUtil {

	public static long lastSpanClickTime;

	/**
	 * Maps each face name to its drawable resource id. It is built as a LinkedHashMap, so
	 * iteration follows load order: recommended faces, then facenames, then names. Only the static
	 * block fills it.
	 */
	public final static HashMap<String, Integer> facesKeyString = new LinkedHashMap<>();

	/**
	 * Holds the same keys mapped to pre-scaled bitmaps, which getFace draws. A name gets an entry
	 * only when its drawable field was found.
	 */
	public final static HashMap<String, Bitmap> facesBitmapString = new LinkedHashMap<>();

	/**
	 * stripUnderlines installs this span in place of each URLSpan. It draws in the given colour,
	 * or #586b94 when the colour is empty, without an underline. A click either offers dial and
	 * copy for phone-like URLs or routes the URL through UrlScheme.
	 */
	public static class URLSpanNoUnderline extends URLSpan implements ITouchableSpan {
		String url;
		String color;

		public URLSpanNoUnderline(String url,String color) {
			super(url);
			this.url = url;
			this.color = color;
		}

		public void updateDrawState(TextPaint ds) {
			// Color.parseColor throws IllegalArgumentException for an unparsable non-empty string,
			// so callers must pass a valid colour such as "#RRGGBB".
			ds.setColor(Color.parseColor(TextUtils.isEmpty(color) ? "#586b94" : color));
			ds.setUnderlineText(false);
		}

		/**
		 * The pressed state is ignored, so this span looks the same whether pressed or not.
		 */
		public void setPressed(boolean isSelected) {
		}

		@Override
		public void onClick(View view) {
			// An Activity is needed to host the sheet or start the next screen; without one the
			// click does nothing.
			Activity activity = Ioc.getCurrentActivity();
			if (activity == null) {
				return;
			}
			//检测是否是号码
			final boolean isPhoneNumber = TextFaceUtil.checkPhoneNumber(url);
			// checkPhoneNumber needs the whole url text to match phoneRegex, for example
			// "010-1234-5678". A url with any other characters goes to UrlScheme instead.
			if (isPhoneNumber) {
				IUtil.hideSoftInput(view);
				ActionSheet actionSheet = new ActionSheet(activity);
				// The inflated row is added as a grey header line showing the number above the two
				// action items.
				View itemView = LayoutInflater.from(activity).inflate(R.layout.action_sheet_item, null);
				TextView name = itemView.findViewById(R.id.name);
				name.setTextColor(ContextCompat.getColor(activity, R.color.grey_light));
				name.setText(url + " 可能是一个电话号码，你可以");
				actionSheet.addItemView(itemView);
				actionSheet.setItems(new String[]{"呼叫", "复制号码"});
				actionSheet.show(activity);
				actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
					@Override
					public void onAction(Integer param) {
						// Action 1 matches the first item, "呼叫". It uses ACTION_DIAL, which only
						// opens the dialer with the number filled in and needs no call permission.
						// Action 2 matches "复制号码" and copies the raw url text.
						if (param == 1) {
							Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + url));
							activity.startActivity(intent);
						} else if (param == 2) {
							ClipboardManager cm = (ClipboardManager) activity
									.getSystemService(Context.CLIPBOARD_SERVICE);
							ClipData clip = ClipData.newPlainText(null, url);
							cm.setPrimaryClip(clip);
							Toast.makeText(activity, "内容已复制到剪贴板", Toast.LENGTH_SHORT).show();
						}
					}
				});
			} else {
				UrlScheme.toUrl(activity, url);
			}
		}

	}

	//增加小表情
	public final static String[] facenames = {"爱你", "奸笑", "鼓掌", "沮丧", "拜拜", "悲伤", "调皮", "鄙视", "闭嘴", "恶心", "馋嘴",
			"抱抱", "吃惊", "打哈欠", "打脸", "惊讶", "打头", "憨笑", "害羞", "汗", "口罩", "微笑", "糗", "哼", "色", "挤眼", "可爱", "可怜", "得意", "困",
			"懒得理你", "大哭", "暴怒", "怒骂", "钱", "亲亲", "傻眼", "生病", "失望", "糗大了", "睡着了", "思考", "太开心", "偷笑", "吐", "抠鼻孔", "委屈", "笑哭", "大笑",
			"嘘", "阴险", "疑问", "右哼哼", "左哼哼", "晕", "抓狂", "男孩儿", "女孩儿", "围观", "奥特曼", "狗狗", "喵", "神兽", "兔子", "熊猫", "猪头", "不要", "赞",
			"哈哈", "来啊", "OK", "弱", "握手", "耶", "牛", "作揖", "防毒面具", "肥皂", "旅行", "炸弹", "玫瑰", "礼品", "蛋糕", "给力", "囧", "萌", "神马", "V5", "双喜",
			"毛线", "飞机", "干杯"
	};

	/**
	 * These tag names are loaded after the faces from face_095 onward. They are scaled to 30x17 dp
	 * instead of the 20 dp square used for faces.
	 */
	public final static String[] names = {"精华", "加亮", "热门"};

	//增加最近使用7个表情
	public final static LinkedList<String> recentFaceNames = new LinkedList<>();

	/**
	 * Maps each display name to its drawable field name. These faces load first, so they lead the
	 * iteration order of both face maps.
	 */
	public static final LinkedHashMap<String, String> faceRecommendMap = new LinkedHashMap<String, String>() {
		{
			put("嘿哈", "face_heiha");
			put("捂脸", "face_wulian");
			put("机智", "face_jizhi");
			put("皱眉", "face_zhoumei");
			put("吃瓜", "face_chigua");
			put("加油", "face_jiayou");
			put("天呐", "face_tianna");
			put("Umm", "face_umm");
			put("社会人", "face_shehuiren");
			put("旺柴", "face_wangchai");
			put("好的", "face_ok");
			put("哇", "face_wa");
			put("翻白眼", "face_fanbaiyan");
			put("666", "face_666");
			put("让我看看", "face_kankan");
			put("叹气", "face_tanqi");
			put("苦涩", "face_kuse");
			put("裂开", "face_liekai");

		}
	};

	/**
	 * Set once at the end of the static block. addLinks and checkPhoneNumber compile it again on
	 * each call.
	 */
	private static String phoneRegex;

	/**
	 * position indexes facenames only, so recommended faces and tags can't be reached here.
	 * Positions at or past the end of the array give 0.
	 */
	public static int getFaceAt(int position) {
		if (position >= TextFaceUtil.facenames.length) {
			return 0;
		}
		return TextFaceUtil.facesKeyString.get(TextFaceUtil.facenames[position]);
	}

	/**
	 * Unlike getFaceAt(int), there is no range check, so an index outside facenames throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static String getFaceName(int position) {
		return TextFaceUtil.facenames[position];
	}

	/**
	 * For an unknown name, get returns null and unboxing throws NullPointerException. That
	 * exception is caught, so the result is 0.
	 */
	public static int getFaceAt(String faceName) {
		try {
			return TextFaceUtil.facesKeyString.get(faceName);
		} catch (Exception e) {

		}
		return 0;
	}

	/**
	 * Finds each {:name:} code and covers the whole code with that face's bitmap. For example, in
	 * "hi{:微笑:}" group(1) is "微笑" and the span runs from 2 to 8. The pattern runs over span
	 * itself, so offsets fit the text after any HTML conversion. Codes whose name has no bitmap
	 * stay as plain text.
	 */
	public static SpannableString getFace(SpannableString span, CharSequence text) {
		Context context = IocContainer.getShare().getApplicationContext();
		// The name may not contain ':' or square brackets, so "{:a:b:}" is not matched as one
		// code.
		String regex = "\\{:([^:\\[\\]]+):\\}";
		Pattern mPattern = Pattern.compile(regex);
		Matcher mmMatcher = mPattern.matcher(span);
		while (mmMatcher.find()) {
			String mm_key = mmMatcher.group(1);
			Bitmap facebig = TextFaceUtil.facesBitmapString.get(mm_key);
			if (facebig != null) {
				CenteredImageSpan rowSpan = new CenteredImageSpan(context, facebig);
				if (mmMatcher.end() <= span.length()) {
					span.setSpan(rowSpan, mmMatcher.start(), mmMatcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
		}
		return span;
	}

	/**
	 * Resolves to the List<Topic> overload with null: HTML conversion, faces and @ colouring, but
	 * no topic links.
	 */
	public static CharSequence parseFaceLink(String text) {
		return parseFaceLink(text, null);
	}

	/**
	 * Applies HTML conversion and faces only, with no mention or topic pass.
	 */
	public static CharSequence parseFace(String text) {
		if (TextUtils.isEmpty(text)) {
			return "";
		}
		SpannableString spannableString = SpannableString.valueOf(htmlToSpan(text, IconImageGet.instance(), null));
		getFace(spannableString, text);
		return spannableString;
	}
	/**
	 * 聊天专用
	 * 实现表情功能
	 */
	public static CharSequence chatParseFaceLink(String text) {
		// Chat text skips HTML conversion, so tags and entities stay as typed and only face codes
		// become images.
		if (TextUtils.isEmpty(text)) {
			return "";
		}
		SpannableString spannableString = SpannableString.valueOf(text);
		getFace(spannableString, text);
		return spannableString;
	}

	/**
	 * 实现表情功能
	 */
	public static CharSequence parseFaceLink(String text, boolean withClick) {
		return parseFaceLink(text, null, withClick);
	}

	/**
	 * 实现表情功能
	 */
	public static CharSequence parseFaceLink(String text, List<Topic> topics, boolean withClick) {
		// When withClick is true, mentions open the user's home. When topics is given, #name#
		// spans look the name up in that list on click. Empty or null input returns "" rather than
		// a SpannableString.
		if (TextUtils.isEmpty(text)) {
			return "";
		}
		SpannableString spannableString = SpannableString.valueOf(htmlToSpan(text, IconImageGet.instance(), null));
		getFace(spannableString, text);
		if (withClick) {
			getClickAt(spannableString, text);
		}
		if (topics != null) {
			getTopic(spannableString, text, topics);
		}
		return spannableString;
	}

	/**
	 * 实现表情功能
	 */
	public static CharSequence parseFaceLink(String text, List<Topic> topics) {
		if (TextUtils.isEmpty(text)) {
			return "";
		}
		// In this variant mentions are coloured through getSpanAt but not clickable.
		SpannableString spannableString = SpannableString.valueOf(htmlToSpan(text, IconImageGet.instance(), null));
		getFace(spannableString, text);
		getSpanAt(spannableString, text);
		if (topics != null) {
			getTopic(spannableString, text, topics);
		}
		return spannableString;
	}

	/**
	 * 对文本进行表情解析
	 */
	public static CharSequence parseImgFaceLink(String text) {
		if (TextUtils.isEmpty(text)) {
			return "";
		}
		// Exceptions from the face or mention pass are dropped. The result keeps whatever spans
		// were applied before the failure.
		SpannableString spannableString = SpannableString.valueOf(htmlToSpan(text, IconImageGet.instance(), null));
		try {
			getFace(spannableString, text);
			getClickAt(spannableString, text);
		} catch (Exception e) {

		}
		return spannableString;
	}

	public static CharSequence parseTopicLink(String text) {
		if (TextUtils.isEmpty(text)) {
			return SpannableString.valueOf("");
		}
		// Newlines become <br/> first because Html.fromHtml would otherwise fold them into spaces.
		// This path uses getClickableHtml, which passes no image getter, unlike htmlToSpan.
		String _text = text.replace("\n", "<br/>");
		SpannableString spannableString = SpannableString.valueOf(getClickableHtml(_text));
		getFace(spannableString, text);
		getSpanAt(spannableString, text);
		getSpanTopic(spannableString, text);
		return spannableString;
	}

	public static CharSequence parseTopicLink(CharSequence text) {
		if (TextUtils.isEmpty(text)) {
			return SpannableString.valueOf("");
		}
		// SpannableString.valueOf returns the same object when text is already a SpannableString,
		// so the caller's instance receives the spans.
		SpannableString spannableString = SpannableString.valueOf(text);
		getFace(spannableString, text);
		getSpanAt(spannableString, text);
		getSpanTopic(spannableString, text);
		return spannableString;
	}

	public static CharSequence parseTopicLink(String text, List<String> replyImages) {
		StringBuilder sb = new StringBuilder();
		// Each image url becomes an <img> tag placed ahead of the text, so the image getter's
		// drawables come before the words.
		for (int i = 0; i < replyImages.size(); i++) {
			sb.append("<img src=\"").append(replyImages.get(i)).append("\"/>");
		}
		sb.append(text);
		String content = sb.toString();
		if (TextUtils.isEmpty(content)) {
			return SpannableString.valueOf("");
		}
		SpannableString spannableString = SpannableString.valueOf(htmlToSpan(content, IconImageGet.instance(), null));
		getFace(spannableString, content);
		getSpanAt(spannableString, content);
		getSpanTopic(spannableString, content);
		return spannableString;
	}

	public static CharSequence parseTopicAndTopLink(String text, int isdigest, int istop) {
		if (TextUtils.isEmpty(text)) {
			return SpannableString.valueOf("");
		}
		// Each flag adds one leading character that getTopAndDigest then covers with an icon. With
		// both flags set the text becomes "NA" + text, with the top icon on index 0 and the digest
		// icon on index 1.
		if (isdigest == 1) {
			text = "A" + text;
		}
		if (istop == 1) {
			text = "N" + text;
		}
		SpannableString spannableString = SpannableString.valueOf(text);
		getFace(spannableString, text);
		getSpanAt(spannableString, text);
		getTopAndDigest(spannableString, text, isdigest, istop);
		getSpanTopic(spannableString, text);
		return spannableString;
	}

	public static CharSequence parseTopicAndTopLink(String text, int isdigest, int istop, List<String> replyImages) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < replyImages.size(); i++) {
			sb.append("<img src=\"").append(replyImages.get(i)).append("\"/>");
		}
		sb.append(text);
		String content = sb.toString();
		if (TextUtils.isEmpty(content)) {
			return SpannableString.valueOf("");
		}
		// The letters go in front of the img tags, so after HTML conversion the flag characters
		// still sit at the first indexes and the images follow them.
		if (isdigest == 1) {
			content = "A" + content;
		}
		if (istop == 1) {
			content = "N" + content;
		}
		SpannableString spannableString = SpannableString.valueOf(htmlToSpan(content, IconImageGet.instance(), null));
		getFace(spannableString, content);
		getSpanAt(spannableString, content);
		getTopAndDigest(spannableString, content, isdigest, istop);
		getSpanTopic(spannableString, content);
		return spannableString;
	}


	/**
	 * Plain text with faces only: no HTML conversion, mentions or topics.
	 */
	public static CharSequence parseNoticeLink(String text) {
		if (TextUtils.isEmpty(text)) {
			return SpannableString.valueOf("");
		}
		SpannableString spannableString = SpannableString.valueOf(text);
		getFace(spannableString, text);
		return spannableString;
	}

	public static CharSequence parseNoticeLink(String text, List<String> replyImages) {
		StringBuilder sb = new StringBuilder();
		if (replyImages != null && replyImages.size() > 0) {
			for (int i = 0; i < replyImages.size(); i++) {
				sb.append("<img src=\"").append(replyImages.get(i)).append("\"/>");
			}
		}
		sb.append(text);
		String content = sb.toString();
		if (TextUtils.isEmpty(content)) {
			return SpannableString.valueOf("");
		}
		SpannableString spannableString = SpannableString.valueOf(htmlToSpan(content, IconImageGet.instance(), null));
		getFace(spannableString, content);
		return spannableString;
	}

	public static CharSequence parseNoticeLink(String text, List<String> replyImages, int size) {
		StringBuilder sb = new StringBuilder();
		if (replyImages != null && replyImages.size() > 0) {
			for (int i = 0; i < replyImages.size(); i++) {
				sb.append("<img src=\"").append(replyImages.get(i)).append("\"/>");
			}
		}
		sb.append(text);
		String content = sb.toString();
		if (TextUtils.isEmpty(content)) {
			return SpannableString.valueOf("");
		}
		// Same as the two-argument form, except the image getter gets size through setSize before
		// conversion.
		SpannableString spannableString = SpannableString.valueOf(htmlToSpan(content, IconImageGet.instance().setSize(size), null));
		getFace(spannableString, content);
		return spannableString;
	}

	public static CharSequence parseNoticeLink(String text, List<String> replyImages, int size, IconImageGet.OnFaceDownloaded onFaceDownloaded) {
		StringBuilder sb = new StringBuilder();
		if (replyImages != null && replyImages.size() > 0) {
			for (int i = 0; i < replyImages.size(); i++) {
				sb.append("<img src=\"").append(replyImages.get(i)).append("\"/>");
			}
		}
		sb.append(text);
		String content = sb.toString();
		if (TextUtils.isEmpty(content)) {
			return SpannableString.valueOf("");
		}
		// Same as the size variant, except the image getter is obtained with onFaceDownloaded
		// passed to IconImageGet.instance.
		SpannableString spannableString = SpannableString.valueOf(htmlToSpan(content, IconImageGet.instance(onFaceDownloaded).setSize(size), null));
		getFace(spannableString, content);
		return spannableString;
	}


	public static CharSequence parseTopicDigestAndTop(String text, List<Topic> topics, int isTop, int isDigest) {
		// The null colour resolves to the six-argument form with isShare -1, so no share icon is
		// drawn and topic links use the default colour.
		return parseTopicDigestAndTop(text, topics, isTop, isDigest, (String) null);
	}

	public static CharSequence parseTopicDigestAndTop(String text, List<Topic> topics, int isTop, int isDigest, int isShare) {
		return parseTopicDigestAndTop(text, topics, isTop, isDigest, isShare, null);
	}

	/**
	 * Unlike the six-argument form, there is no empty check, and the flag letters are placed in
	 * front of the img tags.
	 */
	public static CharSequence parseTopicDigestAndTop(String text, List<Topic> topics, int istop, int isdigest, List<String> replyImages) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < replyImages.size(); i++) {
			sb.append("<img src=\"").append(replyImages.get(i)).append("\"/>");
		}
		sb.append(text);

		String content = sb.toString();

		if (isdigest == 1) {
			content = "A" + content;
		}
		if (istop == 1) {
			content = "N" + content;
		}

		SpannableString spannableString = SpannableString.valueOf(htmlToSpan(content, IconImageGet.instance(), null));
		getFace(spannableString, content);
		getTopAndDigest(spannableString, content, istop, isdigest, -1);
		if (topics != null) {
			getTopic(spannableString, content, topics, null);
		}
		getClickAt(spannableString, content);
		return spannableString;
	}

	/**
	 * Converts newlines to <br/>, runs Html.fromHtml, then swaps each ImageSpan for a
	 * QMUIAlignMiddleImageSpan on the same range and lays a clickable span over each URLSpan.
	 * Those edits happen only when the result is a SpannableStringBuilder, since setSpan and
	 * removeSpan need a mutable type; otherwise the Spanned is returned unchanged. Null or empty
	 * input converts "".
	 */
	public static Spanned htmlToSpan(String plain, Html.ImageGetter imageGetter, Html.TagHandler tagHandler) {
		Spanned p = Html
				.fromHtml(TextUtils.isEmpty(plain) ? "" : plain.replace("\n", "<br/>"), imageGetter, tagHandler);
		if (p instanceof SpannableStringBuilder) {
			int len = p.length();
			// getSpans returns an array snapshot, so removing the old span inside the loop doesn't
			// disturb the iteration.
			ImageSpan[] imageSpans = p.getSpans(0, len, ImageSpan.class);
			for (ImageSpan span : imageSpans) {
				int start = p.getSpanStart(span);
				int end = p.getSpanEnd(span);
				Drawable d = span.getDrawable();
				QMUIAlignMiddleImageSpan sp = new QMUIAlignMiddleImageSpan(d, -100);
				((SpannableStringBuilder) p).setSpan(sp, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
				((SpannableStringBuilder) p).removeSpan(span);
			}
			// setLinkClickable leaves the URLSpan in place and adds a ClickableSpan over the same
			// range. With no current Activity it adds nothing.
			URLSpan[] urls = p.getSpans(0, p.length(), URLSpan.class);
			for (URLSpan url : urls) {
				setLinkClickable((SpannableStringBuilder) p, url);
			}

		}
		return p;
	}

	public static CharSequence parseTopicDigestAndTop(String text, List<Topic> topics, int isTop, int isDigest, String Color) {
		return parseTopicDigestAndTop(text, topics, isTop, isDigest, -1, Color);
	}

	public static CharSequence parseTopicDigestAndTop(String text, int isTop, int isDigest) {
		return parseTopicDigestAndTop(text, null, isTop, isDigest);
	}

	public static CharSequence parseTopicDigestAndTop(String text, List<Topic> topics, int isTop, int isDigest, int isShare, String Color) {
		// Empty text returns "" before any prefix is added. Letters are prepended in digest, top,
		// share order, so all three flags give "TNA" + text. That lines up with getTopAndDigest
		// drawing share, top and digest at indexes 0, 1 and 2.
		if (TextUtils.isEmpty(text)) {
			return "";
		}
		String content = text;
		if (isDigest == 1) {
			content = "A" + text;
		}
		if (isTop == 1) {
			content = "N" + content;
		}
		if (isShare == 1) {
			content = "T" + content;
		}

		SpannableString spannableString = SpannableString.valueOf(htmlToSpan(content, IconImageGet.instance(), null));
		getFace(spannableString, content);
		getTopAndDigest(spannableString, content, isTop, isDigest, isShare);
		if (topics != null) {
			getTopic(spannableString, content, topics, Color);
		}
		getClickAt(spannableString, content);
		return spannableString;
	}

	/**
	 * No HTML conversion and no flags. As in parseTopicLink(CharSequence), a SpannableString
	 * argument is itself modified.
	 */
	public static CharSequence getTagsTopicDigest(CharSequence text, List<Topic> topics) {
		SpannableString spannableString = SpannableString.valueOf(text);
		getFace(spannableString, text);
		if (topics != null) {
			getTopic(spannableString, text, topics, null);
		}
		getClickAt(spannableString, text);
		return spannableString;
	}

	private static void getTopAndDigest(SpannableString spannableString, String content, int isDigest, int isTop) {
		getTopAndDigest(spannableString, content, isDigest, isTop, -1);
	}


	/**
	 * 精华和置顶的图标
	 */
	private static void getTopAndDigest(SpannableString spannableString, String content, int isDigest, int isTop, int isShare) {
		// tmp tracks the next free index, and each set flag takes one character in share, top,
		// digest order. For example, isShare=0, isTop=1 and isDigest=1 put top on [0,1) and digest
		// on [1,2). Callers must prepend one character per set flag in that same order, or an icon
		// covers real text.
		int tmp = 0;
		if (isShare == 1) {
			setImageSpan(spannableString, R.drawable.content_share_icon_red, tmp, tmp + 1);
			tmp = tmp + 1;
		}
		if (isTop == 1) {
			setImageSpan(spannableString, R.drawable.tag_top, tmp, tmp + 1);
			tmp = tmp + 1;
		}
		if (isDigest == 1) {
			setImageSpan(spannableString, R.drawable.tag_elite, tmp, tmp + 1);
		}
	}

	/**
	 * The image tag is followed by a space so the icon stands apart from the text. No face or
	 * mention pass runs.
	 */
	public static SpannableString parseReward(String targetText, String image, int size, IconImageGet.OnFaceDownloaded onFaceDownloaded) {
		StringBuilder sb = new StringBuilder();
		if (!TextUtils.isEmpty(image)) {
			sb.append("<img src=\"").append(image).append("\"/>").append(" ");
		}
		sb.append(targetText);
		String content = sb.toString();
		if (TextUtils.isEmpty(content)) {
			return SpannableString.valueOf("");
		}
		SpannableString spannableString = SpannableString.valueOf(htmlToSpan(content, IconImageGet.instance(onFaceDownloaded).setSize(size), null));
		return spannableString;
	}

	/**
	 * The drawable is turned into a bitmap and zoomed to a 20 dp square. Empty strings are
	 * skipped. end must lie within the text, or setSpan throws IndexOutOfBoundsException.
	 */
	public static void setImageSpan(SpannableString spannableString, int resid, int start, int end) {

		Drawable d = ContextCompat.getDrawable(Ioc.getApplicationContext(), resid);
		Bitmap facebig = ImageUtil.drawableToBitmap(d);
		Bitmap facezo = ImageUtil.zoomBitmap(facebig, IUtil.dip2px(Ioc.getApplicationContext(), 20), IUtil.dip2px(Ioc.getApplicationContext(), 20));
		CenteredImageSpan rowSpan = new CenteredImageSpan(Ioc.getApplicationContext(), facezo);

		if (spannableString.length() > 0) {
			spannableString.setSpan(rowSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
	}


	/**
	 * 把蓝色话题着色出来
	 */
	public static SpannableString getSpanTopic(SpannableString spannableString, CharSequence text) {
		// The reluctant .*? pairs hash signs left to right, so "#a# x #b#" gets two spans, "#a#"
		// and "#b#", with the hashes included. This pass colours only and adds no click handler.
		String regex = "\\#(.*?)\\#";
		Pattern mPattern = Pattern.compile(regex);
		Matcher mmMatcher = mPattern.matcher(spannableString);
		while (mmMatcher.find()) {
			String topicName = mmMatcher.group(1);
			ForegroundColorSpan rowSpan = new ForegroundColorSpan(Color.parseColor("#586b94"));
			if (mmMatcher.end() <= spannableString.length()) {
				spannableString.setSpan(rowSpan, mmMatcher.start(), mmMatcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return spannableString;
	}

	/**
	 * Uses the same pattern as the topic passes. Matches don't overlap, so "#a#b#" counts 1.
	 */
	public static int getMatchTopicCount(String text) {
		int count = 0;
		String regex = "\\#(.*?)\\#";
		Pattern mPattern = Pattern.compile(regex);
		Matcher mmMatcher = mPattern.matcher(text);
		while (mmMatcher.find()) {
			count++;
		}
		return count;
	}

	/**
	 * 话题可点击
	 */
	private static void getTopic(SpannableString spannableString, CharSequence text, List<Topic> topics, String color) {
		// Each #name# gets a ClickableSpan. On click it searches topics for the first exact name
		// match and opens ShowTopicIndexActivity with that topic's id as the string extra
		// "topicId"; with no match it shows a toast. The list is read at click time, so later
		// changes to it are seen.
		String regex = "\\#(.*?)\\#";
		Pattern mPattern = Pattern.compile(regex);
		Matcher mmMatcher = mPattern.matcher(spannableString);
		while (mmMatcher.find()) {
			String topicName = mmMatcher.group(1);
			ClickableSpan rowSpan = new ClickableSpan() {
				@Override
				public void updateDrawState(TextPaint ds) {
					ds.setColor(Color.parseColor(TextUtils.isEmpty(color) ? "#586b94" : color));
					ds.setUnderlineText(false);
				}

				@Override
				public void onClick(View view) {
					for (Topic topic : topics) {
						if (topic.getName().equals(topicName)) {
							Context ctx = Ioc.getCurrentActivity();
							Intent intent = new Intent();
							// Starting an Activity from a non-Activity context requires
							// FLAG_ACTIVITY_NEW_TASK, so the application-context fallback adds it.
							if (ctx == null) {
								ctx = Ioc.getApplicationContext();
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							}
							intent.setClass(ctx, ShowTopicIndexActivity.class);
							intent.putExtra("topicId", topic.getId() + "");
							ctx.startActivity(intent);
							return;
						}
					}
					Ioc.get(IDialog.class).showToastShort(Ioc.getCurrentContext(), "话题不存在");
				}
			};
			if (mmMatcher.end() <= spannableString.length()) {
				spannableString.setSpan(rowSpan, mmMatcher.start(), mmMatcher.end(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			}
		}
	}

	public static void getTopic(SpannableString spannableString, CharSequence text, List<Topic> topics) {
		getTopic(spannableString, text, topics, null);
	}

	/**
	 * 寻找中艾特人 给艾特颜色
	 */
	public static SpannableString getSpanAt(SpannableString spannableString, CharSequence text) {
		// Matches '@', then one or more characters other than the full-width colon, newline or
		// whitespace, then one whitespace character. "@tom hi" colours "@tom " on [0,5), while a
		// mention at the very end with no trailing whitespace stays uncoloured.
		String regex = "@([^：\\n\\s]+)\\s";
		Pattern mPattern = Pattern.compile(regex);
		Matcher mmMatcher = mPattern.matcher(spannableString);
		while (mmMatcher.find()) {
			ForegroundColorSpan rowSpan = new ForegroundColorSpan(Color.parseColor("#586b94"));
			if (mmMatcher.end() <= spannableString.length()) {
				spannableString.setSpan(rowSpan, mmMatcher.start(), mmMatcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return spannableString;
	}

	/**
	 * 让艾特 可以进入他人中心
	 */
	private static void getClickAt(SpannableString spannableString, CharSequence text) {
		// Uses the same mention pattern as getSpanAt, so the same ranges qualify, but each gets a
		// click handler that opens UserHomeActivity with the captured name as "username".
		String regex = "@([^：\\n\\s]+)\\s";
		Pattern mPattern = Pattern.compile(regex);
		Matcher mmMatcher = mPattern.matcher(spannableString);
		while (mmMatcher.find()) {
			String userName = mmMatcher.group(1);
			ClickableSpan rowSpan = new ClickableSpan() {
				@Override
				public void updateDrawState(TextPaint ds) {
					ds.setColor(Color.parseColor("#586b94"));
					ds.setUnderlineText(false);
				}

				@Override
				public void onClick(View view) {
					if (TextUtils.isEmpty(userName)) {
						Ioc.get(IDialog.class).showToastShort(Ioc.getCurrentContext(), "用户不存在");
					} else {
						Context ctx = Ioc.getCurrentActivity();
						Intent intent = new Intent();
						if (ctx == null) {
							ctx = Ioc.getApplicationContext();
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						}
						intent.setClass(ctx, UserHomeActivity.class);
						intent.putExtra("username", userName);
						ctx.startActivity(intent);
					}

				}
			};
			if (mmMatcher.end() <= spannableString.length()) {
				// end() - 1 drops the trailing whitespace from the clickable range, so "@tom hi"
				// becomes clickable on [0,4).
				spannableString.setSpan(rowSpan, mmMatcher.start(), mmMatcher.end() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			}
		}
	}


	/**
	 * Only text starting with "C " is changed: the 'C' at index 0 is covered by a 14 dp comment
	 * icon. Any other text comes back as an unstyled SpannableString.
	 */
	public static SpannableString parseCommentHint(String text) {
		SpannableString ss = SpannableString.valueOf(text);
		if (!TextUtils.isEmpty(text) && text.startsWith("C ")) {

			Bitmap b = ImageUtil.drawableToBitmap(
					Ioc.getApplicationContext().getResources().getDrawable(R.drawable.icon_comment));
			b = ImageUtil.zoomBitmap(b, IUtil.dip2px(Ioc.getApplicationContext(), 14),
					IUtil.dip2px(Ioc.getApplicationContext(), 14));
			CenteredImageSpan rspan = new CenteredImageSpan(Ioc.getApplicationContext(), b);
			ss.setSpan(rspan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		return ss;
	}

	/**
	 * The new span copies the URLSpan's start, end and flags, so it covers exactly the link text.
	 * On click it re-reads the URL and routes it through UrlScheme with the Activity captured when
	 * the span was built.
	 */
	public static void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder, final URLSpan urlSpan) {
		Activity activity = Ioc.getCurrentActivity();
		if (activity == null) {
			return;
		}
		final Context context = activity;
		int start = clickableHtmlBuilder.getSpanStart(urlSpan);
		int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
		int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
		ClickableSpan clickableSpan = new ClickableSpan() {
			public void onClick(View view) {
				String url = urlSpan.getURL();
				UrlScheme.toUrl(context, url);
			}

			public void updateDrawState(TextPaint ds) {
				ds.setColor(Color.parseColor("#586b94"));
				ds.setUnderlineText(false);
			}
		};
		clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
	}

	public static CharSequence getClickableHtml(String html) {
		Spanned spannedHtml = fromHtmlToSpanned(html);
		SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
		// Any exception while adding spans is swallowed, so the builder is returned with whatever
		// links were made before it.
		try {
			URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
			for (final URLSpan span : urls) {
				setLinkClickable(clickableHtmlBuilder, span);
			}
		} catch (Exception e) {
		}
		return clickableHtmlBuilder;

	}

	/**
	 * html转成spanned
	 */
	public static Spanned fromHtmlToSpanned(String html) {
		String htmlText = html == null ? "" : html;
		// On API 24 and above, FROM_HTML_MODE_LEGACY keeps the older one-argument behaviour; below
		// 24 only the one-argument overload exists. Null input becomes "".
		Spanned text = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(htmlText);
		return text;
	}

	/**
	 * 一个Str中取出需要的url模块
	 */
	public static List<String> getSubUtil(String str, String regex) {
		// Returns group(1) of every match, in order, and never returns null. The regex must have a
		// capture group or group(1) throws. For example, "##magABCmag##" with "##mag(.*?)mag##"
		// gives ["ABC"].
		List<String> rs = new ArrayList<>();
		Matcher mPattern = Pattern.compile(regex).matcher(str);
		while (mPattern.find()) {
			rs.add(mPattern.group(1));
		}
		return rs;
	}

	/**
	 * 检测剪切板内有无特殊字符，有的话协议跳转
	 */
	public static void clipboardCheck(Context context) {
		try {
			ClipboardManager cm = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
			ClipData data = cm.getPrimaryClip();
			if (data != null && data.getItemCount() > 0) {
				//获取已经复制的字符串
				String clip = data.getItemAt(0).getText().toString();
				if (!TextUtils.isEmpty(clip)) {
					// A non-empty captured value goes to the current MagBaseActivity's
					// openPopwindow, and the clipboard is not cleared on this path. If the current
					// activity isn't a MagBaseActivity, the cast throws and the outer catch ends
					// the check.
					if (getSubUtil(clip, "##mag(.*?)mag##") != null && getSubUtil(clip, "##mag(.*?)mag##").size() > 0) {
						if (!TextUtils.isEmpty(getSubUtil(clip, "##mag(.*?)mag##").get(0))) {
							((MagBaseActivity) Ioc.getCurrentActivity()).getActivity().openPopwindow(getSubUtil(clip, "##mag(.*?)mag##").get(0));
						}
					} else {
						//解码URL
						String url = URLDecoder.decode(clip, "UTF-8");
						// A malformed % sequence makes URLDecoder.decode throw
						// IllegalArgumentException, which the outer catch absorbs.
						if (url.startsWith(UrlScheme.appcode + "://")) {
							//判断是否是自己的链接
							UrlScheme.toUrl(Ioc.getCurrentActivity(), url);
							//清空剪切板
							cm.setPrimaryClip(ClipData.newPlainText((CharSequence) null, ""));

						} else {
							// Text without a_k_protocol leaves the clipboard untouched.
							if (url.indexOf("a_k_protocol") == -1) {
								return;
							}
							try {
								// Without asyn_ask, "ACT&a_k_protocol=CODE" splits into ["ACT",
								// "CODE"]. ACT is opened only when CODE equals UrlScheme.appcode,
								// but the clipboard is cleared either way.
								if (url.indexOf("&asyn_ask=") == -1) {
									String[] u2 = url.split("&a_k_protocol=");
									if (u2.length > 1 && u2[1].equals(UrlScheme.appcode)) {
										String action = u2[0];
										UrlScheme.toUrl(Ioc.getCurrentActivity(), action);
									}
									//清空剪切板
									cm.setPrimaryClip(ClipData.newPlainText((CharSequence) null, ""));
								} else {
									// With asyn_ask, the code must be followed by '&', as in
									// "ACT&a_k_protocol=CODE&asyn_ask=ASK". If that pattern finds
									// no match, get(0) throws and the catch below clears the
									// clipboard. When CODE matches, "ACT" is opened and "ASK" is
									// fetched by a GET with no progress shown and the result
									// ignored. When CODE doesn't match, nothing happens and the
									// clipboard keeps its text.
									if (getSubUtil(url, "a_k_protocol=(.*?)&").get(0).equals(UrlScheme.appcode)) {
										String[] u1 = url.split("asyn_ask=");
										String[] u2 = url.split("&a_k_protocol=");
										if (u2.length > 1 && !TextUtils.isEmpty(u2[0])) {
											String action = u2[0];
											UrlScheme.toUrl(Ioc.getCurrentActivity(), action);
										}
										if (u1.length > 1 && !TextUtils.isEmpty(u1[1])) {
											String ask = u1[1];
											Net net = Net.url(ask);
											net.showProgress(false);
											net.get(new Task<Result>() {
												@Override
												public void onResult(Result r) {

												}
											});
										}
										//清空剪切板
										cm.setPrimaryClip(ClipData.newPlainText((CharSequence) null, ""));
									}
								}
							} catch (Exception e) {
								//清空剪切板
								cm.setPrimaryClip(ClipData.newPlainText((CharSequence) null, ""));
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.getMessage();
		}
	}

	/**
	 * The mask form of Linkify.addLinks removes existing URLSpans before adding web links, so the
	 * phone pass must come second or its links would be lost.
	 */
	public static void addLinks(TextView text) {
		Linkify.addLinks(text, Linkify.WEB_URLS);
		Linkify.addLinks(text, Pattern.compile(phoneRegex), null);
	}

	/**
	 * The whole string must match phoneRegex. "12345678901" matches through the 5-to-20-digit
	 * branch and "010-1234-5678" through the grouped branch, while "1234" is too short for either.
	 */
	public static boolean checkPhoneNumber(String ssoNumber) {
		if (TextUtils.isEmpty(ssoNumber)) {
			return false;
		}
		Pattern pattern = Pattern.compile(phoneRegex);
		Matcher matcher = pattern.matcher(ssoNumber);
		return matcher.matches();
	}

	public static void stripUnderlines(final TextView textView) {
		stripUnderlines(textView, null);
	}

	/**
	 * The text is copied into a new SpannableString and each URLSpan is replaced on the same range
	 * by a URLSpanNoUnderline with flags 0. A null colour falls back to the default. An exception
	 * before setText leaves the view as it was.
	 */
	public static void stripUnderlines(final TextView textView, final String color) {
		try {
			Spannable s = new SpannableString(textView.getText());
			URLSpan[] spans = s.getSpans(0, s.length(), URLSpan.class);
			for (URLSpan span : spans) {
				int start = s.getSpanStart(span);
				int end = s.getSpanEnd(span);
				s.removeSpan(span);
				span = new URLSpanNoUnderline(span.getURL(), color);
				s.setSpan(span, start, end, 0);
			}
			textView.setText(s);
		} catch (Exception e) {

		}
	}

	/**
	 * 给字符串中所有的网址前后加a标签
	 */
	public static String addALabel(String content) {
		// Null input returns "". The case-insensitive pattern takes http or https, a host of
		// letters, digits, dots and hyphens, an optional :port and an optional path of the listed
		// characters. Each match becomes <a href='$1'>$1</a>. The (?<!') lookbehind skips a URL
		// directly after a single quote, such as the value of an existing href='…'.
		if (content == null) {
			return "";
		}
		String str = content
				.replaceAll("(?is)(?<!')(http[s]{0,1}://[a-zA-Z0-9\\.\\-]+(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)",
						"<a href='$1'>$1</a>");
		if (!TextUtils.isEmpty(str)) {
			return str;
		} else {
			return "";
		}

	}

	public static String removeALabel(String content) {

		return content;

	}

	/**
	 * Sums each character's width rounded up, so the total can be larger than one measureText
	 * call. For example, widths 3.2 and 4.1 give 4 + 5 = 9. Null or empty text gives 0.
	 */
	public static int getTextWidth(Paint paint, String str) {
		int iRet = 0;
		if (str != null && str.length() > 0) {
			int len = str.length();
			float[] widths = new float[len];
			paint.getTextWidths(str, widths);
			for (int j = 0; j < len; j++) {
				iRet += (int) Math.ceil(widths[j]);
			}
		}
		return iRet;
	}

	/**
	 * 生成带图片的文本
	 */
	public static CharSequence parseImageLink(String targetText, String text) {
		// An empty image returns targetText as is, possibly null and not spannable. Otherwise the
		// img tag is placed before the text and converted by htmlToSpan, with no face pass.
		if (TextUtils.isEmpty(text)) {
			return targetText;
		}
		StringBuilder sb = new StringBuilder();
		sb.append("<img src=\"").append(text).append("\"/>");
		sb.append(targetText);
		String content = sb.toString();
		if (TextUtils.isEmpty(content)) {
			return SpannableString.valueOf("");
		}
		SpannableString spannableString = SpannableString.valueOf(htmlToSpan(content, IconImageGet.instance(), null));
		return spannableString;
	}

	/**
	 * 生成带图片的文本
	 */
	public static CharSequence parseImageLink(String targetText, String text, int size) {
		// Same as the two-argument form, except the image getter gets size through setSize.
		if (TextUtils.isEmpty(text)) {
			return targetText;
		}
		StringBuilder sb = new StringBuilder();
		sb.append("<img src=\"").append(text).append("\"/>");
		sb.append(targetText);
		String content = sb.toString();
		if (TextUtils.isEmpty(content)) {
			return SpannableString.valueOf("");
		}
		SpannableString spannableString = SpannableString.valueOf(htmlToSpan(content, IconImageGet.instance().setSize(size), null));
		return spannableString;
	}

	static {
		// Runs once, before any static member is used, so the face maps, recent list and
		// phoneRegex are ready for every method. It needs IocContainer to supply an application
		// context at that moment.
		Context context = IocContainer.getShare().getApplicationContext();

		for (String key : faceRecommendMap.keySet()) {
			try {
				// The id is read from the R.drawable field named in the map. A missing field
				// throws NoSuchFieldException, which is printed, and that face is skipped.
				Field t = R.drawable.class.getDeclaredField(faceRecommendMap.get(key));
				Integer i = t.getInt(null);
				if (i != null) {
					TextFaceUtil.facesKeyString.put(key, i);
					Bitmap facebig = BitmapFactory.decodeResource(context.getResources(), i);
					Bitmap facezo = ImageUtil.zoomBitmap(facebig, IUtil.dip2px(context, 20), IUtil.dip2px(context, 20));
					facesBitmapString.put(key, facezo);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		for (int faceI = 0; faceI < facenames.length; faceI++) {
			// Index 0 gives k 1 and "face_001"; index 9 gives k 10 and "face_010". From index 91,
			// k skips ahead by two, so index 91 loads "face_093" and "face_092" is never looked
			// up.
			int k = faceI + 1;
			if (faceI >= 91) {
				k = faceI + 2;
			}
			String type = "face_0";
			if (k < 10) {
				type = "face_00";
			}

			try {
				Field t = R.drawable.class.getDeclaredField(type + k);
				Integer i = t.getInt(null);
				if (i != null) {
					TextFaceUtil.facesKeyString.put(facenames[faceI], i);
					Bitmap facebig = BitmapFactory.decodeResource(context.getResources(), i);
					Bitmap facezo = ImageUtil.zoomBitmap(facebig, IUtil.dip2px(context, 20), IUtil.dip2px(context, 20));
					facesBitmapString.put(facenames[faceI], facezo);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		for (int faceI = 0; faceI < names.length; faceI++) {
			// The three tag names at indexes 0 to 2 map to face_095, face_096 and face_097.
			int k = faceI + 95;
			String type = "face_0";
			try {
				Field t = R.drawable.class.getDeclaredField(type + k);
				Integer i = t.getInt(null);
				if (i != null) {
					TextFaceUtil.facesKeyString.put(names[faceI], i);
					Bitmap facebig = BitmapFactory.decodeResource(context.getResources(), i);
					Bitmap facezo = ImageUtil
							.zoomBitmap(facebig, IUtil.dip2px(context, 30), IUtil.dip2px(context, 17));
					facesBitmapString.put(names[faceI], facezo);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Recent faces are cached as one comma-separated string. Only the first 7 entries are
		// kept, in stored order, and duplicates are not removed.
		String name = CacheUtils.getString(Ioc.getApplicationContext(), CacheUtils.recentFaces);
		if (!TextUtils.isEmpty(name)) {
			String[] faces = name.split(",");
			if (faces != null) {
				int count = Math.min(faces.length, 7);
				for (int i = 0; i < count; i++) {
					recentFaceNames.add(faces[i]);
				}
			}
		}
		// Matches an optional '+' followed by either 2 to 8 digits plus two to six groups of 3 to
		// 8 digits, each group optionally preceded by '-' or a space, or 5 to 20 bare digits.
		String regex1 = "\\+?(\\d{2,8}([- ]?\\d{3,8}){2,6}|\\d{5,20})";
		TextFaceUtil.phoneRegex = regex1;
	}


}
