/*
 * Shows a list of clock-in pictures in one of three shapes and opens a full-screen viewer on tap.
 * bindView picks the shape from the list size: one item gets a single image scaled from its own
 * aspect ratio, exactly four get a two-by-two grid, and other counts get a three-column grid of up
 * to nine cells. The constructor collects the nine cells once, and each cell's index doubles as
 * its tag, which onClick maps back to a list position.
 */
package net.duohuo.magappx.circle.clockin.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.clockin.model.PicsInfo;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.video.videoplay.VideoPicActivity;

public class ClockInPicsDataView extends DataView<List<PicsInfo>> implements View.OnClickListener {

	@BindView(R.id.pic_layout_picboxs)
	LinearLayout picLayoutPicboxs;

	@BindView(R.id.pic_layout_single_pic)
	FrescoImageView picLayoutSinglePic;

	@BindView(R.id.pic_layout_single_play)
	ImageView picLayoutSinglePlayV;

	@BindView(R.id.single_pic_layout)
	View singlePicLayoutV;


	int singlePicHeight;
	int width;
	int itemHeight;

	int imageDef = R.color.image_def;
	boolean fullWidth = false;

	/**
	 * Grid cells in row-major order: index is row * 3 + column, so the third row starts at 6.
	 */
	FrescoImageView[] imageViews = new FrescoImageView[9];


	public ClockInPicsDataView(Context context, View parentView) {
		super(context, parentView);


		// picLayoutPicboxs must already be bound here; each child is a row, and with a stride of
		// three each row may hold at most three cells.
		for (int i = 0; i < picLayoutPicboxs.getChildCount(); i++) {
			LinearLayout layout = (LinearLayout) picLayoutPicboxs.getChildAt(i);
			for (int j = 0; j < layout.getChildCount(); j++) {
				imageViews[i * 3 + j] = (FrescoImageView) layout.getChildAt(j);

				imageViews[i * 3 + j].setOnClickListener(this);
				imageViews[i * 3 + j].setTag(i * 3 + j);
			}
		}
	}

	@Override
	public void bindView(List<PicsInfo> model) {
		// Null or empty data hides the whole view; any other data shows it again.
		if (model == null || model.size() == 0) {
			getRootView().setVisibility(View.GONE);
			return;
		} else {
			getRootView().setVisibility(View.VISIBLE);
			if (model.size() == 1) {
				singlePic(model.get(0));
			} else {
				if (model.size() == 4) {
					fourPic(model);
				} else {
					normalPics(model);
				}
			}
		}
	}

	public void width(int width) {
		if (itemHeight == width) {
			return;
		}

		// Three cells share the width after 10 dp for gaps: if 10 dp is 30 px, a width of 1030
		// gives cells (1030 - 30) / 3 = 333 px square.
		itemHeight = (width - IUtil.dip2px(context, 10)) / 3;
		for (int i = 0; i < imageViews.length; i++) {
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageViews[i].getLayoutParams();
			params.height = itemHeight;
			params.width = itemHeight;
			imageViews[i].setWidthAndHeight(itemHeight, itemHeight);
			imageViews[i].setLayoutParams(params);
		}
	}


	public void fullWidth(boolean fullWidth) {
		this.fullWidth = fullWidth;
	}

	/**
	 * 单张图片的显示
	 */
	public void singlePic(PicsInfo picsInfo) {

		picLayoutPicboxs.setVisibility(View.GONE);
		picLayoutSinglePic.setVisibility(View.VISIBLE);

		// A non-empty video thumbnail marks the item as a video, which shows the play overlay and
		// makes singlePicClick open the video player.
		boolean isVideo = !TextUtils.isEmpty(picsInfo.getVideoThumbnail());
		picLayoutSinglePlayV.setVisibility(isVideo ? View.VISIBLE : View.GONE);
		// The box is the display width less 20 dp, and whScale = width / height picks the size: at
		// 0.5 or below the height fills the box, at 2 or above the width does; with a 1000 px box
		// a 300 x 900 picture (0.33) becomes 333 x 1000.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) picLayoutSinglePic.getLayoutParams();
		int picWidth = params.width;
		// 矩形的宽度为屏幕宽度-20dp
		width = IUtil.getDisplayWidth() - IUtil.dip2px(context, 20);

		// 计算宽高比例
		float whScale = (float) picsInfo.getWidth() / (float) picsInfo.getHeight();
		// 竖向长图
		if (whScale <= 0.5) {
			// 高度为屏幕宽度
			singlePicHeight = width;
			// 宽度
			picWidth = (int) (singlePicHeight * whScale);
		} else if (whScale >= 2) {
			// 宽度为屏幕宽度
			picWidth = width;
			// 高度
			singlePicHeight = (int) (picWidth / whScale);
		} else {
			// Between 0.5 and 2 the longer side gets three quarters of the box: 600 x 800 becomes
			// 562 x 750 and 800 x 600 becomes 750 x 562.
			if (whScale < 1) {
				singlePicHeight = (int) (width * 0.75);
				picWidth = (int) (singlePicHeight * whScale);
			} else {
				picWidth = (int) (width * 0.75);
				singlePicHeight = (int) (picWidth / whScale);
			}
		}

		params.height = singlePicHeight;
		params.width = picWidth;
		picLayoutSinglePic.setLayoutParams(params);
		picLayoutSinglePic.setWidthAndHeight(picWidth, singlePicHeight);
		picLayoutSinglePic.loadView(picsInfo.getUrl(), imageDef);
	}

