/*
 * Binds one business JSON object into a single item_business row: picture, title, click count,
 * address, distance, an optional group icon, a tag flow, and a tap that opens the object's "link"
 * through UrlScheme. Visibility of the icon and of the tag flow is set both ways, and the flow is
 * emptied before it is refilled. As a result the same instance can be bound again with different
 * data without keeping state from the earlier bind.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.view.FlowLayout;

public class BusinessItemDataView extends DataView<JSONObject> {


    public BusinessItemDataView(Context context) {
        super(context);
        // The row layout is inflated once here; bindView looks its children up again on every
        // call.
        setView(LayoutInflater.from(context).inflate(R.layout.item_business, null));
    }

    @Override
    public void bindView(final JSONObject jo) {
        View rootView = getRootView();

        FrescoImageView pic = (FrescoImageView) rootView.findViewById(R.id.pic);
        TextView title = (TextView) rootView.findViewById(R.id.title);
        TextView like = (TextView) rootView.findViewById(R.id.like);
        TextView distance = (TextView) rootView.findViewById(R.id.distance);
        TextView address = (TextView) rootView.findViewById(R.id.address);

        FrescoImageView group_icon = (FrescoImageView) rootView.findViewById(R.id.group_icon);


        FlowLayout flowLayout = (FlowLayout) rootView.findViewById(R.id.flow_layout);

        pic.loadView(SafeJsonUtil.getString(jo, "pic"), R.color.image_def);
        title.setText(SafeJsonUtil.getString(jo, "title"));
        like.setText(SafeJsonUtil.getString(jo, "click"));
        address.setText(SafeJsonUtil.getString(jo, "address"));
        distance.setText(SafeJsonUtil.getString(jo, "distance"));

        FrescoResizeUtil.loadPic(group_icon, SafeJsonUtil.getString(jo, "group_icon"));
        // A missing or empty group_icon string hides the icon and any other value shows it again,
        // so a reused row does not keep a stale GONE.
        if (TextUtils.isEmpty(SafeJsonUtil.getString(jo, "group_icon"))) {
            group_icon.setVisibility(View.GONE);
        } else {
            group_icon.setVisibility(View.VISIBLE);
        }

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this call's jo, so each rebind replaces the link a tap
                // opens.
                UrlScheme.toUrl(getContext(), SafeJsonUtil.getString(jo, "link"));
            }
        });

        JSONArray tags = SafeJsonUtil.getJSONArray(jo, "tags");

        // An empty tag list hides the flow layout and a non-empty one shows it again, so a reused
        // row that was once empty shows its tags when they arrive.
        if (tags.size() == 0) {
            flowLayout.setVisibility(View.GONE);
        } else {
            flowLayout.setVisibility(View.VISIBLE);
        }
        // Clearing first keeps tags from an earlier bind from piling up: binding two tags and then
        // three leaves three views, not five.
        flowLayout.removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            View taview = LayoutInflater.from(getContext()).inflate(R.layout.business_home_tag_text, null);
            ((TextView) taview).setText(SafeJsonUtil.getString(SafeJsonUtil.getJSONObjectFromArray(tags, i), "name"));
            flowLayout.addView(taview);
        }
    }
}
