/*
 * Shows a merchant's photo album as a paged grid. The userId extra defaults to an empty string and
 * is sent as merchant_user_id. The title extra is suffixed with "相册" to form the screen title.
 */
package net.duohuo.magappx.circle.business;

import android.os.Bundle;
import android.widget.GridView;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.business.dataview.GridViewPhotoDataView;
import net.duohuo.magappx.circle.business.model.GridViewPhotoItem;
import net.duohuo.magappx.common.base.MagBaseActivity;

public class PhotoShopActivity extends MagBaseActivity {
    @Extra(def = "")
    String userId;

    DataPageAdapter adapter;

    @BindView(R.id.gridview)
    GridView gridView;

    @Extra
    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_shop_layout);
        // Java string concatenation turns a missing title extra into the text null.
        setTitle(title+"相册");
        // Rows come from API.Business.businessPhoto, parsed into GridViewPhotoItem and drawn by
        // GridViewPhotoDataView.
        adapter = new DataPageAdapter(this, API.Business.businessPhoto, GridViewPhotoItem.class, GridViewPhotoDataView.class);
        // param and cache are set before next() starts loading, so the first request already
        // carries merchant_user_id.
        adapter.param("merchant_user_id", userId);
        adapter.cache();
        adapter.next();
        gridView.setAdapter(adapter);
    }
}
