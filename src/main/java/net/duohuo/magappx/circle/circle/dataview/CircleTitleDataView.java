/*
 * Shows a list title and shows or hides a hint block, depending only on the Title's modCount.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.model.Title;

import butterknife.BindView;

/**
 * 成员列表上方的标题; 没有版主(modCount -1)时显示提示
 */
public class CircleTitleDataView extends DataView<Title> {
    @BindView(butterknife.R.id.title)
    TextView titleV;
    @BindView(R.id.no_mode_layout)
    LinearLayout noModeLayout;

    public CircleTitleDataView(Context context) {
        super(context, R.layout.circle_title_view);
    }

    @Override
    public void bindView(Title data) {
        titleV.setText(data.getTitle());
        // Only exactly -1 shows the hint; 0 or any other value hides it with GONE, so it takes no
        // space.
        noModeLayout.setVisibility(data.getModCount() == -1 ? View.VISIBLE : View.GONE);
    }
}
