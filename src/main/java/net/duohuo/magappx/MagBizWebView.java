/*
 * Loads web pages into a WebView and routes URLs that belong elsewhere. Each URL first passes
 * through urlOvewrite, which sends custom schemes, forum, circle and user links (matched by
 * SiteConfig regexes) and archive or apk downloads to the app's router or the system. Any URL left
 * over is loaded in one of three ways, each with a different user-agent token. Page events, file
 * choosers and custom views are forwarded to an optional WebViewEventCallback listener. JavaScript
 * dialogs and SSL errors are answered with app dialogs. Vertical touch moves are offered to a
 * nested-scrolling parent through NestedScrollingChildHelper before the WebView scrolls.
 */
package net.duohuo.magappx;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.LogUtil;
import net.duohuo.magapp.BuildConfig;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.RecognitionUtil;
import net.duohuo.magappx.common.util.UrlUtils;
import net.duohuo.magappx.common.web.MallHelper;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.webview.AbstractBizWebView;
import net.duohuo.webview.CustomViewCallbackWrapper;
import net.duohuo.webview.FileChooserParamsWrapper;
import net.duohuo.webview.JsResultWrapper;
import net.duohuo.webview.SslErrorHandlerWrapper;
import net.duohuo.webview.ValueCallbackWrapper;
import net.duohuo.webview.WebResourceResponseSon;

public class MagBizWebView extends AbstractBizWebView implements NestedScrollingChild {

	/**
	 * Optional listener; when null, events are dropped. WebDataTask and ShowErrorRunnable read it
	 * directly through package access.
	 */
	WebViewEventCallback mWebViewEventCallback;

	/**
	 * localStorage key that onProgressChanged writes with MagBaseActivity.value on every progress
	 * tick.
	 */
	private final String key = "mag_custom_font_scale";
	private boolean isFirstLoad;

	/**
	 * Empty URLs are ignored, and URLs taken by urlOvewrite never reach the listener or the
	 * loader. For example, a host listed in domainWhite gets the user's token in the user agent, a
	 * themecolor parameter, and Referer and pt headers.
	 */
	public void loadFromNet(String url) {

		if (TextUtils.isEmpty(url)) {
			return;
		}
		if (urlOvewrite(url))
			return;
		isFirstLoad = false;

		// The progress bar is skipped when the URL carries mag_hide_progress=1; onShowLoading
		// fires either way.
		if (mWebViewEventCallback != null) {
			if (!url.contains("mag_hide_progress=1")) {
				mWebViewEventCallback.onShowProgress();
			}
			mWebViewEventCallback.onShowLoading();
		}
		// baseUrl is set before any load starts, so getBaseUrl reflects this request even on the
		// asynchronous cooperation path.
		baseUrl = UrlUtils.getBaseUrl(url);
		SiteConfig siteConfig = Ioc.get(SiteConfig.class);
		String payHost = UrlUtils.getHost(url);
		// IP hosts, domainWhite hosts, MallHelper-approved base URLs, and the payment host or its
		// subdomains get the logged-in user's token.
		if (UrlUtils.isHostIP(url) || UrlUtils.isWhiteDomain(siteConfig.domainWhite, UrlUtils.getHost(url))
				|| MallHelper.isMallSafeUrl(baseUrl) || "pay.service.example".equals(payHost)
				|| (payHost != null && payHost.endsWith(".pay.service.example"))) {
			UserPreference userPreference = Ioc.get(UserPreference.class);
			setUserAgentString(defaultUserAgent + " " + API.getUserAgent(userPreference.token));
			String newUrl = UrlUtils.addGetUrlParameter(url, "themecolor="+getContext().getString(R.string.link));
			Map<String, String> hashMap = new HashMap<>();
			// getUrl() is still the page shown before this load, so it becomes the Referer.
			hashMap.put("Referer", getUrl());
			hashMap.put("pt", Ioc.getApplicationContext().getString(R.string.package_type));
			if (newUrl.startsWith("https://portal.example/")){
			}
			loadUrl(newUrl, hashMap);

		}else if(UrlUtils.isWhiteDomain(siteConfig.domainCooperation, UrlUtils.getHost(url))){
			Net net = Net.url("https://portal.example/mag/cloud/cloud/getUnionToken");
			net.showProgress(false);
			String seachurl = url;
			final String tourl = seachurl +(seachurl.contains("?")?"&":"?")+"themecolor="+getContext().getString(R.string.link);

			net.get(new Task<Result>() {
				@Override
				public void onResult(Result result) {
					// The token is the "data" string of the response JSON.
					String token = result.json().getString("data");
					setUserAgentString(defaultUserAgent + " " + API.getUserAgent(token));

					Map<String, String> hashMap = new HashMap<>();
					hashMap.put("Referer", getUrl());
					hashMap.put("pt", Ioc.getApplicationContext().getString(R.string.package_type));
					loadUrl(tourl, hashMap);
				}

			});


		} else {
			// Any other host gets an empty token and its URL unchanged, with no themecolor.
			setUserAgentString(defaultUserAgent + " " + API.getUserAgent(""));
			Map<String, String> hashMap = new HashMap<>();
			hashMap.put("Referer", getUrl());
			hashMap.put("pt", Ioc.getApplicationContext().getString(R.string.package_type));
			loadUrl(url, hashMap);
		}

	}

