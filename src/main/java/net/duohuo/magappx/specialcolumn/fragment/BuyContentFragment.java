/*
 * Lists the user's bought content items from the pageBuyContent endpoint in a paging list. A
 * no-content panel is attached as the list's empty view, so the list switches to it by itself when
 * it holds no items.
 */
package net.duohuo.magappx.specialcolumn.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.BaseFragment;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.specialcolumn.bean.ColumnInfoItem;
import net.duohuo.magappx.specialcolumn.dataview.ColumnInfoDataView;

public class BuyContentFragment extends BaseFragment {

    @BindView(R.id.listview)
    MagListView listView;
    @BindView(R.id.empty_box)
    ViewStub stub;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_buy_content,null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DataPageAdapter dataPageAdapterPage = new DataPageAdapter(getActivity(), API.SpecialColumn.pageBuyContent, ColumnInfoItem.class, ColumnInfoDataView.class);
        dataPageAdapterPage.set("pageBuyContent", "1");
        listView.setAdapter(dataPageAdapterPage);
        // The first page is requested before the empty panel is set up below.
        dataPageAdapterPage.next();

        // A stub can be inflated only once. Its inflated view holds the empty panel used below.
        final View viewStub =stub.inflate();
        View empty = viewStub.findViewById(R.id.listview_empty);
        empty.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
        ImageView imageView = (ImageView) viewStub.findViewById(R.id.list_empty_image);
        TextView textView = (TextView) viewStub.findViewById(R.id.list_empty_text);
        imageView.setImageResource(R.drawable.exception_no_content);
        textView.setText("暂无内容");
        // The list shows this view whenever its adapter has no items, so no load callback is
        // needed, unlike in BuyColumnFragment.
        listView.setEmptyView(empty);
    }
}
