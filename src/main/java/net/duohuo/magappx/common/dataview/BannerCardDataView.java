/*
 * A list item that shows one banner image, sized to the card width and the image's own aspect
 * ratio. The constructor inflates the layout, builds a title box and hides it, and fixes the width
 * once. bindView() recomputes the height from each item's size, and a tap on the image opens the
 * item's link through UrlScheme.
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
import net.duohuo.magappx.common.dataview.model.BannerCardItem;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;

public class BannerCardDataView extends DataView<BannerCardItem>{

    @BindView(R.id.pic)
    FrescoImageView frescoImageView;

    TitleMoreDataView titleMoreDataView;

    private int width,height;
    public BannerCardDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.banner_card_item, null));
        View ivView = getRootView();
        titleMoreDataView = new TitleMoreDataView(context, ivView.findViewById(R.id.title_more_box));
        ivView.findViewById(R.id.title_more_box).setVisibility(View.GONE);
        // The card width is the display width minus the card margin on both sides. For example,
        // 1080 px minus 2 × 30 px gives 1020 px, and the starting height is a quarter of that, 255
        // px.
        width = (int) (IUtil.getDisplayWidth() - getContext().getResources().getDimension(R.dimen.card_style_size) * 2);
        height = width / 4;
    }

    @Override
    public void bindView(BannerCardItem data) {
        // With no picture the method returns before touching the title or the size. A reused view
        // therefore keeps whatever an earlier bind set on it.
        if(TextUtils.isEmpty(data.getPic())){
            return;
        }
        titleMoreDataView.setData(new TitleMoreItem(data.getTitle(), data.getMore_link(), data.getGuide_jump_des(), data.isMore_show(), data.isTitle_show(), false));
        // The height keeps the source image's aspect ratio. For example, sw 750 and sh 300 give
        // 1020 / 750 × 300 = 408 px.
        height = (int) (width / Float.parseFloat("" + data.getSw()) * data.getSh());
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams )frescoImageView.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        frescoImageView.setLayoutParams(layoutParams);
        // Sets both the layout params and the image view's own width and height, so the view's
        // size matches the box the layout gives it.
        frescoImageView.setWidthAndHeight(width, height);
        frescoImageView.setAnim(true);
        frescoImageView.loadView(data.getPic(), R.color.image_def);
    }


    @OnClick(R.id.pic)
    public void picClick(){
        UrlScheme.toUrl(context, getData().getPic_link());
    }

}
