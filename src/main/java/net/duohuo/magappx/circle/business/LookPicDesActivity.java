/*
 * Full-screen pager over the GridViewPhotoItem list passed as "picList", opening at "position",
 * with the current item's description and an "n/total" counter in a bottom panel. Each item gets
 * one PhotoDraweeView, held in picView at the same index, and the adapter attaches and detaches
 * those instances while loading their images through Fresco controllers. Tapping a picture slides
 * the bottom panel and navigator bar out or back in, and isSwitchOut keeps the two directions
 * alternating. The save button downloads the current picture's URL to a picture file and passes it
 * to RecognitionUtil.scanSystemFile.
 */
package net.duohuo.magappx.circle.business;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.business.model.GridViewPhotoItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.navibar.NavigatorBar;
import net.duohuo.magappx.common.util.RecognitionUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.FixedViewPager;
import net.duohuo.magappx.common.view.PhotoDraweeView;

import uk.co.senab.photoview.lately.OnViewTapListener;

public class LookPicDesActivity extends MagBaseActivity {

	@BindView(R.id.navi_bar)
	View naviBar;

	@BindView(R.id.viewpager)
	FixedViewPager viewPager;

	@BindView(R.id.bottom)
	View bottomV;

	@BindView(R.id.picContent)
	TextView contentV;
	@BindView(R.id.progressBar)
	ProgressBar progressBar;
	@BindView(R.id.count)
	TextView num;
	@BindColor(R.color.black)
	int grey;
	@BindColor(R.color.white)
	int white;

	/**
	 * Set in onCreate to plus and minus 50dp in pixels, e.g. 150 and -150 at density 3.
	 */
	float plusFifty;
	float minusFifty;
	
	EventBus bus;

	private int contentId;

	private int position;
	/**
	 * Flipped on each tap; true means the panels should be showing.
	 */
	private boolean isShowTitle = true;
	private boolean iswitchInTop;

	/**
	 * Indexed in step with pics: page i always shows picView.get(i).
	 */
	List<PhotoDraweeView> picView = new ArrayList<PhotoDraweeView>();

