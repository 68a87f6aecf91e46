/*
 * Shows a PicListBean as a title/more header above a vertical stack of images, each of which opens
 * its own link when tapped. The constructor inflates the layout, wraps the title box in a
 * TitleMoreDataView and works out the usable width once. bindView then sizes every image from the
 * bean's sw/sh ratio against that width and rebuilds the box's children from the items. boxV is
 * assigned through PicListDataView_ViewBinding.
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
import net.duohuo.magappx.common.dataview.model.PicListBean;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;

public class PicListDataView extends DataView<PicListBean> {
    private TitleMoreDataView titleMoreDataView;
    @BindView(R.id.box)
    LinearLayout boxV;
    int width;
    public PicListDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.pic_list_data_view,null));
        titleMoreDataView = new TitleMoreDataView(context,getRootView().findViewById(R.id.title_more_box));
        // The display width minus 48dp. For example, if 48dp is 144px on a 1080px-wide screen,
        // width is 936px, and every image height is scaled from it.
        width = IUtil.getDisplayWidth() - IUtil.dip2px(getContext(),48f);
    }

    @Override
    public void bindView(PicListBean bean) {
        titleMoreDataView.setData(new TitleMoreItem(bean.getTitle(),bean.getMore_link(),bean.getGuide_jump_des(),bean.isMore_show(),bean.isTitle_show(),false));
        LayoutInflater inflater = LayoutInflater.from(context);
        // The height falls back to 80dp when sw cannot be parsed, for example when it is null and
        // becomes the string "null". Otherwise h = width / sw * sh; with width 936, sw 750 and sh
        // 300 that gives 374.
        int h =IUtil.dip2px(getContext(),80f);
        try {
            h = (int)(width/Float.parseFloat(""+bean.getSw()) * bean.getSh());
        }catch (Exception e){ }
        if(bean.getItems().size()<1){
            boxV.setVisibility(View.GONE);
        }else{
            boxV.setVisibility(View.VISIBLE);
        }

        // Earlier views are removed first, so each bind shows only the current items.
        boxV.removeAllViews();
        for (int i = 0; i <bean.getItems().size() ; i++) {
            PicListBean.Items items = bean.getItems().get(i);
            FrescoImageView imageView = (FrescoImageView) inflater.inflate(R.layout.pic_list_dataview_item, null);
            // The view is inflated with no parent, so it has no layout params until addView gives
            // it LinearLayout params; reading them before this line would return null.
            boxV.addView(imageView);
            imageView.getLayoutParams().height = h;
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.setMargins(0,IUtil.dip2px(getContext(),8f),0,0);

            imageView.loadView(items.getPic(), R.color.image_def);
            // Each listener captures its own items, so each image opens its own link.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlScheme.toUrl(getContext(),items.getLink());
                }
            });
        }
    }
}