	/**
	 * Returns true when the URL was handed to the app router or another app, and false when the
	 * WebView should load it. Checks run in a fixed order and the first hit wins. Each configured
	 * regex is read with group(1), so it needs a capture group.
	 */
	public boolean urlOvewrite(String url) {
		// Any URL not starting with "http", such as a custom scheme, goes to UrlScheme.
		if (!url.startsWith("http") && !url.startsWith("https")) {
			UrlScheme.toUrl(getContext(), url);
			return true;
		}
		SiteConfig siteConfig = Ioc.get(SiteConfig.class);
		// find() matches anywhere in the URL; for example, a pattern "tid=(\d+)" on "...?tid=42"
		// opens thread 42.
		if (!TextUtils.isEmpty(siteConfig.seekExp)) {
			Pattern pattern = Pattern.compile(siteConfig.seekExp);
			Matcher matcher = pattern.matcher(url);
			boolean b = matcher.find();
			if (b) {
				String tid = matcher.group(1);
				UrlScheme.toUrl(getContext(),"https://portal.example/mag/circle/v1/forum/threadViewPage?tid=" + tid);
				
				return true;
			}
		}
		if (!TextUtils.isEmpty(siteConfig.global_thread_regular_expression)) {
			Pattern pattern = Pattern.compile(siteConfig.global_thread_regular_expression);
			Matcher matcher = pattern.matcher(url);
			boolean b = matcher.find();
			if (b) {
				String tid = matcher.group(1);
				UrlScheme.toUrl(getContext(),"https://portal.example/mag/circle/v1/forum/threadViewPage?tid=" + tid);
				return true;
			}

		}
		if (!TextUtils.isEmpty(siteConfig.global_circle_regular_expression)) {
			Pattern pattern = Pattern.compile(siteConfig.global_circle_regular_expression);
			Matcher matcher = pattern.matcher(url);
			boolean b = matcher.find();
			if (b) {
				String fid = matcher.group(1);
				// Circle links open the forum thread list with circleId "0" and fid from group 1.
				UrlSchemeProxy.forumThreadList(getContext()).circleId("0").fid(fid).go();
				return true;
			}

		}

		if (!TextUtils.isEmpty(siteConfig.homeEep)) {
			Pattern pattern = Pattern.compile(siteConfig.homeEep);
			Matcher matcher = pattern.matcher(url);
			boolean b = matcher.find();
			if (b) {
				String userId = matcher.group(1);
				// Builds "<app_code>://userHome?userId=<group 1>" for the router.
				UrlScheme.toUrl(getContext(), Ioc.getApplicationContext().getResources().getString(R.string
						.app_code) + "://userHome?userId="+ userId);
				return true;
			}
		}
		// This is a substring test, so ".zip" anywhere, including the query, matches. The URL goes
		// to ACTION_VIEW for the system to handle.
		if (url.contains(".zip") || url.contains(".rar") || url.contains(".apk")) {
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			Uri content_url = Uri.parse(url);
			intent.setData(content_url);
			getContext().startActivity(intent);
			return true;
		}
		return false;
	}

