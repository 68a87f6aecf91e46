/*
 * Lists a merchant's stores in a MagListView backed by a paged adapter that requests
 * API.Business.businessStore. The userId extra, defaulting to an empty string, is sent as user_id.
 */
package net.duohuo.magappx.circle.business;

import android.os.Bundle;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.business.dataview.StoreDataView;
import net.duohuo.magappx.circle.business.model.StoreItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

public class StoreActivity extends MagBaseActivity {
    @Extra(def = "")
    String userId;

    DataPageAdapter adapter;

    @BindView(R.id.listview)
    MagListView listview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_layout);
        setTitle("门店");

        init();
    }

    /**
     * Uses the bound listview, so it is called from onCreate only after setContentView.
     */
    public void init(){
        adapter = new DataPageAdapter(getActivity(), API.Business.businessStore, StoreItem.class, StoreDataView.class);
        adapter.param("user_id", userId);
        // The request parameter and cache setting are applied before next() issues the first page
        // request.
        adapter.cache();
        adapter.next();
        listview.setAdapter(adapter);
        listview.setAutoLoad();
    }
}
