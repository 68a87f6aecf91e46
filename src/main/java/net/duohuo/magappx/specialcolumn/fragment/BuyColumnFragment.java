/*
 * Shows the user's bought columns as a three-column grid that pages from the pageBuyColumn
 * endpoint. A no-content panel appears only when the first page comes back with no items. Views
 * are bound in onCreateView. onActivityCreated inflates and hides the empty panel, sets up the
 * grid and adapter, and lets a load-success callback toggle the panel.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.common.base.BaseFragment;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;
import net.duohuo.magappx.specialcolumn.bean.ColumnInfoItem;
import net.duohuo.magappx.specialcolumn.dataview.AlbumViewHolder;

public class BuyColumnFragment  extends BaseFragment {

    @BindView(R.id.recyclerview)
    MagScollerRecyclerView recyclerView;
    @BindView(R.id.empty_box)
    ViewStub stub;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout_ attributes are not applied by this
        // call.
        View view=inflater.inflate(R.layout.fragment_buy_column,null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A stub can be inflated only once. The view it returns takes its place and is the one the
        // load callback later shows or hides.
        final View viewStub =stub.inflate();
        View empty = viewStub.findViewById(R.id.listview_empty);
        empty.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
        ImageView imageView = (ImageView) viewStub.findViewById(R.id.list_empty_image);
        TextView textView = (TextView) viewStub.findViewById(R.id.list_empty_text);
        imageView.setImageResource(R.drawable.exception_no_content);
        textView.setText("暂无内容");
        // Hidden until the first page is known to be empty, so the panel does not flash while
        // loading.
        viewStub.setVisibility(View.GONE);

        // Three spans per row with vertical scrolling gives a grid three items wide.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 3);
        mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);

        final DataPageRecycleAdapter pageRecycleAdapter=new DataPageRecycleAdapter(getActivity(), API.SpecialColumn.pageBuyColumn, ColumnInfoItem.class){
            @Override
            public MagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Every row gets an AlbumViewHolder whatever the viewType.
                return new AlbumViewHolder(BuyColumnFragment.this.getActivity());
            }
        };

        // The recycler view takes the wrapper adapter exposed by the paging adapter, not the
        // paging adapter itself.
        recyclerView.setAdapter(pageRecycleAdapter.getLRecyclerViewAdapter());
        pageRecycleAdapter.next();
        pageRecycleAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                // Only page 1 decides emptiness. For example, 20 items on page 1 and then 0 on
                // page 2 just ends the list, and the grid stays visible.
                if(page==1){
                    if(task.getResult().getList().size()==0){
                        viewStub.setVisibility(View.VISIBLE);
                    }else {
                        viewStub.setVisibility(View.GONE);
                    }
                }
            }
        });
    }
}
