/*
 * A full-width frame that shows one picture from a Pic's URL in a zoomable Fresco view, with
 * loading and progress views layered over it. loadView builds a Fresco controller that plays
 * animations automatically and reuses the view's previous controller. When the final image
 * arrives, the controller hides the progress bar and passes the decoded width and height to the
 * image view. Failures and intermediate images are ignored, so the progress bar stays visible in
 * those cases. Single taps on the image are forwarded to a listener registered through
 * setPicClickListener.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.comp.videopic.VideoAndPicView;
import net.duohuo.magappx.common.dataview.model.Pic;

import uk.co.senab.photoview.lately.OnPhotoTapListener;

public class CommonPicView extends FrameLayout implements OnPhotoTapListener {
	private Context context;
	private PhotoDraweeView frescoImageView;
	private LoadingCircleView loadingCircleView;
	/**
	 * Holds the listener type declared in VideoAndPicView, not the PicClickListener interface
	 * declared in this class.
	 */
	private VideoAndPicView.PicClickListener picClickListener;
	private ProgressBar progressBar;
	private int itemWidth;
	
	/**
	 * 单击监听
	 */
	public interface PicClickListener {
		void picClick();
	}
	
	public CommonPicView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public CommonPicView(Context context) {
		super(context);
		init(context);
	}

	/**
	 * Both constructors inflate the image, loading and progress views from the layout.
	 */
	private void init(Context context) {
		this.context = context;
		itemWidth = IUtil.getDisplayWidth();
		// The layout is inflated without a parent and then added with addView, so it gets
		// FrameLayout's default match-parent parameters.
		View v = LayoutInflater.from(context).inflate(R.layout.common_pic_layout, null);
		frescoImageView = v.findViewById(R.id.frescoView);
		loadingCircleView = v.findViewById(R.id.loading);
		progressBar = v.findViewById(R.id.progressBar);
		this.addView(v);
	}
	
	public void loadView(Pic pic) {
		// A null pic leaves whatever image is already shown.
		if (pic == null) {
			return;
		}
		pic.getUrl();
		setPicLayout(pic);
	}
	
	
	private void setPicLayout(final Pic pic) {
		final PipelineDraweeControllerBuilder draweeControllerBuilder = Fresco.newDraweeControllerBuilder();
		// Uri.parse throws if the URL is null.
		Uri uri = Uri.parse(pic.getUrl());
		draweeControllerBuilder.setUri(uri);
		draweeControllerBuilder.setAutoPlayAnimations(true);
		// Passing the old controller lets Fresco reuse it instead of allocating a new one on each
		// load.
		draweeControllerBuilder.setOldController(frescoImageView.getController());
		draweeControllerBuilder.setControllerListener(new BaseControllerListener<ImageInfo>() {
			@Override
			public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
				super.onFinalImageSet(id, imageInfo, anim);
				// Without image info the progress bar stays visible and no size is applied.
				if (imageInfo == null) {
					return;
				}
				progressBar.setVisibility(View.GONE);
				// Hands the decoded pixel size to the image view so it can lay out and scale the
				// picture.
				frescoImageView.update(imageInfo.getWidth(), imageInfo.getHeight());
			}
			
			@Override
			public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
			}
			
			@Override
			public void onFailure(String id, Throwable throwable) {
			}
		});
		frescoImageView.setController(draweeControllerBuilder.build());
	}
	
	/**
	 * 点击回调
	 */
	public void setPicClickListener(VideoAndPicView.PicClickListener picClickListener) {
		this.picClickListener = picClickListener;
		// Tap handling is only attached once a listener is set, so taps before this call do
		// nothing.
		frescoImageView.setOnPhotoTapListener(this);
	}
	
	//单击事件
	@Override
	public void onPhotoTap(View view, float x, float y) {
		if (picClickListener != null) {
			picClickListener.picClick();
		}
	}
}
