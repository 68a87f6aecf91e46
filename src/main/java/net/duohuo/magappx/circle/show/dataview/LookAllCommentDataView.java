/*
 * Shows or hides a single "view all comments" row from a Boolean and, when that row is tapped,
 * fires the "clickAll" event on the EventBus obtained from Ioc, leaving any subscriber to react.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;

public class LookAllCommentDataView extends DataView<Boolean> {

    @BindView(R.id.allCommentLayout)
    View allCommentLayoutV ;

    public LookAllCommentDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.look_all_item, null);
        setView(view);
    }

    @Override
    public void bindView(Boolean data) {
        // True shows the row, false uses GONE so it takes no space; a null Boolean throws on
        // unboxing.
        allCommentLayoutV.setVisibility(data?View.VISIBLE:View.GONE);
    }

    @OnClick(R.id.allCommentLayout)
    public void  allCommentLayoutClick(){
        Ioc.get(EventBus.class).fireEvent("clickAll");
    }
}
