package net.duohuo.magappx.common.dataview;

import android.content.Context;
import net.duohuo.core.dataview.DataView;
import net.duohuo.magappx.info.model.JobIdentity;

public class JobIdentityDataView extends DataView<JobIdentity> {

    public JobIdentityDataView(Context context) {
        super(context);
    }

    @Override
    public void bindView(JobIdentity data) {
    }
}
