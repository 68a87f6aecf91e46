/*
 * Binds one news-list entry (InfoItem) into an inflated row that takes one of several shapes: a
 * video card, one wide image, one thumbnail beside the text (left or right), a row of three
 * thumbnails, or text only. The constructor sizes every image view once from the screen width.
 * bindView then picks a shape per item, switches containers through setVisibleOrGONE, and fills
 * whichever text block (box1 or box2) ended up visible. setAdapter shows or hides the blank view
 * after this row by looking at the next row's type, and a click opens the link, records the visit,
 * marks the item read and asks for a refresh 500 ms later.
 */
package net.duohuo.magappx.info.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.listener.GifsControllerListener;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.util.PicSetUitl;
import net.duohuo.magappx.common.util.ReadRecordUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.util.TimerUtils;
import net.duohuo.magappx.info.model.InfoItem;

public class InfoDataView extends DataView<InfoItem> {

	@BindView(R.id.pic)
	FrescoImageView picV;
	@BindView(R.id.title1)
	TextView title1V;
	@BindView(R.id.time1)
	TextView time1V;
	@BindView(R.id.click1)
	TextView click1V;
	@BindView(R.id.tag1)
	FrescoImageView tag1V;
	@BindView(R.id.tag2)
	FrescoImageView tag2V;
	@BindView(R.id.box1)
	ViewGroup box1V;
	@BindView(R.id.title2)
	TextView title2V;
	@BindView(R.id.picboxs)
	LinearLayout picboxs;
	@BindView(R.id.time2)
	TextView time2V;
	@BindView(R.id.click2)
	TextView click2V;
	@BindView(R.id.box2)
	LinearLayout box2V;
	@BindView(R.id.pic1)
	FrescoImageView pic1V;
	@BindView(R.id.pic2)
	FrescoImageView pic2V;
	@BindView(R.id.pic3)
	FrescoImageView pic3V;
	@BindView(R.id.picBig)
	FrescoImageView picBigV;
	@BindView(R.id.info_layout)
	View infoLayoutV;
	@BindView(R.id.video_cover)
	FrescoImageView videoCoverV;
	@BindView(R.id.video_box)
	View videoBoxV;
	@BindView(R.id.video_from)
	TextView videoFromV;
	@BindView(R.id.video_time)
	TextView videoTimeV;
	@BindView(R.id.video_title)
	TextView videoTitleV;
	@BindView(R.id.video_publish_time)
	TextView videoPublistTimeV;
	@BindView(R.id.video_label)
	FrescoImageView videoLabelV;
	@BindView(R.id.pic_left)
	FrescoImageView picLeftV;
	/**
	 * Holds pic1V, pic2V and pic3V in order so bindView can fill the three-thumbnail row by index;
	 * it is filled in the constructor after the views are available.
	 */
	FrescoImageView[] picVs;

	public InfoDataView(Context context) {
		super(context);
		setView(LayoutInflater.from(context).inflate(R.layout.info_list_item, null));
		// A thumbnail is a third of the screen width minus 30dp, with height 3/4 of that; e.g.
		// 1080px at density 3 gives (1080-90)/3 = 330 wide and 330/4*3 = 247.5, truncated to 247
		// high.
		int wh = (IUtil.getDisplayWidth()-IUtil.dip2px(context, 30))/3;
		int hg =  (int)(wh/4f*3f);
		layoutPic(picV,wh, hg);
		layoutPic(picLeftV,wh, hg);
		layoutPic(pic1V,wh, hg);
		layoutPic(pic2V,wh, hg);
		layoutPic(pic3V,wh, hg);
		picVs = new FrescoImageView[3];
		picVs[0] = pic1V;
		picVs[1] = pic2V;
		picVs[2] = pic3V;
		for (int i = 0; i < picVs.length; i++) {
			picVs[i].setWidthAndHeight(wh, hg);
			picVs[i].setControllerListener(new GifsControllerListener(picVs[i],context));
		}
		picBigV.setControllerListener(new GifsControllerListener(picBigV,context));
		picV.setWidthAndHeight(wh, hg);
		picV.setControllerListener(new GifsControllerListener(picV,context));
		picLeftV.setWidthAndHeight(wh, hg);
		picLeftV.setControllerListener(new GifsControllerListener(picLeftV,context));
		// The video cover reuses wh and hg at full width minus 20dp in 16:9; e.g. 1080-60 = 1020
		// wide, 1020*9/16 = 573 high after integer division.
		wh = IUtil.getDisplayWidth()-IUtil.dip2px(context, 20);
		hg =  wh*9/16;
		layoutPic(videoCoverV,wh, hg);
		videoCoverV.setWidthAndHeight(wh, hg);
	}

