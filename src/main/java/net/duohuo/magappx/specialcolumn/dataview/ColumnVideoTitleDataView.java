/*
 * Shows a video title and its author's name from a JSON object, and opens that author's home page
 * when the user area is tapped.
 */
package net.duohuo.magappx.specialcolumn.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;

public class ColumnVideoTitleDataView extends DataView<JSONObject> {

    @BindView(R.id.title)
    TextView titleV;


    @BindView(R.id.name)
    TextView nameV;

    public ColumnVideoTitleDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.dataview_column_video_title, null));
    }

    @Override
    public void bindView(JSONObject data) {
        titleV.setText(SafeJsonUtil.getString(data, "title"));
        // The name, and the user id read on tap, both use keys under "user.", which keeps the
        // label and the opened page tied to the same entry.
        nameV.setText(SafeJsonUtil.getString(data, "user.name"));
    }

    @OnClick(R.id.user)
    public void toUserHome() {
        UrlSchemeProxy.userHome(getContext()).userId(SafeJsonUtil.getString(getData(), "user.user_id")).go();
    }
}
