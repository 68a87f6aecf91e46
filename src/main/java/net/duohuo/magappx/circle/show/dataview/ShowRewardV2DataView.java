/*
 * Wraps an existing reward area view, which is shown only when the bound reward count is above
 * zero. A tap opens the bound ShowRewardBean's reward record link through UrlScheme.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.view.View;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.model.ShowRewardBean;

/**
 * 详情页打赏区：有打赏记录时显示，点击查看打赏记录
 */
public class ShowRewardV2DataView extends DataView<ShowRewardBean> {

    public ShowRewardV2DataView(Context context, View view) {
        super(context, view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlScheme.toUrl(getContext(), getData().getReward_record_link());
            }
        });
    }

    @Override
    public void bindView(ShowRewardBean data) {
        // A count of zero or less hides the whole area.
        getRootView().setVisibility(data.getReward_count() > 0 ? View.VISIBLE : View.GONE);
    }
}
