/*
 * Fills a LinearLayout with one BusinessMemberDataView per ShowMember, in list order.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.content.Context;
import android.widget.LinearLayout;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.business.dataview.BusinessMemberDataView;
import net.duohuo.magappx.circle.show.model.ShowMember;

import java.util.List;

/**
 * 版块成员页顶部的版主
 */
public class ThreadMemberTopDataView extends DataView<List<ShowMember>> {
    LinearLayout layout;

    public ThreadMemberTopDataView(Context context) {
        super(context, R.layout.thread_member_top_view);
        layout = getRootView().findViewById(R.id.layout);
    }

    @Override
    public void bindView(List<ShowMember> data) {
        // Old items are removed first, so each bind shows only the current list.
        layout.removeAllViews();
        for (ShowMember member : data) {
            // A new item view is created for each member on every bind; none are reused.
            BusinessMemberDataView item = new BusinessMemberDataView(context);
            item.setData(member);
            layout.addView(item.getRootView());
        }
    }
}
