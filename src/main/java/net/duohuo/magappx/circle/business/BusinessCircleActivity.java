/*
 * Shows a paged, cached list of business circles for the merchant given by the userId extra, with
 * a text header above the list. init configures the adapter before starting the first load,
 * attaches the header and adapter to the list, and registers a callback that rewrites the header
 * after each successful page.
 */
package net.duohuo.magappx.circle.business;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.business.dataview.BusinessCircleDataView;
import net.duohuo.magappx.circle.business.model.BusinessCircleItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

public class BusinessCircleActivity  extends MagBaseActivity {
    @BindView(R.id.listview)
    MagListView listview;
    @Extra(def = "")
    String userId;

    DataPageAdapter adapter;
    View v = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.business_circle_activity);
        setTitle("商家圈");
        init();
    }
    public void init(){
        // userId defaults to an empty string when no extra is passed, and it is sent as user_id
        // with every page request.
        adapter = new DataPageAdapter(getActivity(), API.Business.businessCircle, BusinessCircleItem.class, BusinessCircleDataView.class);
        adapter.param("user_id", userId);
        adapter.cache();
        // Starts the first page load; later pages come from the list's auto-load once the user
        // scrolls.
        adapter.next();
        v = View.inflate(this,R.layout.textview_view,null);
        listview.addHeader(v);
        listview.setAdapter(adapter);
        listview.setAutoLoad();
        // Runs once per successful page, so the header count always reflects the size of the most
        // recently loaded page's list, not a running total.
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                if(task.getResult().success()){
                    ((TextView)v.findViewById(R.id.text)).setText("共"+task.getResult().getList().size()+"个商家圈中包含该商家");
                }
            }
        }) ;
    }
}
