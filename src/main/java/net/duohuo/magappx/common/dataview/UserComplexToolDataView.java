/*
 * Builds its own root view by inflating the drag_box layout in the constructor, with no parent,
 * and hands it to setView. bindView receives the list of UserToolItem entries.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.model.UserToolItem;

/**
 * 用户中心 常用工具
 */
public class UserComplexToolDataView extends DataView<List<UserToolItem>> {

    public UserComplexToolDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.drag_box, null);
        setView(view);
    }

    @Override
    public void bindView(List<UserToolItem> data) {
        if (data != null) {
            data.size();
        }
    }

}
