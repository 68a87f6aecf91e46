/*
 * Shows one circle category entry with its icon, name and description, and opens the entry's link
 * when the row is tapped.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.circle.model.CircleSortItem;

public class CircleSortView extends DataView<CircleSortItem> {

    @BindView(butterknife.R.id.icon) FrescoImageView iconV;
    @BindView(R.id.name) TextView nameV;
    @BindView(R.id.des) TextView desV;
    @BindView(R.id.item_view)
    View itemV;

    public CircleSortView(Context context) {
        super(context);
        // The fields are bound by CircleSortView_ViewBinding, so circle_sort_item must contain the
        // icon, name, des and item_view ids.
        setView((ViewGroup) LayoutInflater.from(context).inflate(R.layout.circle_sort_item,null));
    }

    @Override
    public void bindView(CircleSortItem data) {
        iconV.loadView(data.getIcon(),R.color.image_def);
        nameV.setText(data.getName());
        desV.setText(data.getDes());
    }

    @OnClick(R.id.item_view)
    public void onClick(){
        // A tap that comes before any data is bound does nothing.
        if(getData() == null){
            return;
        }
        UrlScheme.toUrl(context,getData().getLink());
    }
}
