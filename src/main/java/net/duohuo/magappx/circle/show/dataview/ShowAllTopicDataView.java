/*
 * Renders one topic card from an IconName: the name (parsed for notice links), the info line, a
 * recommend label image, and up to three preview thumbnails, each with a play badge when its entry
 * has a video URL. The constructor inflates the layout and attaches a Fresco controller listener
 * to each thumbnail. That listener reveals the matching tag only when the final image is animated.
 * The constructor then sizes the three cells to equal squares. bindView fills the cells by index,
 * and a click goes to the shared item listener if one is set, otherwise to the item's link.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.model.NewsContentPics;
import net.duohuo.magappx.common.dataview.model.IconName;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;

public class ShowAllTopicDataView extends DataView<IconName> {


	@BindView(R.id.name)
	TextView nameV;

	@BindView(butterknife.R.id.info)
	TextView infoV;

	@BindView(R.id.pic_layout)
	LinearLayout picLayout;

	@BindView(R.id.level)
	SimpleDraweeView level;

	/**
	 * The four arrays are parallel: index i in iconTopics, picLayoutSinglePlays, tags and layouts
	 * belongs to the same thumbnail cell. The loops below index all of them by the length of one
	 * array.
	 */
	@BindViews({R.id.icon_topic1, R.id.icon_topic2, R.id.icon_topic3})
	FrescoImageView[] iconTopics;

	/**
	 * This is a scratch reference that the bindView loop reassigns for each cell; it carries
	 * nothing between calls.
	 */
	private FrescoImageView iconTopic;

	@BindViews({R.id.pic_layout_single_play1, R.id.pic_layout_single_play2, R.id.pic_layout_single_play3})
	ImageView[] picLayoutSinglePlays;
	/**
	 * This is a scratch reference for the current cell's play badge, reassigned each loop pass.
	 */
	private ImageView picLayoutSinglePlay;

	@BindViews({R.id.tag1, R.id.tag2, R.id.tag3})
	TextView[] tags;

	@BindViews({R.id.layout1, R.id.layout2, R.id.layout3})
	RelativeLayout[] layouts;


	public ShowAllTopicDataView(Context context) {
		super(context);
		View itemView = LayoutInflater.from(context).inflate(R.layout.show_alltopic_view, null);
		setView(itemView);

		// The listener is attached once per view rather than per bind. Fresco passes a non-null
		// Animatable only for animated images, so tags[0] becomes visible just for those.
		iconTopics[0].setControllerListener(new ControllerListener() {
			@Override
			public void onSubmit(String id, Object callerContext) {

			}

			@Override
			public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
				if (animatable != null) {
					tags[0].setVisibility(View.VISIBLE);

				}
			}

			@Override
			public void onIntermediateImageSet(String id, Object imageInfo) {

			}

			@Override
			public void onIntermediateImageFailed(String id, Throwable throwable) {

			}

			@Override
			public void onFailure(String id, Throwable throwable) {

			}

			@Override
			public void onRelease(String id) {

			}
		});

		// This applies the same rule for the second cell, revealing tags[1].
		iconTopics[1].setControllerListener(new ControllerListener() {
			@Override
			public void onSubmit(String id, Object callerContext) {

			}

			@Override
			public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
				if (animatable != null) {
					tags[1].setVisibility(View.VISIBLE);

				}
			}

			@Override
			public void onIntermediateImageSet(String id, Object imageInfo) {

			}

			@Override
			public void onIntermediateImageFailed(String id, Throwable throwable) {

			}

			@Override
			public void onFailure(String id, Throwable throwable) {

			}

			@Override
			public void onRelease(String id) {

			}
		});

		// This applies the same rule for the third cell, revealing tags[2].
		iconTopics[2].setControllerListener(new ControllerListener() {
			@Override
			public void onSubmit(String id, Object callerContext) {

			}

			@Override
			public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
				if (animatable != null) {
					tags[2].setVisibility(View.VISIBLE);

				}
			}

			@Override
			public void onIntermediateImageSet(String id, Object imageInfo) {

			}

			@Override
			public void onIntermediateImageFailed(String id, Throwable throwable) {

			}

			@Override
			public void onFailure(String id, Throwable throwable) {

			}

			@Override
			public void onRelease(String id) {

			}
		});

		// Each cell is a square one third of the screen width after 30dp is removed. For example,
		// a 1080px display at density 3 gives (1080 - 90) / 3 = 330px.
		setWidth((IUtil.getDisplayWidth() - IUtil.dip2px(context, 30)) / 3);
	}

	@Override
	public void bindView(IconName data) {

		// All tags are hidden first, so a reused view does not keep the previous item's markers;
		// only an animated final image turns one back on.
		tags[0].setVisibility(View.GONE);
		tags[1].setVisibility(View.GONE);
		tags[2].setVisibility(View.GONE);

		nameV.setText(TextFaceUtil.parseNoticeLink(data.getName()));
		infoV.setText(data.getInfo());

		// The label URL is passed through API.fixUrl before loading.
		FrescoResizeUtil.loadPic(level, API.fixUrl(data.getRecommend_label()));


		List<NewsContentPics> news = data.getNew_content_pics();
		for (int i = 0; i < iconTopics.length; i++) {
			iconTopic = iconTopics[i];
			picLayoutSinglePlay = picLayoutSinglePlays[i];
			// Cells past the list size, or all cells when the list is null, become INVISIBLE
			// rather than GONE, so they keep their square space. For example, two pictures fill
			// cells 0 and 1 and leave cell 2 blank.
			if (news != null && news.size() > i) {

				String videoUrl = news.get(i).getVideo_url();
				String pic = news.get(i).getPic();
				iconTopic.loadView(pic, R.color.image_def);

				// The play badge shows only when this entry's video URL is non-empty.
				picLayoutSinglePlay.setVisibility(TextUtils.isEmpty(videoUrl) ? View.GONE : View.VISIBLE);
				iconTopic.setVisibility(View.VISIBLE);
				// The cell's view tag holds its NewsContentPics entry.
				iconTopic.setTag(news.get(i));

			} else {
				iconTopic.setVisibility(View.INVISIBLE);
				picLayoutSinglePlay.setVisibility(View.GONE);
			}
		}


	}


	/**
	 * Gives each cell's layout params and Fresco view the same w by w size. It dereferences
	 * layouts and iconTopics, so it needs the views to be bound first.
	 */
	public void setWidth(int w) {

		for (int i = 0; i < layouts.length; i++) {
			RelativeLayout layout = layouts[i];

			ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
			layoutParams.height = w;
			layoutParams.width = w;
			iconTopics[i].setWidthAndHeight(w, w);
			layout.setLayoutParams(layoutParams);
		}

	}


	@OnClick(R.id.item_view)
	public void onClick() {
		if (onItemClickListener != null) {
			onItemClickListener.onItemClick(getData(), getPosition());
		} else {
			// Without a listener, the card opens the bound item's link through UrlScheme; this
			// path expects an item to have been bound.
			UrlScheme.toUrl(context, getData().getLink());
		}
	}

}
