/*
 * Shows a title and a row of labels from the bound JSON. Label i shows the "name" of entry i in
 * the "list" array. A click on a label calls open with that slot's index, and open reads "link"
 * from the same list entry and hands it to UrlScheme. Both bindView and open read "list" afresh
 * from the data, so the label text and the link for a slot always come from the same entry.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;

/**
 * A group of up to three interest labels under a title; a label opens its link.
 */
public class InterestSearchUserDataView extends DataView<JSONObject> {
    TextView title;
    View itemV;
    View line1;
    View line2;
    View paddingView;
    /**
     * The array length limits how many list entries are shown, and any further entries are
     * ignored.
     */
    TextView[] labels;
    int text_color;

    public InterestSearchUserDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.interest_search_user_item, null));
    }

    @Override
    public void bindView(JSONObject data) {
        title.setText(SafeJsonUtil.getString(data, "title"));
        JSONArray list = SafeJsonUtil.getJSONArray(data, "list");
        for (int i = 0; i < labels.length; i++) {
            // A missing list counts as empty, so every label is hidden. For example, a two-entry
            // list with three labels shows labels[0] and labels[1] and hides labels[2].
            boolean has = list != null && i < list.size();
            // INVISIBLE, not GONE, so empty slots keep their space in the row.
            labels[i].setVisibility(has ? View.VISIBLE : View.INVISIBLE);
            if (has) {
                labels[i].setText(SafeJsonUtil.getString(list.getJSONObject(i), "name"));
                labels[i].setTextColor(text_color);
            }
        }
    }

    /**
     * Does nothing when the list is missing or the index is past its end, so a click on a hidden
     * slot opens nothing.
     */
    private void open(int index) {
        JSONArray list = SafeJsonUtil.getJSONArray(getData(), "list");
        if (list != null && index < list.size()) {
            UrlScheme.toUrl(getContext(), SafeJsonUtil.getString(list.getJSONObject(index), "link"));
        }
    }

    public void label1Click() {
        open(0);
    }

    public void label2Click() {
        open(1);
    }

    public void label3Click() {
        open(2);
    }
}