	/**
	 * Needs at least four items: positions 0 and 1 fill cells 0 and 1, positions 2 and 3 fill
	 * cells 3 and 4, and the third column and row are hidden.
	 */
	public void fourPic(List<PicsInfo> pics) {
		picLayoutPicboxs.setVisibility(View.VISIBLE);
		picLayoutSinglePic.setVisibility(View.GONE);


		imageViews[0].loadView(pics.get(0).getUrl(), imageDef);
		imageViews[0].setVisibility(View.VISIBLE);
		imageViews[1].loadView(pics.get(1).getUrl(), imageDef);
		imageViews[1].setVisibility(View.VISIBLE);

		imageViews[3].loadView(pics.get(2).getUrl(), imageDef);
		imageViews[3].setVisibility(View.VISIBLE);
		imageViews[4].loadView(pics.get(3).getUrl(), imageDef);
		imageViews[4].setVisibility(View.VISIBLE);

		imageViews[2].setVisibility(View.GONE);
		imageViews[5].setVisibility(View.GONE);

		picLayoutPicboxs.getChildAt(1).setVisibility(View.VISIBLE);
		picLayoutPicboxs.getChildAt(2).setVisibility(View.GONE);
	}

	public void normalPics(List<PicsInfo> pics) {
		picLayoutPicboxs.setVisibility(View.VISIBLE);
		picLayoutSinglePic.setVisibility(View.GONE);


		// All nine cells are set on each bind, so cells left from a longer earlier list are
		// hidden; items past the ninth are not shown.
		for (int i = 0; i < imageViews.length; i++) {
			FrescoImageView picbox = imageViews[i];
			if (i < pics.size()) {
				picbox.setVisibility(View.VISIBLE);
				picbox.loadView(pics.get(i).getUrl(), imageDef);
			} else {
				picbox.setVisibility(View.GONE);
			}
		}

		// A row appears only when it holds a picture: five items show two rows, seven show all
		// three.
		picLayoutPicboxs.getChildAt(1).setVisibility(pics.size() > 3 ? View.VISIBLE : View.GONE);
		picLayoutPicboxs.getChildAt(2).setVisibility(pics.size() > 6 ? View.VISIBLE : View.GONE);

	}

	@Override
	public void onClick(View v) {
		if (v.getVisibility() == View.INVISIBLE) {
			return;
		}

		// In the four-item layout, cells 3 and 4 hold list positions 2 and 3, so tapping cell 4
		// opens the viewer at index 3; cells 0 and 1 already match.
		int position = (int) v.getTag();
		if ((position == 3 || position == 4) && getData().size() == 4) {
			position = position - 1;
		}

		String[] pics = new String[getData().size()];
		for (int i = 0; i < getData().size(); i++) {
			pics[i] = getData().get(i).getUrl();
		}
		Intent intent = new Intent(context, PhotoPagerActivity.class);
		intent.putExtra("pics", pics);
		intent.putExtra("index", position);
		context.startActivity(intent);
		// The zoom transition can only be set on an Activity, so other contexts start the viewer
		// without it.
		if (context instanceof Activity) {
			((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
		}
	}


	@OnClick(R.id.single_pic_layout)
	public void singlePicClick() {
		if (getData() == null || getData().get(0) == null) {
			return;
		}
		if (!TextUtils.isEmpty(getData().get(0).getVideoThumbnail())) {//视频
			// play view
			Intent intent = new Intent(context, VideoPicActivity.class);
			intent.putExtra("url", getData().get(0).getVideoThumbnail());
			intent.putExtra("urlPic", getData().get(0).getUrl());
			context.startActivity(intent);
			if (context instanceof Activity) {
				((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
			}
		} else {//图片
			String[] pics = new String[1];
			pics[0] = getData().get(0).getUrl();
			Intent intent = new Intent(context, PhotoPagerActivity.class);
			intent.putExtra("pics", pics);
			intent.putExtra("index", 0);
			context.startActivity(intent);
			if (context instanceof Activity) {
				((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
			}
		}
	}

}
