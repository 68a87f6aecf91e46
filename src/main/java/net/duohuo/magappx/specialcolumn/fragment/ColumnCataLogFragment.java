/*
 * Shows the contents of one column as a non-refreshable paging list. The columnId argument becomes
 * the column_id request parameter, and the adapter draws its own no-content state from the picture
 * and hint set here.
 */
package net.duohuo.magappx.specialcolumn.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.base.BaseFragment;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.specialcolumn.bean.ColumnInfoItem;
import net.duohuo.magappx.specialcolumn.dataview.ColumnInfoDataView;

public class ColumnCataLogFragment extends BaseFragment {


    @BindView(R.id.listview)
    MagListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_column_catalog,null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Stays null when the fragment has no arguments, and that null is still passed as the
        // column_id parameter.
        String column_id = null;
        if(getArguments()!=null){
            column_id =getArguments().getString("columnId");
        }
        SiteConfig siteConfig = Ioc.get(SiteConfig.class);
        IncludeEmptyAdapter adapter = new IncludeEmptyAdapter(getActivity(), API.SpecialColumn.pageContent, ColumnInfoItem.class, ColumnInfoDataView.class);
        adapter.param("column_id",column_id);
        listView.setAdapter(adapter);
        // Pull-to-refresh is turned off for this list.
        listView.isRefreshAble(false);
        // The empty picture and hint are set before next(), so they are in place for a first page
        // that may come back empty.
        adapter.set("EMPTY_KEY_PIC", R.drawable.exception_no_content);
        adapter.set("EMPTY_KEY_HINT", "暂无内容");
        adapter.next();

    }

}
