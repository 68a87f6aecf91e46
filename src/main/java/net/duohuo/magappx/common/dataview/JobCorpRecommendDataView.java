/*
 * Shows a horizontal strip of recommended companies, with a top blank, a title bar whose more text
 * reads "more companies", and a bottom blank. bindView may append a shared MORE_ITEM marker to the
 * model's list so the last cell becomes a "more" entry. It builds the RecyclerCommonAdapter once
 * and later swaps in new lists. The item binder and the click listener treat the last position as
 * the "more" cell whenever more_link_open is 1. Every other cell shows a company's name, job count
 * and logo, and a tap opens that company's link.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;
import net.duohuo.magappx.common.recyclerbase.MultiItemTypeAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerCommonAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerViewHolder;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.info.model.JobCorpRecommend;

public class JobCorpRecommendDataView extends DataView<JobCorpRecommend> {
    @BindColor(R.color.grey_light)
    int grey_light;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    private RecyclerCommonAdapter recyclerCommonAdapter;

    /**
     * One placeholder instance shared by every view of this class; the code recognises it by
     * identity, not by its fields.
     */
    private static final JobCorpRecommend.ItemsBean MORE_ITEM = new JobCorpRecommend.ItemsBean();

    private TopBlankDataView topBlankDataView;
    private TitleMoreDataView titleMoreDataView;
    private BottomBlankDataView bottomBlankDataView;

    public JobCorpRecommendDataView(Context mContext) {
        super(mContext);
        View v = LayoutInflater.from(mContext).inflate(R.layout.common_recyclerview, null);
        setView(v);

        topBlankDataView = new TopBlankDataView(context, v.findViewById(R.id.top_blank));
        titleMoreDataView = new TitleMoreDataView(context, v.findViewById(R.id.title_more_box));
        ((TextView) v.findViewById(R.id.more_text)).setText("更多企业");
        bottomBlankDataView = new BottomBlankDataView(context, v.findViewById(R.id.bottom_blank));

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerview.setLayoutManager(layoutManager);
    }

    @Override
    public void bindView(final JobCorpRecommend jobCorpRecommend) {
        topBlankDataView.setData(jobCorpRecommend.getTop_blank());
        // The bottom blank is set to "2" only when an adapter exists and its wrap layout id is 0;
        // otherwise it keeps its earlier state.
        if (getAdapter() != null && getAdapter().getWrapLayoutId() == 0) {
            bottomBlankDataView.setData("2");
        }
        titleMoreDataView.setData(new TitleMoreItem(jobCorpRecommend.getTitle(), jobCorpRecommend.getMore_link(), jobCorpRecommend.isMore_show(),
                jobCorpRecommend.isTitle_show(), false));

        // With a null or empty list the blanks and the title are still set, but the recycler keeps
        // its earlier adapter and data.
        if (jobCorpRecommend.items == null || jobCorpRecommend.items.isEmpty()) {
            return;
        }
        // trailing empty item shows the "more" entry
        if (jobCorpRecommend.more_link_open == 1
                && jobCorpRecommend.items.get(jobCorpRecommend.items.size() - 1) != MORE_ITEM) {
            // This adds to the model's own list, only once even when the same object is bound
            // again.
            jobCorpRecommend.items.add(MORE_ITEM);
        }

        // The adapter is created on the first bind that has a non-empty list, and later binds
        // reuse it.
        if (recyclerCommonAdapter == null) {
            recyclerCommonAdapter = new RecyclerCommonAdapter<JobCorpRecommend.ItemsBean>(context, R.layout.dataview_job_corp_recommend_item, jobCorpRecommend.items) {
                @Override
                protected void convert(RecyclerViewHolder holder, final JobCorpRecommend.ItemsBean itemsBean,int position) {
                  try {
                      View corpView = holder.getView(R.id.corp);
                      View moreView = holder.getView(R.id.more);
                      // Example: with 4 companies and more_link_open 1 the list holds 5 entries
                      // and position 4 shows the "more" view; with more_link_open 0 all 4 cells
                      // show company data.
                      if (position == jobCorpRecommend.items.size() -1&&jobCorpRecommend.more_link_open==1) {

                          corpView.setVisibility(View.GONE);
                          moreView.setVisibility(View.VISIBLE);
                      }else {
                          corpView.setVisibility(View.VISIBLE);
                          moreView.setVisibility(View.GONE);
                          holder.setText(R.id.name, itemsBean.company_name);
                          holder.setText(R.id.count, itemsBean.job_num + "");
                          FrescoImageView headV = holder.getView(R.id.head);
                          headV.loadView(itemsBean.company_logo.url, R.color.image_def);
                          ShapeUtil.shapeRect(headV, IUtil.dip2px(JobCorpRecommendDataView.this.getContext(), 20), "#0D000000");
                      }
                  }catch (Exception e){

                  }
                }
            };
            mRecyclerview.setAdapter(recyclerCommonAdapter);

        } else {
            // Later binds give the new list to the existing adapter and redraw every cell.
            recyclerCommonAdapter.setmDatas(jobCorpRecommend.items);
            recyclerCommonAdapter.notifyDataSetChanged();
        }

        // The listener is replaced on every bind, so clicks index into the current
        // jobCorpRecommend's list.
        recyclerCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (position == jobCorpRecommend.items.size() -1&&jobCorpRecommend.more_link_open==1) {
                    // The "more" cell opens the currently bound data's more link instead of an
                    // item link.
                    UrlScheme.toUrl(context, getData().getMore_link());
                    return;
                }
                UrlScheme.toUrl(context, jobCorpRecommend.items.get(position).link);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

}
