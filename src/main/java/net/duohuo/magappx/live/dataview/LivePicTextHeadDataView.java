/*
 * Draws the timestamp header of a picture-text live entry and marks pinned entries. One is_top
 * flag drives three things together: the visibility of the top marker, the time colour (orange
 * #FC6238 when pinned, dark grey #333333 otherwise) and the dot's background drawable.
 */
package net.duohuo.magappx.live.dataview;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;

public class LivePicTextHeadDataView extends DataView<JSONObject> {

    @BindView(R.id.dot)
    View dotV;

    @BindView(butterknife.R.id.time)
    TextView timeV;

    @BindView(com.haodanku.sdk.R.id.top)
    View topV;

    public LivePicTextHeadDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.item_pictext_head, null));
    }

    @Override
    public void bindView(JSONObject item) {
        timeV.setText(SafeJsonUtil.getString(item, "create_time_show"));
        topV.setVisibility(SafeJsonUtil.getBoolean(item, "is_top") ? View.VISIBLE : View.GONE);
        timeV.setTextColor(Color.parseColor(SafeJsonUtil.getBoolean(item, "is_top") ? "#FC6238" : "#333333"));
        dotV.setBackgroundResource(SafeJsonUtil.getBoolean(item, "is_top") ? R.drawable.bg_pictext_head_top : R.drawable.bg_pictext_head_dot);
    }

}
