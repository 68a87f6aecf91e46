package net.duohuo.magappx.collection.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.collection.bean.RecommendCollectionBean;
import net.duohuo.magappx.common.dataview.BottomBlankDataView;
import net.duohuo.magappx.common.dataview.TitleMoreDataView;
import net.duohuo.magappx.common.dataview.TopBlankDataView;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;
import net.duohuo.magappx.common.recyclerbase.MultiItemTypeAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerCommonAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerViewHolder;
import net.duohuo.magappx.common.util.FrescoResizeUtil;

public class CollectionRecommendDataView extends DataView<RecommendCollectionBean> {

    private TopBlankDataView topBlankDataView;
    private TitleMoreDataView titleMoreDataView;
    private BottomBlankDataView bottomBlankDataView;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    private RecyclerCommonAdapter recyclerCommonAdapter;

    private int radius;
    private int width;
    public CollectionRecommendDataView(Context context) {
        super(context);

        View rootview  = LayoutInflater.from(context).inflate(R.layout.common_recyclerview, null);
        setView(rootview);
        topBlankDataView = new TopBlankDataView(context, rootview.findViewById(R.id.top_blank));
        titleMoreDataView = new TitleMoreDataView(context, rootview.findViewById(R.id.title_more_box));
        bottomBlankDataView = new BottomBlankDataView(context, rootview.findViewById(R.id.bottom_blank));
        radius = IUtil.dip2px(context, 5);
        width = IUtil.dip2px(context,80);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerview.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void bindView(RecommendCollectionBean data) {
        topBlankDataView.setData(data.getTop_blank());
        if(getAdapter() != null && getAdapter().getWrapLayoutId() == 0){//处于内部模块
            bottomBlankDataView.setData("2");
        }

        titleMoreDataView.setData(new TitleMoreItem(data.getTitle(),data.getMore_link(), data.isMore_show(), data.isTitle_show(),false));

        if(data.getItems() == null || data.getItems().isEmpty()){
            return ;
        }

        if(recyclerCommonAdapter == null){
            recyclerCommonAdapter = new RecyclerCommonAdapter<RecommendCollectionBean.ItemsBean>(context,R.layout.item_collection_recommend,data.getItems()) {
                @Override
                protected void convert(RecyclerViewHolder holder, RecommendCollectionBean.ItemsBean itemsBean, int position) {

                    holder.setText(R.id.title,itemsBean.getName());
                    holder.setText(R.id.click,itemsBean.getClick());
                    holder.setVisible(R.id.fee,!TextUtils.isEmpty(itemsBean.getFeeUrl()));
                    FrescoResizeUtil.loadPic((SimpleDraweeView) holder.getView(R.id.fee), API.fixUrl(itemsBean.getFeeUrl()));
                    holder.loadView(R.id.pic, itemsBean.getPic(), R.color.image_def);

                }
            };
            mRecyclerview.setAdapter(recyclerCommonAdapter);
        }else{
            recyclerCommonAdapter.setmDatas(data.getItems());
            recyclerCommonAdapter.notifyDataSetChanged();
        }

        recyclerCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                UrlScheme.toUrl(context, data.getItems().get(position).getLink());
            }
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }



}
