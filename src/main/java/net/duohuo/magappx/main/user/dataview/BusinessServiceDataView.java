/*
 * Shows a business-service section from a JSON object. The header gets a fixed title plus the
 * object's "more_link". Each element of its "list" array becomes an inflated row with title,
 * category tag, price, address and picture, and tapping the row opens that element's "view_link".
 * The section collapses when the list is empty.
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
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.TitleMoreDataView;
import net.duohuo.magappx.common.dataview.TopBlankDataView;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;

public class BusinessServiceDataView extends DataView<JSONObject> {

    /**
     * Row container filled by bindView; BusinessServiceDataView_ViewBinding assigns it.
     */
    @BindView(R.id.box)
    LinearLayout box;


    private TopBlankDataView topBlankDataView;

    private TitleMoreDataView titleMoreDataView;

    public BusinessServiceDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.view_business_service, null);
        setView(view);
        topBlankDataView = new TopBlankDataView(context, view.findViewById(R.id.top_blank));
        titleMoreDataView = new TitleMoreDataView(context, view.findViewById(R.id.title_more_box));

    }


    @Override
    public void bindView(final JSONObject data) {
        topBlankDataView.setData("1");
        // Here the more target comes from the data itself, not from a click listener set in code
        // as in the array-based sections.
        titleMoreDataView.setData(new TitleMoreItem("商家服务", SafeJsonUtil.getString(data,"more_link"), true, true, false));


        final JSONArray jo = SafeJsonUtil.getJSONArray(data,"list");

        // Visibility depends only on the list size, so an object that has a more_link but an empty
        // list still hides the section.
        getRootView().findViewById(R.id.layout).setVisibility(jo.size() > 0 ? View.VISIBLE : View.GONE);


        for (int i = 0; i < jo.size(); i++) {
            final JSONObject j = SafeJsonUtil.getJSONObjectFromArray(jo, i);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_buiness_service_item, null);

            box.addView(view);

            TextView title = (TextView) view.findViewById(R.id.title);
            TextView tag = (TextView) view.findViewById(R.id.tag);
            TextView money = (TextView) view.findViewById(R.id.money);
            TextView infor = (TextView) view.findViewById(R.id.infor);
            FrescoImageView pic = (FrescoImageView) view.findViewById(R.id.pic);


            title.setText(SafeJsonUtil.getString(j, "title"));
            tag.setText(SafeJsonUtil.getString(j, "first_sort_name"));
            // An empty or absent price hides the money text instead of showing a blank field.
            money.setVisibility(TextUtils.isEmpty(SafeJsonUtil.getString(j, "price")) ? View.GONE : View.VISIBLE);
            money.setText(SafeJsonUtil.getString(j, "price"));
            infor.setText(SafeJsonUtil.getString(j, "address"));

            // The literal key "pic.url" is passed to getString, and white is used as the
            // placeholder color here instead of image_def.
            pic.loadView(SafeJsonUtil.getString(j, "pic.url"), R.color.white);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each listener captures its own element j, so every row opens its own
                    // view_link.
                    UrlScheme.toUrl(getContext(), SafeJsonUtil.getString(j, "view_link"));
                }
            });

        }

    }


}
