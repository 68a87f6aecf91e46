/*
 * Shows up to four pictures from a list of Pic items in square cells and opens a full-screen
 * viewer on tap. The constructor sizes every cell once from the screen width. bindView fills cells
 * in order, tags each filled cell with its Pic and hides the rest. onClick reads that tag back and
 * finds the Pic in the adapter's raw list to get the starting position passed to
 * LookPictureActivity.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindViews;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.LookPictureActivity;
import net.duohuo.magappx.common.base.GridPageAdapter;
import net.duohuo.magappx.common.dataview.model.Pic;

public class PicGridTwoDataView extends DataView<List<Pic>> implements View.OnClickListener {

	@BindViews({ R.id.pic1, R.id.pic2, R.id.pic3, R.id.pic4 })
	FrescoImageView[] picVs;
	
	@BindViews({ R.id.play1, R.id.play2, R.id.play3, R.id.play4 })
	ImageView[] plays;

	/**
	 * Cells per row, used only in the width calculation; the layout itself binds four cells.
	 */
	private int column = 3;

	public PicGridTwoDataView(Context context) {
		super(context);
		View itemView = LayoutInflater.from(context).inflate(R.layout.data_view_pic_grid_two_for_list, null);
		setView(itemView);
		// The screen width minus 5 dp of gap between each pair of columns, split evenly: on a
		// 1080-pixel display where dip2px returns 30 for 10 dp, each cell is (1080 - 30) / 3 = 350
		// pixels square.
		int cellwidth = (IUtil.getDisplayWidth() - IUtil.dip2px(context, (column - 1) * 5)) / column;

		for (FrescoImageView picV : picVs) {
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) picV.getLayoutParams();
			params.width = cellwidth;
			params.height = cellwidth;
			picV.setOnClickListener(this);
			picV.setLayoutParams(params);
		}

	}

	@Override
	public void bindView(List<Pic> data) {
		for (int i = 0; i < picVs.length; i++) {
			FrescoImageView picV = picVs[i];
			ImageView playV = plays[i];
			// Cells beyond the list's size, or every cell when data is null, become INVISIBLE
			// rather than GONE, so they keep their space in the layout.
			if (data != null && data.size() > i) {
				Pic pic = data.get(i);
				picV.loadView( pic.getUrlSmall(), R.color.image_def);

				// The play badge appears only for pictures that carry a video URL.
				playV.setVisibility(TextUtils.isEmpty(pic.getVideoUrl()) ? View.GONE : View.VISIBLE);
				picV.setVisibility(View.VISIBLE);
				picV.setTag(pic);
			} else {
				// Clearing the tag makes a later tap on this hidden cell return early in onClick.
				picV.setTag(null);
				picV.setVisibility(View.INVISIBLE);
				playV.setVisibility(View.INVISIBLE);
			}
		}
	}

	@Override
	public void onClick(View v) {
		
		Pic pic = (Pic) v.getTag();
		if (pic == null) {
			return;
		}


		@SuppressWarnings("unchecked")
		ArrayList<Pic> list = (ArrayList<Pic>) ((GridPageAdapter)getAdapter()).getRawList();
		if(list == null) {
			return;
		}
		// Gives -1 when the tapped Pic is not in the adapter list.
		int position = list.indexOf(pic);
		
		// 查看大图
		Intent jIntent = new Intent(context, LookPictureActivity.class);
		Bundle vBundle = new Bundle();// 存储图片大图
		vBundle.putSerializable("picList", list);
		jIntent.putExtras(vBundle);
		// 第哪个图片开始点击
		jIntent.putExtra("position", position);
		context.startActivity(jIntent);
	}

}
