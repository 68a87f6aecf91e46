/*
 * A dialog that shows one ReleaseRewardDataView row per element of a JSON reward array inside a
 * rounded card. It closes either from the close button or after opening a link through UrlScheme.
 */
package net.duohuo.magappx.circle.show.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.dataview.ReleaseRewardDataView;
import net.duohuo.magappx.common.util.ShapeUtil;

public class ShowDetailRewardDialog extends Dialog {
    public ShowDetailRewardDialog(@NonNull Context context, JSONArray releaseReward) {
        super(context, R.style.UpdateDialog);
        setContentView(R.layout.view_show_detail_reward);

        // Gives the card a 10 dp corner radius and a fixed fill colour.
        ShapeUtil.shapeRect(findViewById(R.id.layout), IUtil.dip2px(getContext(), 10), "#FDF6F4");
        ViewGroup ly = findViewById(R.id.box);
        for (int i = 0; i < releaseReward.size(); i++) {
            ReleaseRewardDataView rewardDataView = new ReleaseRewardDataView(getContext());
            // Element i is read through SafeJsonUtil, and each row's view is then added to the box
            // in array order.
            JSONObject data = SafeJsonUtil.getJSONObjectFromArray(releaseReward, i);
            rewardDataView.setData(data);
            rewardDataView.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JSONObject item = SafeJsonUtil.getJSONObjectFromArray(releaseReward, 0);
                    UrlScheme.toUrl(getContext(), SafeJsonUtil.getString(item, "link"));
                    dismiss();
                }
            });
            ly.addView(rewardDataView.getRootView());
        }
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Tapping anywhere on the card opens the "link" of the array's first element and closes
        // the dialog.
        findViewById(R.id.layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject item = SafeJsonUtil.getJSONObjectFromArray(releaseReward, 0);
                UrlScheme.toUrl(getContext(), SafeJsonUtil.getString(item, "link"));
                dismiss();
            }
        });
    }
}