	private List<GridViewPhotoItem> pics = new ArrayList<GridViewPhotoItem>();
	/**
	 * Last position passed to instantiateItem. ViewPager also builds neighbouring pages, so this
	 * isn't always the visible page.
	 */
	int index = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.look_des_pic);

		setSwipeBackEnable(false);

		plusFifty = -(minusFifty = -IUtil.dip2px(getActivity(), 50));
		initView();
	}

	private void initView() {
		NavigatorBar naviBar = getNavigator();
		naviBar.setBackgroundColor(grey);
		naviBar.setIconNaviBack(R.drawable.navi_icon__white_back);
		naviBar.getNaviBackTextView().setTextColor(white);
		naviBar.hideLineV();
		naviBar.setNaviBackTitle("相册");
		// An empty list or an out-of-range position returns before the adapter is set, leaving the
		// pager blank. The extra itself must be present.
		pics = (ArrayList<GridViewPhotoItem>) getIntent().getSerializableExtra("picList");
		position = getIntent().getIntExtra("position", 0);
		if (pics.size() == 0 || position >= pics.size()) {
			return;
		}
		GridViewPhotoItem gridViewPhotoItem = pics.get(position);
		if (gridViewPhotoItem == null) {
			return;
		}
		contentV.setText(TextFaceUtil.parseTopicLink(gridViewPhotoItem.getDes()));
		// The counter shows only when there is more than one picture; position 2 of 5 shows "3/5".
		if (pics.size() > 1) {
			num.setText((position + 1) + "/" + pics.size());
		} else {
			num.setText("");
		}

		// picView starts empty here, so each item gets a new view tagged with its item.
		for (int i = 0; i < pics.size(); i++) {
			PhotoDraweeView photoDraweeView;
			if (picView.size() > i) {
				photoDraweeView = picView.get(i);
			} else {
				photoDraweeView = new PhotoDraweeView(this);
			}

			photoDraweeView.setTag(pics.get(i));
			picView.add(photoDraweeView);
		}

		// Detaches from the pager any views left beyond the end of pics.
		for (int j = pics.size(); j < picView.size(); j++) {
			PhotoDraweeView m = picView.get(j);
			viewPager.removeView(m);
		}
		viewPager.setAdapter(new LookViewPagerAdapter());
		viewPager.setPageMargin(IUtil.dip2px(this, 10));
		// Called after setAdapter so the pager opens on the requested picture.
		viewPager.setCurrentItem(position);
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				int index = position % pics.size();
				// Refreshes the description and counter for the newly selected page; a null item
				// leaves the previous text in place.
				if (position < pics.size()) {
					GridViewPhotoItem gridViewPhotoItem = pics.get(position);
					if (gridViewPhotoItem == null) {
						return;
					}
					contentV.setText(TextFaceUtil.parseTopicLink(gridViewPhotoItem.getDes()));
					num.setText((position + 1) + "/" + pics.size());
				}

			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});

	}

	/**
	 * One page per picture; the page key returned by instantiateItem is the view itself, which is
	 * why isViewFromObject compares by identity.
	 */
	class LookViewPagerAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return pics.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Positions range from 0 to size-1, so the modulo leaves them unchanged.
			int index = position % pics.size();
			container.removeView(picView.get(index));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			int index = position % pics.size();
			LookPicDesActivity.this.index = position;
			GridViewPhotoItem gridViewPhotoItem = pics.get(position);
			final PhotoDraweeView photoDraweeView = picView.get(index);

			if (gridViewPhotoItem != null) {
				PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
				builder.setUri(Uri.parse(gridViewPhotoItem.getPicUrl()));
				builder.setAutoPlayAnimations(true);
				// Passing the view's current controller lets Fresco reuse it when this page is
				// rebuilt.
				builder.setOldController(photoDraweeView.getController());
				builder.setControllerListener(new BaseControllerListener<ImageInfo>() {
					@Override
					public void onFinalImageSet(
							String id,
							ImageInfo imageInfo,
							Animatable anim) {
						super.onFinalImageSet(id, imageInfo, anim);
						// The spinner is hidden when the first page's final image arrives. The
						// decoded width and height go to update on that page's view.
						if (imageInfo == null) {
							return;
						}
						progressBar.setVisibility(View.GONE);
						photoDraweeView.update(imageInfo.getWidth(), imageInfo.getHeight());
					}
				});
				photoDraweeView.setController(builder.build());

			}
			// addView throws if the reused view still has a parent; the catch logs that and the
			// page is returned anyway.
			try {
				container.addView(picView.get(index), ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
			} catch (Exception e) {
				e.printStackTrace();
			}
            photoDraweeView.setOnViewTapListener(new OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    isShowTitle = !isShowTitle;
                    if (isShowTitle) {
                        switchIn(bottomV, true);
                    } else {
                        switchOut(bottomV, true);
                    }
                }
            });
            return photoDraweeView;
		}

	}

	/**
	 * With isb true (a tap on the bottom panel) it runs only while hidden, clears the flag, then
	 * calls itself once with isb false for the navigator bar, which skips the check. At density 3,
	 * startY is -150, so the panel animates from translation 450 back to 0 and the bar from -450
	 * to 0.
	 */
	public void switchIn(final View view, boolean isb) {
		if (isb) {
			if (!isSwitchOut) {
				return;
			}
			isSwitchOut = false;
		}
		float startY = -(IUtil.dip2px(getActivity(), 50));
		float step = isb ? startY : -startY;
		ValueAnimator animator = ValueAnimator.ofFloat(step, 0);
		animator.setTarget(view);
		animator.setDuration(300).start();
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float animatedValue = (float) animation.getAnimatedValue();
				ViewHelper.setTranslationY(view, -animatedValue * 3);
			}
		});
		if(isb)
		switchIn(naviBar,false);
	}

	/**
	 * True while the panels are slid away; read and set only by the isb=true calls.
	 */
	boolean isSwitchOut = false;

	/**
	 * Mirror of switchIn: the bottom panel moves from 0 to translation 3*50dp below, and the
	 * navigator bar moves the same distance above through the recursive isb=false call.
	 */
	public void switchOut(final View view, boolean isb) {
		if (isb) {
			if (isSwitchOut) {
				return;
			}
			isSwitchOut = true;
		}
		float startY = -(IUtil.dip2px(getActivity(), 50));
		float step = isb ? startY : -startY;
		ValueAnimator animator = ValueAnimator.ofFloat(0, step);
		animator.setTarget(view);
		animator.setDuration(300).start();
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float animatedValue = (float) animation.getAnimatedValue();
				ViewHelper.setTranslationY(view, -animatedValue * 3);
			}
		});
		if(isb)
		switchOut(naviBar,false);
	}


	/**
	 * Saves the current page's picture. An empty URL only shows a loading toast. On download the
	 * target path fli, not the returned file, is passed to the scanner, and any exception is
	 * logged instead of shown.
	 */
	@OnClick(R.id.savePic)
	public void onSavePic(){
		try {

			String picUrl = pics.get(viewPager.getCurrentItem()).getPicUrl();
			if (!TextUtils.isEmpty(picUrl)) {
				File fli = FileUtil.getPictureFile(picUrl);
				Net.url(picUrl).download(fli.getAbsolutePath(), new Task<File>() {
					@Override
					public void onResult(File file) {
						try {
							RecognitionUtil.scanSystemFile(getActivity(),fli);
							showToast("保存成功");
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			} else {
				showToast("正在加载中...");
			}
		}catch (Exception e){
			e.printStackTrace();
		}

	}
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void finish() {
		super.finish();

	}
}
