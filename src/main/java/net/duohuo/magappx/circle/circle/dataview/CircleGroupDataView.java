/*
 * Shows a group row that holds up to two circles side by side, taken from a CircleGroupItem. The
 * row has an optional title, then a left and a right cell, each with an icon, a name and today's
 * post count. Cell i is filled from list entry i through the parallel number, icon and name
 * arrays, whose order follows their @BindViews id lists. Tapping a cell opens the link of entry 0
 * or entry 1.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;
import butterknife.R;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.circle.model.CircleGroupItem;

public class CircleGroupDataView extends DataView<CircleGroupItem> {
    @BindView(R.id.text)
    TextView title;
    @BindView(net.duohuo.magapp.R.id.item_right)
    View itemRight;
    @BindView(net.duohuo.magapp.R.id.item_left)
    View itemLeft;

    @BindViews({net.duohuo.magapp.R.id.number, net.duohuo.magapp.R.id.numbers})
    TextView[] number;

    @BindViews({R.id.icon, net.duohuo.magapp.R.id.icons})
    FrescoImageView[] icon;

    @BindViews({net.duohuo.magapp.R.id.name, net.duohuo.magapp.R.id.names})
    TextView[] name;

    public CircleGroupDataView(Context context) {
        super(context);

        setView(View.inflate(context, net.duohuo.magapp.R.layout.circle_group_item, null));
    }

    @Override
    public void bindView(CircleGroupItem data) {
        // A null item or a null list leaves the previous contents on screen.
        if (data == null || data.getItem() == null) {
            return;
        }
        if (TextUtils.isEmpty(data.getTitle())) {
            title.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
            title.setText(data.getTitle());
        }
        // Capped at two because only two cells exist: 5 entries fill both cells, and 1 entry shows
        // the left cell and hides the right one.
        int size = data.getItem().size() > 2 ? 2 : data.getItem().size();
        // INVISIBLE rather than GONE keeps the cell's space, so the layout does not shift.
        itemLeft.setVisibility(size == 0 ? View.INVISIBLE : View.VISIBLE);
        if(size <= 1){
            itemRight.setVisibility(View.INVISIBLE);
        }else{
            itemRight.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < size; i++) {
            number[i].setText("" + data.getItem().get(i).getPost_today());
            icon[i].loadView(data.getItem().get(i).getIconUrl(), net.duohuo.magapp.R.color.image_def);
            name[i].setText(data.getItem().get(i).getName());
            // A post count of zero hides the number but keeps its space.
            number[i].setVisibility(data.getItem().get(i).getPost_today() == 0 ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @OnClick(net.duohuo.magapp.R.id.item_left)
    public void onClickLeft(View view) {
        // Reads entry 0 directly, and the left cell is visible only when at least one entry was
        // bound.
        UrlScheme.toUrl(getContext(), getData().getItem().get(0).getLink());
    }

    @OnClick(net.duohuo.magapp.R.id.item_right)
    public void OnclickRight(View view) {
        // Reads entry 1 directly, and the right cell is visible only when two or more entries were
        // bound.
        UrlScheme.toUrl(getContext(), getData().getItem().get(1).getLink());
    }
}
