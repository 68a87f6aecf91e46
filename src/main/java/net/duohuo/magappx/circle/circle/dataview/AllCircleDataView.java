/*
 * Shows one circle as a list row with a rounded icon, name and short description. When tapped, it
 * returns that circle to the calling screen as an activity result. The tap reads circleId and fid
 * from the item's link, adds the circle name as title, sets RESULT_OK and finishes, so the hosting
 * context must be an Activity that was started for a result.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.circle.model.CircleItem;

public class AllCircleDataView extends DataView<CircleItem> {
    @BindView(butterknife.R.id.icon)
    FrescoImageView iconV;

    @BindView(R.id.msg_dot)
    View msgDotV;

    @BindView(R.id.name)
    TextView nameV;

    @BindView(R.id.des)
    TextView desV;

    @BindView(net.duohuo.core.R.id.add)
    ImageView addV;

    @BindView(R.id.exit)
    ImageView exitV;

    @BindView(R.id.item_view)
    View itemV;

    public AllCircleDataView(Context context) {
        super(context);
        setView((ViewGroup) LayoutInflater.from(context).inflate(R.layout.circle_list_item, null));
    }

    @Override
    public void bindView(CircleItem obj) {
        iconV.loadView(obj.getIconSmall(), R.color.image_def);
        iconV.asCircle(IUtil.dip2px(context, 5.0f));
        nameV.setText(obj.getName());
        desV.setText(obj.getSimpledes());
        // The join button and the message dot always stay hidden in this row, whatever the item
        // holds.
        addV.setVisibility(View.GONE);
        msgDotV.setVisibility(View.GONE);
    }

    @OnClick(R.id.item_view)
    public void onClick() {
        // Items without a link are ignored, so the screen stays open and no result is set.
        if (TextUtils.isEmpty(getData().getLink())) {
            return;
        }
        Bundle bundle = UrlScheme.getParamMap(getData().getLink());
        Intent intent = new Intent();
        // Keys missing from the link become empty strings rather than null extras.
        intent.putExtra("circleId", bundle.getString("circleId", ""));
        intent.putExtra("fid", bundle.getString("fid", ""));
        intent.putExtra("title", getData().getName());
        ((Activity) getContext()).setResult(Activity.RESULT_OK, intent);
        ((Activity) getContext()).finish();
    }


}
