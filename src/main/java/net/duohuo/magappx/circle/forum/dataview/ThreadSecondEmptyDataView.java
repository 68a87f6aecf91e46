/*
 * Shows or hides an empty-state view for a forum list, driven by a SecondEmptyItem.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.content.Context;
import android.view.View;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.forum.model.SecondEmptyItem;

/**
 * 版块里还没有帖子时的提示
 */
public class ThreadSecondEmptyDataView extends DataView<SecondEmptyItem> {

    public ThreadSecondEmptyDataView(Context context) {
        super(context, R.layout.thread_second_empty_view);
    }

    @Override
    public void bindView(SecondEmptyItem data) {
        // The empty view shows only when hasList is false. This changes only that child's
        // visibility, not the root's.
        getRootView().findViewById(R.id.empty).setVisibility(data.isHasList() ? View.GONE : View.VISIBLE);
    }
}