	public MagBizWebView(Context context) {
		this(context, null);
	}

	/**
	 * Every NestedScrollingChild method delegates to mScrollingChildHelper, so each constructor
	 * must create it.
	 */
	@SuppressLint("ClickableViewAccessibility")
	public MagBizWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mScrollingChildHelper = new NestedScrollingChildHelper(this);

	}

	/**
	 * Returns the base URL stored by the last loadFromNet call.
	 */
	public String getBaseUrl() {
		return baseUrl;
	}

	public void setWebViewEventCallback(WebViewEventCallback webViewEventCallback) {
		mWebViewEventCallback = webViewEventCallback;
	}

	public MagBizWebView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mScrollingChildHelper = new NestedScrollingChildHelper(this);
	}

	@Override
	protected void onGeolocationPermissionsShowPrompt() {
	}

	/**
	 * New-window requests never open a new view: the URL is routed, or else handed to UrlScheme.
	 */
	@Override
	protected void onCreateWindow(String url) {
		if(!urlOvewrite(url)) {
			UrlScheme.toUrl(getContext(), url);
		}
	}

	/**
	 * The positive button confirms and any other button cancels, so a click always settles the
	 * result.
	 */
	@Override
	protected void onJsConfirm(String message, final JsResultWrapper result) {
		Ioc.get(IDialog.class).showDialog(getContext(), "提示", message, new DialogCallBack() {
			@Override
			public void onClick(int which) {
				if (which == DialogInterface.BUTTON_POSITIVE) {
					result.confirm();
				} else {
					result.cancel();
				}
			}
		});
	}

	@Override
	public void onResClickRecognit(String url) {
		RecognitionUtil.decode(getContext(), url);

	}

	@Override
	protected void onReceivedSslError(final SslErrorHandlerWrapper handler) {
		// only a foreign-market build lets the user decide whether to continue on a bad certificate
		if (!BuildConfig.foreignMarket) {
			handler.cancel();
			return;
		}
		// The positive button proceeds; any other choice cancels the load.
		Ioc.get(IDialog.class).showDialog(getContext(), "提示", "该网站https证书存在问题,是否继续？", "停止", "继续", new DialogCallBack() {
			@Override
			public void onClick(int which) {
				if (which == DialogInterface.BUTTON_POSITIVE) {
					handler.proceed();
				} else {
					handler.cancel();
				}
			}
		});

	}

	/**
	 * Alerts show as a short toast rather than a blocking dialog.
	 */
	@Override
	protected void onJsAlert(String message) {
		Ioc.get(IDialog.class).showToastShort(getContext(), message);
	}

	/**
	 * The match is by suffix, so "vue-2.1.8.js?v=1" does not end in ".js" and is fetched from the
	 * network. Returning null lets the WebView fetch normally.
	 */
	@Override
	protected WebResourceResponseSon shouldInterceptRequest(String url) {
		// serve bundled copies of common scripts
		if (url.endsWith(".js")) {
			if (url.endsWith("vue-2.1.8.js")) {
				return new WebResourceResponseSon("application/x-javascript", "UTF-8", getContext().getResources()
						.openRawResource
								(R.raw.vue));
			}else if (url.endsWith("underscore-min.js")) {
				return new WebResourceResponseSon("application/x-javascript", "UTF-8", getContext().getResources().openRawResource
						(R.raw.underscore));
			} else if (url.endsWith("jquery-1.8.0.min.js")) {
				return new WebResourceResponseSon("application/x-javascript", "UTF-8", getContext().getResources().openRawResource
						(R.raw.jquery));
			}


		}
		return null;
	}

	/**
	 * Checks run in order: the fixed payment-page handoff, then urlOvewrite, then the Referer
	 * reload. Returning true stops the WebView's own navigation.
	 */
	@Override
	protected boolean shouldOverrideUrlLoading(String url, boolean isReferer) {
		// If startActivity throws, for example when that package is not installed, the exception
		// is swallowed and normal routing continues.
		try {
			// open iDEAL payment pages in the bank's app
			if (url.contains("https://www.abnamro.nl/portalserver/nl/prive/bankieren/ideal.html?randomizedstring=")){
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				Uri content_url = Uri.parse(url);
				intent.setData(content_url);
				intent.setPackage("com.abnamro.nl.mobile.payments");
				getContext().startActivity(intent);
				return true;
			}
		}catch (Exception e){

		}


		if (urlOvewrite(url)) {
			return true;
		}
		// Reloads with the current page as Referer and html_response_json=1 removed from the URL.
		if (isReferer) {
			Map<String, String> map = new HashMap<>();
			map.put("Referer", getUrl());
			loadUrl(UrlUtils.deleteGetUrlParameter(url, "html_response_json=1"), map);
			return true;
		}
		return false;
	}


	/**
	 * File choosers are shown only by the listener, which receives the callback to answer.
	 */
	@Override
	protected void onShowFileChooser(ValueCallbackWrapper<Uri[]> filePathCallback, FileChooserParamsWrapper fileChooserParams) {
		if (mWebViewEventCallback != null) {
			mWebViewEventCallback.onShowFileChooser(filePathCallback, fileChooserParams);
		}
	}

	@Override
	protected void openFileChooser(ValueCallbackWrapper<Uri> uploadMsg, String acceptType, String capture) {
		if (mWebViewEventCallback != null) {
			mWebViewEventCallback.openFileChooser(uploadMsg, acceptType, capture);
		}
	}

	@Override
	protected void onReceivedTitle(String title) {
		if (mWebViewEventCallback != null) {
			// Empty titles and titles beginning with data:text/html are not passed on.
			if(!TextUtils.isEmpty(title) && !title.startsWith("data:text/html")){
				mWebViewEventCallback.onReceivedTitle(title);
			}

		}
	}

	@Override
	protected void onHideCustomView() {
		if (mWebViewEventCallback != null) {
			mWebViewEventCallback.onHideCustomView();
		}
	}

	@Override
	protected void onShowCustomView(View view, CustomViewCallbackWrapper callback) {
		if (mWebViewEventCallback != null) {
			mWebViewEventCallback.onShowCustomView(view, callback);
		}
	}

	@Override
	protected void onProgressChanged(int newProgress) {
		// Rewritten on every tick, so whichever document is current holds the font scale before
		// the listener is told.
		loadUrl("javascript:window.localStorage.setItem('"+key+"','" + MagBaseActivity.value + "');");
		if (mWebViewEventCallback != null) {
			mWebViewEventCallback.onProgressChanged(newProgress);
		}
	}

	@Override
	protected void onReceivedError(int errorCode, String description, String failingUrl) {
		// All load errors lead to the same error page.
		if (mWebViewEventCallback != null) {
			mWebViewEventCallback.onShowErrorPage();

		}
	}

	@Override
	protected void onPageFinished() {
		if (mWebViewEventCallback != null) {
			mWebViewEventCallback.onPageFinished();
		}
	}

	@Override
	protected void onPageStarted(String url) {
		if (mWebViewEventCallback != null) {
			mWebViewEventCallback.onPageStarted(url);
		}
	}

	/**
	 * Implemented by the hosting screen. loadFromNet drives onShowProgress and onShowLoading, and
	 * the rest mirror WebView events.
	 */
	public interface WebViewEventCallback {

		void onShowErrorPage();

		void onShowFileChooser(ValueCallbackWrapper<Uri[]> uploadMsg, FileChooserParamsWrapper fileChooserParams);

		void openFileChooser(ValueCallbackWrapper<Uri> uploadMsg, String acceptType, String capture);

		void onReceivedTitle(String title);

		void onHideCustomView();

		void onShowCustomView(View view, CustomViewCallbackWrapper callback);

		void onProgressChanged(int newProgress);

		void onPageFinished();

		void onPageStarted(String url);

		void onShowLoading();

		void onShowProgress();
	}


	/**
	 * When false, onTouchEvent passes events straight to the WebView.
	 */
	boolean isNestedScroll = true;

	public void isNestedScrolling(boolean isNestedScroll){
		this.isNestedScroll = isNestedScroll;
	}

	/**
	 * Offset applied to the copied event vtev; it is reset at each gesture start.
	 */
	private int mNestedYOffset = 0;

	private int mLastMotionY;

	/**
	 * Tracks whether this gesture has started a nested scroll. A MOVE without a DOWN starts one
	 * and consumes that event.
	 */
	boolean hasDown = false;
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(isNestedScroll) {

			MotionEvent vtev = MotionEvent.obtain(event);
			final int action = MotionEventCompat.getActionMasked(event);
			if (action == MotionEvent.ACTION_DOWN) {
				mNestedYOffset = 0;
			}

			vtev.offsetLocation(0, mNestedYOffset);

			switch (action) {
				case MotionEvent.ACTION_DOWN:
					LogUtil.i("zmh", "down");
					mNestedYOffset = 0;
					hasDown = true;
					mLastMotionY = (int) event.getY();
					startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
					break;
				case MotionEvent.ACTION_MOVE:
					if (!hasDown) {
						hasDown = true;
						mLastMotionY = (int) event.getY();
						startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
						mNestedYOffset = 0;
						return true;
					}
					int y = (int) event.getY();
					// A positive delta means the finger moved up: last 500 and now 480 give 20.
					int deltaY = mLastMotionY - y;
					mLastMotionY = y;

					// If the parent takes the scroll, the WebView skips this move. If the parent
					// also shifted this view by -20, the last y becomes 480 + 20 = 500.
					if (ViewCompat.dispatchNestedPreScroll(this, 0, deltaY, mScrollConsumed, mScrollOffset)) {
						// the parent's scroll moved this view, and the next event's y with it
						mLastMotionY = y - mScrollOffset[1];
						return true;
					}

					break;
				// UP and CANCEL both clear hasDown and end the nested scroll.
				case MotionEvent.ACTION_UP:
					hasDown = false;
				case MotionEvent.ACTION_CANCEL:
					hasDown = false;

					stopNestedScroll();
					break;
			}
		}
		// Unless a MOVE returned early above, the WebView still handles the original event.
		return super.onTouchEvent(event);
	}

	private NestedScrollingChildHelper mScrollingChildHelper;
	/**
	 * These arrays are reused for each MOVE; mScrollOffset[1] holds the parent's vertical shift
	 * after dispatchNestedPreScroll.
	 */
	private final int[] mScrollOffset = new int[2];
	private final int[] mScrollConsumed = new int[2];

	/**
	 * Every NestedScrollingChild method from here down delegates to the helper, which tracks the
	 * active parent.
	 */
	@Override
	public void setNestedScrollingEnabled(boolean enabled) {
		mScrollingChildHelper.setNestedScrollingEnabled(enabled);
	}

	@Override
	public boolean isNestedScrollingEnabled() {
		return mScrollingChildHelper.isNestedScrollingEnabled();
	}

	@Override
	public boolean startNestedScroll(int axes) {
		return mScrollingChildHelper.startNestedScroll(axes);
	}

	@Override
	public void stopNestedScroll() {
		mScrollingChildHelper.stopNestedScroll();
	}

	@Override
	public boolean hasNestedScrollingParent() {
		return mScrollingChildHelper.hasNestedScrollingParent();
	}

	@Override
	public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
		return mScrollingChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
				offsetInWindow);
	}

	@Override
	public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
		return mScrollingChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
	}

	@Override
	public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
		return mScrollingChildHelper.dispatchNestedFling(velocityX, velocityY, consumed);
	}

	@Override
	public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
		return mScrollingChildHelper.dispatchNestedPreFling(velocityX, velocityY);
	}
}
