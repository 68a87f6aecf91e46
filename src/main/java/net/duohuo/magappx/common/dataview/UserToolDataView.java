package net.duohuo.magappx.common.dataview;

import android.content.Context;
import net.duohuo.core.dataview.DataView;
import net.duohuo.magappx.common.dataview.model.UserToolItem;

public class UserToolDataView extends DataView<UserToolItem> {

    public UserToolDataView(Context context) {
        super(context);
    }

    @Override
    public void bindView(UserToolItem data) {
    }
}
