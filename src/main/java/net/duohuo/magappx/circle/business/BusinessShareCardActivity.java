/*
 * Builds a shareable merchant card from the JSON passed in the "merchant" extra, with a QR code of
 * the "linkUrl" extra, and lets the user share a picture of it. onCreate sizes the views, fills
 * them from the JSON, loads the merchant's HTML into the web view, and registers a one-shot layout
 * listener that stores the card box size in imageWidth and imageHeight. When the navigator's share
 * action is tapped, getScreen extends imageHeight by the web view height (capped at maxWebHeight)
 * on its first call and draws shareCardBoxV onto a white bitmap. That bitmap goes to
 * SharePopWindow through a Share object.
 */
package net.duohuo.magappx.circle.business;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zxing.encoding.EncodingHandler;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.MagBizWebView;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.main.login.model.UserPreference;

public class BusinessShareCardActivity extends MagBaseActivity {

	@BindView(R.id.share_card_box)LinearLayout shareCardBoxV;

	@BindView(R.id.avatar)FrescoImageView avatarV;

	@BindView(R.id.froum_user)TextView namev;

	@BindView(R.id.pic) FrescoImageView picV;

	@BindView(R.id.heard)FrescoImageView heardv;

	@BindView(R.id.store_name)TextView storeNameV;

	@BindView(R.id.leav)FrescoImageView leaV;

	@BindView(R.id.des)TextView desV;

	@BindView(R.id.phone)TextView phoneV;

	@BindView(R.id.address)TextView addressV;

	@BindView(R.id.webView)MagBizWebView webView;

	@BindView(R.id.web_fade)View webFadeV;

	@BindView(R.id.qrcode)ImageView qrcodeV;

	@BindView(R.id.fromApp)TextView fromAppV;

	@BindView(R.id.new_activity)TextView newActivity;

	@BindString(R.string.app_name) String appName;

	JSONObject jsonObject = new JSONObject();

	String url = "";

	String heardPic = "";

	String name = "";

	String des = "";

	boolean  loadFinished=false;

	/**
	 * True until getScreen first adds the web view height to imageHeight. Clearing it stops later
	 * share taps from growing imageHeight again.
	 */
	boolean isLoadFinished = true;

	/**
	 * On message 0, if the web view has been measured and is taller than maxWebHeight, its layout
	 * is forced to maxWebHeight by displayWidth and the fade overlay is shown. A measured height
	 * of 0 leaves the layout untouched.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			if(msg.what == 0) {
				int webHeight = webView.getMeasuredHeight();
				if(webHeight != 0 && webHeight > maxWebHeight) {
					LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) webView.getLayoutParams(); //取 webView 当前的布局参数
					linearParams.height = maxWebHeight;//控件的高强制设成maxHeight

					linearParams.width = displayWidth;// 控件的宽强制设成总宽度

					webView.setLayoutParams(linearParams); //应用设置好的布局参数
					webFadeV.setVisibility(View.VISIBLE) ;
				}
			}
		};
	};

	/**
	 * Set in onCreate to 560/670 of displayWidth; used both as the web view's height cap and as
	 * the cap on the web part of the captured image.
	 */
	private int maxWebHeight;

	private int displayWidth;

	/**
	 * Filled by the layout listener from the card box size; getScreen then adds the web view part
	 * to imageHeight before allocating the capture bitmap.
	 */
	private int imageWidth;

	private int imageHeight;

