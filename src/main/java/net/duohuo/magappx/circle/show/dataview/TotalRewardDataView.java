/*
 * A reward summary row whose click opens ReleaseRewardPopWindow with the bound JSONArray. bindView
 * draws nothing, so the row's content comes from the layout alone.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;

import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.dialog.ReleaseRewardPopWindow;

public class TotalRewardDataView extends DataView<JSONArray> {

    public TotalRewardDataView(Context context) {
        super(context, R.layout.data_view_total_reward);
    }

    @OnClick(R.id.total_reward_box)
    public void onClickTotalRewardBox() {
        // The context must be an Activity, or this cast throws. getData() is passed as it is and
        // is null if nothing was bound.
        new ReleaseRewardPopWindow((Activity) getContext(), getData()).show();
    }

    @Override
    public void bindView(JSONArray item) {

    }
}
