/*
 * One row of a catalogue list. bindView compares the row's position with the "current" value in
 * the DataView's extra data: the current row shows the local marker image, and every other row
 * shows the item's type image instead. The title and a pay badge are set in both cases. A click on
 * the row passes its data and position to onItemClickListener when both are present.
 */
package net.duohuo.magappx.specialcolumn.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.specialcolumn.bean.CatalogueItem;

public class CatalogueDataView extends DataView<CatalogueItem> {

    @BindView(R.id.label)
    FrescoImageView labelV;

    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.tag)
    FrescoImageView tagV;
    @BindView(R.id.label_local)
    ImageView  labelLocalV;

    public CatalogueDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.item_catalogue, null));
    }

    @Override
    public void bindView(CatalogueItem data) {
        try {
            // The cast fails if "current" is missing or is not an Integer, and the catch below
            // then skips every step after this point.
            if(((int)get("current"))==this.getPosition()){//当前条目
                labelLocalV.setVisibility(View.VISIBLE);
                labelV.setVisibility(View.GONE);
            }else{//未选中状态
                labelLocalV.setVisibility(View.GONE);
                labelV.setVisibility(View.VISIBLE);
                labelV.loadView(data.getTypeImg(),R.drawable.columndetails_tool_tag_video);
                // The load above runs even with an empty URL, and this line then hides the label
                // when there is no type image.
                labelV.setVisibility(TextUtils.isEmpty(data.getTypeImg())?View.GONE:View.VISIBLE);
            }
            nameV.setText(data.getTitle());
            if (TextUtils.isEmpty(data.getPayImg())) {
                tagV.setVisibility(View.GONE);
            } else {
                tagV.setVisibility(View.VISIBLE);
            }
            // The pay image loads even when the badge was just hidden.
            tagV.loadView(data.getPayImg(), R.color.image_def);
        }catch (Exception e){

        }
    }

    @OnClick(R.id.item)
    public void itemClick() {
        if (getData() != null && onItemClickListener != null) {
            onItemClickListener.onItemClick(getData(),getPosition());
        }
    }
}