	/**
	 * Overwrites the view's existing layout params, so the view must already sit in a parent
	 * layout; every view except the video cover also gets setAnim(true).
	 */
	public void layoutPic(FrescoImageView view, int wh, int hg) {
		ViewGroup.LayoutParams pl = view.getLayoutParams();
		pl.width =wh ;
		pl.height = hg;
		view.setLayoutParams(pl);
		if (view!=videoCoverV){
			view.setAnim(true);
		}
	}

	@Override
	public void setAdapter(BeanAdapter adapter) {
		super.setAdapter(adapter);
		View blank = getRootView().findViewById(R.id.dataview_blank);

		// The blank view is hidden when the next item's type is empty or one of the four listed
		// types, and shown for any other type; e.g. "pic_ad" gives GONE, any unlisted type gives
		// VISIBLE.
		if (adapter != null && blank != null) {
			// On the last row nothing is changed, so the blank keeps its earlier or layout-default
			// visibility; a failed cast or a null next item is swallowed with the same result.
			if (getPosition() + 1 < adapter.getCount()) {
				try {
					boolean hide = true;
					TypeBean tempBeanJson = (TypeBean) adapter.getTItem(getPosition() + 1);
					if (!TextUtils.isEmpty(tempBeanJson.type)) {
						switch (tempBeanJson.type) {
							case "info_item":
							case "info_vote":
							case "gallery_info_item":
							case "pic_ad":
								break;
							default:
								hide = false;
						}
					}
					blank.setVisibility(hide?View.GONE:View.VISIBLE);
				} catch (Exception e) {
				}
			}
		}
	}

