/*
 * Draws one entry of a left-hand category list. It highlights the entry whose id matches the
 * selected category id held in the "catObj" extra.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.circle.model.CircleListLeftItem;

public class CircleListLeftDataView extends DataView<CircleListLeftItem> {
    @BindView(R.id.leftItem)
    View leftItemLayoutV;
    @BindView(butterknife.R.id.title)
    TextView title;
    @BindView(R.id.list_line)
    View listLine;

    public CircleListLeftDataView(Context context) {
        super(context);
        setView(View.inflate(context, R.layout.listview_left_item, null));
    }

    @Override
    public void bindView(CircleListLeftItem item) {
        if (item == null) {
            return;
        }
        // catObj must be put on this view before binding, because a missing value leaves catObj
        // null and getString throws NullPointerException.
        JSONObject catObj = (JSONObject) get("catObj");
        String catid = catObj.getString("catid");
        // With an empty selected id, the line, colour and size keep whatever they were last set
        // to.
        if (!TextUtils.isEmpty(catid)) {
            // The id is compared as text: catid "7" matches an item with id 7, so its line shows
            // and its title turns grey_dark at 14sp, while other entries hide the line and use
            // grey_light at 12sp.
            listLine.setVisibility(catid.equals("" + item.getId()) ? View.VISIBLE : View.INVISIBLE);
            title.setTextColor(catid.equals("" + item.getId()) ? getContext().getResources().getColor(R.color.grey_dark) : getContext().getResources().getColor(R.color.grey_light));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, catid.equals("" + item.getId()) ? 14 : 12);
        }
        title.setText(item.getName());
    }

}
