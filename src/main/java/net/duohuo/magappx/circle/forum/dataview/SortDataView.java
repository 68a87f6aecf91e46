/*
 * Shows one sort type entry by putting its name into the title of an inflated sort_item row.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.R;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magappx.circle.forum.model.ThreadCircle;

public class SortDataView extends DataView<ThreadCircle.SortsBean.TypesBeanXX>{

    @BindView(R.id.title)
    TextView titleV;

    @Override
    public void bindView(ThreadCircle.SortsBean.TypesBeanXX data) {
        // Null data returns early and leaves the previous title in place.
        if(data ==null){
            return;
        }
        titleV.setText(data.getName());
    }


    public SortDataView(Context context){
        super(context);
        setView(LayoutInflater.from(context).inflate(net.duohuo.magapp.R.layout.sort_item,null));
        // The root view is forced visible on construction, whatever visibility the layout
        // declares.
        getRootView().setVisibility(View.VISIBLE);
    }
}
