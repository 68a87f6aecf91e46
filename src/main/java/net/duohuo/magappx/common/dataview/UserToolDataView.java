/*
 * Shows one tool entry in the user centre as an icon and a title. Tapping the row opens the bound
 * item's link.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.UserToolItem;

/**
 * 用户中心的工具行(草稿箱、收藏...): 图标和名称, 点击打开它的链接
 */
public class UserToolDataView extends DataView<UserToolItem> {
    FrescoImageView iconV;
    TextView titleV;

    public UserToolDataView(Context context) {
        super(context, R.layout.user_tool_item);
        iconV = getRootView().findViewById(R.id.icon);
        titleV = getRootView().findViewById(R.id.title);
        getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getData() is read at tap time, so the link always belongs to the most recently
                // bound item.
                UrlScheme.toUrl(getContext(), getData().getLink());
            }
        });
    }

    @Override
    public void bindView(UserToolItem data) {
        // Icon and title are replaced on every bind, so a reused row shows no stale values.
        iconV.loadView(data.getPic(), R.color.image_def);
        titleV.setText(data.getTitle());
    }
}
