/*
 * Shows the circle a post belongs to as a header row with its icon, name and description, and
 * hides the row when there is no circle. Clicking the item opens the circle's link.
 */
package net.duohuo.magappx.circle.show.dataview;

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
import net.duohuo.magappx.circle.circle.model.CircleItem;

public class ShowDetailHeadCircleDataView extends DataView<CircleItem> {

    @BindView(R.id.pic)
    FrescoImageView pic;
    @BindView(butterknife.R.id.title)
    TextView titleV;
    @BindView(R.id.connect)
    TextView connectV;
    @BindView(R.id.circle_box)
    View boxV;

    public ShowDetailHeadCircleDataView(Context context) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.show_detail_head_circle_item, null);
        setView(contentView);
    }

    @Override
    public void bindView(CircleItem data) {
        // Null data hides circle_box; the icon and texts keep whatever an earlier bind set.
        if(data != null){
            boxV.setVisibility(View.VISIBLE);
            pic.loadView(data.getIconSmall(),R.color.image_def);
            titleV.setText(data.getName());
            connectV.setText(data.getDes());
        }else {
            boxV.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.item)
    public void moreClick(){
        // A null link does nothing; getData() is the item from the last bind, and it must not be
        // null when the row is clicked.
        if (getData().getLink() != null) {
            UrlScheme.toUrl(context,getData().getLink());
        }
    }
}
