/*
 * Shows a cover picture and its description from a JSON object, with the picture's height scaled
 * to the screen width. setParams sizes the picture from a width and height pair and must run after
 * the view is bound to take effect. bindView reads pic and des with SafeJsonUtil.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;

import butterknife.BindView;

/**
 * 圈子首页置顶帖的封面, 宽高比取圈子设置的封面尺寸
 */
public class CircleInfoCoverDataView extends DataView<JSONObject> {
    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.des)
    TextView desV;

    public CircleInfoCoverDataView(Context context) {
        super(context, R.layout.circle_info_cover_view);
    }

    public void setParams(int width, int height) {
        // Zero or negative sizes would give a zero height or a division by zero, so the layout is
        // left as it was.
        if (width <= 0 || height <= 0) {
            return;
        }
        int w = IUtil.getDisplayWidth();
        ViewGroup.LayoutParams lp = picV.getLayoutParams();
        // Keeps the aspect ratio at full display width: for a 1080 px display and a 750x300 size,
        // 1080 * 300 / 750 = 432 px. Integer division drops the remainder.
        lp.height = w * height / width;
        picV.setLayoutParams(lp);
    }

    @Override
    public void bindView(JSONObject data) {
        picV.loadView(SafeJsonUtil.getString(data, "pic"), R.color.image_def);
        desV.setText(SafeJsonUtil.getString(data, "des"));
    }

}
