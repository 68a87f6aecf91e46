/*
 * Shows a bean of short videos as a section with a top blank, a title-and-more header, a bottom
 * blank and a horizontal list of tall video cards. The constructor wraps the blank and header
 * regions in helper views and gives the list a horizontal LinearLayoutManager. bindView fills
 * these parts from each bean. It builds the list adapter on the first bind that has items and on
 * later binds swaps in the new data. The click listener is set again on every such bind, so a tap
 * reads the latest bean and opens either the video player or the item's link.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.MajiaApplication;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.HotSmallVideoBean;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;
import net.duohuo.magappx.common.recyclerbase.MultiItemTypeAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerCommonAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerViewHolder;
import net.duohuo.magappx.common.util.PicSetUitl;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;

public class HotSmallVideoDataView extends DataView<HotSmallVideoBean> {
    /**
     * Null until the first bind with a non-empty item list; later binds reuse this adapter with
     * new data instead of building another one.
     */
    private RecyclerCommonAdapter recyclerCommonAdapter;
    private final TopBlankDataView topBlankDataView;
    private final TitleMoreDataView titleMoreDataView;
    private final BottomBlankDataView bottomBlankDataView;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    public HotSmallVideoDataView(Context context) {
        super(context);
        View v = LayoutInflater.from(context).inflate(R.layout.common_recyclerview, null);
        setView(v);
        topBlankDataView = new TopBlankDataView(context, v.findViewById(R.id.top_blank));
        titleMoreDataView = new TitleMoreDataView(context, v.findViewById(R.id.title_more_box));
        bottomBlankDataView = new BottomBlankDataView(context, v.findViewById(R.id.bottom_blank));

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerview.setLayoutManager(manager);
    }

    @Override
    public void bindView(HotSmallVideoBean item) {
        // A bean flagged not to show hides the layout container and skips the rest of the bind;
        // the next bind that shows sets it back to VISIBLE.
        if (item != null && !item.isShow()) {
            getRootView().findViewById(R.id.layout).setVisibility(View.GONE);
            return;
        }
        getRootView().findViewById(R.id.layout).setVisibility(View.VISIBLE);
        topBlankDataView.setData(item.getTop_blank());
        // The bottom blank gets "2" only when a host adapter exists and its wrap layout id is 0;
        // otherwise it is left as it was.
        if (getAdapter() != null && getAdapter().getWrapLayoutId() == 0) {
            bottomBlankDataView.setData("2");
        }

        titleMoreDataView.setData(new TitleMoreItem(item.getTitle(), item.getMore_link(), item.isMore_show(), item.isTitle_show(), false));

        // With no items the blanks and header are still updated, but the list keeps its previous
        // adapter and data.
        if (item.getItems() == null || item.getItems().isEmpty()) {
            return;
        }

        if (recyclerCommonAdapter == null) {
            recyclerCommonAdapter = new RecyclerCommonAdapter<HotSmallVideoBean.ItemsBean>(context, R.layout.hot_small_video_item, item.getItems()) {

                @Override
                protected void convert(RecyclerViewHolder holder, HotSmallVideoBean.ItemsBean data, int position) {
                    try {
                        // The item is reported through uploadUmengEvent(true) as its card binds
                        // whenever isUmEventShow is false; a click reports it again with false.
                        if (!data.isUmEventShow()) {
                            data.uploadUmengEvent(true);
                        }
                        ViewGroup videoView = holder.getView(R.id.video_view);
                        int displayWidth = IUtil.getDisplayWidth();
                        ViewGroup.LayoutParams params = videoView.getLayoutParams();
                        // Width is 165/320 of the screen and height keeps a 165:218 ratio, both
                        // with integer division: a 1080 px display gives 1080*165/320 = 556 px
                        // wide and 556*218/165 = 734 px tall.
                        params.width = displayWidth * 165 / 320;
                        params.height = params.width * 218 / 165;
                        videoView.setLayoutParams(params);
                        holder.setText(R.id.title, TextFaceUtil.parseFaceLink(data.getTitle(), false));
                        FrescoImageView pic = holder.getView(R.id.pic);
                        PicSetUitl.assemblyPicWithRadius(pic);
                        pic.setWidthAndHeight(params.width, params.height);
                        // The cover is the first picture's thumbnail URL; with no pictures an
                        // empty URL is passed along with the default colour.
                        if (data.getPicsArrs().size() > 0) {
                            holder.loadView(R.id.pic, data.getPicsArrs().get(0).getTburl(), R.color.image_def);
                        } else {
                            holder.loadView(R.id.pic, "", R.color.image_def);
                        }
                        // The picture's gradient runs TOP_BOTTOM and the title's runs BOTTOM_TOP,
                        // each ending in fully transparent black with the shared assembly radius,
                        // so the two shades face opposite ways.
                        ShapeUtil.shapeRectShadow(pic, "#33000000", "#00000000", MajiaApplication.assemblyRadius, GradientDrawable.Orientation.TOP_BOTTOM);
                        ShapeUtil.shapeRectShadow(holder.getView(R.id.title), "#b3000000", "#00000000", MajiaApplication.assemblyRadius, GradientDrawable.Orientation.BOTTOM_TOP);
                    } catch (Exception e) {
                    }
                }
            };


            mRecyclerview.setAdapter(recyclerCommonAdapter);
        } else {
            recyclerCommonAdapter.setmDatas(item.getItems());
            recyclerCommonAdapter.notifyDataSetChanged();
        }
        // This is set on each bind so that the anonymous listener captures the current bean; the
        // positions it receives index into that bean's items.
        recyclerCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                BrowseRecords.browseRecords(item.getTitle(), item.getItems().get(position).getLink());
                String id = item.getItems().get(position).getId();
                item.getItems().get(position).uploadUmengEvent(false);
                // A non-empty id on an item whose getPcircle is false opens the video player by
                // content id. Any other item, including one with an empty id, opens its link
                // through UrlScheme.
                if (!TextUtils.isEmpty(id) && !item.getItems().get(position).getPcircle()) {
                    UrlSchemeProxy.videoPlayer(context)
                            .contentId(id)
                            .go();
                } else {
                    UrlScheme.toUrl(context, item.getItems().get(position).getLink());
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

}
