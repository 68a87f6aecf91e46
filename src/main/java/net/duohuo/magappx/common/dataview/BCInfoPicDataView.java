/*
 * Lays out a post's pictures in one of three fixed grids: one wide image, two squares side by
 * side, or one large image beside two smaller ones. Only the grid that matches the picture count
 * is shown. The constructor sizes every slot once from the screen width and attaches a GIF
 * controller listener to each. bindView then toggles visibility and loads at most three URLs.
 * setPicType must be called before bindView for type 3 to force the single-image grid.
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
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.listener.GifsControllerListener;

public class BCInfoPicDataView extends DataView<List<Pic>>{
	@BindView(R.id.one_pic)
	FrescoImageView frescoImageView1;
	
	@BindViews({R.id.two_pic_1, R.id.two_pic_2})
    FrescoImageView[] frescoImageView2s;

    @BindViews({R.id.three_pic_1, R.id.three_pic_2,R.id.three_pic_3})
    FrescoImageView[] frescoImageView3s;
    
    /**
     * Set from outside and 0 by default. The value 3 forces a single picture, and any other value
     * lets the list size decide.
     */
    private int picType;

	public BCInfoPicDataView(Context context, View view) {
		super(context, view);
		//动弹列表图片模块宽度
		int picLayoutWidth=IUtil.getDisplayWidth()-IUtil.dip2px(context, 20);
		//单图及三图中第一张图的高
		int listLayoutHeiht=picLayoutWidth/2;
		int padding = IUtil.dip2px(context, 1);
		
		// Example sizes with a 1080px screen at density 3: picLayoutWidth is 1020, height 510,
		// padding 3. The two squares are (1020-3)/2 = 508. In the three-grid, the first slot is
		// 609x510 and the others are 405x252.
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
	 * Reuses the view's existing LayoutParams, so the view must already carry params from its
	 * layout.
	 */
	private void layoutPic(FrescoImageView view, int w, int h) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = h;
        lp.width = w;
        view.setLayoutParams(lp);
    }
	
	@Override
	public void bindView(List<Pic> data) {
		// A null or empty list returns early and leaves the previous visibilities and images
		// untouched.
		if(data==null||data.size()==0){
			return;
		}
		int picCount = data.size();
		//picType为3时只显示一张
		if(picType==3 ){
			picCount=1;
		}
		setVisibleFromSize(picCount);
		// Any count of three or more uses the three-slot grid and loads only the first three; for
		// example, five pictures show items 0 to 2.
		switch (picCount) {
	        case 1:
	        	Pic pic = data.get(0);
	        	frescoImageView1.loadView(API.fixUrl(pic.getUrl()), R.color.image_def);	
	        	break;
	        case 2:
	        	for (int i = 0; i < 2; i++) {
	        		Pic twoPic = data.get(i);
	        		frescoImageView2s[i].loadView(API.fixUrl(twoPic.getUrl()), R.color.image_def);		
				}
	        	break;
			default:
				for (int i = 0; i < 3; i++) {
					Pic threePic = data.get(i);
					frescoImageView3s[i].loadView(API.fixUrl(threePic.getUrl()), R.color.image_def);		
				}
				break;
        }
		
	}
	
	/**
	 * For counts 1, 2 or at least 3, exactly one group ends up visible and the others are GONE, so
	 * they take no space.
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
	
	public void setPicType(int picType) {
		this.picType = picType;
	}

}
