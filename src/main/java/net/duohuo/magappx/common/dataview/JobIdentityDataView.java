package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.View;
import net.duohuo.core.dataview.DataView;
import net.duohuo.magappx.info.model.JobIdentity;

/**
 * A home module whose server form the app does not show yet: an empty view, so the modules after it
 * still draw.
 */
public class JobIdentityDataView extends DataView<JobIdentity> {

    public JobIdentityDataView(Context context) {
        super(context, new View(context));
    }

    @Override
    public void bindView(JobIdentity data) {
    }
}
