/*
 * Shows one image whose aspect ratio is taken from the Pic's width and height, then loads its url.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.model.Pic;

/**
 * 单张图片
 */
public class PicDataView extends DataView<Pic> {

    FrescoImageView picV;

    public PicDataView(Context context) {
        super(context, R.layout.dataview_pic);
    }

    @Override
    public void bindView(Pic data) {
        // A 600×400 pic gives ratio 1.5; if either side is 0 or less the ratio is left as it was
        // from any earlier bind of this view.
        if (data.getWidth() > 0 && data.getHeight() > 0) picV.setAspectRatio(data.getWidth() / (float) data.getHeight());
        picV.loadView(data.getUrl(), R.color.image_def);
    }
}
