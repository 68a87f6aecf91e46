/*
 * Shows one goods entry with its cover, title and price. Tapping the add button hands the item and
 * its position to the item-click listener, and tapping the entry opens its link.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.model.ShowGoodsItem;
import net.duohuo.magappx.common.util.PicSetUitl;

/**
 * 添加的商品item
 */
public class ShowGoodsDataView extends DataView<ShowGoodsItem> {
    public ShowGoodsDataView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        setView(inflater.inflate(R.layout.show_post_add_goods_item, null));
    }
    @BindView(R.id.goods_pic)
    FrescoImageView picV;
    @BindView(R.id.goods_title)
    TextView titleV;
    @BindView(R.id.price)
    TextView priceV;

    @Override
    public void bindView(ShowGoodsItem data) {
        // Every field is set on each bind, so a reused view carries nothing over from its previous
        // item.
        picV.loadView(data.getCover(), R.color.image_def);
        PicSetUitl.picWithRadius(picV);
        titleV.setText(data.getTitle());
        priceV.setText(data.getPrice());
    }

    @OnClick(R.id.add)
    public void onClick(){
        // Does nothing until both data and a listener exist, so a tap before binding, or with no
        // listener set, is ignored.
        if (getData() == null || onItemClickListener == null) return;
        onItemClickListener.onItemClick(getData(), getPosition());
    }

    @OnClick(R.id.goods_item)
    public void toDetail(){
        UrlScheme.toUrl(getContext(), getData().getLinkurl());
    }
}
