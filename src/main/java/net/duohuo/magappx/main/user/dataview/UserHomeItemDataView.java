/*
 * Shows one post in a user's home list. A single layout (box2) is used when there is exactly one
 * picture or a video; otherwise a multi layout (box1) shows up to three square thumbnails, plus a
 * count badge for more than three. Tapping the item opens its link through UrlScheme.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.user.model.UserHomeItem;

public class UserHomeItemDataView extends DataView<UserHomeItem> {

	@BindView(R.id.pic_layout_single_play)
	View playV;
	@BindView(R.id.box1)
	View box1V;

	@BindView(R.id.box2)
	View box2V;

	@BindView(R.id.title)
	TextView titleV;

	@BindView(R.id.title2)
	TextView title2V;
	@BindView(R.id.user_name)
	TextView postDesV;
	@BindView(R.id.time)
	TextView timeV;

	@BindView(R.id.theme)
	TextView themeV;
	@BindView(R.id.theme2)
	TextView theme2V;

	@BindView(R.id.comment_count2)
	TextView commentCount2V;
	@BindView(R.id.applauds_count2)
	TextView applaudsCount2V;

	@BindView(R.id.commentCount)
	TextView commentCountV;
	@BindView(R.id.applauds_count)
	TextView applaudsCountV;

	@BindView(R.id.numbox)
	View numBoxV;
	@BindView(R.id.num)
	TextView numV;

	@BindView(R.id.pic)
	FrescoImageView picV;

	@BindView(R.id.pic_box)
	View picBoxV;

	@BindViews({ R.id.pic1, R.id.pic2, R.id.pic3 })
	FrescoImageView[] picVs;

	@BindView(R.id.user_home_layout)
	View userHomeItemV;

	public UserHomeItemDataView(Context context) {
		super(context);
		setView(LayoutInflater.from(context).inflate(R.layout.user_home_item, null));
		// Each thumbnail side is (display width − 30dp) / 4 using integer division. For example,
		// 1080 px minus 90 px (30dp at density 3) is 990, giving 247 px. The same square size is
		// applied to the three thumbnails and the single picture.
		int picWith = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 30)) / 4;

		for (FrescoImageView imageView : picVs) {
			layoutPic(imageView, picWith, picWith);
		}
		layoutPic(picV, picWith, picWith);
	}
	public void layoutPic(FrescoImageView imageView, int width, int height) {
		// The cast requires each image to sit in a RelativeLayout.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
		params.width = width;
		params.height = height;
		imageView.setLayoutParams(params);
	}

	@Override
	public void bindView(UserHomeItem data) {
		if (data == null) {
			return;
		}
		postDesV.setText("发布了内容");
		timeV.setText(data.getCreateTimeStr());
		
		boolean hasPics = data.getPicsArr() !=null && data.getPicsArr().size() > 0;
		boolean hasVideo = !TextUtils.isEmpty(data.getVideoUrl());
		// && binds tighter than ||, so this reads (exactly one picture) or video. For example,
		// three pictures plus a video give the single layout, and no pictures and no video give
		// the multi layout with the picture box hidden.
		boolean isSingleLayout = hasPics && data.getPicsArr().size() == 1 || hasVideo;
		box1V.setVisibility(isSingleLayout ? View.GONE : View.VISIBLE);
		box2V.setVisibility(isSingleLayout ? View.VISIBLE : View.GONE);

		if (isSingleLayout) {
			playV.setVisibility(hasVideo ? View.VISIBLE : View.GONE);
			if (hasPics) {
				picV.loadView(data.getPicsArr().get(0).getUrl(), R.color.image_def);
			}

			// 一个图片或视频时布局
			theme2V.setText(data.getForumName());
			// A comment count of "0" or null shows "评论"; an applaud count of 0 shows "赞".
			commentCount2V.setText("0".equals(data.getCommentCount()) || data.getCommentCount() == null ? "评论" : data.getCommentCount() + "");
			applaudsCount2V.setText(data.getApplaudCount() == 0 ? "赞" : data.getApplaudCount() + "");
			title2V.setText(TextFaceUtil.parseTopicLink(data.getTitle()));

		} else {
			// 多个图片时布局
			themeV.setText(data.getForumName());
			commentCountV.setText("0".equals(data.getCommentCount()) || data.getCommentCount() == null ? "评论" : data.getCommentCount() + "");
			applaudsCountV.setText(data.getApplaudCount() == 0 ? "赞" : data.getApplaudCount() + "");
			titleV.setText(TextFaceUtil.parseTopicLink(data.getTitle()));

			picBoxV.setVisibility(hasPics ? View.VISIBLE : View.GONE);

			// 加载多张图片
			if (hasPics) {
				// The badge appears above three pictures and shows the total. For example, five
				// pictures fill all three thumbnails and the badge reads "5".
				numBoxV.setVisibility(data.getPicsArr().size() > 3 ? View.VISIBLE : View.GONE);
				numV.setText(data.getPicsArr().size() + "");
				// Thumbnail i is shown and loaded only when i < picture count; for example, two
				// pictures leave pic3 hidden.
				for (int i = 0; i < picVs.length; i++) {
					FrescoImageView imageView = picVs[i];
					if (i < data.getPicsArr().size()) {
						imageView.setVisibility(View.VISIBLE);
						if (hasPics) {
							imageView.loadView(data.getPicsArr().get(i).getUrl(), R.color.image_def);
						}
					} else {
						imageView.setVisibility(View.GONE);
					}

				}
			}
		}
	}
	
	@OnClick(R.id.user_home_layout)
	public void userHomeItemClick(){
		UserHomeItem data  = getData();
		if(data == null){
			return;
		}
		// Does nothing without data or with an empty link.
		if(TextUtils.isEmpty(data.getLink())){
			return;
		}
		UrlScheme.toUrl(context, data.getLink());
	}

}