	public void initWebView() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.business_share_card_acyivity);
		// The assignment also sets displayWidth. Example: a 1080px screen at density 3 gives
		// displayWidth = 1080 - 60 = 1020 and maxWebHeight = 1020*560/670 = 852 after integer
		// truncation; multiplying before dividing keeps that precision.
		maxWebHeight = (displayWidth = IUtil.getDisplayWidth() - IUtil.dip2px(this, 20))*560/670 ; // webView 最大高度
		setTitle("商家名片");

		int width = IUtil.getDisplayWidth();
		ViewGroup.LayoutParams layoutParams = picV.getLayoutParams();
		layoutParams.width = width;
		// Cover is forced to 16:9 at full screen width, e.g. 1080 wide gives 1080*9/16 = 607.
		layoutParams.height = width * 9 / 16;
		picV.setWidthAndHeight(width,layoutParams.height);
		picV.setLayoutParams(layoutParams);
		// The store name wraps its content but can't grow past the screen width minus 180dp.
		int maxWidth = IUtil.getDisplayWidth() - IUtil.dip2px(getActivity(),180);

		ViewGroup.LayoutParams paramsStore = storeNameV.getLayoutParams();
		paramsStore.width = ViewGroup.LayoutParams.WRAP_CONTENT;
		paramsStore.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		storeNameV.setLayoutParams(paramsStore);
		storeNameV.setMaxWidth(maxWidth);


		// The "merchant" extra must be present and parse to an object, because the reads below
		// dereference the result directly.
		jsonObject = JSON.parseObject(getIntent().getStringExtra("merchant"));
		url = getIntent().getStringExtra("linkUrl");
		heardPic = jsonObject.getString("head");
		name = jsonObject.getString("title");
		des = jsonObject.getString("des");
		initWebView();

		avatarV.asCircle(IUtil.dip2px(getActivity(),5));
		avatarV.loadView(Ioc.get(UserPreference.class).getHead(), R.color.image_def);
		namev.setText(Ioc.get(UserPreference.class).getName() + " 的邀请");
		picV.loadView(jsonObject.getString("cover_pic"), R.color.image_def);
		heardv.loadView(heardPic, R.color.image_def);
		storeNameV.setText(name);
		FrescoResizeUtil.loadPic(leaV, jsonObject.getString("group_icon"));

		desV.setText(des);
		phoneV.setText(jsonObject.getString("phone") );
		// Only the first entry of "shop_address" supplies the address text.
		JSONObject addressObj = SafeJsonUtil.getJSONObjectFromArray(SafeJsonUtil.getJSONArray(jsonObject, "shop_address"),0);
		addressV.setText(SafeJsonUtil.getString(addressObj,"place_des"));
		newActivity.setVisibility(View.GONE);
		// The "content" field is rendered as UTF-8 HTML, with relative references resolved against
		// the given base URL.
		webView.loadDataWithBaseURL("https://app.example/", jsonObject.getString("content"), "text/html", "utf-8",null);

		Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.icon_256x256);
		// The QR code encodes the link URL at 80dp square, passing the 256px app icon bitmap to
		// the encoder.
		Bitmap bitmap = EncodingHandler.createQRImage(url,IUtil.dip2px(this,80),icon);
		qrcodeV.setImageBitmap(bitmap);
		fromAppV.setText(appName);
		setDataNavi();
		// The listener removes itself on its first call, so imageWidth and imageHeight hold the
		// card box size from the first layout pass. getScreen needs this to have run before share
		// is tapped.
		ViewTreeObserver vto1 = shareCardBoxV.getViewTreeObserver();
		vto1.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				shareCardBoxV.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				imageWidth = shareCardBoxV.getWidth();
				imageHeight = shareCardBoxV.getHeight();
			}
		});
	}

	private void setDataNavi() {
		// Share flow: capture the card, downscale it if wider than 720px, then fill a Share whose
		// chat target is a userHome scheme URL built from "merchant_id". An empty or null
		// description falls back to the placeholder text.
		this.getNavigator().setActionText("分享", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SharePopWindow sharePopWindow = new SharePopWindow(getActivity());
				sharePopWindow.hideOtherFunction();
				Share share = new Share();
				Bitmap screenBitmap = getScreen();
				// getScreen returns null when the memory check fails; that null is passed on as
				// the share bitmap.
				if (screenBitmap != null && screenBitmap.getWidth() > 720) {
					screenBitmap = setImgSize(screenBitmap);
				}
				share.mBitmap = screenBitmap;
				share.type = 1;
				share.platforms = "ALL";
				share.pic = heardPic;
				share.title = name;
				share.description = TextUtils.isEmpty(des)?"暂无签名":des;
				share.coverPicUrl = jsonObject.getString("group_icon");
				share.typeText = share.personalCard;
				JSONObject jsonObject1  = jsonObject;
				String center_id = jsonObject1.getString("merchant_id");
				String urlscheme = UrlScheme.appcode + "://userHome?userId=" + center_id;

				share.toChatUrl = urlscheme;
				share.shareType = share.shareChatCard;
				sharePopWindow.setShare(share);
				sharePopWindow.hideShareCard();
				sharePopWindow.hideShareChat();
				sharePopWindow.hideShareChatItem();
				sharePopWindow.show(getActivity());
			}
		});
	}

	/**
	 * Scales uniformly to 720px wide with filtering. Example: 1080x2400 gives a factor of 0.667
	 * and a 720x1600 result.
	 */
	public Bitmap setImgSize(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int heigh = bitmap.getHeight();

		//设置想要的宽度
		int newWidth = 720;

		//计算缩放比例
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeigh = scaleWidth;

		//取得想要缩放的matrix参数
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth,scaleHeigh);
		Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, heigh, matrix, true);

		return newBitmap;
	}

	/**
	 * Returns the heap ceiling from maxMemory, not the memory currently free; getScreen compares
	 * the capture size against it.
	 */
	private long getAvailMemory() {
		// 获取虚拟机可用的最大内存
		return Runtime.getRuntime().maxMemory();
	}

	/**
	 * The web part is min(webView height, maxWebHeight). Example: box 1500 and web view 900 with a
	 * cap of 852 give 1500 + 852 = 2352. If the content height were 500, then 2352 > 1500 + 500,
	 * so the height falls back to the box height of 1500.
	 */
	public Bitmap getScreen() {
		if(isLoadFinished) {
			int height = webView.getHeight();
			int maxHeight;
			maxHeight = maxWebHeight;
			if(height <= maxHeight) {
				height = webView.getHeight();
			} else {
				height = maxHeight;
			}
			imageHeight = imageHeight+height;
			if(shareCardBoxV.getHeight() != 0 && imageHeight > shareCardBoxV.getHeight() + webView.getContentHeight()) {
				imageHeight = shareCardBoxV.getHeight();
			}
			isLoadFinished = false;
		}
		// Estimates the capture size as the row bytes of a one-row ARGB_8888 bitmap (4 bytes per
		// pixel, e.g. 1020 wide gives 4080) times imageHeight. imageWidth must be positive for
		// this createBitmap call to succeed.
		if(Bitmap.createBitmap(imageWidth, 1, Bitmap.Config.ARGB_8888).getRowBytes()*imageHeight>=getAvailMemory()){
			return null;
		}else{
			Bitmap bitmap = Bitmap.createBitmap(imageWidth, imageHeight,Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			// The white fill comes before drawing the card so that transparent parts of the layout
			// come out white in the image.
			canvas.drawColor(Color.WHITE);
			shareCardBoxV.draw(canvas);
			return bitmap;
		}

	}
	/**
	 * Replaces share_qrcode.png in the cache dir with a fresh capture. The path is returned even
	 * when the write failed and only logged; PNG is lossless, so the quality value 90 has no
	 * effect.
	 */
	private String getPicPath() {

		File sdcardFile = new File(FileUtil.getCacheDir(), "share_qrcode.png");
		if (sdcardFile.exists()) {
			sdcardFile.delete();
		}
		try {
			FileOutputStream out = new FileOutputStream(sdcardFile);
			Bitmap bitmap = getScreen();
			bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
			out.flush();
			out.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return FileUtil.getCacheDir() + "/share_qrcode.png";
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops pending messages so the handler won't resize views after the activity is
		// destroyed.
		if (mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
		}

	}
}
