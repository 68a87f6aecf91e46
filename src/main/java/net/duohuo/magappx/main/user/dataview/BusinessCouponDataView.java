/*
 * Builds a coupon section from a JSON array. bindView sets up a blank spacer and a titled header
 * through two helper data views, and hides the content layout when the array is empty. It then
 * inflates one row per coupon into box. Each row shows the coupon's name, description, price and
 * remaining count, labels its button by whether there is a price, and opens the coupon's link when
 * tapped.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.TitleMoreDataView;
import net.duohuo.magappx.common.dataview.TopBlankDataView;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;
import net.duohuo.magappx.common.util.ShapeUtil;

public class BusinessCouponDataView extends DataView<JSONArray>{



    /**
     * Helper views created on parts of this layout in the constructor, so bindView can feed them
     * data.
     */
    private TopBlankDataView topBlankDataView;
    private TitleMoreDataView titleMoreDataView;
    @BindView(R.id.box)
    LinearLayout box;

    public BusinessCouponDataView(Context context) {
        super(context);
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_business_coupon, null);
        setView(rootView);
        // The helpers wrap subviews of rootView and must exist before bindView calls setData on
        // them.
        topBlankDataView = new TopBlankDataView(context,rootView.findViewById(R.id.top_blank));
        titleMoreDataView = new TitleMoreDataView(context,rootView.findViewById(R.id.title_more_box));
    }


    @Override
    public void bindView(JSONArray data) {
        topBlankDataView.setData("1");
        titleMoreDataView.setData(new TitleMoreItem("优惠券","",false,true,false));
        // Only the layout's visibility depends on the array size; with zero coupons the loop below
        // adds nothing.
        getRootView().findViewById(com.haodanku.sdk.R.id.layout).setVisibility(data.size() > 0 ? View.VISIBLE : View.GONE);
        for(int i=0;i<data.size();i++){
            JSONObject obj = SafeJsonUtil.getJSONObjectFromArray(data,i);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_buiness_coupon_item,null);
            box.addView(view);
            TextView title = (TextView) view.findViewById(butterknife.R.id.title);
            TextView des = (TextView) view.findViewById(R.id.des);

            TextView money = (TextView) view.findViewById(R.id.money);
            TextView getticket = (TextView) view.findViewById(R.id.getticket);
            // Styles the button through ShapeUtil with 13dp converted to pixels and the colour
            // #F9682A.
            ShapeUtil.shapeRect(getticket, IUtil.dip2px(getContext(),13),"#F9682A");
            TextView count = (TextView) view.findViewById(R.id.count);
            title.setText(SafeJsonUtil.getString(obj,"name"));
            des.setText(SafeJsonUtil.getString(obj,"des"));
            money.setText(SafeJsonUtil.getString(obj,"price"));
            // Prefixes the remaining count with 剩余 (remaining), e.g. number 5 shows as 剩余5.
            count.setText("剩余" + SafeJsonUtil.getString(obj,"number"));
            // No price hides the money text and labels the button 领取 (claim); a price shows it and
            // labels the button 购买 (buy).
            if(TextUtils.isEmpty(SafeJsonUtil.getString(obj,"price"))){
                money.setVisibility(View.GONE);
                getticket.setText("领取");
            }else{
                money.setVisibility(View.VISIBLE);
                getticket.setText("购买");
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // obj is a fresh local on each pass, so every row opens its own link, which
                    // goes through API.fixUrl first.
                    UrlScheme.toUrl(getContext(),API.fixUrl(SafeJsonUtil.getString(obj,"link")));
                }
            });
        }

    }


}
