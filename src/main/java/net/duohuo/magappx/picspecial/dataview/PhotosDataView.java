/*
 * Binds a PhotosItem into the same picspecial_item tile the album view uses, showing its picture
 * URL and title; tapping the tile opens its link.
 */
package net.duohuo.magappx.picspecial.dataview;

import android.content.Context;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.picspecial.bean.PhotosItem;

/**
 * 图集列表条目
 */
public class PhotosDataView extends DataView<PhotosItem> {

    public PhotosDataView(Context context) {
        super(context, R.layout.picspecial_item);
        // Set once in the constructor. getData() is read on each tap, so rebinding a recycled view
        // needs no new listener.
        getRootView().setOnClickListener(v -> UrlScheme.toUrl(context, getData().getLink()));
    }

    @Override
    public void bindView(PhotosItem data) {
        ((FrescoImageView) getRootView().findViewById(R.id.pic)).loadView(data.getPicUrl(), R.color.image_def);
        ((TextView) getRootView().findViewById(R.id.title)).setText(data.getTitle());
    }
}
