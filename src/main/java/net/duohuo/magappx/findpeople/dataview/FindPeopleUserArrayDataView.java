/*
 * Shows up to three users side by side in one row. The constructor builds three grid cards in a
 * horizontal LinearLayout, and bindView hands each card the matching entry of data.list.
 */
package net.duohuo.magappx.findpeople.dataview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.findpeople.model.FindPeopleUserArray;

/**
 * 找人网格样式的一行，三张用户卡片
 */
public class FindPeopleUserArrayDataView extends DataView<FindPeopleUserArray> {
    FindPeopleUserCardDataview[] cards = new FindPeopleUserCardDataview[3];

    public FindPeopleUserArrayDataView(Context context) {
        super(context);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < cards.length; i++) {
            cards[i] = new FindPeopleUserCardDataview(context, R.layout.dataview_findpeople_user_grid);
            // Width 0 with weight 1 gives each card an equal third of the row.
            row.addView(cards[i].getRootView(), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        setView(row);
    }

    @Override
    public void bindView(FindPeopleUserArray data) {
        for (int i = 0; i < cards.length; i++) {
            boolean has = data.list != null && i < data.list.size();
            // Unused cards become INVISIBLE rather than GONE, so the shown cards keep their
            // thirds. A list of 2 leaves the third slot blank, a null list blanks all three, and
            // entries past the third are ignored.
            cards[i].getRootView().setVisibility(has ? View.VISIBLE : View.INVISIBLE);
            if (has) cards[i].setData(data.list.get(i));
        }
    }
}
