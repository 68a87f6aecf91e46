/*
 * Row view for the clock-in task list, inflated from clockin_task_item. bindView copies the item's
 * title into the task-type text and its description into the count text.
 */
package net.duohuo.magappx.circle.clockin.dataview;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.clockin.model.ClockInTasklists;

import butterknife.BindView;

/**
 * 打卡任务列表的一行
 */
public class ClockInTaskDataView extends DataView<ClockInTasklists> {
    @BindView(R.id.tv_taskType)
    TextView tvTaskType;
    @BindView(R.id.tv_taskNum)
    TextView tvTaskNum;
    @BindView(R.id.layout_task)
    RelativeLayout layoutTask;

    /**
     * Inflates its own layout from a resource id, unlike the head and name views, which wrap a
     * view passed in by the caller.
     */
    public ClockInTaskDataView(Context context) {
        super(context, R.layout.clockin_task_item);
    }

    @Override
    public void bindView(ClockInTasklists data) {
        tvTaskType.setText(data.getTitle());
        tvTaskNum.setText(data.getDes());
    }
}
