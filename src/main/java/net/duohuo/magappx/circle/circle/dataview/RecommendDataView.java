/*
 * Renders one recommended circle from a JSON object: icon, name, description and a checkbox. Each
 * bind sets the checkbox from the selected key, so a reused view always shows the data's state and
 * not the last tap. Values are read with SafeJsonUtil by key.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;

import butterknife.BindView;

/**
 * 推荐圈子, 可勾选
 */
public class RecommendDataView extends DataView<JSONObject> {
    @BindView(butterknife.R.id.icon)
    FrescoImageView iconV;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.des)
    TextView desV;
    @BindView(R.id.select)
    CheckBox selectV;
    @BindView(R.id.item_view)
    View layoutV;

    public RecommendDataView(Context context) {
        super(context, R.layout.recommend_circle_item);
    }

    @Override
    public void bindView(JSONObject data) {
        iconV.loadView(SafeJsonUtil.getString(data, "icon"), R.color.image_def);
        nameV.setText(SafeJsonUtil.getString(data, "name"));
        desV.setText(SafeJsonUtil.getString(data, "des"));
        // Set on every bind rather than kept in the view, so recycled rows do not carry a stale
        // check.
        selectV.setChecked(SafeJsonUtil.getBoolean(data, "selected"));
    }

}
