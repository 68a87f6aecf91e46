/*
 * Shows a list of picture URL strings in the same three grids: a single image, two squares, or one
 * large image beside two smaller ones. The area is narrower, at the screen width minus 70dp. The
 * constructor sizes each slot once and attaches a GIF controller listener to it. bindView sets
 * visibility from the list size before loading, so an empty list hides every slot. The fixed
 * picType override found in the info variant does not exist here.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.BindViews;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.listener.GifsControllerListener;

public class BCPicBoxDataView extends DataView<List<String>>{

	@BindView(R.id.one_pic)
	FrescoImageView frescoImageView1;
	
	@BindViews({R.id.two_pic_1, R.id.two_pic_2})
    FrescoImageView[] frescoImageView2s;

    @BindViews({R.id.three_pic_1, R.id.three_pic_2,R.id.three_pic_3})
    FrescoImageView[] frescoImageView3s;
    
    
	public BCPicBoxDataView(Context context, View view) {
		super(context, view);
		
		//图片模块宽度
		int picLayoutWidth=IUtil.getDisplayWidth()-IUtil.dip2px(context, 70);
		//单图及三图中第一张图的高
		int listLayoutHeiht=picLayoutWidth/2;
		int padding = IUtil.dip2px(context, 1);
		
		layoutPic(frescoImageView1, picLayoutWidth,listLayoutHeiht);
		frescoImageView1.setControllerListener(new GifsControllerListener(frescoImageView1, context));
		
		for (int i = 0; i < frescoImageView2s.length; i++) {
            layoutPic(frescoImageView2s[i], (picLayoutWidth-padding)/2,(picLayoutWidth-padding)/2);
            frescoImageView2s[i].setControllerListener(new GifsControllerListener(frescoImageView2s[i], context));
        }
		
		for (int i = 0; i < frescoImageView3s.length; i++) {
			
			if(i == 0){
				layoutPic(frescoImageView3s[i], picLayoutWidth*6/10 - padding, listLayoutHeiht);
			}else {
				layoutPic(frescoImageView3s[i], picLayoutWidth*4/10 - padding,  listLayoutHeiht/2 - padding);
			}
			
			
			frescoImageView3s[i].setControllerListener(new GifsControllerListener(frescoImageView3s[i], context));
			
        }
	}
	/**
	 * Reuses the existing LayoutParams, so the view must already have params from its layout.
	 */
	private void layoutPic(FrescoImageView view, int w, int h) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = h;
        lp.width = w;
        view.setLayoutParams(lp);
    }
	
	@Override
	public void bindView(List<String> data) {
		// Null returns without touching visibility. An empty list still reaches
		// setVisibleFromSize(0), which hides all slots, and then case 0 loads nothing.
		if(data==null ){
			return;
		}
		setVisibleFromSize(data.size());
		switch (data.size()) {
	        case 0:
	        	break;
	        case 1:
	        	String pic = data.get(0);
	        	frescoImageView1.loadView(API.fixUrl(pic), R.color.image_def);	
	        	break;
	        case 2:
	        	for (int i = 0; i < 2; i++) {
	        		String twoPic = data.get(i);
	        		frescoImageView2s[i].loadView(API.fixUrl(twoPic), R.color.image_def);		
				}
	        	break;
			// Three or more URLs use the three-slot grid, and any beyond the third are ignored.
			default:
				for (int i = 0; i < 3; i++) {
					String threePic = data.get(i);
					frescoImageView3s[i].loadView(API.fixUrl(threePic), R.color.image_def);		
				}
				break;
        }
		
	}
	
	/**
	 * A count of 0 hides all six views, and counts of 3 or more share the three-slot group.
	 */
	private void setVisibleFromSize(int picCount) {
        frescoImageView1.setVisibility(picCount == 1 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < 2; i++) {
			frescoImageView2s[i].setVisibility(picCount == 2 ? View.VISIBLE
					: View.GONE);
		}
        for (int i = 0; i < 3; i++) {
			frescoImageView3s[i].setVisibility(picCount >=3 ? View.VISIBLE
					: View.GONE);
		}
        
    }
}
