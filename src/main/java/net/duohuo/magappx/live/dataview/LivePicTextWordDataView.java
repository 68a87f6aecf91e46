/*
 * Shows one text entry in a live broadcast's picture-and-text list. The constructor inflates the
 * text row layout. bindView puts the entry's "data" string in the TextView, always hides the top
 * spacer, and shows the bottom spacer only when "islast" is true.
 */
package net.duohuo.magappx.live.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;

public class LivePicTextWordDataView extends DataView<JSONObject> {

    @BindView(R.id.text)
    TextView textV;
    @BindView(R.id.bottom_space)
    View bottomV;
    @BindView(R.id.top_space)
    View topV;

    public LivePicTextWordDataView(Context context){
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.item_pictext_text, null));
    }


    @Override
    public void bindView(JSONObject data) {
        textV.setText(SafeJsonUtil.getString(data,"data"));
        topV.setVisibility(View.GONE);

        // "islast" is true only for the final item of a content group, as set by
        // LivePicTextFragment's data builder.
        if (SafeJsonUtil.getBoolean(data,"islast")) {
            bottomV.setVisibility(View.VISIBLE);
        } else {
            bottomV.setVisibility(View.GONE);
        }
    }
}
