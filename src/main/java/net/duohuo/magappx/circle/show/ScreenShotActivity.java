/*
 * Shows a share card made of a local screenshot, the app name and a QR code, with a horizontal row
 * of share targets below it. The QR code is built only when the site config has an app_stu_name,
 * and it encodes that value. onCreate sizes the image to the screen's aspect ratio and records the
 * card's width and height after its first layout. Tapping a share target draws the card box into a
 * bitmap in getScreen and passes it to ShareHelper for that platform. getScreen depends on the
 * size taken by the layout listener, so a tap before the first layout gives a null bitmap.
 */
package net.duohuo.magappx.circle.show;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.zxing.encoding.EncodingHandler;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.ShareConfig;
import net.duohuo.magappx.common.helper.ShareHelper;
import net.duohuo.magappx.common.model.MAG_SHARE;
import net.duohuo.magappx.common.recyclerbase.MultiItemTypeAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerCommonAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerViewHolder;

public class ScreenShotActivity extends MagBaseActivity {

	@BindView(R.id.pic)FrescoImageView picV;
	@Extra
	String imagePath;
	//分享加图片范围的宽和高，截屏用的
	private int imageHeight;
	private int imageWidth;
	@BindString(com.qq.e.R.string.app_name) String appName;
	@BindView(R.id.fromApp)TextView fromAppV;
	@BindView(R.id.qrcode)ImageView qrcodeV;
	@BindView(R.id.share_card_box)LinearLayout shareCardBoxV;
	@BindView(R.id.shareplat_recyclerview) RecyclerView shareplatRecyclerView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_screen_shot);
		this.setTitle("分享");

		fromAppV.setText(appName);
		picV.loadLocalImage(imagePath, R.color.image_def);

		float densityDpi;
		// Above API 18 the status bar height is added to the display height before taking the
		// ratio. A reported status height outside 18–50dp is replaced by 24dp.
		if(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2){
			int statusHeight = IUtil.getStatusHeight();
			if(statusHeight > IUtil.dip2px(this, 50) || statusHeight < IUtil.dip2px(this, 18)){
				statusHeight = IUtil.dip2px(this, 24);
			}
			// For example, a 1080x1920 px display with a 72 px status bar gives (1920+72)/1080 ≈
			// 1.844 height per unit of width.
			densityDpi = (IUtil.getDisplayHeight()+statusHeight) / (float) IUtil.getDisplayWidth();
		}else{
			densityDpi = IUtil.getDisplayHeight() / (float) IUtil.getDisplayWidth();
		}

		ViewGroup.LayoutParams layoutParams = picV.getLayoutParams();
		layoutParams.height = IUtil.dip2px(getActivity(), 500);
		// The image is fixed at 500dp high and given the width that keeps the screen ratio. For
		// example, 500dp is 1500 px at 3x density, and 1500/1.844 gives a width of about 813 px.
		layoutParams.width= (int)(layoutParams.height/densityDpi);
		picV.setLayoutParams(layoutParams);


		String appStuName =SafeJsonUtil.getString(SafeJsonUtil.parseJSONObject(Ioc.get(SiteConfig.class).appInfo),"app_stu_name");
		// With no app_stu_name there is no QR code. The QR code view is made INVISIBLE rather than
		// GONE, so the card keeps its size.
		if(!TextUtils.isEmpty(appStuName)){
			// The QR image is requested at 80dp, converted to pixels for this screen.
			Bitmap bitmap = EncodingHandler.createQRImage(appStuName,IUtil.dip2px(this, 80),null);
			qrcodeV.setImageBitmap(bitmap);
			qrcodeV.setVisibility(View.VISIBLE);
		}else{
			qrcodeV.setVisibility(View.INVISIBLE);
		}
		initAdapter();
		// The card's size is known only after layout, so it is read in the first global layout
		// callback. The listener removes itself so it does not run on every later layout.
		shareCardBoxV.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				shareCardBoxV.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				imageWidth = shareCardBoxV.getWidth();
				imageHeight = shareCardBoxV.getHeight();
			}
		});
	}

	public void initAdapter(){
		// The share targets start with save-picture, followed by the platforms in
		// ShareConfig.platsExcludeLetter.
		ShareConfig config = ShareConfig.newBuilder(getActivity()).
				appendPlatItem(MAG_SHARE.SAVE_PIC).appendPlatItems(ShareConfig.platsExcludeLetter)
				.build();
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
		mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		shareplatRecyclerView.setLayoutManager(mLayoutManager);
		RecyclerCommonAdapter<MAG_SHARE> adapter = new RecyclerCommonAdapter<MAG_SHARE>(getActivity(), R.layout.item_dynamic_popup, config.getPlatItems()) {
			@Override
			protected void convert(RecyclerViewHolder holder, MAG_SHARE plat, int position) {
				holder.setText(R.id.des, plat.getName());
				holder.setImageResource(butterknife.R.id.icon, plat.getResId());
				// The platform is stored on the item view so that the click listener can read it
				// back from the holder.
				holder.itemView.setTag(plat);
				IUtil.touchAlpha(holder.itemView);
			}
		};
		shareplatRecyclerView.setAdapter(adapter);
		adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener(){
			@Override
			public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
				MAG_SHARE tag = (MAG_SHARE) holder.itemView.getTag();
				Share share = new Share();
				// A new capture is made on every tap, so it shows the card as it is drawn now. It
				// is null while the card has not been measured.
				share.mBitmap = getScreen();
				share.type = 1;
				ShareHelper swpShareHepler = new ShareHelper(getActivity(),share);
				swpShareHepler.sharePlat(tag);
			}
			@Override
			public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
				return false;
			}
		});
	}
	/**
	 * 获取截屏图片
	 */
	public Bitmap getScreen() {
		// If the layout callback saw a zero height, the height is read again from the card at this
		// point.
		if(imageHeight == 0){
			imageHeight =  shareCardBoxV.getHeight();
		}
		// Returning null here avoids calling Bitmap.createBitmap with a zero dimension, which it
		// rejects.
		if(imageHeight == 0 || imageWidth == 0){
			return null;
		}
		Bitmap bitmap = Bitmap.createBitmap(imageWidth, imageHeight,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// An ARGB_8888 bitmap starts out transparent, so the white fill keeps any transparent
		// parts of the card white in the shared image.
		canvas.drawColor(Color.WHITE);
		shareCardBoxV.draw(canvas);
		if(bitmap != null && bitmap.getWidth() > maxHeight){
			int width  = bitmap.getWidth();
			int height = bitmap.getHeight();
			float scale =(float)maxHeight/height;
			Matrix matrix = new Matrix();
			matrix.postScale(scale, scale);
			// The scaled copy replaces the original, whose pixels are released by recycle, so only
			// the returned bitmap can still be used.
			Bitmap newbitmap = Bitmap.createBitmap(bitmap, 0, 0, width,height, matrix, true);
			bitmap.recycle();
			return newbitmap;
		}
		return bitmap;
	}
	private int maxHeight = 4000;
	@OnClick(R.id.cancel)
	public void cancelClick() {
		finish();
	}

}
