/*
 * Shows one group heading string in the @-mention user list by writing the bound string into
 * titleV.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;

/**
 * @ 用户列表中的分组标题(如“最近@过的人”)
 */
public class AtFansHeadView extends DataView<String> {

    View titleV;

    public AtFansHeadView(Context context) {
        super(context, R.layout.data_view_atfans_title);
    }

    /**
     * titleV is cast to TextView here, so whatever view is assigned to it must be a TextView.
     */
    @Override
    public void bindView(String data) {
        ((TextView) titleV).setText(data);
    }
}
