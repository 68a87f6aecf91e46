/*
 * Renders a titled, horizontally scrolled row of pictures. bindView toggles and sets the title,
 * then rebuilds the picture box with one fixed-size image per item. Each image opens that item's
 * link when tapped.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.PicLinkLine;
import net.duohuo.magappx.common.dataview.model.PicNavigatorScrollItem;

/**
 * 横向滚动的一行图片, 点击图片打开它的链接
 */
public class PicLinkLineScrollDataView extends DataView<PicLinkLine> {
    TextView titleV;
    LinearLayout boxV;

    public PicLinkLineScrollDataView(Context context) {
        super(context, R.layout.pic_line_scroll_module);
        titleV = getRootView().findViewById(R.id.title);
        boxV = getRootView().findViewById(R.id.pic_box);
    }

    @Override
    public void bindView(PicLinkLine data) {
        // The title text is set even when title_show hides it.
        titleV.setVisibility(data.isTitle_show() ? View.VISIBLE : View.GONE);
        titleV.setText(data.getTitle());
        // Old pictures are removed before the null check, so a null item list leaves an empty box
        // rather than stale images.
        boxV.removeAllViews();
        if (data.getItems() == null) {
            return;
        }
        // Each bean is final so its own click listener captures it; every picture opens the link
        // of the item it was built from.
        for (final PicNavigatorScrollItem.ItemsBean bean : data.getItems()) {
            FrescoImageView picV = new FrescoImageView(getContext());
            picV.loadView(bean.getPic(), R.color.image_def);
            picV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlScheme.toUrl(getContext(), bean.getLink());
                }
            });
            // Every picture is 120×80dp with an 8dp gap on its right, including the last one.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(IUtil.dip2px(getContext(), 120), IUtil.dip2px(getContext(), 80));
            params.rightMargin = IUtil.dip2px(getContext(), 8);
            boxV.addView(picV, params);
        }
    }
}
