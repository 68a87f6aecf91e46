/*
 * Lays out a JSON array of name/value entries as rows of two cells inside one container,
 * rebuilding every row on each bind.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.haodanku.sdk.R;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.util.SafeJsonUtil;

public class UserInforBoxDataView extends DataView<JSONArray> {

    public UserInforBoxDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(net.duohuo.magapp.R.layout.include_user_infomation,null));
    }

    @BindView(R.id.container)
    ViewGroup containerV;

    @Override
    public void bindView(JSONArray data) {
        // Existing rows are removed first so repeated binds do not stack rows.
        containerV.removeAllViews();
        // two entries per row
        int count = data.size() / 2 + (data.size() % 2 > 0 ? 1 : 0);

        // count rounds up: 5 entries give 5/2 + 1 = 3 rows, and the last row holds one entry.
        for (int i = 0; i < count; i++) {
            // Each row is inflated without a parent and added to the container; cells one and two
            // must each hold a name TextView followed by a value TextView.
            LinearLayout item = (LinearLayout) LayoutInflater.from(getContext()).inflate(net.duohuo.magapp.R.layout.user_infomation_item, null);
            containerV.addView(item);
            LinearLayout one = item.findViewById(net.duohuo.magapp.R.id.one);
            LinearLayout two = item.findViewById(net.duohuo.magapp.R.id.two);

            int index = i * 2;
            // SafeJsonUtil reads by an index-and-key path, so entry 4 is read as "4.name" and
            // "4.value".
            if (index < data.size()) {
                ((TextView) one.getChildAt(0)).setText(SafeJsonUtil.getString(data, i * 2 + ".name"));
                ((TextView) one.getChildAt(1)).setText(SafeJsonUtil.getString(data, i * 2 + ".value"));
            } else {
                // INVISIBLE rather than GONE keeps the empty cell's space in the row.
                one.setVisibility(View.INVISIBLE);
            }

            index = i * 2 + 1;
            // In i * 2 + 1 + ".name" the integers are added before the string is joined, so i = 1
            // reads "3.name".
            if (index < data.size()) {
                ((TextView) two.getChildAt(0)).setText(SafeJsonUtil.getString(data, i * 2 + 1 + ".name"));
                ((TextView) two.getChildAt(1)).setText(SafeJsonUtil.getString(data, i * 2 + 1 + ".value"));
            } else {
                two.setVisibility(View.INVISIBLE);
            }
        }
    }
}
