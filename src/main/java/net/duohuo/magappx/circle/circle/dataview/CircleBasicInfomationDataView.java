/*
 * Shows a circle's icon, name and short description with a join button, and opens the circle's
 * detail screen when the card is tapped. A non-empty fid marks the circle as a forum, which picks
 * both the button wording and the detail activity, so itemClick depends on bindView having set
 * isForum. The join button posts a follow or unfollow request after login. On success it flips
 * isjoined in the shared JSON and calls notifyChange, so bindView redraws the button from the new
 * value.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.forum.ThreadInfoActivity;
import net.duohuo.magappx.circle.show.ShowInfoActivity;
import net.duohuo.magappx.main.login.UserApi;

public class CircleBasicInfomationDataView extends DataView<JSONObject> {

    @BindView(net.duohuo.core.R.id.add)
    TextView addV;

    @BindView(butterknife.R.id.icon)
    FrescoImageView iconV;

    @BindView(butterknife.R.id.info)
    TextView infoV;

    @BindView(R.id.create_time)
    TextView createTimeV;

    @BindColor(R.color.white)
    int white;

    /**
     * Set in bindView from fid and read by itemClick to choose the target activity and the share
     * type.
     */
    private boolean isForum;

    public CircleBasicInfomationDataView(Context context) {
        super(context);
        setView(View.inflate(context, R.layout.item_circle_basic_infomation, null));
    }

    @Override
    public void bindView(JSONObject obj) {

        iconV.setCircle(white);
        iconV.loadView(SafeJsonUtil.getString(obj, "icon_tburl"), R.color.image_def, true);
        infoV.setText(SafeJsonUtil.getString(obj, "name"));
        createTimeV.setText(SafeJsonUtil.getString(obj, "simple_des"));
        // An item with a non-empty fid counts as a forum. An item whose fid is empty or absent
        // counts as a show circle.
        isForum = !TextUtils.isEmpty(SafeJsonUtil.getString(obj, "fid"));
        boolean isJoin = SafeJsonUtil.getBoolean(obj, "isjoined");
        // The joined state gets grey text on a grey bordered button, while the not-joined state
        // gets white text on a filled link-colored background. Either way, the forum or circle
        // wording follows isForum.
        if (isJoin) {
            addV.setText(isForum ? R.string.forum_button_joined : R.string.circle_button_joined);
            addV.setTextColor(ContextCompat.getColor(context, R.color.grey_light));
            addV.setBackgroundResource(R.drawable.btn_round_grey_border);
        } else {
            addV.setText(isForum ? R.string.forum_button_join : R.string.circle_button_join);
            addV.setTextColor(ContextCompat.getColor(context, R.color.white));
            addV.setBackgroundResource(R.drawable.bg_round_link);
        }

    }


    @OnClick(net.duohuo.core.R.id.add)
    public void onClick(final View v) {
        // The request is built and sent only inside the callback passed to afterLogin.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                Net net;
                // The flag is read when the callback runs, not when the button is tapped, so it
                // already reflects any earlier successful toggle.
                final boolean isJoinCircle = SafeJsonUtil.getBoolean(getData(), "isjoined");

                if (isJoinCircle) {
                    // Already joined leads to the cancel-attention endpoint and not joined leads
                    // to the attention endpoint, so one button both joins and leaves.
                    net = Net.url("https://app.community.example/mag/circle/v1/show/circleCancleAttention");
                } else {
                    net = Net.url("https://app.community.example/mag/circle/v1/show/circleAttention");
                }
                // The circle is identified by the integer read from its id field.
                net.param("circle_id", SafeJsonUtil.getInteger(getData(), "id"));
                net.showProgress(false);
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result o) {
                        // Flips the local flag only when the request succeeded, then redraws so
                        // the button matches the new state.
                        if (o.success()) {
                            getData().put("isjoined", !SafeJsonUtil.getBoolean(getData(), "isjoined"));
                            notifyChange();
                        }

                    }
                });
            }
        });
    }

    @OnClick(R.id.show_box)
    public void itemClick() {
        Intent intent = new Intent();
        // Forum circles open ThreadInfoActivity and show circles open ShowInfoActivity.
        intent.setClass(context, isForum ? ThreadInfoActivity.class : ShowInfoActivity.class);
        intent.putExtra("shareCardData", SafeJsonUtil.getString(getData(), "card_sharedata"));
        intent.putExtra("circle_id", SafeJsonUtil.getString(getData(), "id"));
        intent.putExtra("fid", SafeJsonUtil.getString(getData(), "fid"));
        // The share type is "1" for forum circles and "4" for show circles. The card data, id and
        // fid all travel as string extras.
        intent.putExtra("type_share", isForum ? "1" : "4");
        context.startActivity(intent);
    }
}
