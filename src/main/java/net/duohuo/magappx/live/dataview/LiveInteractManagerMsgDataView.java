/*
 * A manager-message row in the live interaction list: it inflates item_interact_manager_msg and
 * binds nothing, so every item shows the layout's static content whatever object is passed.
 */
package net.duohuo.magappx.live.dataview;

import android.content.Context;
import android.view.LayoutInflater;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;

public class LiveInteractManagerMsgDataView extends DataView<Object> {

    public LiveInteractManagerMsgDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.item_interact_manager_msg, null));
    }

    @Override
    public void bindView(Object item) {

    }

}
