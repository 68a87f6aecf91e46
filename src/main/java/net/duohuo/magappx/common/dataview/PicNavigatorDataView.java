/*
 * Shows a row of equal-width pictures in a LinearLayout, under a top blank area and a title/more
 * header driven by child data views. bindView sizes every picture from the screen width and the
 * item count. It reuses or inflates image views in pic_box and hides extra children left from an
 * earlier bind with more pictures. Each image view carries its ItemsBean as a tag, which onClick
 * reads to open the link.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.PicNavigatorItem;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;
import net.duohuo.magappx.common.util.PicSetUitl;

/**
 * 多张横向图
 */
public class PicNavigatorDataView extends DataView<Object> implements  View.OnClickListener {
    @BindView(R.id.pic_box)
    LinearLayout picBoxV;

    @BindView(R.id.pic_navi_item)
    View  picNaviItemV;
    /**
     * Display width in px, read once in the constructor and used for every later bind.
     */
    private final int width;
    TopBlankDataView topBlankDataView;
    TitleMoreDataView titleMoreDataView;

    public PicNavigatorDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.pic_navigator,null));
        View root = getRootView();
        topBlankDataView = new TopBlankDataView(context,root.findViewById(R.id.top_blank));
        titleMoreDataView = new TitleMoreDataView(context,root.findViewById(R.id.title_more_box));
        this.width = IUtil.getDisplayWidth();
    }

    @Override
    public void bindView(Object obj) {
        boolean  isEmpty = false ;
        PicNavigatorItem item = null ;
        // Anything that isn't a PicNavigatorItem, including null, is treated as empty and hides
        // the item view.
        if(obj!=null && obj instanceof PicNavigatorItem){
            item = (PicNavigatorItem) obj ;
        }
        if(item == null || item.getItems() == null || item.getItems().size() == 0){
            isEmpty = true;
        }
        picNaviItemV.setVisibility(isEmpty?View.GONE:View.VISIBLE);
        if(isEmpty){
            return;
        }
        String topBlank = item.getTopBlank();
        topBlankDataView.setData(topBlank);
        // The title header gets rounded corners unless topBlank is "1" or "2".
        boolean useRadius = "1".equals(topBlank)||"2".equals(topBlank);
        useRadius = !useRadius;
        titleMoreDataView.setData(new TitleMoreItem(item.getTitle(), item.getMoreLink(), item.isMoreShow(),item.isTitleShow(),useRadius));
        int itemWidth = 0 ;      //item 宽度
        // The n pictures share the width minus (n+1)×10dp. Example: a 1080 px wide screen at
        // density 3 with three pictures gives (1080 − 120)/3 = 320 px each; integer division drops
        // any remainder.
        itemWidth = (width - IUtil.dip2px(context,(item.getItems().size()+1)*10))/item.getItems().size();
        String style = item.getStyle();
        int height = 0 ;
        // Style "2" gives 4:3 and style "3" gives 16:9, both truncated; a width of 320 becomes 240
        // or 180. Style "1" and unknown styles give a square.
        if("1".equals(style)){
            height = itemWidth;
        }else if("2".equals(style)){
            height = itemWidth*3/4;
        }else if("3".equals(style)){
            height = itemWidth*9/16;
        }else{
            height = itemWidth;
        }
        int padding = IUtil.dip2px(context,5f);
        isEmpty = false ;
        if(item == null || item.getItems() == null || item.getItems().size() == 0){
            isEmpty = true;
        }
        picNaviItemV.setVisibility(isEmpty?View.GONE:View.VISIBLE);
        if(isEmpty){
            return;
        }
        for (int i =0;i<item.getItems().size();i++){
            FrescoImageView imageView = null;
            PicNavigatorItem.ItemsBean itemsBean = item.getItems().get(i);
            // Existing children are reused in place. A reused child has its width and height
            // updated to the current item size.
            if(picBoxV.getChildCount()>i){
                imageView = (FrescoImageView)picBoxV.getChildAt(i);
                LinearLayout.LayoutParams reuseLp = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                reuseLp.width = itemWidth;
                reuseLp.height = height;
                imageView.setLayoutParams(reuseLp);
            }else{
                View itemImgV = LayoutInflater.from(context).inflate(R.layout.item_img,null);
                imageView = (FrescoImageView) itemImgV;
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams( itemWidth, height);
                // Only newly inflated children get the 5dp side margins; a reused child keeps its
                // existing layout params apart from width and height.
                lp.leftMargin = padding;
                lp.rightMargin = padding;
                picBoxV.addView(imageView, lp);
            }
            if(item.isCorner()){
                PicSetUitl.assemblyPicWithRadius(imageView);
            }

            // A child hidden by the trailing loop of an earlier bind is shown again here.
            imageView.setVisibility(View.VISIBLE);
            // Called with true on each bind and with false in onClick.
            itemsBean.uploadUmengEvent(true);
            imageView.loadView( itemsBean.getPic(),R.color.image_def);
            imageView.setTag(itemsBean);
            imageView.setOnClickListener(this);
            IUtil.touchAlpha(imageView);
        }

        // Children past the current count are hidden, not removed, so a later bind with more
        // pictures can reuse them. Example: with four children and three pictures, child 3 is
        // hidden.
        for (int i = item.getItems().size();i<picBoxV.getChildCount();i++){
            View child = picBoxV.getChildAt(i);
            child.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The tag set in bindView supplies the clicked picture's data.
        PicNavigatorItem.ItemsBean picNaviItem = (PicNavigatorItem.ItemsBean) v.getTag();
        picNaviItem.uploadUmengEvent(false);
        UrlScheme.toUrl(context,picNaviItem.getLink());
    }
}
