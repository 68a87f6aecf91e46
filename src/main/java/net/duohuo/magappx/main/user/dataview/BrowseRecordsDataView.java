/*
 * Shows one browsing-history entry as a swipeable row. bindView sets the entry's title text, and
 * tapping the text opens the entry's url. The delete button removes the entry from db, refreshes
 * the list adapter and closes the swipe menu.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.db.DhDB;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.adapter.DbBeanAdapter;
import net.duohuo.magappx.common.view.SwipeMenuLayout;
import net.duohuo.magappx.main.user.model.BrowseRecordsDbBean;

public class BrowseRecordsDataView extends DataView<BrowseRecordsDbBean>{


    @BindView(R.id.swipe_menu_layout)
    SwipeMenuLayout swipeMenuLayoutV;

    @BindView(R.id.des)
    TextView desV;

    /**
     * Database the delete button works on; deleteClick does nothing while it is null.
     */
    DhDB db;


    public BrowseRecordsDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.browse_record_item, null));
    }

    @Override
    public void bindView(BrowseRecordsDbBean data) {
        // A null title is shown as empty text.
        desV.setText(data.getTitleSpannable()==null?"":data.getTitleSpannable());
    }

    @OnClick(R.id.des)
    public void desClick(){
        if(getData()!=null){
            UrlScheme.toUrl(getContext(),getData().url);
        }

    }


    @OnClick(R.id.delete)
    public void deleteClick(){
        if(db!=null){
            db.delete(getData());
            ((DbBeanAdapter) getAdapter()).refresh();
            swipeMenuLayoutV.quickClose();
        }

    }

}