	@Override
	public void bindView(InfoItem data) {
		// A null item hides the whole row instead of leaving stale content visible.
		if (data == null) {
			infoLayoutV.setVisibility(View.GONE);
			return;
		}
		infoLayoutV.setVisibility(View.VISIBLE);
		List<Pic> picList = data.getPicList();

		boolean hasPic = picList != null && picList.size() > 0;
		// A video card needs type "9" or "10", a cover type other than 3, and video not switched
		// off in SiteConfig; otherwise the item falls through to the picture shapes.
		boolean isVideo = ("9".equals(data.getType()) || "10".equals(data.getType())) && data.getCoverType() != 3
				&& !Ioc.get(SiteConfig.class).isVideoClose();
		videoBoxV.setVisibility(isVideo?View.VISIBLE:View.GONE);
		box1V.setVisibility(isVideo?View.GONE:View.VISIBLE);
		box2V.setVisibility(isVideo?View.GONE:View.VISIBLE);
		if (isVideo) {
			PicSetUitl.picWithRadius(videoCoverV);
			// With no pictures the cover loads an empty URL and shows only the placeholder color.
			videoCoverV.loadView(hasPic ? API.fixUrl(picList.get(0).getUrl()) : "", R.color.image_def);
			videoFromV.setText(data.getFrom());
			videoTimeV.setText(TimerUtils.getTime(data.getDuration()));
			// A duration of 0 hides the time badge.
			videoTimeV.setVisibility(data.getDuration() == 0 ? View.GONE : View.VISIBLE);
			videoTitleV.setText(data.isReadContent() ? TextFaceUtil.parseNoticeLink(data.getTitle(), data.getTags()) : TextFaceUtil.parseTopicLink(data.getTitle(), data.getTags()));
			videoPublistTimeV.setText(data.getPublishTime());
			videoLabelV.setVisibility(TextUtils.isEmpty(data.getLabel())?View.GONE:View.VISIBLE);
			FrescoResizeUtil.loadPic(videoLabelV, API.fixUrl(data.getLabel()));
			// The early return skips the picture and text-box code, so box1, box2 and their tag
			// views stay as set above.
			return;
		}

		if(hasPic){
			if(data.getPicType() == 3){
				// The wide image spans the screen minus 20dp with a default height of half that;
				// when the first picture reports both dimensions the height follows its ratio,
				// e.g. an 800x600 picture at width 1020 gives 600*1020/800 = 765.
				int wh = IUtil.getDisplayWidth()-IUtil.dip2px(context, 20);
				int hg =  wh/2;
				if(picList.get(0).getWidth() != 0 && picList.get(0).getHeight() != 0){
					//按比例计算显示大小
					hg = picList.get(0).getHeight() * wh / picList.get(0).getWidth();
				}
				layoutPic(picBigV,wh, hg);
				picBigV.setWidthAndHeight(wh, hg);
				PicSetUitl.picWithRadius(picBigV);
				picBigV.setImageSize(picList.get(0).getWidth(), picList.get(0).getHeight());
				picBigV.loadView(API.fixUrl(picList.get(0).getUrl()), R.color.image_def);
				setVisibleOrGONE(true, false, false);
			}else if(data.getPicType() != 3 && picList.size() < 3){
				// Cover setting "1" puts the small image in the left slot, any other value in the
				// right slot, and the unused slot is hidden.
				if("1".equals(data.getCoverSet())){
					PicSetUitl.picWithRadius(picLeftV);
					picLeftV.loadView(API.fixUrl(picList.get(0).getUrlSmall()), R.color.image_def);
					picLeftV.setVisibility(View.VISIBLE);
					picV.setVisibility(View.GONE);
				}else{
					PicSetUitl.picWithRadius(picV);
					picV.loadView(API.fixUrl(picList.get(0).getUrlSmall()), R.color.image_def);
					picLeftV.setVisibility(View.GONE);
					picV.setVisibility(View.VISIBLE);
				}
				setVisibleOrGONE(false, true, false);
			}else if(picList.size() >= 3){
				// Only the first three pictures of a longer list are shown.
				for (int i = 0; i < picVs.length; i++) {
					if (i<picList.size()) {
						PicSetUitl.picWithRadius(picVs[i]);
						picVs[i].loadView(API.fixUrl(picList.get(i).getUrlSmall()), R.color.image_def);
					}
				}
				setVisibleOrGONE(false, false, true);
			}else{
				setVisibleOrGONE(false, false, false);
			}
		}else{
			setVisibleOrGONE(false, false, false);
		}
		boolean hasLabel = !TextUtils.isEmpty(data.getLabel());
		boolean hasTitle = !TextUtils.isEmpty(data.getTitle());

		// box1 is visible only in the single-thumbnail shape, so it gets the text there; every
		// other shape writes into box2.
		if (box1V.getVisibility() == View.VISIBLE) {
			tag1V.setVisibility(hasLabel ?View.VISIBLE : View.GONE);
			if (hasLabel) {
				FrescoResizeUtil.loadPic(tag1V, API.fixUrl(data.getLabel()));
			}
			if (hasTitle) {
				// Read items get the lighter grey and parseNoticeLink, unread ones the darker grey
				// and parseTopicLink.
				title1V.setTextColor(ContextCompat.getColor(context,data.isReadContent() ? R.color.grey_light : R.color.grey_dark));
				title1V.setText(data.isReadContent() ? TextFaceUtil.parseNoticeLink(data.getTitle(), data.getTags()) : TextFaceUtil.parseTopicLink(data.getTitle(), data.getTags()));
			}
			// time1V shows the source and click1V the publish time; box2 below does the same with
			// time2V and click2V.
			time1V.setText(data.getFrom());
			click1V.setText(data.getPublishTime());
		} else {
			tag2V.setVisibility(hasLabel ?View.VISIBLE : View.GONE);
			if (hasLabel) {
				FrescoResizeUtil.loadPic(tag2V, API.fixUrl(data.getLabel()));
			}
			if (hasTitle) {
				title2V.setTextColor(ContextCompat.getColor(context,data.isReadContent() ? R.color.grey_light : R.color.grey_dark));
				title2V.setText(data.isReadContent() ? TextFaceUtil.parseNoticeLink(data.getTitle(), data.getTags()) : TextFaceUtil.parseTopicLink(data.getTitle(), data.getTags()));
			}
			// Only box2 hides its title when it is empty; box1's title view keeps its visibility.
			title2V.setVisibility(hasTitle?View.VISIBLE:View.GONE);
			click2V.setText(data.getPublishTime());
			time2V.setText(data.getFrom());
		}
	}
	/**
	 * box1 shows only for a single thumbnail, and box2 hides only when that is the sole flag set;
	 * e.g. (false,true,false) shows box1 and hides box2, while (false,false,false) hides both
	 * images and shows only box2.
	 */
	private void setVisibleOrGONE(boolean showBigPic,boolean showSmailPic,boolean showSmailPics){
		picBigV.setVisibility(showBigPic?View.VISIBLE:View.GONE);
		picboxs.setVisibility(showSmailPics?View.VISIBLE:View.GONE);
		box2V.setVisibility(!showBigPic && !showSmailPics && showSmailPic?View.GONE:View.VISIBLE);
		box1V.setVisibility(!showSmailPic?View.GONE:View.VISIBLE);
	}
	/**
	 * Steps run in order: open the link, add a browse record, save a read record under
	 * "info_item", then set the read flag so the delayed refresh redraws the title in the read
	 * style.
	 */
	@OnClick(value = {R.id.box1,R.id.box2,R.id.video_box})
	public void infoItemClick(View v) {
		UrlScheme.toUrl(context, getData().getLink());
		BrowseRecords.browseRecords(getData().getTitle(), getData().getLink());
		ReadRecordUtil.saveReadRecord(getData().getId(),"info_item");
		getData().setReadContent(true);
		getRootView().postDelayed(new Runnable() {
			@Override
			public void run() {
				notifyChange();
			}
		},500);
	}
}
