/*
 * Builds a recommended-businesses section from a JSON array. It inflates one item_business row per
 * element into box and fills it inline, the same way BusinessItemDataView fills its row. The
 * header title is fixed, and its third argument is the Boolean held on this view under
 * "recommend_business_more_show". The more control opens BusinessListActivity with the held
 * "cateId", and an empty array collapses the whole section.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.content.Intent;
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
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.view.FlowLayout;
import net.duohuo.magappx.main.user.BusinessListActivity;

public class BusinessShopRecommendDataView extends DataView<JSONArray> {

    /**
     * Container for the business rows; BusinessShopRecommendDataView_ViewBinding assigns it.
     */
    @BindView(R.id.box)
    LinearLayout box;


    private TopBlankDataView topBlankDataView;

    private TitleMoreDataView titleMoreDataView;

    public BusinessShopRecommendDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.view_business_shop_remcommend, null);
        setView(view);
        topBlankDataView = new TopBlankDataView(context, view.findViewById(R.id.top_blank));
        titleMoreDataView = new TitleMoreDataView(context, view.findViewById(R.id.title_more_box));

    }


    @Override
    public void bindView(final JSONArray jo) {
        topBlankDataView.setData("1");
        // The held value is cast to Boolean, so it must be stored as a Boolean before binding or
        // the cast throws ClassCastException.
        titleMoreDataView.setData(new TitleMoreItem("你可能感兴趣的商家", "", (Boolean)get("recommend_business_more_show"), true, false));

        ((TextView) titleMoreDataView.getRootView().findViewById(R.id.more_text)).setText("更多优质商家");
        titleMoreDataView.getRootView().findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, BusinessListActivity.class);
                // cateId must be a String or null for the cast; the activity receives it under the
                // "cateId" extra.
                intent.putExtra("cateId",(String)get("cateId"));
                context.startActivity(intent);
            }
        });

        getRootView().findViewById(R.id.layout).setVisibility(jo.size() > 0 ? View.VISIBLE : View.GONE);

        for (int i = 0; i < jo.size(); i++) {
            // A fresh row is inflated for each element, so its children start at the layout's
            // default visibility before the checks below.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_business, null);

            // The row is attached to box before its children are filled.
            box.addView(view);

            final JSONObject j = SafeJsonUtil.getJSONObjectFromArray(jo, i);
            FrescoImageView pic = (FrescoImageView) view.findViewById(R.id.pic);
            TextView title = (TextView) view.findViewById(R.id.title);
            TextView like = (TextView) view.findViewById(R.id.like);
            TextView distance = (TextView) view.findViewById(R.id.distance);
            TextView address = (TextView) view.findViewById(R.id.address);

            FrescoImageView group_icon = (FrescoImageView) view.findViewById(R.id.group_icon);


            FlowLayout flowLayout = (FlowLayout) view.findViewById(R.id.flow_layout);


            pic.loadView(SafeJsonUtil.getString(j, "pic"), R.color.image_def);
            title.setText(SafeJsonUtil.getString(j, "title"));
            like.setText(SafeJsonUtil.getString(j, "click"));
            address.setText(SafeJsonUtil.getString(j, "address"));
            distance.setText(SafeJsonUtil.getString(j, "distance"));
            FrescoResizeUtil.loadPic(group_icon, SafeJsonUtil.getString(j, "group_icon"));
            // An empty group_icon string hides the icon; a non-empty one leaves it at the freshly
            // inflated visibility.
            if (TextUtils.isEmpty(SafeJsonUtil.getString(j, "group_icon"))) {
                group_icon.setVisibility(View.GONE);
            }

            // The listener captures this element j, so each row opens its own link.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlScheme.toUrl(getContext(), SafeJsonUtil.getString(j, "link"));
                }
            });

            JSONArray tags = SafeJsonUtil.getJSONArray(j, "tags");

            // With no tags the flow layout is hidden; the row is new, so there are no earlier tag
            // views to remove.
            if (tags.size() == 0) {
                flowLayout.setVisibility(View.GONE);
            }
            for (int k = 0; k < tags.size(); k++) {
                View taview = LayoutInflater.from(getContext()).inflate(R.layout.business_home_tag_text, null);
                ((TextView) taview).setText(SafeJsonUtil.getString(SafeJsonUtil.getJSONObjectFromArray(tags, k), "name"));
                flowLayout.addView(taview);
            }
        }

    }



}
