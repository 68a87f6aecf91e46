/*
 * Shows one paid column entry from a ColumnInforBean. The cover, title, short description, price
 * and button text come directly from the bean's getters. A click on the layout view opens the
 * bean's link through UrlScheme.toUrl.
 */
package net.duohuo.magappx.specialcolumn.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.specialcolumn.bean.ColumnInforBean;

public class SpecialColumnInforDataView extends DataView<ColumnInforBean> {


    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(butterknife.R.id.title)
    TextView titleV;
    @BindView(R.id.des)
    TextView desV;
    @BindView(R.id.price)
    TextView priceV;
    @BindView(R.id.buy)
    TextView buyV;
    @BindView(com.haodanku.sdk.R.id.layout)
    View layoutV;

    public SpecialColumnInforDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dataview_specialcolumn_infor, null);
        this.setView(view);
    }

    @Override
    public void bindView(ColumnInforBean data) {
        // R.color.image_def is passed to the loader along with the cover URL.
        picV.loadView(data.getPicCover(), R.color.image_def);
        titleV.setText(data.getTitle());
        desV.setText(data.getSimpleDes());
        priceV.setText(data.getPriceStr());
        buyV.setText(data.getBtnStr());

    }

    @OnClick(com.haodanku.sdk.R.id.layout)
    public void toColumnHome() {
        // The link is read from the bean currently held by this view, so the click goes wherever
        // the most recently bound entry points.
        UrlScheme.toUrl(getContext(), this.getData().getLink());

    }


}
