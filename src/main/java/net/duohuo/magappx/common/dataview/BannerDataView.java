/*
 * Shows a single banner picture whose height is chosen from a style code relative to the full
 * screen width, and opens the first item's link on tap. The constructor inflates the banner
 * layout, attaches a TopBlankDataView to its top spacer, and hides the "more" title button.
 * bindView sets the spacer, computes the height, resizes the image and loads the first item's
 * picture, calling uploadUmengEvent(true). picClick reads the same first item and calls
 * uploadUmengEvent(false).
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.BannerItem;

public class BannerDataView extends DataView<BannerItem> {
	@BindView(R.id.pic)
	FrescoImageView frescoImageView;
	TopBlankDataView topBlankDataView;
	private int width;
	private int height;
	public BannerDataView(Context context) {
		super(context);
		setView(LayoutInflater.from(context).inflate(R.layout.banner_item, null));
		View view = getRootView();
		topBlankDataView=new TopBlankDataView(context, view.findViewById(R.id.top_blank));
		//隐藏更多标题按钮
		view.findViewById(R.id.title_more_box).setVisibility(View.GONE);
		width = IUtil.getDisplayWidth();
        // A quarter of the width by default. height is a field that only matched styles overwrite,
        // so an unknown style keeps whatever height the previous bind left.
        height = width / 4;
	}

	@Override
	public void bindView(BannerItem data) {
		if (data == null||data.getItems()==null||data.getItems().isEmpty()) {
			return;
		}
		topBlankDataView.setData(data.getTop_blank());
		String style = data.getStyle();
		// Style codes set these heights: "1" is square, "2" is 3/4 of the width, "3" is 9/16, "4"
		// is 1/4 and "5" is 1/5. For example, a width of 1080 with style "3" gives 1080*9/16 =
		// 607.
		if("1".equals(style)){
			height = width/1;
		}else if("2".equals(style)){
			height = width*3/4;
		}else if("3".equals(style)){
			height = width*9/16;
		}else if("4".equals(style)){
			height = width*1/4;
		}else if("5".equals(style)){
			height = width*1/5;
		}else if("6".equals(style)){
			// Both ratios are parsed as doubles, scaled by 100 and truncated to int, and then
			// height = width*h/w. For example, "2" and "1" on a width of 1080 give 1080*100/200 =
			// 540. A parse failure, or a width ratio that truncates to 0, throws and falls back to
			// a quarter. If either ratio is empty, the height is left unchanged.
			String custom_width_ratio = data.getCustom_width_ratio();
			String custom_height_ratio = data.getCustom_height_ratio();
			if(!TextUtils.isEmpty(custom_width_ratio)&&!TextUtils.isEmpty(custom_height_ratio)){
				try {
					Double customWidthRatio=new Double(custom_width_ratio)*100;
					Double customHeightRatio=new Double(custom_height_ratio)*100;
					height=width*customHeightRatio.intValue()/customWidthRatio.intValue();
				} catch (Exception e) {
					height = width*1/4;
				}
			}
		}
		// The cast requires the image's parent to be a LinearLayout.
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) frescoImageView
				.getLayoutParams();
		layoutParams.height = height;
		layoutParams.width = width;
		frescoImageView.setLayoutParams(layoutParams);
		frescoImageView.setWidthAndHeight(width,height);
		// Only the first item is shown, even when the list holds several.
		BannerItem.ItemBean cbl = data.getItems().get(0);
		  cbl.uploadUmengEvent(true);
		String pic = "";
		if(cbl == null ){
			pic = "";
		}else {
			pic=cbl.getPic();
		}
		frescoImageView.setAnim(true);
		frescoImageView.loadView(pic, R.color.image_def);
	}

	@OnClick(R.id.pic)
	public void picClick() {
		// Relies on bindView having been given data with a non-empty item list.
		BannerItem.ItemBean itemBean = getData().getItems().get(0);
		String url = "";
		if(itemBean == null ){
			url = "";
		}else {
			url=itemBean.getLink();
		}
		itemBean.uploadUmengEvent(false);
		UrlScheme.toUrl(context, url);
	}

}
