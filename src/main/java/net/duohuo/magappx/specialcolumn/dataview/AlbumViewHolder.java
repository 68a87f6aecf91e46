/*
 * Album cell for a column item: the constructor inflates the item layout and sizes the cover,
 * bindValue fills the cover and title and stores the item's link as the tag on the clickable box,
 * and a click on that box reads the link back and opens it through UrlScheme.
 */
package net.duohuo.magappx.specialcolumn.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.specialcolumn.bean.ColumnInfoItem;

public class AlbumViewHolder extends DataPageRecycleAdapter.MagViewHolder<ColumnInfoItem> {

    Context mContext;

    @BindView(R.id.album_box)
    View albumBoxV;
    @BindView(R.id.album_cover)
    FrescoImageView albumCover;
    @BindView(R.id.title)
    TextView titleV;

    public AlbumViewHolder(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.item_pay_album, null));
        this.mContext = context;
        ViewGroup.LayoutParams layoutParams = albumCover.getLayoutParams();
        // Three covers share the display width minus 70dp, e.g. 1080px at density 3 gives
        // (1080-210)/3 = 290px wide and 290*61/84 = 210px high with integer division.
        int hor=(IUtil.getDisplayWidth() -IUtil.dip2px(context,70))/3;
        layoutParams.width=hor;
        layoutParams.height=hor *61/84;
        albumCover.setLayoutParams(layoutParams);
    }

    @Override
    public void bindValue(ColumnInfoItem item, int position) {
        albumCover.loadView(item.getPicCover(), R.color.image_def);
        titleV.setText(item.getTitle());
        // The link reaches albumBoxClick only through this tag, so each rebind replaces the
        // previous item's link.
        albumBoxV.setTag(item.getLink());
    }

    @OnClick(R.id.album_box)
    public void albumBoxClick(View v){
        // A box that was never bound has no tag and does nothing.
        if(v.getTag() != null){
            UrlScheme.toUrl(mContext,v.getTag().toString());
        }
    }
}
