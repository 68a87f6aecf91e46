/*
 * Shows up to two related picture sets side by side in one row. The constructor inflates two cells
 * into a horizontal LinearLayout once. bindView then refills both cells from the first two objects
 * of the bound JSON array each time data arrives. Each visible cell shows an image and a title,
 * and opens the item's link on tap.
 */
package net.duohuo.magappx.picspecial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;

/**
 * 相关图集，一行两个
 */
public class PicSpecialDataView extends DataView<JSONArray> {
    /**
     * Holds exactly two cells; cell i is always filled from array position i in bindView.
     */
    View[] cells = new View[2];

    public PicSpecialDataView(Context context) {
        super(context);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 2; i++) {
            cells[i] = LayoutInflater.from(context).inflate(R.layout.picspecial_item, row, false);
            // Width 0 with weight 1 gives each cell half the row, whatever its content.
            row.addView(cells[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        setView(row);
    }

    @Override
    public void bindView(JSONArray data) {
        for (int i = 0; i < 2; i++) {
            JSONObject item = SafeJsonUtil.getJSONObjectFromArray(data, i);
            // A missing item makes the cell INVISIBLE rather than GONE, so it keeps its space. For
            // example, a one-element array shows cell 0 at half width and leaves cell 1 blank
            // beside it.
            cells[i].setVisibility(item == null ? View.INVISIBLE : View.VISIBLE);
            if (item == null) continue;
            ((FrescoImageView) cells[i].findViewById(R.id.pic)).loadView(SafeJsonUtil.getString(item, "pic_url"), R.color.image_def);
            ((TextView) cells[i].findViewById(R.id.title)).setText(SafeJsonUtil.getString(item, "title"));
            // The listener is replaced on every bind, so a rebound row opens the link of its
            // current item.
            cells[i].setOnClickListener(v -> UrlScheme.toUrl(context, SafeJsonUtil.getString(item, "link")));
        }
    }
}
