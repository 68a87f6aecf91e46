package net.duohuo.magappx.common.dataview;

import android.content.Context;
import net.duohuo.core.dataview.DataView;
import net.duohuo.magappx.common.dataview.model.PicLinkLine;

public class PicLinkLineScrollDataView extends DataView<PicLinkLine> {

    public PicLinkLineScrollDataView(Context context) {
        super(context);
    }

    @Override
    public void bindView(PicLinkLine data) {
    }
}
