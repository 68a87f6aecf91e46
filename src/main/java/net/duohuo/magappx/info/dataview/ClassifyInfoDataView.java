/*
 * Shows one ClassifyInfoItem as a list card with a picture, an optional overlay image taken from
 * the mark URL, an outlined category label, the price, the address and the title. Tapping the view
 * with the layout id opens the item's view link through UrlScheme.
 */
package net.duohuo.magappx.info.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.info.model.ClassifyInfoItem;

public class ClassifyInfoDataView extends DataView<ClassifyInfoItem> {
    @BindView(R.id.pic)
    FrescoImageView pic;
    @BindView(R.id.coverpic)
    FrescoImageView coverpic;
    @BindView(butterknife.R.id.title)
    TextView titleV;
    @BindView(R.id.first_sort_name)
    TextView first_sort_name;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.addres)
    TextView addressV;
    public ClassifyInfoDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.dataview_classifyinfor_dataview, null));
    }

    @Override
    public void bindView(ClassifyInfoItem item) {
        // Each image view is hidden when its address is empty and is otherwise loaded with
        // image_def as the placeholder colour; getPic is read with no null check, so every item
        // needs a pic object.
        if (TextUtils.isEmpty(item.getPic().getUrl())) {
            pic.setVisibility(View.GONE);
        } else {
            pic.setVisibility(View.VISIBLE);
            pic.loadView(item.getPic().getUrl(), R.color.image_def);
        }

        if (TextUtils.isEmpty(item.getMark_url())) {
            coverpic.setVisibility(View.GONE);
        }else {
            coverpic.setVisibility(View.VISIBLE);
            coverpic.loadView(item.getMark_url(),R.color.image_def);
        }

        // The outline is reapplied on every bind, before the visibility check, so the shape is set
        // even while the label is hidden.
        ShapeUtil.shapeRectStroke(first_sort_name, IUtil.dip2px(getContext(), 2), 1, "#999999", "#ffffff");
        if (TextUtils.isEmpty(item.getFirst_sort_name())){
            first_sort_name.setVisibility(View.GONE);
        }else {
            first_sort_name.setVisibility(View.VISIBLE);
        }
        // Text is set even when the label is hidden, so a reused card never keeps the previous
        // item's category.
        first_sort_name.setText(item.getFirst_sort_name());
        price.setText(item.getPrice());
        addressV.setText(item.getAddress());
        titleV.setText(item.getTitle());
    }

    @OnClick(com.haodanku.sdk.R.id.layout)
    public void toDetail(View view) {
        // Uses the item stored by the last bind.
        UrlScheme.toUrl(getContext(), getData().getView_link());
    }
}
