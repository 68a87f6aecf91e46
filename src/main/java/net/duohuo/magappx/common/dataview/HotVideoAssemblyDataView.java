/*
 * Shows a bean of videos as a section with a top blank, a title-and-more header, a bottom blank
 * and a horizontal list of wide cards with cover, duration and title. The constructor wraps the
 * blank and header regions once. bindView fills them, builds the list adapter on the first bind
 * that has items and afterwards swaps in the new data. Every bind with items sets the click
 * listener again, so a tap opens the current bean's item link.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.MajiaApplication;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.HotVideoAssemblyBean;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;
import net.duohuo.magappx.common.recyclerbase.MultiItemTypeAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerCommonAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerViewHolder;
import net.duohuo.magappx.common.util.PicSetUitl;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.util.TimerUtils;

public class HotVideoAssemblyDataView extends DataView<HotVideoAssemblyBean> {
    private RecyclerCommonAdapter recyclerCommonAdapter;
    private int width;
    private TopBlankDataView topBlankDataView;
    private TitleMoreDataView titleMoreDataView;
    private BottomBlankDataView bottomBlankDataView;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    public HotVideoAssemblyDataView(Context context) {
        super(context);
        View v = LayoutInflater.from(context).inflate(R.layout.hot_video_assembly_view, null);
        setView(v);
        topBlankDataView = new TopBlankDataView(context, v.findViewById(R.id.top_blank));
        titleMoreDataView = new TitleMoreDataView(context, v.findViewById(R.id.title_more_box));
        bottomBlankDataView = new BottomBlankDataView(context, v.findViewById(R.id.bottom_blank));
        width = IUtil.dip2px(context, 220);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerview.setLayoutManager(manager);
    }

    @Override
    public void bindView(HotVideoAssemblyBean item) {
        // A bean flagged not to show hides the layout container and skips the rest of the bind.
        if (item != null && !item.isShow()) {
            getRootView().findViewById(R.id.layout).setVisibility(View.GONE);
            return;
        }
        getRootView().findViewById(R.id.layout).setVisibility(View.VISIBLE);
        topBlankDataView.setData(item.getTop_blank());
        // The bottom blank is set to "2" only when a host adapter exists with wrap layout id 0.
        if (getAdapter() != null && getAdapter().getWrapLayoutId() == 0) {
            bottomBlankDataView.setData("2");
        }

        // The final false fills the slot that IconNagatorScrollDataView passes as hasLine, so this
        // header has no line.
        titleMoreDataView.setData(new TitleMoreItem(item.getTitle(), item.getMore_link(), item.isMore_show(), item.isTitle_show(), false));

        // With no items the list keeps holding the previous adapter and data.
        if (item.getItems() == null || item.getItems().isEmpty()) {
            return;
        }

        if (recyclerCommonAdapter == null) {
            recyclerCommonAdapter = new RecyclerCommonAdapter<HotVideoAssemblyBean.ItemsBean>(context, R.layout.hot_video_assembly_item, item.getItems()) {

                @Override
                protected void convert(RecyclerViewHolder holder, HotVideoAssemblyBean.ItemsBean data, int position) {
                    try {
                        // When isUmEventShow is false, uploadUmengEvent(true) runs as the card
                        // binds; clicks call it with false.
                        if (!data.isUmEventShow()) {
                            data.uploadUmengEvent(true);
                        }
                        ViewGroup videoView = holder.getView(R.id.video_view);
                        int displayWidth = IUtil.getDisplayWidth();
                        ViewGroup.LayoutParams params = videoView.getLayoutParams();
                        // Cards take 248/320 of the screen width at a 248:140 ratio with integer
                        // division: on a 1080 px display, 1080*248/320 = 837 px wide and
                        // 837*140/248 = 472 px tall.
                        params.width = displayWidth * 248 / 320;
                        params.height = params.width * 140 / 248;
                        videoView.setLayoutParams(params);
                        // The duration is formatted by TimerUtils.getTime for the overlay label.
                        holder.setText(R.id.video_time, TimerUtils.getTime(data.getDuration()));
                        holder.setText(R.id.title, TextFaceUtil.parseFaceLink(data.getTitle(), false));
                        FrescoImageView pic = holder.getView(R.id.pic);
                        PicSetUitl.assemblyPicWithRadius(pic);
                        pic.setWidthAndHeight(params.width, params.height);
                        // Unlike the small-video cards, the cover comes straight from
                        // getCover_pic_url.
                        holder.loadView(R.id.pic, data.getCover_pic_url(), R.color.image_def);
                        // Only the title gets a gradient here, running BOTTOM_TOP to fully
                        // transparent black with the shared assembly radius.
                        ShapeUtil.shapeRectShadow(holder.getView(R.id.title), "#b3000000", "#00000000", MajiaApplication.assemblyRadius, GradientDrawable.Orientation.BOTTOM_TOP);
                    } catch (Exception e) {
                    }
                }
            };
            mRecyclerview.setAdapter(recyclerCommonAdapter);
        } else {
            // Reuse swaps the data and calls notifyDataSetChanged so every visible card binds
            // again.
            recyclerCommonAdapter.setmDatas(item.getItems());
            recyclerCommonAdapter.notifyDataSetChanged();
        }
        recyclerCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Every item opens by its link with no player branch, and navigation happens
                // before the click is reported.
                UrlScheme.toUrl(context, item.getItems().get(position).getLink());
                item.getItems().get(position).uploadUmengEvent(false);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Long presses are not consumed.
                return false;
            }
        });
    }

}
