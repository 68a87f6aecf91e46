/*
 * Shows a horizontal strip of hot posts, each with an 80dp square thumbnail, author name, a play
 * icon for video posts and a like button. The constructor turns dp sizes into pixels once, and the
 * adapter's convert uses them for every thumbnail. bindView creates the adapter on the first
 * non-empty bind and swaps its list afterwards. It then sets the item click listener again on each
 * bind, so clicks read the list that was bound last. All like buttons share zanClick, which finds
 * its item through the position stored as the button's tag, waits for login, flips the local like
 * flag and posts a like request.
 */
package net.duohuo.magappx.common.dataview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.MajiaApplication;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.RecommendHotBaskItem;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;
import net.duohuo.magappx.common.recyclerbase.MultiItemTypeAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerCommonAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerViewHolder;
import net.duohuo.magappx.common.util.PicSetUitl;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.main.login.UserApi;

public class RecommendHotBaskDataView extends DataView<RecommendHotBaskItem> {

    private TopBlankDataView topBlankDataView;
    private TitleMoreDataView titleMoreDataView;
    private RecyclerCommonAdapter recyclerCommonAdapter;
    private BottomBlankDataView bottomBlankDataView;
    private int width, radius;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    public RecommendHotBaskDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.common_recyclerview, null);
        setView(view);
        topBlankDataView = new TopBlankDataView(context, view.findViewById(R.id.top_blank));
        titleMoreDataView = new TitleMoreDataView(context, view.findViewById(R.id.title_more_box));
        bottomBlankDataView = new BottomBlankDataView(context, view.findViewById(R.id.bottom_blank));
        // Precomputed pixel sizes: a 5dp corner radius and an 80dp side used as both width and
        // height of each thumbnail.
        radius = IUtil.dip2px(context, 5.0f);
        width = IUtil.dip2px(context, 80);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        mRecyclerview.setLayoutManager(manager);
    }

    @Override
    public void bindView(RecommendHotBaskItem data) {
        topBlankDataView.setData(data.getTop_blank());
        if (getAdapter() != null && getAdapter().getWrapLayoutId() == 0) {
            bottomBlankDataView.setData("2");
        }
        titleMoreDataView.setData(new TitleMoreItem(data.getTitle(), data.getMore_link(), data.isMore_show(), data.isTitle_show(), false));
        if (data.getItems() != null && !data.getItems().isEmpty()) {
            if (recyclerCommonAdapter == null) {
                recyclerCommonAdapter = new RecyclerCommonAdapter<RecommendHotBaskItem.ItemsBean>(context, R.layout.item_recommend_hot_bask, data.getItems()) {
                    @Override
                    protected void convert(RecyclerViewHolder holder, final RecommendHotBaskItem.ItemsBean item, int position) {
                        // Each binding of a row reports an exposure event (true); a click on the
                        // row reports with false.
                        item.uploadUmengEvent(true);
                        holder.setText(R.id.name, item.getUser().getName());
                        holder.setVisible(R.id.icon_play, !TextUtils.isEmpty(item.getVideo_url()));
                        holder.setOnClickListener(R.id.zan,  zanClick);
                        // The position is kept as the button's tag so the shared zanClick can find
                        // the matching item, and rebinding a recycled holder overwrites it.
                        holder.setTag(R.id.zan, position);
                        holder.setImageResource(R.id.zan, item.isIs_applaud() ? R.drawable.recommend_zan_f : R.drawable.recommend_zan_n);
                        // Only the first picture is shown, and pics_arr must hold at least one
                        // entry because get(0) is read.
                        String url = item.getPics_arr().get(0).getTburl();
                        // With an empty URL the image load, GIF tag and shadow steps below are all
                        // skipped for this row.
                        if(TextUtils.isEmpty(url)){
                            return;
                        }
                        holder.loadView(R.id.pic,url,R.color.image_def,radius,width,width);
                        // The GIF tag is shown when the lowercased URL contains ".gif", so both
                        // "a.GIF" and "a.gif?x=1" show it.
                        holder.setVisible(R.id.tag, url.toLowerCase().contains(".gif"));
                        PicSetUitl.assemblyPicWithRadius((FrescoImageView) holder.getView(R.id.pic));
                        ShapeUtil.shapeRectShadow(holder.getView(R.id.shadow_bottom), "#ffffff", "#ffffff", MajiaApplication.assemblyRadius, GradientDrawable.Orientation.BOTTOM_TOP);
                    }
                };
                mRecyclerview.setAdapter(recyclerCommonAdapter);
            } else {
                recyclerCommonAdapter.setmDatas(data.getItems());
                recyclerCommonAdapter.notifyDataSetChanged();
            }
            // A new listener is set on each bind so that it closes over the current data rather
            // than the first list bound.
            recyclerCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // The browse record is labelled by whether the post has a video URL: empty
                    // means picture, otherwise video.
                    BrowseRecords.browseRecords(TextUtils.isEmpty(data.getItems().get(position).getVideo_url()) ? "[图片]" : "[视频]", data.getItems().get(position).getLink());
                    data.getItems().get(position).uploadUmengEvent(false);
                    UrlScheme.toUrl(context, data.getItems().get(position).getLink());
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {

                    return false;
                }
            });
        }
    }

    /**
     * Shared like handler for every row; it relies on the tag set in convert and on getData()
     * still holding the list whose positions were tagged.
     */
    View.OnClickListener zanClick = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            String zanUrl = "https://app.magclient.example/mag/circle/v1/show/contentAddApplaud";
            String cancelZanUrl = "https://app.magclient.example/mag/circle/v1/show/contentCancelApplaud";
            // context is cast to Activity, so this view must be created with an Activity context.
            UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    // Read inside the login callback, so the tag is taken at the moment login
                    // completes.
                    int position = (int) v.getTag();
                    RecommendHotBaskItem.ItemsBean item = getData().getItems().get(position);
                    // Posts with getPcircle() set open their link instead of being liked.
                    if (item.getPcircle()) {
                        UrlScheme.toUrl(context, item.getLink());
                        return;
                    }
                    // Only an item that is not yet liked is changed: its flag becomes true and the
                    // row redraws before any request is sent.
                    if (recyclerCommonAdapter != null && !item.isIs_applaud()) {
                        item.setIs_applaud(!item.isIs_applaud());
                            recyclerCommonAdapter.notifyItemChanged(position);
                            // The endpoint is chosen from the flag after it has already been
                            // flipped.
                            Net net = Net.url(item.isIs_applaud() ? zanUrl : cancelZanUrl);
                            net.param("content_id", item.getId());
                            // The request runs with no progress dialog.
                            net.showProgress(false);
                            // The empty callback leaves the local like state exactly as it was set
                            // above.
                            net.post(new Task<Result>() {
                            @Override
                            public void onResult(Result result) {
                            }
                        });
                    }
                }
            });
        }
    };
}
