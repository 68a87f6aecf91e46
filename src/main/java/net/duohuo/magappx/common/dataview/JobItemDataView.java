package net.duohuo.magappx.common.dataview;

import android.content.Context;
import net.duohuo.core.dataview.DataView;
import net.duohuo.magappx.info.model.JobInfoItem;

public class JobItemDataView extends DataView<JobInfoItem> {

    public JobItemDataView(Context context) {
        super(context);
    }

    @Override
    public void bindView(JobInfoItem data) {
    }
}
