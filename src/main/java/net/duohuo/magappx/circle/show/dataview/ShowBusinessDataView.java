/*
 * Shows one ShowBusinessItem as a card with cover, name, address, tags, opening hours and an
 * optional distance. The number of tags shown is capped by how many children the tags layout
 * already has. Taps on the goods_item area are passed to onItemClickListener with the bound item
 * and its position.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.model.ShowBusinessItem;
import net.duohuo.magappx.common.util.ShapeUtil;

public class ShowBusinessDataView extends DataView<ShowBusinessItem>{
    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.title)
    TextView titleV;
    @BindView(R.id.distance)
    TextView distanceV;
    @BindView(R.id.address)
    TextView addressV;
    @BindView(R.id.tags)
    ViewGroup taglayout;
    @BindView(R.id.time)
    TextView timeV;

    public ShowBusinessDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.show_post_add_business_item,null));
    }

    @Override
    public void bindView(ShowBusinessItem data) {
        picV.loadView(data.getCover(), R.color.image_def);
        titleV.setText(data.getName());
        addressV.setText(data.getAddress());

        // Tags reuse the TextView children already in the tags layout rather than creating views;
        // every child must be a TextView or the cast fails.
        if(data.getTagText() != null && data.getTagText().size() > 0) {
            taglayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < taglayout.getChildCount(); i++) {
                TextView v = (TextView) taglayout.getChildAt(i);
                ShapeUtil.shapeRect(v, IUtil.dip2px(getContext(), 2), getContext().getResources().getColor(R.color.grey_bg));
                // Example: with three child views and two tags, children 0 and 1 show the tags and
                // child 2 is hidden; tags beyond the child count are not shown.
                if (i < data.getTagText().size()) {
                    v.setVisibility(View.VISIBLE);
                    v.setText(data.getTagText().get(i));
                } else {
                    v.setVisibility(View.GONE);
                }
            }
        }else{
            taglayout.setVisibility(View.GONE);
        }

        timeV.setText("营业时间 " + data.getWorkTime());
        distanceV.setText(data.getDistance());
        // The distance view collapses when the distance is null or empty, so no blank gap is left.
        distanceV.setVisibility(TextUtils.isEmpty(data.getDistance()) ? View.GONE : View.VISIBLE);
    }


    @OnClick(R.id.goods_item)
    public void toDetail(){
        // Nothing happens when no listener was set.
        if(onItemClickListener != null){
            onItemClickListener.onItemClick(getData(), getPosition());
        }
    }

    @OnClick(R.id.add)
    public void onClick() {
    }
}
