/*
 * Shows one repost in a post's repost list: the reposter's avatar and name, the repost text with
 * face links parsed, and the creation time string. Every value comes from a JSON path read through
 * SafeJsonUtil, including dotted ones such as user.head and user.name. Tapping the avatar opens
 * the home page of the user.id of the item bound at that moment.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.util.TextFaceUtil;

/**
 * 详情页转发列表一行：转发人、转发语、时间；点头像进主页
 */
public class ShowRepostUserDataView extends DataView<JSONObject> {

    FrescoImageView headV;
    TextView nameV;
    TextView contentV;
    TextView timeV;

    public ShowRepostUserDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.show_repost_user_item, null);
        setView(view);
        headV = view.findViewById(R.id.head);
        nameV = view.findViewById(R.id.name);
        // Unlike the other ids here, the content id comes from the core library's R class.
        contentV = view.findViewById(net.duohuo.core.R.id.content);
        timeV = view.findViewById(R.id.time);
        headV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getData is read when the tap happens, so a reused row opens the user of the item
                // it currently shows.
                UrlSchemeProxy.userHome(getContext()).userId(SafeJsonUtil.getString(getData(), "user.id")).go();
            }
        });
    }

    @Override
    public void bindView(JSONObject data) {
        headV.loadView(SafeJsonUtil.getString(data, "user.head"), R.drawable.default_avatar, true);
        nameV.setText(SafeJsonUtil.getString(data, "user.name"));
        contentV.setText(TextFaceUtil.parseFaceLink(SafeJsonUtil.getString(data, "content")));
        timeV.setText(SafeJsonUtil.getString(data, "create_time_str"));
    }
}
