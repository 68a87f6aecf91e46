package net.duohuo.magappx.common.dataview;

import android.content.Context;
import net.duohuo.core.dataview.DataView;
import java.util.List;
import net.duohuo.magappx.circle.show.model.ShowDetailTopAd;

public class ShowDetailTopAdDataView extends DataView<List<ShowDetailTopAd>> {

    public ShowDetailTopAdDataView(Context context) {
        super(context);
    }

    @Override
    public void bindView(List<ShowDetailTopAd> data) {
    }
}
