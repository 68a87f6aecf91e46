/*
 * Shows a goods card from a JSON object, reading the cover image, title and price by key. Tapping
 * the card box opens the object's linkurl. The constructor works on an existing root view and
 * gives it a light-grey background with rounded corners.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.util.ShapeUtil;

public class GoodsContentDataView extends DataView<JSONObject> {

    @BindView(R.id.goods_pic)
    FrescoImageView goodsPicV;
    @BindView(R.id.goods_title)
    TextView goodsTitlev;
    @BindView(R.id.goods_price)
    TextView goodsPriceV;
    @BindView(R.id.purchase)
    View purchaseV;

    public GoodsContentDataView(Context context, View root) {
        super(context, root);
        // dip2px turns 10dp into pixels for the current screen density; at a density of 3 the
        // corner radius is 30px.
        ShapeUtil.shapeRect(root, IUtil.dip2px(context, 10), "#f5f5f5");
    }

    @Override
    public void bindView(JSONObject jsonObject) {
        goodsPicV.loadView(SafeJsonUtil.getString(jsonObject, "cover"), R.color.image_def);
        goodsTitlev.setText(SafeJsonUtil.getString(jsonObject, "title"));
        goodsPriceV.setText(SafeJsonUtil.getString(jsonObject, "price"));
    }

    @OnClick(R.id.goods_content_box)
    public void onClick() {
        // getData() is null until a first bind, so a tap before that does nothing.
        if (getData() == null) {
            return;
        }
        // The link is read at click time from the latest bound object, not stored when the card is
        // bound.
        UrlScheme.toUrl(context, SafeJsonUtil.getString(getData(), "linkurl"));
    }

}
