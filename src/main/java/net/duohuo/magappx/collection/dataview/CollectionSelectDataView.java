package net.duohuo.magappx.collection.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.collection.bean.CollectionCreateBean;

public class CollectionSelectDataView extends DataView<CollectionCreateBean> {

    @BindView(R.id.icon_collection)
    FrescoImageView iconV;
    @BindView(R.id.title_collection)
    TextView titleV;
    @BindView(R.id.des_collection)
    TextView desV;
    @BindView(R.id.reject)
    TextView rejectV;
    @BindView(R.id.iv_select)
    ImageView ivSelectV;
    @BindView(R.id.box)
    View boxV;

    public CollectionSelectDataView(Context context) {
        super(context, R.layout.dataview_collection_select);

    }

    @Override
    public void bindView(CollectionCreateBean data) {
        if (data.isDefault()) {
            boxV.setVisibility(View.GONE);
            rejectV.setVisibility(View.VISIBLE);
        } else {
            boxV.setVisibility(View.VISIBLE);
            rejectV.setVisibility(View.GONE);
        }
        iconV.asCircle(IUtil.dip2px(context,7));
        iconV.loadView(data.collectionCover,R.color.image_def);
        titleV.setText(data.collectionTitle);
        desV.setText(data.collectionDes);
        if (getAdapter() != null) {
            Object checkedId = getAdapter().get("collection_id");
            if (data.id == checkedId || (!TextUtils.isEmpty(data.id) && data.id.equals(checkedId))) {
                ivSelectV.setImageResource(R.drawable.uikit_check_on);
            } else {
                ivSelectV.setImageResource(R.drawable.uikit_check_un);
            }
        }


    }

}
